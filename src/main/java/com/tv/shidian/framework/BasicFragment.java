/*
 * Gives the module's fragments shared helpers: a head-view lookup inside the fragment's own view,
 * one progress dialog at a time held in mLoading, short toasts, and delayed work posted on a
 * Handler the fragment owns. showLoading always dismisses the current dialog before making a new
 * one. dismissLoadingDelayed goes through postDelayed, so a delayed dismiss closes whichever
 * dialog is current when it fires.
 */
package com.tv.shidian.framework;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.tv.shidian.klmytv.R;
import com.tv.shidian.view.HeadView;

/**
 * Base of the module's fragments: the head view, the loading dialog and toasts.
 */
public abstract class BasicFragment extends Fragment {

    /**
     * Handler() binds to the looper of the thread that constructs the fragment, so every
     * postDelayed runnable runs on that thread.
     */
    private final Handler mHandler = new Handler();
    /**
     * Null when no dialog is showing; dismissLoading resets it, so a second dismiss does nothing.
     */
    private ProgressDialog mLoading;

    protected abstract String getUmengName();

    protected abstract BasicFragment getChildFragment();

    /** The head view inside this fragment's own view. */
    public HeadView getHeadView() {
        // Valid only while the fragment has a view: getView() is null before onCreateView and
        // after onDestroyView.
        return (HeadView) getView().findViewById(R.id.head_view);
    }

    public void showLoading(int textId, boolean cancelable, boolean canceledOnTouchOutside,
                             DialogInterface.OnCancelListener listener) {
        // Keeps at most one dialog: the old one is dismissed before mLoading is replaced.
        dismissLoading();
        mLoading = new ProgressDialog(getActivity());
        mLoading.setMessage(getString(textId));
        mLoading.setCancelable(cancelable);
        mLoading.setCanceledOnTouchOutside(canceledOnTouchOutside);
        mLoading.setOnCancelListener(listener);
        mLoading.show();
    }

    public void dismissLoading() {
        if (mLoading != null) {
            mLoading.dismiss();
            mLoading = null;
        }
    }

    public void dismissLoadingDelayed(long delayMillis) {
        // Not tied to the dialog shown now: showLoading, then dismissLoadingDelayed(500), then
        // showLoading again at 200 ms closes the second dialog at 500 ms.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
            }
        }, delayMillis);
    }

    public void showToast(String text) {
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        mHandler.postDelayed(runnable, delayMillis);
    }
}
