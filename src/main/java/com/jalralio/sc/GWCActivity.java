/*
 * Shows a shopping cart filled from fixed arrays of product images, names, specs and prices. A
 * checkout button opens LiJiBuyActivity, and a back bar closes the screen.
 */
package com.jalralio.sc;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.jalralio.adapter.GWCAdapter;
import com.jalralio.bswk.R;
import com.jalralio.info.GWCShangpin;

import java.util.ArrayList;
import java.util.List;

public class GWCActivity extends Activity {

    private ListView gwc_list;
    private Button jiesuan;
    private List<GWCShangpin> mDatas = new ArrayList<GWCShangpin>();
    /**
     * Parallel arrays in which entry i of each describes one product. All four must keep the same
     * length as name_sp, which drives the loop (7 now).
     */
    private int[] img_sp = {R.drawable.yao6, R.drawable.yao3, R.drawable.yao4, R.drawable.yao5, R.drawable.yao1, R.drawable.yao2, R.drawable.yao6};
    private String[] name_sp = {"云南白药创可贴100片 消炎止痛止血贴", "白云山 板蓝根颗粒 20袋 板蓝根冲剂", "达喜铝碳酸镁咀嚼片0.5g*20片/盒 慢性胃炎 胃痛 ", "云丰云南白药参苓健脾胃颗粒10袋", "三九复方感冒灵颗粒 15袋冲剂 风热感冒药", "小青龙合剂 150ml 止咳平喘 恶寒发", "云南白药创可贴100片 消炎止痛止血贴"};
    private String[] guige_sp = {"1.35g*60s", "1.35g*60s", "1.35g*60s", "1.35g*60s", "1.35g*60s", "1.35g*60s", "1.35g*60s"};
    private String[] price_sp = {"25", "200", "125", "48", "57", "20", "25"};


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gouwuche);
        // initView must run before initDatas and setOnClickListener, which use gwc_list and
        // jiesuan found there.
        initView();
        initDatas();
        setOnClickListener();
        back();
    }


    private void setOnClickListener() {
        jiesuan.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                //点击结算，跳转立即购买界面
                Intent intent = new Intent(GWCActivity.this, LiJiBuyActivity.class);
                // No extras are sent, and the buy screen builds its own product list.
                GWCActivity.this.startActivity(intent);
            }
        });
    }

    private void initView() {
        gwc_list = (ListView) findViewById(R.id.list_gouwuche);
        jiesuan = (Button) findViewById(R.id.gwc_jiesuan);
    }

    private void initDatas() {
        for (int i = 0; i < name_sp.length; i++) {
            GWCShangpin gs = new GWCShangpin();
            // Each image is decoded to a Bitmap up front, so all seven bitmaps are held in memory
            // along with the list.
            gs.setImg_sp(BitmapFactory.decodeResource(getResources(), img_sp[i]));
            gs.setName_sp(name_sp[i]);
            gs.setGuige_sp(guige_sp[i]);
            gs.setPrice_sp(price_sp[i]);
            mDatas.add(gs);
        }

        gwc_list.setAdapter(new GWCAdapter(this, mDatas));

    }

    public void back() {
        // back_relative is looked up in the inflated gouwuche layout; if it is absent,
        // findViewById returns null and setOnClickListener throws.
        RelativeLayout back = (RelativeLayout) findViewById(R.id.back_relative);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                GWCActivity.this.finish();
            }
        });
    }
}
