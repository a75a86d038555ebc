/*
 * Shows four fixed products in a vertical RecyclerView. They are built from parallel arrays once
 * the host activity exists, and any tap on a row opens the product list screen.
 */
package fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalralio.adapter.RecyAdapter;
import com.jalralio.bswk.R;
import com.jalralio.info.Buy;
import com.jalralio.sc.SPListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城：商品推荐，点击进入商品列表
 */
public class Fragment_Buy extends Fragment implements RecyAdapter.OnItemClickLitener {
    /**
     * Filled in onActivityCreated and handed to the adapter there. The adapter gets this list
     * itself, so rows appear in array order.
     */
    private List<Buy> mDatas = new ArrayList<Buy>();
    // 与商品列表的前几件相同
    private int[] buy_img = {R.drawable.yao1, R.drawable.yao4, R.drawable.yao2, R.drawable.yao5};
    private String[] buy_name = {"健美生牌多维和矿物质复合咀嚼片", "　黄连素(盐酸小蘖碱)", "弥可葆(甲钴胺)", "大仑丁(苯妥英钠)"};
    private String[] buy_price = {"200", "255", "155", "105"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tab_buy, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The four arrays are read at the same index, bounded by buy_name's length, so buy_img and
        // buy_price need at least as many entries as buy_name.
        for (int i = 0; i < buy_name.length; i++) {
            Buy buy = new Buy();
            buy.setBuy_img(buy_img[i]);
            buy.setBuy_name(buy_name[i]);
            buy.setBuy_price(buy_price[i]);
            mDatas.add(buy);
        }
        // getView() returns the view from onCreateView, which has already run by this point, so
        // the lookup of buy_recycler can succeed here.
        RecyclerView recyclerView = (RecyclerView) getView().findViewById(R.id.buy_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyAdapter adapter = new RecyAdapter(getActivity(), mDatas);
        adapter.setOnItemClickLitener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position is ignored, so every row opens the same SPListActivity with no extras.
        startActivity(new Intent(getActivity(), SPListActivity.class));
    }

    /**
     * Long presses are required by the listener interface but do nothing here.
     */
    @Override
    public void onItemLongClick(View view, int position) {
    }
}
