/*
 * Shows the report pictures of one category as a grid. onCreate reads the login and asks the
 * server for type 1 reports of the category in the extra "reportclassify"; the reply replaces
 * report_picData and sets a fresh ReportAdapter over it. An empty reply also asks whether to add a
 * report now, and both answers close this screen. A tap opens PreViewPicActivity with that
 * picture's path. The grid position indexes report_picData directly, so the adapter and the click
 * read the same list.
 */
package sy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.jalralio.bswk.FileService;
import com.jalralio.bswk.R;
import com.jalralio.gsonBean.ReportData;
import com.jalralio.gsonBean.Report_pic;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import previewpic.Addphoto;
import previewpic.PreViewPicActivity;

/**
 * 报告分类: the report pictures of category extra "reportclassify" ("1".."8"); a tap shows one full screen.
 */
public class Reportclassify_one extends Activity {
    private GridView reportclassify_grid;
    /**
     * Starts empty and is replaced, not filled, by the reply; the adapter reads this field on each
     * call, so it sees the current list.
     */
    private List<Report_pic> report_picData = new ArrayList<Report_pic>();
    private String mem_account;
    private String mem_token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reportclassify_one);
        reportclassify_grid = (GridView) findViewById(R.id.reportclassify_gridview);
        reportclassify_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(Reportclassify_one.this, PreViewPicActivity.class);
                // Grid positions match list indexes because the adapter shows report_picData in
                // order.
                intent.putExtra("picpath", report_picData.get(position).getReport_pic_path());
                startActivity(intent);
            }
        });
        RelativeLayout back = (RelativeLayout) findViewById(R.id.back_relative);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        try {
            // On failure the error is printed and account and token stay null, so the url then
            // carries the text "null".
            Map<String, String> map = new FileService(this).getUserInfo("bswk.txt");
            mem_account = map.get("mem_account");
            mem_token = map.get("mem_token");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The category is sent as given, for example "3"; a missing extra puts "null" into the
        // url.
        String url = "https://app.health.example/getReport.jsp?mem_account=" + mem_account + "&mem_token=" + mem_token
                + "&type=1&classify=" + getIntent().getStringExtra("reportclassify");
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                Toast.makeText(Reportclassify_one.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                try {
                    // Maps the reply's data member to ReportData. A NullPointerException anywhere
                    // in this block, such as from a missing picture list, ends in the 请登录 toast
                    // instead of a grid.
                    ReportData data = new Gson().fromJson(new JsonParser().parse(response).getAsJsonObject().get("data"), ReportData.class);
                    report_picData = data.getReport_pic();
                    if (report_picData.size() == 0) {
                        // The dialog opens while the empty adapter below is still set, so the grid
                        // behind it stays empty.
                        askToAdd();
                    }
                    reportclassify_grid.setAdapter(new ReportAdapter());
                } catch (NullPointerException e) {
                    Toast.makeText(Reportclassify_one.this, "请登录", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void askToAdd() {
        new AlertDialog.Builder(this)
                .setTitle("您还没有添加报告哦。")
                .setMessage("是否现在添加")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Reportclassify_one.this, Addphoto.class);
                        // Addphoto gets "report" under "video"; finishing here means that coming
                        // back from Addphoto skips this empty screen.
                        intent.putExtra("video", "report");
                        startActivity(intent);
                        finish();
                    }
                })
                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).show();
    }

    private class ReportAdapter extends BaseAdapter {
        /**
         * Caches each picture in memory and on disk, and decodes it as RGB_565: two bytes per
         * pixel instead of four, with no alpha.
         */
        private DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();

        @Override
        public int getCount() {
            return report_picData.size();
        }

        @Override
        public Object getItem(int position) {
            return report_picData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when the grid offers one and inflates healthy_phone_item only
            // otherwise. Every call resets the title, time and image, so a reused row shows no old
            // values.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.healthy_phone_item, parent, false);
            }
            Report_pic pic = report_picData.get(position);
            ((TextView) convertView.findViewById(R.id.photo_item_text_place)).setText(pic.getReport_pic_title());
            ((TextView) convertView.findViewById(R.id.photo_item_text_time)).setText(pic.getReport_pic_time());
            ImageLoader.getInstance().displayImage(pic.getReport_pic_path(),
                    (ImageView) convertView.findViewById(R.id.photo_item_img_photo), options);
            return convertView;
        }
    }
}
