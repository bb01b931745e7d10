/*
 * Serializable so it can travel as an Intent extra, which PlayVideoActivity reads back under
 * "video" and plays from vurl.
 */
package com.tv.shidian.module.lookvideo.bean;

import java.io.Serializable;

/**
 * A video handed to the player.
 */
public class VideoList implements Serializable {

    private String vurl;

    public String getVurl() {
        return vurl;
    }

    public void setVurl(String vurl) {
        this.vurl = vurl;
    }
}
