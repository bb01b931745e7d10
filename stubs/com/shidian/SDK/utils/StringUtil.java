// Stand-in for the maker's SDK string helpers (not served anywhere).
package com.shidian.SDK.utils;

import android.content.Context;

public class StringUtil {

    /** Joins a text and an error message: "text: err". */
    public static String addErrMsg(String text, String err) {
        return text + ": " + err;
    }

    public static String getStringByID(Context context, int id) {
        return context.getString(id);
    }
}
