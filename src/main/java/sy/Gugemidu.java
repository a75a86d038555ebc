/*
 * Lists the signed-in account's records of type 3 and opens a detail screen for a tapped row.
 * onCreate reads account and token from stored user info and wires the list. onResume fetches the
 * records over HTTP, copies them into list_dy and attaches a new GugemiduAdapter, or shows the
 * empty-state layout when none come back. list_dy is the shared state: the adapter draws from it
 * and the item click reads it by position, so both rely on the same order.
 */
package sy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalralio.bswk.FileService;
import com.jalralio.bswk.R;
import com.jalralio.callback.GugemidiCallback;
import com.jalralio.gsonBean.GugemiduBean;
import com.jalralio.gsonBean.GugemiduBean.DataEntity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class Gugemidu extends Activity
{
    private ListView listView;
    private LayoutInflater inflater;
    private List<Map<String, Object>> data;
    private RelativeLayout null_layout; //数据为空时的显示
    Intent intent = new Intent();
    private FileService fileService;
    private ArrayList<DataEntity.DynamicRecordsEntity> Dynamic_recordsData =new ArrayList<>();
    private Handler tzHandler = null;
    private String mem_account;
    private String mem_token;
    private GugemiduBean gugemiduBean;
    private List<GugemiduBean.DataEntity.DynamicRecordsEntity> list_dy = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.gumidu_list);

        fileService = new FileService(this);
        try {
            Map<String, String> datas = fileService.getUserInfo("bswk.txt");
            mem_account = datas.get("mem_account");
            mem_token = datas.get("mem_token");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Missing login only triggers a toast; the activity still builds its views and onResume
        // still sends the request with whatever values were read.
        if (mem_account == null || mem_token == null || mem_account.length() <=0 || mem_token.length()<=0)
        {
            Toast.makeText(Gugemidu.this, "请先登录", Toast.LENGTH_SHORT).show();
        }

        null_layout = (RelativeLayout) findViewById(R.id.null_layout);
        setview();
        back();
    }
    public void setview()
    {
        listView = (ListView) this.findViewById(R.id.xuetang_list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The same Intent field is reused across taps; extras from an earlier tap are
                // overwritten because all four keys are put again.
                intent.setClass(Gugemidu.this, Gugemiduxiangqing.class);

                // Position indexes list_dy directly, which matches the row because getCount and
                // getView read the same list in the same order; with two records, tapping the
                // second row passes the date, time, remark and value of list_dy.get(1).
                intent.putExtra("dynamic_date",list_dy.get(position).getDynamic_date());
                intent.putExtra("dynamic_time",list_dy.get(position).getDynamic_time());
                intent.putExtra("remark",list_dy.get(position).getRemark());
                intent.putExtra("tvalue",list_dy.get(position).getTvalue());
                startActivity(intent);
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the detail screen fetches the list again.
        String url = "https://app.health-service.example/getInformation.jsp?"
                + "&mem_account="+mem_account
                + "&mem_token="+mem_token
                +"&type="+3;

        RequestCall call = OkHttpUtils.get()
                .url(url)
                .build();

        call.execute(new GugemidiCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // 网络连接失败
                Toast.makeText(Gugemidu.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(GugemiduBean response) {
                // Cleared first so a refetch replaces the rows rather than appending to those from
                // the previous resume.
                list_dy.clear();
                // 未登录或登录已失效时服务器不带数据
                if (response.getData() == null) {
                    Toast.makeText(Gugemidu.this, "请先登录", Toast.LENGTH_SHORT).show();
                    return;
                }
                // With at least one record the list is shown and the empty layout hidden, with
                // zero records the reverse, so after a reply that carries data exactly one of the
                // two is visible.
                if (response.getData().getDynamic_records().size()!=0)
                {
                    null_layout.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    for (int i=0; i<response.getData().getDynamic_records().size();i++)
                    {
                        DataEntity.DynamicRecordsEntity  dy =  response.getData().getDynamic_records().get(i);
                        // Each record is copied into a new entity holding only date, time, value
                        // and remark, the four fields the rows and the detail screen use.
                        DataEntity.DynamicRecordsEntity  dys =  new DataEntity.DynamicRecordsEntity();
                        String dynamic_date = dy.getDynamic_date();
                        String dynamic_time = dy.getDynamic_time();
                        String tvalue = dy.getTvalue();
                        String remark = dy.getRemark();

                        dys.setRemark(remark);
                        dys.setTvalue(tvalue);
                        dys.setDynamic_date(dynamic_date);
                        dys.setDynamic_time(dynamic_time);
                        list_dy.add(dys);
                    }
                    // A fresh adapter per reply; it reads list_dy live, so getCount reflects the
                    // rows just added.
                    GugemiduAdapter gugemiduAdapter =new GugemiduAdapter();
                    listView.setAdapter(gugemiduAdapter);

                }else
                {
                    null_layout.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }


            }
        });

    }
    public void back(){
        RelativeLayout back = (RelativeLayout) findViewById(R.id.back_relative);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Gugemidu.this.finish();
            }
        });
    }
    public class GugemiduAdapter extends BaseAdapter
    {
        public GugemiduAdapter()
        {
            super();
            // Sets the activity's inflater field that getView relies on; no row is drawn before an
            // adapter exists, so it is set in time.
            inflater = LayoutInflater.from(Gugemidu.this);
        }
        @Override
        public int getCount()
        {
            return list_dy.size();
        }

        @Override
        public Object getItem(int position)
        {
            // Returns the position boxed as an Integer, not the record; the item click reads
            // list_dy for the record instead.
            return position;
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            ViewHolder viewHolder;
            // A new row is inflated and its three text views looked up once, then cached in the
            // tag; a recycled row reuses the cached holder, and all three texts are set afterwards
            // so no value from another position remains.
            if (convertView == null)
            {
                convertView = inflater.inflate(R.layout.gugemiduitem, parent,
                        false);
                viewHolder = new ViewHolder();
                viewHolder.year = (TextView) convertView.findViewById(R.id.jk_item_text_year);
                viewHolder.time = (TextView) convertView.findViewById(R.id.jk_item_text_time);
                viewHolder.t = (TextView) convertView.findViewById(R.id.jk_item_text_data_1);

                convertView.setTag(viewHolder);
            } else
            {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.year.setText(list_dy.get(position).getDynamic_date());
            viewHolder.time.setText(list_dy.get(position).getDynamic_time());
            viewHolder.t.setText(list_dy.get(position).getTvalue());

            return convertView;
        }

        private class ViewHolder
        {
            private TextView year;
            private TextView time;
            private TextView t;

        }
    }

}
