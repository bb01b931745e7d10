/*
 * Builds a VideoView in code as the only content view, points it at the vurl of the VideoList in
 * the starting intent and starts playback at once.
 */
package com.tv.shidian.module.lookvideo.playvideo;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import com.tv.shidian.module.lookvideo.bean.VideoList;

/**
 * Plays the vurl of the "video" extra full screen.
 */
public class PlayVideoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        // The intent must carry a VideoList under "video"; without one, video is null and getVurl
        // throws.
        VideoList video = (VideoList) getIntent().getSerializableExtra("video");
        videoView.setVideoURI(Uri.parse(video.getVurl()));
        videoView.start();
    }
}
