/*
 * Inflates head_view into itself and hands out its title text and its two-button radio group by
 * id, looking each one up again on every call. Showing or hiding them is left to the page.
 */
package com.tv.shidian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tv.shidian.res.R;

/**
 * A page's head: a title, or a radio group of two tabs, which is hidden unless the page shows it.
 */
public class HeadView extends LinearLayout {

    /**
     * Only the (Context, AttributeSet) constructor exists, so the view is made from a layout.
     */
    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xff101010);
        inflate(context, R.layout.head_view, this);
    }

    /**
     * Returns the same TextView as getTitleTextView, typed as a plain View.
     */
    public View getTitleView() {
        return getTitleTextView();
    }

    public TextView getTitleTextView() {
        return (TextView) findViewById(R.id.head_view_title);
    }

    public RadioGroup getRadioGroup() {
        return (RadioGroup) findViewById(R.id.head_view_rg);
    }

    public RadioButton getRadioButtonLeft() {
        return (RadioButton) findViewById(R.id.head_view_rg_rb_left);
    }

    public RadioButton getRadioButtonRight() {
        return (RadioButton) findViewById(R.id.head_view_rg_rb_right);
    }
}
