/*
 * Standalone live page. It puts a single LiveFragment into R.id.wonderfulprogram_fragment and sets
 * the head title to the live label. In onActivityCreated, initFragment runs before headView, and
 * unlike VideoMainFragment the page has no tab switcher.
 */
package com.tv.shidian.module.video.live;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tv.shidian.framework.BasicFragment;
import com.tv.shidian.klmytv.R;
import com.tv.shidian.view.HeadView;

public class LiveMainFragment extends BasicFragment {

    private LiveFragment liveFragment;

    @Override
    protected String getUmengName() {
        return "直播";
    }

    @Override
    protected BasicFragment getChildFragment() {
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.wp_fragment, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initFragment();
        headView();
    }

    private void headView() {
        HeadView mHeadView = getHeadView();
        mHeadView.getTitleTextView().setText("直播");
    }

    private void initFragment() {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        if (liveFragment == null) {
            liveFragment = new LiveFragment();
        }

        // A recreated activity restores the child itself.
        if (fm.findFragmentById(R.id.wonderfulprogram_fragment) == null) {
            // Added without a tag, so the check above looks for any fragment already in the
            // container instead of matching a tag.
            ft.add(R.id.wonderfulprogram_fragment, liveFragment);
        }

        ft.commitAllowingStateLoss();
    }
}
