/*
 * Shows the account's message records as a list whose rows expand to show details, and opens a
 * screen to add one. onCreate reads account and token from stored user info and wires the back
 * area, the add button and the list. onResume fetches the records over HTTP, copies them into
 * record and attaches a new GuominshiAdapter. A row tap updates currentPosition and isClick and
 * asks the adapter to redraw, and getView uses that pair so at most one row shows its detail
 * section.
 */
package sy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalralio.bswk.FileService;
import com.jalralio.bswk.R;
import com.jalralio.callback.GuominshiCallback;
import com.jalralio.gsonBean.GuominshiBean;
import com.jalralio.gsonBean.GuominshiRecord;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.Call;

public class GuominshiDetail extends Activity{
    private ImageButton guomin_imgbtn;      //添加过敏史按钮
    private ListView guomin_list;           //显示过敏史列表
    private LayoutInflater inflater;
    /**
     * Static, so the selected row outlives this activity instance within the process, while
     * isClick is an instance field that starts false; a recreated screen therefore remembers the
     * row but shows it collapsed until tapped.
     */
    private static int currentPosition = -1; //记录点击的位置
    private GuominshiAdapter adapter; //过敏史适配器

    private String mem_account;
    private String mem_token;
    private FileService fileService;
    private RelativeLayout back_relative;
    private ArrayList<GuominshiRecord> record = new ArrayList<>();  //过敏史内容
    private Boolean isClick = false; //判断点击事件的奇数和偶数; 奇数为展开,偶数为收缩

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.guominshidetail);

        fileService = new FileService(this);
        try {
            Map<String, String> datas = fileService.getUserInfo("bswk.txt");
            mem_account = datas.get("mem_account");
            mem_token = datas.get("mem_token");
        } catch (Exception e) {
            e.printStackTrace();
        }

        initGuominView();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so coming back from the add screen refetches and shows the updated
        // list.
        String path = "https://app.health-service.example/getRecordGM.jsp?"
                + "mem_account="+mem_account
                + "&mem_token="+mem_token;

        RequestCall call = OkHttpUtils.get()
                .url(path)
                .build();
        call.execute(new GuominshiCallback() {

            @Override
            public void onResponse(GuominshiBean response) {
                try {
                    // Cleared before the loop so a refetch replaces rows; if getData() or its list
                    // is null the getter throws, the catch shows a no-data toast, and no new
                    // adapter is set.
                    record.clear();
                    for (int i=0;i<response.getData().getMem_message_records().size();i++)
                    {
                        // Each record is copied into a new GuominshiRecord with its five fields:
                        // intime, type, gmy, gzz and content.
                        GuominshiRecord gsRecord = new GuominshiRecord();
                        String message_intime = response.getData().getMem_message_records().get(i).getMessage_intime();
                        String message_type = response.getData().getMem_message_records().get(i).getMessage_type();
                        String message_gmy = response.getData().getMem_message_records().get(i).getMessage_gmy();
                        String message_gzz = response.getData().getMem_message_records().get(i).getMessage_gzz();
                        String message_content = response.getData().getMem_message_records().get(i).getMessage_content();
                        gsRecord.setMessage_content(message_content);
                        gsRecord.setMessage_gmy(message_gmy);
                        gsRecord.setMessage_gzz(message_gzz);
                        gsRecord.setMessage_intime(message_intime);
                        gsRecord.setMessage_type(message_type);

                        record.add(gsRecord);
                    }
                    // A new adapter per reply leaves currentPosition and isClick untouched, so an
                    // expanded row index carries over onto the refreshed list.
                    adapter = new GuominshiAdapter();
                    guomin_list.setAdapter(adapter);
                } catch (NullPointerException e) {
                    Toast.makeText(GuominshiDetail.this, "暂无数据", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                Toast.makeText(GuominshiDetail.this, "网络连接错误", Toast.LENGTH_SHORT).show();
            }
        });



    }

    private void initGuominView() {
        back_relative = (RelativeLayout) findViewById(R.id.back_relative);
        back_relative.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        guomin_imgbtn = (ImageButton) findViewById(R.id.guomin_imgbtn);
        guomin_imgbtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GuominshiDetail.this, Addguominshi.class);
                startActivity(intent);
            }
        });

        guomin_list = (ListView) findViewById(R.id.guomin_list);
        guomin_list.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // A tap on a different row always expands it, and a tap on the same row flips its
                // state. Trace from the start (current -1, isClick false): tap row 2 gives true
                // and opens it; tap 2 again gives false and closes it; tap 2 again reopens it; tap
                // 5 while 2 is open gives true and moves current to 5, so row 2 closes because
                // only currentPosition can be open.
                isClick = position != currentPosition || !isClick;
                currentPosition = position;
                // Only the flags change, so a full redraw is needed for getView to reapply
                // visibility to every visible row.
                adapter.notifyDataSetChanged();
            }
        });
    }

    //过敏适配器
    private class GuominshiAdapter extends BaseAdapter
    {
        public GuominshiAdapter()
    {
        super();
        // Sets the activity's inflater that getView uses; rows are drawn only after an adapter
        // exists, so it is set in time.
        inflater = LayoutInflater.from(GuominshiDetail.this);
    }
        @Override
        public int getCount() {

            return record.size();
        }
        @Override
        public Object getItem(int position) {

            // Returns the position boxed, not the record; getView reads record directly.
            return position;
        }
        @Override
        public long getItemId(int position) {

            return position;
        }
        @Override
        public int getItemViewType(int position) {

            return position;
        }
        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            GuominViewHolder holder;
            if(convertView==null)
            {
                holder = new GuominViewHolder();
                convertView = inflater.inflate(R.layout.guomindetail_list, parent,false);
                holder.guomin_img = (ImageView) convertView.findViewById(R.id.guomin_img);
                holder.guomin_detail = (RelativeLayout) convertView.findViewById(R.id.guomin_detail);
                holder.guomin_detail_date = (TextView) convertView.findViewById(R.id.guomin_detail_date);
                holder.guomin_yuan = (TextView) convertView.findViewById(R.id.guomin_yuan);
                holder.text_beizhu = (TextView) convertView.findViewById(R.id.text_beizhu);
                holder.text_guomin_type = (TextView) convertView.findViewById(R.id.text_guomin_type);
                holder.text_guominzheng = (TextView) convertView.findViewById(R.id.text_guominzheng);

                convertView.setTag(holder);
            } else {
                holder = (GuominViewHolder) convertView.getTag();
            }

            // Every branch sets both the detail visibility and the arrow image, because a recycled
            // row may still show the state of the position it last held; rows other than
            // currentPosition are always collapsed.
            if(position==currentPosition)
            {
                if(isClick) {
                    holder.guomin_detail.setVisibility(View.VISIBLE);
                    holder.guomin_img.setImageResource(R.drawable.x_jiantou);
                }else {
                    holder.guomin_detail.setVisibility(View.GONE);
                    holder.guomin_img.setImageResource(R.drawable.s_jiantou);
                }


            } else {
                holder.guomin_detail.setVisibility(View.GONE);
                holder.guomin_img.setImageResource(R.drawable.s_jiantou);
            }

            // The five texts are set on every call, after the holder is found, for the same reuse
            // reason.
            holder.text_guomin_type.setText(record.get(position).getMessage_type());//过敏类型
            holder.text_guominzheng.setText(record.get(position).getMessage_gzz());
            //过敏原
            holder.guomin_yuan.setText(record.get(position).getMessage_gmy());
            holder.guomin_detail_date.setText(record.get(position).getMessage_intime());  //添加时间
            holder.text_beizhu.setText(record.get(position).getMessage_content());  //备注

            return convertView;
        }
        class GuominViewHolder{
            ImageView guomin_img; //箭头
            RelativeLayout guomin_detail; //收缩内容
            TextView guomin_detail_date; //更新过敏史内容的日期
            TextView guomin_yuan;  //过敏原
            TextView text_beizhu;  //备注
            TextView text_guomin_type;//过敏类型名称
            TextView text_guominzheng;
        }
    }
}
