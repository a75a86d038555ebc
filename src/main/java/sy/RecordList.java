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
import com.jalralio.gsonBean.RecordsBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * What the record lists of the kinds that had none share, in the form of Feigongnengyi and Gugemidu:
 * the login from FileService, the kind's records from getInformation.jsp on every onResume, a row per
 * record (date, time and two values), null_layout when there is none, and a tap opens the detail.
 */
public abstract class RecordList<E extends RecordsBean.Entity> extends Activity {
    private ListView listView;
    private RelativeLayout null_layout;
    private LayoutInflater inflater;
    private String mem_account;
    private String mem_token;
    private List<E> list_dy = new ArrayList<E>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.record_list);
        try {
            Map<String, String> map = new FileService(this).getUserInfo("bswk.txt");
            mem_account = map.get("mem_account");
            mem_token = map.get("mem_token");
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.record_list_title)).setText(title());
        null_layout = (RelativeLayout) findViewById(R.id.null_layout);
        inflater = LayoutInflater.from(this);
        listView = (ListView) findViewById(R.id.xuetang_list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(detail(list_dy.get(position)));
            }
        });
        findViewById(R.id.back_relative).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        load("https://app.health.example/getInformation.jsp?mem_account=" + mem_account
                + "&mem_token=" + mem_token + "&type=");
    }

    /** Asks for the records at url followed by the kind's type, with the kind's callback, which hands them to show. */
    protected abstract void load(String url);

    protected abstract String title();

    /** The two values a row shows. */
    protected abstract String[] values(E record);

    /** The detail screen of a record, with its values as extras (see intent). */
    protected abstract Intent detail(E record);

    /** An intent for the detail screen cls with the extras every kind has. */
    protected Intent intent(Class<?> cls, E record) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("dynamic_date", record.getDynamic_date());
        intent.putExtra("dynamic_time", record.getDynamic_time());
        intent.putExtra("remark", record.getRemark());
        return intent;
    }

    protected void failed() {
        Toast.makeText(this, "网络连接失败", Toast.LENGTH_SHORT).show();
    }

    protected void show(List<E> records) {
        list_dy.clear();
        list_dy.addAll(records);
        null_layout.setVisibility(list_dy.isEmpty() ? View.VISIBLE : View.GONE);
        listView.setVisibility(list_dy.isEmpty() ? View.GONE : View.VISIBLE);
        listView.setAdapter(new RecordAdapter());
    }

    private class RecordAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return list_dy.size();
        }

        @Override
        public Object getItem(int position) {
            return list_dy.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.record_item, parent, false);
            }
            E record = list_dy.get(position);
            String[] values = values(record);
            ((TextView) convertView.findViewById(R.id.jk_item_text_year)).setText(record.getDynamic_date());
            ((TextView) convertView.findViewById(R.id.jk_item_text_time)).setText(record.getDynamic_time());
            ((TextView) convertView.findViewById(R.id.jk_item_text_data_1)).setText(values[0]);
            ((TextView) convertView.findViewById(R.id.jk_item_text_data_2)).setText(values[1]);
            return convertView;
        }
    }
}
