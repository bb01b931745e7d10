/*
 * Lists the on-demand programs with the platform one-line row, whose text is each item's toString,
 * that is, its name.
 */
package com.tv.shidian.module.lookvideo.main;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tv.shidian.module.lookvideo.bean.prolistInFo;

import java.util.ArrayList;

/**
 * A row per on-demand program, showing its name.
 */
public class MainFaceAdapter extends ArrayAdapter<prolistInFo> {

    /**
     * fragmentManager and listView are not kept; only context and list reach ArrayAdapter.
     */
    public MainFaceAdapter(FragmentManager fragmentManager, Context context,
                           ArrayList<prolistInFo> list, ListView listView) {
        super(context, android.R.layout.simple_list_item_1, list);
    }

    public void update(ArrayList<prolistInFo> list) {
        clear();
        addAll(list);
    }
}
