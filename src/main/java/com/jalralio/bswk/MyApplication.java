package com.jalralio.bswk;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The application. Holds the profile of the person being measured (set at login, from the
 * server's user info, or typed in FillInMaterialActivity) and initialises Universal-Image-Loader,
 * which every screen that shows a picture uses.
 */
public class MyApplication extends Application {
    /** "1" is male, anything else female. */
    public static String sex;
    public static String age;
    public static String height;
    public static String waistline;
    public static String hipline;

    @Override
    public void onCreate() {
        super.onCreate();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}
