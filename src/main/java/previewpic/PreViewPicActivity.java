/*
 * Loads the picture named by the "picpath" extra into preview_img through the shared ImageLoader.
 */
package previewpic;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.jalralio.bswk.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 图片预览: the picture at extra "picpath", full screen.
 */
public class PreViewPicActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preview_pic);
        ImageView img = (ImageView) findViewById(R.id.preview_img);
        // RGB_565 stores 2 bytes per pixel instead of ARGB_8888's 4, so a 1000×1000 picture takes
        // about 2 MB rather than 4 MB. Both caches let a second preview of the same path skip the
        // download.
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
        ImageLoader.getInstance().displayImage(getIntent().getStringExtra("picpath"), img, options);
    }
}
