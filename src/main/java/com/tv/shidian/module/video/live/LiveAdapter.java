/*
 * Adapts the channel maps from VideoMainApi.parseLiveVideo to LiveListItem rows. setDataChanged
 * swaps the whole list, and getView inflates a row only when none is recycled, then fills it from
 * the map at that position.
 */
package com.tv.shidian.module.video.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.tv.shidian.klmytv.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A LiveListItem row per live channel.
 */
public class LiveAdapter extends ArrayAdapter<HashMap<String, String>> {

    public LiveAdapter(Context context, ArrayList<HashMap<String, String>> list) {
        // Resource 0 is never used, since getView inflates live_list_item itself.
        super(context, 0, list);
    }

    public void setDataChanged(ArrayList<HashMap<String, String>> list) {
        clear();
        addAll(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is always one of this adapter's LiveListItem rows, so the cast holds;
        // init runs once per inflated row, refreshView on every bind.
        LiveListItem item = (LiveListItem) convertView;
        if (item == null) {
            item = (LiveListItem) LayoutInflater.from(getContext())
                    .inflate(R.layout.live_list_item, parent, false);
            item.init();
        }
        item.refreshView(getItem(position));
        return item;
    }
}
