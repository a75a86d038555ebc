/*
 * Lists the member's type 4 records from the server and opens a detail screen for a tapped record.
 * onCreate loads the stored credentials and wires the list and the back button. onResume fetches
 * again each time the screen becomes visible, so the list picks up changes made on other screens.
 * Each response clears list_jl, copies the needed fields of every record into it and attaches a
 * new JingshenyaliAdapter, or shows null_layout when there are none. Item clicks read list_jl by
 * position, so its order must match the adapter's.
 */
package sy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.jalralio.callback.JIngshenyaliCallback;
import com.jalralio.gsonBean.JingshenyaliBean;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class Jingshenyali extends Activity {

    private LayoutInflater inflater;
    private ListView listView;
    private List<Map<String, Object>> data;
    /**
     * One Intent is reused for every click; the same extra keys are overwritten each time.
     */
    Intent intent = new Intent();

    /**
     * Rows shown by the list and read by the click listener, indexed by list position.
     */
    private List<JingshenyaliBean.DataEntity.DynamicRecordsEntity> list_jl = new ArrayList<JingshenyaliBean.DataEntity.DynamicRecordsEntity>();

    private RelativeLayout null_layout;
    private String mem_account;
    private String mem_token;
    private FileService fileService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jingshengyali_list);
        fileService = new FileService(this);
        // Read synchronously here, so onResume already has the credentials for its first request.
        try {
            Map<String, String> map = fileService.getUserInfo("bswk.txt");
            mem_account = map.get("mem_account");
            mem_token = map.get("mem_token");
        } catch (Exception e) {
            e.printStackTrace();
        }
        setview();
        back();

        // Looked up before onResume, the first place that uses it.
        null_layout = (RelativeLayout) findViewById(R.id.null_layout);
    }

    public void back() {
        RelativeLayout back = (RelativeLayout) findViewById(R.id.back_relative);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void setview() {
        listView = (ListView) findViewById(R.id.xuetang_list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Passes the seven fields of the tapped record as string extras to
                // JishengyaliXiangqing.
                intent.setClass(Jingshenyali.this, JishengyaliXiangqing.class);
                intent.putExtra("dynamic_date", list_jl.get(position).getDynamic_date());
                intent.putExtra("dynamic_time", list_jl.get(position).getDynamic_time());
                intent.putExtra("remark",list_jl.get(position).getRemark());
                intent.putExtra("weekend_headache",list_jl.get(position).getWeekend_headache());
                intent.putExtra("dream",list_jl.get(position).getDream());
                intent.putExtra("oral_pain",list_jl.get(position).getOral_pain());
                intent.putExtra("gum_bleeding",list_jl.get(position).getGum_bleeding());
                startActivity(intent);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // type=4 selects this kind of record; the request runs asynchronously, and only the
        // callback updates the list.
        String url = "https://app.healthrecord.example/getInformation.jsp?&mem_account=" + mem_account + "&mem_token=" + mem_token + "&type=4";
        System.out.println("----------------------------------"+url);
        OkHttpUtils.get().url(url).build().execute(new JIngshenyaliCallback() {
            @Override
            public void onError(Call call, Exception e) {
                Toast.makeText(Jingshenyali.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(JingshenyaliBean response) {
                // Cleared first, so a refetch never duplicates rows, even when the reply carries
                // no data.
                list_jl.clear();
                // 未登录或登录已失效时服务器不带数据
                if (response.getData() == null) {
                    Toast.makeText(Jingshenyali.this, "请先登录", Toast.LENGTH_SHORT).show();
                    return;
                }
                // An empty record list shows null_layout and hides the list; a non-empty one does
                // the reverse.
                if (response.getData().getDynamic_records().size() != 0) {
                    null_layout.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    for (int i = 0; i < response.getData().getDynamic_records().size(); i++) {
                        JingshenyaliBean.DataEntity.DynamicRecordsEntity dy = response.getData().getDynamic_records().get(i);
                        // Copy only the seven fields that the list and the detail screen use.
                        JingshenyaliBean.DataEntity.DynamicRecordsEntity dys = new JingshenyaliBean.DataEntity.DynamicRecordsEntity();

                        String dynamic_date = dy.getDynamic_date();
                        String dynamic_time = dy.getDynamic_time();
                        String oral_pain = dy.getOral_pain();
                        String gum_bleeding = dy.getGum_bleeding();
                        String weekend_headache = dy.getWeekend_headache();
                        String remark = dy.getRemark();
                        String dream = dy.getDream();

                        dys.setOral_pain(oral_pain);
                        dys.setGum_bleeding(gum_bleeding);
                        dys.setRemark(remark);
                        dys.setWeekend_headache(weekend_headache);
                        dys.setDream(dream);
                        dys.setDynamic_date(dynamic_date);
                        dys.setDynamic_time(dynamic_time);

                        list_jl.add(dys);
                    }
                    // A new adapter is created for each response and bound to the refreshed
                    // list_jl.
                    JingshenyaliAdapter adapter = new JingshenyaliAdapter();
                    listView.setAdapter(adapter);
                } else {
                    null_layout.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            }
        });
    }

    public class JingshenyaliAdapter extends BaseAdapter {
        public JingshenyaliAdapter() {
            inflater = LayoutInflater.from(Jingshenyali.this);
        }

        @Override
        public int getCount() {
            return list_jl.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the record; the click listener reads list_jl
            // directly instead.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Holder reuse: a recycled row already carries its holder in its tag, so only new rows
            // are inflated and searched for their views.
            ViewHolder viewHolder = null;
            if (convertView == null) {
                //Inflater是用来找res/layout/下的xml布局文件，并且实例化
                convertView = inflater.inflate(R.layout.jingshengyali_item, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.year = (TextView) convertView.findViewById(R.id.jk_item_text_year);
                viewHolder.time = (TextView) convertView.findViewById(R.id.jk_item_text_time);
                viewHolder.toutong = (TextView) convertView.findViewById(R.id.toutong_jingshengyali);
                viewHolder.guaimeng = (TextView) convertView.findViewById(R.id.guaimeng_jingshengyali);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // All four fields are set on every call, because a recycled row still shows the
            // previous record's text.
            viewHolder.year.setText(list_jl.get(position).getDynamic_date());
            viewHolder.time.setText(list_jl.get(position).getDynamic_time());
            viewHolder.toutong.setText(list_jl.get(position).getWeekend_headache());
            viewHolder.guaimeng.setText(list_jl.get(position).getDream());

            return convertView;
        }

        private class ViewHolder {
            private TextView year;
            private TextView time;
            private TextView toutong;
            private TextView guaimeng;
        }
    }
}
