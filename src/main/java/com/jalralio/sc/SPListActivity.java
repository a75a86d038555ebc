/*
 * Builds a fixed product list from parallel in-memory arrays and shows it through SPListAdapter in
 * a ListView. Tapping any row opens SPDetail, and a back bar closes the screen. onCreate must run
 * initView before initDatas, because initDatas attaches the adapter to the ListView that initView
 * looks up.
 */
package com.jalralio.sc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.jalralio.adapter.SPListAdapter;
import com.jalralio.bswk.R;
import com.jalralio.info.Shangpin;

import java.util.ArrayList;
import java.util.List;

/**
 *商品列表
 */
public class SPListActivity extends Activity {

    private ListView sp_List;
    private List<Shangpin> mDatas=new ArrayList<Shangpin>();
    /**
     * Parallel arrays read together in initDatas: entry i of each array describes the same
     * product, so reordering one without the others mismatches images, names, specs and prices.
     */
    private int[] sp_img={R.drawable.yao1,R.drawable.yao4,R.drawable.yao2,R.drawable.yao5,R.drawable.yao3,R.drawable.yao6
    ,R.drawable.yao1,R.drawable.yao4,R.drawable.yao2,R.drawable.yao3,R.drawable.yao3,R.drawable.yao6};
    private String[] sp_name={"健美生牌多维和矿物质复合咀嚼片","　黄连素(盐酸小蘖碱)","弥可葆(甲钴胺)","大仑丁(苯妥英钠)"
    ,"　雷米封(异烟肼)","　雷米封(异烟肼)","西地兰(去乙酰毛花苷)"};
    private String[] sp_guige={"1.35g*60s","1.35g*60s","1.35g*60s","1.35g*60s","1.35g*60s","1.35g*60s","1.35g*60s"};
    private String[] sp_price={"200","255","155","105","205","120","50"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sp_list);
        initView();
        initDatas();
        back();
    }

    private void initView(){

        sp_List=(ListView)findViewById(R.id.id_sp_list);


        sp_List.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The Intent carries no extras, so SPDetail is started the same way whatever
                // position was tapped.
                Intent intent = new Intent(SPListActivity.this,SPDetail.class);
                SPListActivity.this.startActivity(intent);
            }
        });

    }
    private void  initDatas(){

        // The loop length comes from sp_name (7 entries), so sp_guige, sp_price and sp_img must
        // each hold at least that many, or the index lookups throw ArrayIndexOutOfBoundsException.
        for(int i=0;i<sp_name.length;i++){
            Shangpin sp=new Shangpin();
            sp.setSp_img(sp_img[i]);
            sp.setSp_name(sp_name[i]);
            sp.setSp_guige(sp_guige[i]);
            sp.setSp_price(sp_price[i]);
            mDatas.add(sp);
        }

        sp_List.setAdapter(new SPListAdapter(this,mDatas));


    }

    public void back(){
        RelativeLayout back=(RelativeLayout)findViewById(R.id.back_relative);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPListActivity.this.finish();
            }
        });
    }
}
