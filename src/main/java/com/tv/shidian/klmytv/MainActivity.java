/*
 * Picks the first page from the intent's EXTRA_LIVE flag, which is false when absent, and adds
 * that page as a fragment over the whole content area.
 */
package com.tv.shidian.klmytv;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.tv.shidian.module.video.VideoMainFragment;
import com.tv.shidian.module.video.live.LiveMainFragment;

/**
 * The start: the video page, or the standalone live page when the intent's "live" extra is true.
 */
public class MainActivity extends FragmentActivity {

    public static final String EXTRA_LIVE = "live";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the page from savedInstanceState, so adding
        // it again would stack a second page.
        if (savedInstanceState == null) {
            Fragment page = getIntent().getBooleanExtra(EXTRA_LIVE, false)
                    ? new LiveMainFragment() : new VideoMainFragment();
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commit();
        }
    }
}
