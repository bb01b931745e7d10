/*
 * Fetches the on-demand program index with one shared AsyncHttpClient and turns its JSON into
 * prolistInFo items. A caller passes a TVHttpResponseHandler to getIndex and hands the body it
 * receives to proJson2InFo.
 */
package com.tv.shidian.net;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.shidian.SDK.utils.exception.SDException;
import com.tv.shidian.framework.BasicFragment;
import com.tv.shidian.klmytv.R;
import com.tv.shidian.module.lookvideo.bean.prolistInFo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The on-demand API: the program index at api_url + "index".
 */
public class LookVideoApi {

    private static final LookVideoApi instance = new LookVideoApi();
    private final AsyncHttpClient client = new AsyncHttpClient();

    /**
     * The context is ignored: every caller gets the same instance, so getInstance(null) works.
     */
    public static LookVideoApi getInstance(Context context) {
        return instance;
    }

    public void getIndex(BasicFragment fragment, TVHttpResponseHandler handler) {
        // The fragment must be attached, because getActivity is the request context and getString
        // reads its resources.
        client.get(fragment.getActivity(), fragment.getString(R.string.api_url) + "index", handler);
    }

    /**
     * Reads {"code":0,"msg":"","data":[{"name":...}]}; a non-zero code throws SDException with msg.
     */
    public ArrayList<prolistInFo> proJson2InFo(String json) throws JSONException, SDException {
        JSONObject object = new JSONObject(json);
        // getInt throws JSONException when code is absent, while msg is read with optString, so a
        // missing msg does not throw.
        if (object.getInt("code") != 0) {
            throw new SDException(object.optString("msg"));
        }
        JSONArray data = object.getJSONArray("data");
        ArrayList<prolistInFo> list = new ArrayList<prolistInFo>();
        // An empty data array gives an empty list; an item without name throws JSONException and
        // no partial list is returned.
        for (int i = 0; i < data.length(); i++) {
            prolistInFo info = new prolistInFo();
            info.setName(data.getJSONObject(i).getString("name"));
            list.add(info);
        }
        return list;
    }
}
