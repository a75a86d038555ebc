/*
 * Collects sex, height, age, waistline and hipline through a five-row ListView. Tapping a row
 * opens an OptionPicker filled with that row's choices. The picked string is written back into the
 * adapter's list, and updateItem redraws the matching visible row in place. On commit, the values
 * are copied into static fields on MyApplication and TizhongAdd is started with the weigh type
 * taken from the launching intent. getIntentData runs before setContentView, and initView must
 * come before setListener and initData, because both use mListView.
 */
package com.jalralio.bswk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalralio.bswk.wheelpicker.wheelpicker.picker.OptionPicker;

import java.util.ArrayList;
import java.util.List;

import sy.TizhongAdd;

/**
 * 体重采集界面，用户如无个人体重、身高等数据，需要跳转到此activity中填写，完成后跳转到体重采集阶段
 */
public class FillInMaterialActivity extends AppCompatActivity implements View.OnClickListener{

    private ListView mListView;
    private FillInMaterialAdapter mAdapter;

    /**
     * Stays at 0 when "extra_weigh_type" is absent, because the read is then skipped. -1 is
     * returned only when the key exists but no int can be read.
     */
    private int mWeighType;
    /**
     * Filled from "extra_account_type" under the same rule as mWeighType.
     */
    private int mAccountType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntentData();
        setContentView(R.layout.activity_fillin_material);
        initView();
        setListener();
        initData();
    }

    private void getIntentData(){
        Intent intent = getIntent();
        if (intent.hasExtra("extra_weigh_type")){
            mWeighType = intent.getIntExtra("extra_weigh_type",
                    -1);
        }

        if (intent.hasExtra("extra_account_type")){
            mAccountType = intent.getIntExtra("extra_account_type",
                    -1);
        }
    }

    private void initView() {
        mListView = (ListView) findViewById(R.id.lv_person_data);
    }

    private void setListener() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_commit).setOnClickListener(this);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onItemChoose(position);
            }
        });
    }

    private void initData(){
        List<MaterialItem> materialItems = new ArrayList<>();
        // The order of these rows fixes the positions used by onItemChoose and commitData: 0 sex,
        // 1 height, 2 age, 3 waistline, 4 hipline. Reordering them means changing both switches.
        // Each value starts empty, so its hint is shown and commit rejects the row until it is
        // picked.
        materialItems.add(new MaterialItem("性别","","","请选择性别"));
        materialItems.add(new MaterialItem("身高","","cm","请选择身高"));
        materialItems.add(new MaterialItem("年龄","","岁","请选择年龄"));
        materialItems.add(new MaterialItem("腰围","","cm","请选择腰围"));
        materialItems.add(new MaterialItem("臀围","","cm","请选择臀围"));
        mAdapter = new FillInMaterialAdapter(this, materialItems);
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        // iv_back falls through into default, so both it and any unlisted id finish. Only
        // tv_commit commits.
        switch (v.getId()) {
            case R.id.iv_back :
                finish();
            default:
                finish();
                break;
            case R.id.tv_commit:
                commitData();
                break;
        }
    }

    /**
     * 材料表单每一项响应的选中事件
     * @param position 子项的index
     */
    private void onItemChoose(final int position){
        List<String> mlist = new ArrayList<>();

        // Height offers 140 to 200 (61 options). Age offers 80 down to 1, in descending order.
        // Waistline and hipline each offer 60 to 200 (141 options). Any other position leaves the
        // list empty, so no picker opens.
        switch (position) {
            case 0:
                mlist.clear();
                mlist.add("男");
                mlist.add("女");
                break;
            case 1:
                mlist.clear();
                for (int i = 140; i <= 200; i++){
                    mlist.add(String.valueOf(i));
                }
                break;
            case 2:
                mlist.clear();
                for (int i = 80; i >= 1; i--){
                    mlist.add(String.valueOf(i));
                }
                break;
            case 3:
                mlist.clear();
                for (int i = 60; i <= 200; i++){
                    mlist.add(String.valueOf(i));
                }
                break;
            case 4:
                mlist.clear();
                for (int i = 60; i <= 200; i++){
                    mlist.add(String.valueOf(i));
                }
                break;
        }

        if (mlist.size() > 0){
            final OptionPicker picker = new OptionPicker(this, mlist);
            picker.setCycleDisable(false);//不禁用循环
            picker.setLineVisible(false);//隐藏上下内嵌线
            picker.setShadowVisible(true);
            picker.setTextSize(16);
            picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(int index, String item) {
                    // position is the captured row index. getItem returns the object held in the
                    // list, so setting value already changes the row. setItemData then stores that
                    // same object.
                    MaterialItem materialItem = mAdapter.getItem(position);
                    materialItem.value = item;
                    mAdapter.setItemData(position,materialItem);
                    updateItem(position);
                }
            });
            picker.show();
        }
    }

    /**
     * 提交材料
     */
    private void commitData(){
        if (mAdapter != null){
            List<MaterialItem> materialItemList = mAdapter.getItems();
            for (int i = 0;i < materialItemList.size();i++){
                MaterialItem item = materialItemList.get(i);
                // Stops at the first empty value, shows that row's hint in a Toast and returns.
                // Rows before it have already been written to MyApplication. For example, if sex
                // and height are filled but age is empty, sex and height are stored, the age hint
                // is shown at i = 2, and nothing is started.
                if (!TextUtils.isEmpty(item.value))
                    switch (i){
                        case 0 :
                            // Sex is stored as "1" for 男 and as "0" for any other choice.
                            MyApplication.sex = "男".equals(item.value) ? "1" : "0";
                            break;
                        case 1:
                            MyApplication.height = item.value;
                            break;
                        case 2:
                            MyApplication.age = item.value;
                            break;
                        case 3:
                            MyApplication.waistline = item.value;
                            break;
                        case 4:
                            MyApplication.hipline = item.value;
                            break;
                    }
                else {
                    Toast.makeText(this,item.textHint,Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // Reached only after all five rows have a value. This activity is not finished, so it
            // stays beneath TizhongAdd.
            Intent intent = new Intent(this,TizhongAdd.class);
            intent.putExtra("extra_weigh_type",mWeighType);
            startActivity(intent);
        }
    }

    /**
     * 每填写完一项，就更新该子项
     * @param position item对应的index
     */
    private void updateItem(int position){
        // The child index is relative to the first visible row. For example, with rows 2 to 6
        // visible, position 4 maps to getChildAt(2). Off-screen rows are skipped and pick up the
        // new value when getView binds them on scroll.
        int firstVisable = mListView.getFirstVisiblePosition();
        int lastVisable = mListView.getLastVisiblePosition();
        if (position >= firstVisable && position <= lastVisable){
            View view = mListView.getChildAt(position - firstVisable);
            // Passing the existing row view makes getView rebind its ViewHolder in place, with no
            // notifyDataSetChanged call.
            mAdapter.getView(position,view,mListView);
        }
    }

    /**
     * Holds the same list object built in initData, so edits made through getItem and setItemData
     * are the values commitData reads.
     */
    private class FillInMaterialAdapter extends BaseAdapter{

        private Context mContext;
        private List<MaterialItem> mMaterialItems;

        FillInMaterialAdapter(Context context, List<MaterialItem> itemList) {
            mContext = context;
            mMaterialItems = itemList;
        }

        public void  setItemData(int position, MaterialItem item){
            mMaterialItems.set(position,item);
        }

        public List<MaterialItem> getItems(){
            return mMaterialItems;
        }

        @Override
        public int getCount() {
            return mMaterialItems.size();
        }

        @Override
        public MaterialItem getItem(int i) {
            return i > mMaterialItems.size() ? null : mMaterialItems.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0, so callers cannot tell rows apart by id.
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            final ViewHolder holder;
            // A recycled row view already carries its ViewHolder in its tag, so no findViewById
            // lookups are repeated.
            if (view != null){
                holder = (ViewHolder) view.getTag();
            }else {
                view = View.inflate(mContext,R.layout.adapter_material_item,null);
                holder = new ViewHolder();
                view.setTag(holder);
                holder.txt_title = (TextView) view.findViewById(R.id.txt_title);
                holder.txt_value = (TextView) view.findViewById(R.id.txt_value);
                holder.txt_unit = (TextView) view.findViewById(R.id.txt_unit);
            }
            if (mMaterialItems != null && mMaterialItems.size() > 0){
                MaterialItem materialItem = mMaterialItems.get(i);
                holder.txt_title.setText(materialItem.title);
                // With an empty value the hint is written into txt_value. txt_unit is set only
                // alongside a picked value.
                if (!TextUtils.isEmpty(materialItem.value)){
                    holder.txt_value.setText(materialItem.value);
                    holder.txt_unit.setText(materialItem.unit);
                }else {
                    holder.txt_value.setText(materialItem.textHint);
                }
            }

            return view;
        }

        /**
         * Caches the three text views of one row so rebinding skips the view lookups.
         */
        class ViewHolder{
            TextView txt_title;
            TextView txt_value;
            TextView txt_unit;
        }
    }
}
