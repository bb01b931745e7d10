/*
 * Hosts the on-demand list (VideoFragment) and the live list (LiveFragment) in one container, and
 * the head view's two radio buttons switch between them. onActivityCreated first adds or reuses
 * both children and shows the starting one, then relabels the head view and installs the
 * checked-change listener. A switch only shows one child and hides the other, so both stay added
 * and keep their loaded data. The selected button's text turns red (0xffe94543) and the other
 * turns white.
 */
package com.tv.shidian.module.video;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.tv.shidian.framework.BasicFragment;
import com.tv.shidian.klmytv.R;
import com.tv.shidian.module.video.live.LiveFragment;
import com.tv.shidian.view.HeadView;

public class VideoMainFragment extends BasicFragment {

    private LiveFragment liveFragment;
    private VideoFragment mOnDemandFragment;
    /**
     * Index into ProgramType.values() that picks the starting tab.
     */
    private final int PROGRAM_TYPE = 1;

    /**
     * Order matters, because PROGRAM_TYPE indexes values(): 0 is live and 1 is on-demand.
     */
    public enum ProgramType {
        //	直播     点播
        PROGRAM_LIVE, PROGRAM_ONDEMAND
    }

    @Override
    protected String getUmengName() {

        return "看视频";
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
        RadioGroup mRadioGroup = mHeadView.getRadioGroup();
        // The title is hidden and the radio group takes its place; left is on-demand and right is
        // live, matching the switch below.
        mHeadView.getTitleView().setVisibility(View.GONE);
        mRadioGroup.setVisibility(View.VISIBLE);
        mHeadView.getRadioButtonLeft().setText("点播");
        mHeadView.getRadioButtonRight().setText("直播");
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each change of selection commits its own transaction on the same manager that
                // initFragment used.
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();

                switch (checkedId) {
                    case com.tv.shidian.res.R.id.head_view_rg_rb_left:
                        ft.show(mOnDemandFragment);
                        ft.hide(liveFragment);
                        getHeadView().getRadioButtonLeft().setTextColor(0xffe94543);
                        getHeadView().getRadioButtonRight().setTextColor(0xffffffff);
                        break;

                    case com.tv.shidian.res.R.id.head_view_rg_rb_right:
                        ft.show(liveFragment);
                        ft.hide(mOnDemandFragment);
                        getHeadView().getRadioButtonRight().setTextColor(0xffe94543);
                        getHeadView().getRadioButtonLeft().setTextColor(0xffffffff);
                        break;
                    default:
                        break;
                }
                // Plain commit throws IllegalStateException if it runs after the state has been
                // saved, unlike the commitAllowingStateLoss used in initFragment.
                ft.commit();
            }
        });
    }

    private void initFragment() {
        ProgramType mProgramType = ProgramType.values()[PROGRAM_TYPE];
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        if (liveFragment == null) {
            // A recreated activity restores both children: they are reused.
            liveFragment = (LiveFragment) fm.findFragmentByTag("live");
            mOnDemandFragment = (VideoFragment) fm.findFragmentByTag("ondemand");
        }

        if (liveFragment == null) {
            liveFragment = new LiveFragment();
        }

        if (mOnDemandFragment == null) {
            mOnDemandFragment = new VideoFragment();
        }

        // Both children are always added together, so checking the on-demand one stands for the
        // pair; the tags let the lookup above find them after recreation.
        if (!mOnDemandFragment.isAdded()) {
            ft.add(R.id.wonderfulprogram_fragment, mOnDemandFragment, "ondemand");
            ft.add(R.id.wonderfulprogram_fragment, liveFragment, "live");
        }

        // With PROGRAM_TYPE 1 the PROGRAM_ONDEMAND branch runs: the on-demand list is shown, live
        // is hidden and the left button turns red.
        switch (mProgramType) {
            case PROGRAM_LIVE:
                ft.show(liveFragment);
                ft.hide(mOnDemandFragment);
                getHeadView().getRadioButtonRight().setTextColor(0xffe94543);
                getHeadView().getRadioButtonLeft().setTextColor(0xffffffff);
                break;


            case PROGRAM_ONDEMAND:
                ft.show(mOnDemandFragment);
                ft.hide(liveFragment);
                getHeadView().getRadioButtonLeft().setTextColor(0xffe94543);
                getHeadView().getRadioButtonRight().setTextColor(0xffffffff);
                break;

            default:
                break;
        }

        // This commit goes ahead even after the state has been saved, in which case it may be lost
        // on restore.
        ft.commitAllowingStateLoss();
    }
}
