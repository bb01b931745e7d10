/*
 * Live-channel list built on the pull-to-refresh list of VideoListViewMainFragment. After the base
 * class sets up the list, it hides the head view and attaches a LiveAdapter over an empty list.
 * loadData asks VideoMainApi.programLive for a page, parses the reply into string maps, replaces
 * vList and pushes the new list to the adapter. A tap builds a VideoList that carries only the
 * item's url and starts PlayVideoActivity with isLive set to true.
 */
package com.tv.shidian.module.video.live;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.shidian.SDK.utils.StringUtil;
import com.tv.shidian.framework.BasicFragment;
import com.tv.shidian.klmytv.R;
import com.tv.shidian.module.lookvideo.bean.VideoList;
import com.tv.shidian.module.lookvideo.playvideo.PlayVideoActivity;
import com.tv.shidian.net.TVHttpResponseHandler;
import com.tv.shidian.net.VideoMainApi;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONException;

public class LiveFragment extends VideoListViewMainFragment {

    /**
     * Replaced, not mutated, by each successful load; onItemClick reads rows from it, so it must
     * stay the list the adapter shows.
     */
    private ArrayList<HashMap<String, String>> vList;
    private LiveAdapter mVideoLiveAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The super call runs initUi, which sets mVideoListView. It must come before setAdapter.
        super.onActivityCreated(savedInstanceState);
        getHeadView().setVisibility(View.GONE);

        vList = new ArrayList<HashMap<String, String>>();
        mVideoLiveAdapter = new LiveAdapter(getActivity(), vList);
        mVideoListView.setAdapter(mVideoLiveAdapter);
    }

    @Override
    protected String getUmengName() {
        return "看视频-直播";
    }

    @Override
    protected BasicFragment getChildFragment() {
        return this;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position counts one row before the first channel: tapping the first channel
        // gives position 1, which reads vList.get(0).
        int i = position - 1;
        Bundle bundle = new Bundle();
        VideoList videoList = new VideoList();
        videoList.setVurl(vList.get(i).get("url"));
        bundle.putSerializable("video", videoList);
        // The position extra is this zero-based index into vList, not the raw list position.
        bundle.putInt("position", i);
        bundle.putBoolean("isLive", true);
        Intent intent = new Intent(getActivity(), PlayVideoActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * page comes from the base class: "0" on pull-down, the current mPage on pull-up.
     */
    @Override
    protected void loadData(String page) {
        VideoMainApi.getInstance(getActivity()).programLive(page, this,
                new TVHttpResponseHandler() {

                    @Override
                    public void onStart() {
                        showLoading(R.string.getdata_loadding, false, false,
                                null);
                    }

                    @Override
                    public void onFinish() {
                        // After 200 ms, both the pull-to-refresh indicator and the loading dialog
                        // are closed.
                        postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                mPullToRefreshListView.onRefreshComplete();
                                dismissLoading();
                            }
                        }, 200);
                    }

                    @Override
                    public void onSuccessDecrypt(int statusCode,
                                                 Header[] headers, String responseString) {
                        try {
                            vList = VideoMainApi.getInstance(getActivity())
                                    .parseLiveVideo(responseString);
                            mVideoLiveAdapter.setDataChanged(vList);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // The JSONException is wrapped in a new Throwable that carries only
                            // its message, and the message is all onFailureDecrypt reads.
                            onFailureDecrypt(statusCode, headers,
                                    responseString, new Throwable(e.getMessage()));
                        }
                    }

                    @Override
                    public void onFailureDecrypt(int statusCode,
                                                 Header[] headers, String responseString,
                                                 Throwable throwable) {
                        showToast(StringUtil.addErrMsg(
                                getString(R.string.get_data_err),
                                throwable.getMessage()));
                    }
                });
    }
}
