/*
 * Stand-in for xUtils' BitmapUtils (com.lidroid.xutils), which no registry serves: hands the picture
 * on to Universal-Image-Loader (served), which MyApplication initialises.
 */
package com.lidroid.xutils;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class BitmapUtils {
    public BitmapUtils(Context context) {
    }

    public void display(ImageView view, String url) {
        ImageLoader.getInstance().displayImage(url, view);
    }
}
