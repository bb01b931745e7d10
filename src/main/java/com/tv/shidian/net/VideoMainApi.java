/*
 * Requests one page of live channels with a shared AsyncHttpClient and turns the body into one
 * string map per channel, the rows LiveAdapter binds.
 */
package com.tv.shidian.net;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.tv.shidian.framework.BasicFragment;
import com.tv.shidian.klmytv.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The live API: a page of channels at api_url + "live?page=".
 */
public class VideoMainApi {

    private static final VideoMainApi instance = new VideoMainApi();
    private final AsyncHttpClient client = new AsyncHttpClient();

    /**
     * The context is ignored; every caller shares one instance and its client.
     */
    public static VideoMainApi getInstance(Context context) {
        return instance;
    }

    public void programLive(String page, BasicFragment fragment, TVHttpResponseHandler handler) {
        // The page goes out as a query parameter, so page "0" requests api_url + "live?page=0".
        // The fragment must be attached for getActivity and getString.
        client.get(fragment.getActivity(), fragment.getString(R.string.api_url) + "live",
                new RequestParams("page", page), handler);
    }

    /**
     * Reads {"data":[{...}]} into one map of its fields per item.
     */
    public ArrayList<HashMap<String, String>> parseLiveVideo(String json) throws JSONException {
        // A body without a data array throws JSONException, as does a data element that is not an
        // object.
        JSONArray data = new JSONObject(json).getJSONArray("data");
        ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject item = data.getJSONObject(i);
            HashMap<String, String> map = new HashMap<String, String>();
            for (Iterator<String> keys = item.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Android's getString coerces non-string values, so {"id":3} stores "3"; every
                // field of the item is kept, whatever its name.
                map.put(key, item.getString(key));
            }
            list.add(map);
        }
        return list;
    }
}
