// Stand-in for the maker's SDK image options helper (not served anywhere): universal-image-loader's options.
package com.shidian.SDK.utils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class ImageLoaderUtil {

    /** Shows defImg while loading, for an empty URI and on failure; caches in memory as asked. */
    public static DisplayImageOptions getDisplayImageOptions(boolean cacheInMemory, int defImg) {
        return new DisplayImageOptions.Builder().showImageOnLoading(defImg).showImageForEmptyUri(defImg)
                .showImageOnFail(defImg).cacheInMemory(cacheInMemory).build();
    }
}
