/*
 * A list row that shows one live channel's image. init must be called once the row's children
 * exist, or live_list_item_img stays null. refreshView then loads the map's "img" value into that
 * view, with def_img passed in the display options.
 */
package com.tv.shidian.module.video.live;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.shidian.SDK.imageloader.core.ImageLoader;
import com.shidian.SDK.utils.ImageLoaderUtil;
import com.tv.shidian.klmytv.R;

import java.util.HashMap;

public class LiveListItem extends LinearLayout {

    private ImageView live_list_item_img;

    public LiveListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveListItem(Context context) {
        super(context);
    }

    public void init() {
        live_list_item_img = (ImageView) findViewById(R.id.live_list_item_img);
    }

    public void refreshView(HashMap<String, String> itemMap) {
        String mImg = itemMap.get("img");
        ImageLoader.getInstance().displayImage(mImg, live_list_item_img,
                ImageLoaderUtil.getDisplayImageOptions(true, com.tv.shidian.res.R.drawable.def_img));
    }
}
