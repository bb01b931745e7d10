// Stand-in for the maker's SDK pull-to-refresh list (not served anywhere): a ListView under one header
// row, so row 0 is not data.
package com.shidian.SDK.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context) {
        ListView listView = new ListView(context);
        listView.addHeaderView(new View(context));
        return listView;
    }
}
