/*
 * Lets the user pick an image from the gallery and a category from one of two popups, then POSTs
 * the image bytes with account, token, type, category and title as query parameters. Whether it is
 * a video or a report follows the "video" extra. picUri and classify must both be set before
 * upload(). The reply comes back on an OkHttp thread, and uploaded() moves it to the main thread;
 * on code 200 it opens the matching category list and closes this screen.
 */
package previewpic;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalralio.bswk.FileService;
import com.jalralio.bswk.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import sy.ReportClassify_popupWindow;
import sy.Reportclassify_one;
import sy.VideoClassify_popupWindow;
import sy.Videoclassify;

/**
 * 上传图片: choose a picture and a category, and upload it as a report (extra video = "report")
 * or an image (video = "video"); then show that category's pictures.
 */
public class Addphoto extends Activity {
    /**
     * Request code for the gallery pick, checked in onActivityResult.
     */
    private static final int PICK_PICTURE = 1;
    /**
     * Position i in this array, and in VIDEO_IDS, is category code i + 1. Both arrays hold eight
     * ids in the same order.
     */
    private static final int[] REPORT_IDS = {R.id.reportclassify_first, R.id.reportclassify_second,
            R.id.reportclassify_thrid, R.id.reportclassify_fourth, R.id.reportclassify_fifth,
            R.id.reportclassify_sixth, R.id.reportclassify_seventh, R.id.reportclassify_eighth};
    private static final int[] VIDEO_IDS = {R.id.videoclassify_first, R.id.videoclassify_second,
            R.id.videoclassify_thrid, R.id.videoclassify_fourth, R.id.videoclassify_fifth,
            R.id.videoclassify_sixth, R.id.videoclassify_seventh, R.id.videoclassify_eighth};
    /**
     * "video" selects the video popup, type "2" and Videoclassify. Any other value, including
     * null, selects the report popup, type "1" and Reportclassify_one.
     */
    private String video;
    /**
     * Stays null until a picture is picked; upload() refuses to run while it is null.
     */
    private Uri picUri;
    /**
     * A category code "1" to "8" from itemsOnClick; null until one is chosen.
     */
    private String classify;
    private ImageView addphoto_img;
    private TextView addphoto_classify;
    private EditText addphoto_title;
    private TextView addphoto_submit;
    private PopupWindow classifyWindow;
    /**
     * Both are read from bswk.txt in onCreate. If reading fails they stay null and the failure is
     * only logged.
     */
    private String mem_account;
    private String mem_token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addphoto);
        video = getIntent().getStringExtra("video");
        try {
            Map<String, String> map = new FileService(this).getUserInfo("bswk.txt");
            mem_account = map.get("mem_account");
            mem_token = map.get("mem_token");
        } catch (Exception e) {
            e.printStackTrace();
        }
        addphoto_img = (ImageView) findViewById(R.id.addphoto_img);
        addphoto_classify = (TextView) findViewById(R.id.addphoto_classify);
        addphoto_title = (EditText) findViewById(R.id.addphoto_title);
        addphoto_submit = (TextView) findViewById(R.id.addphoto_submit);
        addphoto_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_PICTURE);
            }
        });
        addphoto_classify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("video".equals(video)) {
                    // A new popup is built on each tap and stored, so itemsOnClick can dismiss
                    // whichever one is showing.
                    classifyWindow = new VideoClassify_popupWindow(Addphoto.this, itemsOnClick);
                } else {
                    classifyWindow = new ReportClassify_popupWindow(Addphoto.this, itemsOnClick);
                }
                // addphoto_submit only serves as the anchor view that showAtLocation requires; the
                // popup sits at the bottom of the window.
                classifyWindow.showAtLocation(addphoto_submit, Gravity.BOTTOM, 0, 0);
            }
        });
        addphoto_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upload();
            }
        });
        RelativeLayout back = (RelativeLayout) findViewById(R.id.back_relative);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /** A category chosen in the popup: its place among the eight is the classify code. */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // classifyWindow is always set before a popup is shown, so it is not null when an item
            // is clicked.
            classifyWindow.dismiss();
            // The clicked id is matched against both arrays. For example, a tap on
            // reportclassify_second or videoclassify_second sets classify to "2".
            for (int i = 0; i < REPORT_IDS.length; i++) {
                if (v.getId() == REPORT_IDS[i] || v.getId() == VIDEO_IDS[i]) {
                    classify = String.valueOf(i + 1);
                }
            }
            // The chosen item's own text becomes the label, so the clicked view must be a
            // TextView.
            addphoto_classify.setText(((TextView) v).getText());
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result for another request, leaves the earlier picture in place.
        if (requestCode == PICK_PICTURE && resultCode == RESULT_OK && data != null) {
            picUri = data.getData();
            ImageLoader.getInstance().displayImage(picUri.toString(), addphoto_img);
        }
    }

    /**
     * Reads the whole image into memory, then sends it as the body, with every other value in the
     * query string.
     */
    private void upload() {
        if (picUri == null || classify == null) {
            Toast.makeText(this, "请选择图片和分类", Toast.LENGTH_SHORT).show();
            return;
        }
        byte[] picture;
        try {
            InputStream in = getContentResolver().openInputStream(picUri);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                // Copies 8192 bytes at a time until read returns -1, which marks the end of the
                // stream.
                for (int n; (n = in.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                }
                picture = out.toByteArray();
            } finally {
                // The stream is closed in finally, so it closes even when a read fails.
                in.close();
            }
        } catch (IOException e) {
            Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
            return;
        }
        HttpUrl url = HttpUrl.parse("https://app.health.example/addReport.jsp").newBuilder()
                .addQueryParameter("mem_account", mem_account)
                .addQueryParameter("mem_token", mem_token)
                .addQueryParameter("type", "video".equals(video) ? "2" : "1")
                .addQueryParameter("classify", classify)
                .addQueryParameter("title", addphoto_title.getText().toString().trim())
                .build();
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.parse("image/*"), picture)).build();
        // Blocks a second upload while this one is in flight; uploaded() makes the button
        // clickable again on every outcome.
        addphoto_submit.setClickable(false);
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is passed on as code 0, which never matches 200, so the screen
                // stays open.
                uploaded(0, "网络连接失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // A body that is not JSON, or lacks code or message, falls to the catch and is
                    // reported as 上传失败.
                    JSONObject reply = new JSONObject(response.body().string());
                    uploaded(reply.getInt("code"), reply.getString("message"));
                } catch (Exception e) {
                    uploaded(0, "上传失败");
                } finally {
                    // The response is closed in finally, whether parsing succeeded or failed.
                    response.close();
                }
            }
        });
    }

    /** Back on the main thread: on success the category's pictures are shown, else the reason. */
    private void uploaded(final int code, final String message) {
        // OkHttp runs its callbacks on a background thread, and views and toasts must be touched
        // on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                addphoto_submit.setClickable(true);
                Toast.makeText(Addphoto.this, message, Toast.LENGTH_SHORT).show();
                if (code == 200) {
                    Intent intent;
                    if ("video".equals(video)) {
                        intent = new Intent(Addphoto.this, Videoclassify.class);
                        // The category code is passed under a different extra name for each
                        // target: videoclassify or reportclassify.
                        intent.putExtra("videoclassify", classify);
                    } else {
                        intent = new Intent(Addphoto.this, Reportclassify_one.class);
                        intent.putExtra("reportclassify", classify);
                    }
                    startActivity(intent);
                    finish();
                }
            }
        });
    }
}
