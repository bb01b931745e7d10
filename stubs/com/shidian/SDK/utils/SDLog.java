// Stand-in for the maker's SDK log helper (not served anywhere): hands on to android.util.Log.
package com.shidian.SDK.utils;

import android.util.Log;

public class SDLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
