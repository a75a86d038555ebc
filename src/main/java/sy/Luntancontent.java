/*
 * Shows a forum post's detail screen with a list of replies. The list comes from five identical
 * hard-coded maps that Myadapter binds to row views through a ViewHolder. Tapping the reply area
 * opens Luntan_replace, and the back area closes the screen. setview must fill data before the
 * adapter is set, because getCount and getView read it.
 */
package sy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalralio.bswk.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 论坛内容
 */
public class Luntancontent extends Activity {
    ListView listView;
    private List<Map<String, Object>> data;
    private LayoutInflater inflater;
    LinearLayout relativeLayout1,relativeLayout2;
    /**
     * One Intent is reused for every reply click; setClass sets its target each time.
     */
    Intent intent = new Intent();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.luntancontent);
        // Runs before back() so the list and reply listener exist first; both methods look up
        // views from the layout set just above.
        setview();
        back();
    }

    public void setview(){
        relativeLayout1=(LinearLayout)findViewById(R.id.luntancontent_relative_huifu);
        relativeLayout2=(LinearLayout)findViewById(R.id.luntancontent_relative_zan);
        relativeLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent.setClass(Luntancontent.this, Luntan_replace.class);
                startActivity(intent);
            }
        });
        listView=(ListView)findViewById(R.id.luntancontent_list);
        // Assigned before the adapter is created because the adapter reads data on every getCount
        // and getView call.
        data=getData();
        Myadapter adapter= new Myadapter();
        listView.setAdapter(adapter);

    }
    /**
     * Each entry maps "userhead" to a drawable resource id (an Integer) and the other keys to
     * Strings. getView casts by these types, so putting another type under a key makes that cast
     * fail.
     */
    private List<Map<String, Object>> getData() {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        Map<String, Object> map = new HashMap<String, Object>();

        map.put("userhead",R.drawable.jk_2);
        map.put("year","2015-10-02");
        map.put("username","测试用户");
        map.put("content","经过我的调试  终于完成了 ");
        map.put("time","8:20");
        map.put("floor","200");
        list.add(map);
        Map<String, Object> map1 = new HashMap<String, Object>();
        map1.put("userhead",R.drawable.jk_2);
        map1.put("year","2015-10-02");
        map1.put("username","测试用户");
        map1.put("content","经过我的调试  终于完成了 ");
        map1.put("time","8:20");
        map1.put("floor","200");
        list.add(map1);
        Map<String, Object> map2 = new HashMap<String, Object>();
        map2.put("userhead",R.drawable.jk_2);
        map2.put("year","2015-10-02");
        map2.put("username","测试用户");
        map2.put("content","经过我的调试  终于完成了 ");
        map2.put("time","8:20");
        map2.put("floor","200");
        list.add(map2);
        Map<String, Object> map3 = new HashMap<String, Object>();
        map3.put("userhead",R.drawable.jk_2);
        map3.put("year","2015-10-02");
        map3.put("username","测试用户");
        map3.put("content","经过我的调试  终于完成了 ");
        map3.put("time","8:20");
        map3.put("floor","200");
        list.add(map3);
        Map<String, Object> map4 = new HashMap<String, Object>();
        map4.put("userhead",R.drawable.jk_2);
        map4.put("year","2015-10-02");
        map4.put("username","测试用户");
        map4.put("content","经过我的调试  终于完成了 ");
        map4.put("time","8:20");
        map4.put("floor","200");
        list.add(map4);
        return list;

    }
    public void back() {
        RelativeLayout back = (RelativeLayout) findViewById(R.id.back_relative);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }
    public class Myadapter extends BaseAdapter {
        /**
         * Sets the outer activity's inflater, which getView uses to build new rows.
         */
        public Myadapter() {
            inflater = LayoutInflater.from(Luntancontent.this);
        }
        @Override
        public int getCount() {
            return data.size();
        }
        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the map, so callers must index data to get
            // the entry.
            return position;
        }
        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder=null;
            // Builds and caches the child views only for a new row; a recycled row reuses the
            // holder stored in its tag.
            if(convertView==null){
                convertView = inflater.inflate(R.layout.luntancontent_item,parent ,false);
                viewHolder=new ViewHolder();
                viewHolder.username=(TextView)convertView.findViewById(R.id.luntancontent_item_text_username);
                viewHolder.year=(TextView)convertView.findViewById(R.id.luntancontent_item_text_year);
                viewHolder.content =(TextView)convertView.findViewById(R.id.luntancontent_item_text_content);
                viewHolder.time =(TextView)convertView.findViewById(R.id.luntancontent_item_text_time);
                viewHolder.floor=(TextView)convertView.findViewById(R.id.luntancontent_item_text_fllor);
                viewHolder.userhead=(ImageView)convertView.findViewById(R.id.luntancontent_item_img_uesrhead);
                convertView.setTag(viewHolder);
            }else {
                viewHolder=(ViewHolder)convertView.getTag();
            }
            viewHolder.username.setText((String)data.get(position).get("username"));
            viewHolder.content.setText((String)data.get(position).get("content"));
            viewHolder.time.setText((String)data.get(position).get("time"));
            viewHolder.floor.setText((String)data.get(position).get("floor"));
            viewHolder.year.setText((String)data.get(position).get("year"));
            // The resource id is unboxed from the Integer put in by getData.
            viewHolder.userhead.setImageResource((Integer)data.get(position).get("userhead"));
            return convertView;
        }
        /**
         * Keeps each row's child views so recycled rows skip findViewById.
         */
        private class ViewHolder{
            private TextView username;
            private TextView year;
            private TextView content;
            private TextView time;
            private TextView floor;
            private ImageView userhead;
        }
    }
}
