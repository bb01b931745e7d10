/*
 * Shared pull-to-refresh setup for the video list pages. After inflation, initUi finds the
 * PullToRefreshListView, exposes its inner ListView to subclasses, registers this fragment as the
 * item-click listener and wires pull-down and pull-up to the abstract loadData. Pull-down resets
 * mPage to "0" before loading, while pull-up loads with the current mPage. onResume starts a
 * refresh whenever one is not already running.
 */
package com.tv.shidian.module.video.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.shidian.SDK.pulltorefresh.PullToRefreshBase;
import com.shidian.SDK.pulltorefresh.PullToRefreshListView;
import com.tv.shidian.framework.BasicFragment;
import com.tv.shidian.klmytv.R;

/**
 * Base for pull-to-refresh video lists. Subclasses supply loadData and can override onItemClick.
 */
public abstract class VideoListViewMainFragment extends BasicFragment implements AdapterView.OnItemClickListener {
    public PullToRefreshListView mPullToRefreshListView;
    public ListView mVideoListView;
    /**
     * Kept as a String because loadData takes the page as text.
     */
    public String mPage = "0";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.video_listview_main, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initUi();
    }

    private void initUi() {
        // Looked up through the activity's whole view tree, not this fragment's own view, so it
        // returns the first view in the activity with the id video_listview.
        mPullToRefreshListView = (PullToRefreshListView) getActivity().findViewById(R.id.video_listview);
        mVideoListView = mPullToRefreshListView.getRefreshableView();

        mVideoListView.setOnItemClickListener(this);
        mPullToRefreshListView.setRefreshing();
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {

                mPage = "0";
                loadData(mPage);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                loadData(mPage);
            }
        });
    }

    protected abstract void loadData(String page);

    @Override
    protected String getUmengName() {
        return "";
    }

    @Override
    protected BasicFragment getChildFragment() {
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The guard keeps a resume during an ongoing load from restarting the refresh.
        if (!mPullToRefreshListView.isRefreshing()) {
            mPullToRefreshListView.setRefreshing();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

}
