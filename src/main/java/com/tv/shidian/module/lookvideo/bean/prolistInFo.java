/*
 * toString returns the name, which is the text an ArrayAdapter row such as MainFaceAdapter's
 * shows.
 */
package com.tv.shidian.module.lookvideo.bean;

/**
 * One on-demand program of the index.
 */
public class prolistInFo {

    private String name;

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
