// Stand-in for the maker's SDK pull-to-refresh widget (not served anywhere): a drag down with the view at
// its top refreshes from the start, a drag up at its bottom loads more.
package com.shidian.SDK.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public abstract class PullToRefreshBase<T extends View> extends FrameLayout {

    public interface OnRefreshListener2 {
        void onPullDownToRefresh(PullToRefreshBase<?> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<?> refreshView);
    }

    private final T mRefreshableView;
    private final int mPullDistance;
    private OnRefreshListener2 mListener;
    private boolean mRefreshing;
    private float mDownY;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRefreshableView = createRefreshableView(context);
        addView(mRefreshableView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mPullDistance = 4 * ViewConfiguration.get(context).getScaledTouchSlop();
    }

    protected abstract T createRefreshableView(Context context);

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener2 listener) {
        mListener = listener;
    }

    /** Marks a refresh from the start; the listener hears of it from a posted Runnable. */
    public void setRefreshing() {
        mRefreshing = true;
        post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onPullDownToRefresh(PullToRefreshBase.this);
                }
            }
        });
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public void onRefreshComplete() {
        mRefreshing = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && !mRefreshing && mListener != null) {
            float pulled = event.getY() - mDownY;
            if (pulled > mPullDistance && !mRefreshableView.canScrollVertically(-1)) {
                mRefreshing = true;
                mListener.onPullDownToRefresh(this);
            } else if (-pulled > mPullDistance && !mRefreshableView.canScrollVertically(1)) {
                mRefreshing = true;
                mListener.onPullUpToRefresh(this);
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
