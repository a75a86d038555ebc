/*
 * Shows a two-level list of disease types and their diseases loaded from the server, lets the user
 * pick one disease and a date, and posts that pair back. onCreate reads stored credentials, wires
 * the child-click selection logic and starts a background fetch. When it finishes, the background
 * thread posts message 101 to myHandler, which builds two parallel lists and attaches
 * JibingAdapter to render them. The click listener and the save button share set_disease,
 * set_intime, dianji and row_xuanze. The save request only goes out once a row is selected and a
 * date has been picked for it.
 */
package sy;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jalralio.bswk.FileService;
import com.jalralio.bswk.HttpUtils;
import com.jalralio.bswk.R;
import com.jalralio.gsonBean.JiBingbean;
import com.jalralio.gsonBean.JiBingdata;
import com.jalralio.gsonBean.JiBingdataname;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class Jiwangshiadd extends Activity {
    /**
     * Created on the main thread in onCreate, so handleMessage runs there even though Mythread
     * sends from a background thread.
     */
    private Handler myHandler = null;
    /**
     * Written by Mythread and read by myHandler after message 101 arrives; null means the fetch or
     * the parse failed.
     */
    private JiBingbean jiBingbean;
    /**
     * Group list; entry i here and entry i of jibingdataname describe the same group, and the
     * adapter reads both by the same index.
     */
    private List<JiBingdata> jiBingdata=new ArrayList<>();
    private List<List<JiBingdataname>> jibingdataname =new ArrayList<>();
    private JibingAdapter adapter;
    private RelativeLayout back_relative;
    /**
     * Null until a date is picked for the current selection, and reset to null on every select or
     * deselect.
     */
    private String set_intime;
    /**
     * Id of the last clicked disease; it is kept after a deselect, so dianji is what tells the
     * save button whether a row is chosen.
     */
    private String set_disease="";
    /**
     * True only while some row is selected.
     */
    private boolean dianji=false;
    private View row_xuanze;//已选中的那一行
    private FileService fs;
    private String mem_account;
    private String mem_token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jibinglist);
        fs=new FileService(this);
        try {
            // If reading the credentials fails, the exception is printed and both fields stay
            // null.
            Map<String,String> user_info=fs.getUserInfo("bswk.txt");
            mem_account=user_info.get("mem_account");
            mem_token=user_info.get("mem_token");
        } catch (Exception e) {
            e.printStackTrace();
        }
        final ExpandableListView expandableListView = (ExpandableListView) findViewById(R.id.list_expand);
        expandableListView.setChoiceMode(ExpandableListView.CHOICE_MODE_SINGLE);
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                final ImageView img_xuanze=(ImageView)v.findViewById(R.id.imageView);
                final TextView text_riqi=(TextView)v.findViewById(R.id.jzs_adddate);
                // Previous id, kept so a second click on the same disease can be told apart from a
                // switch to another one.
                String disease_xuanze=set_disease;
                set_disease  = jibingdataname.get(groupPosition).get(childPosition).getMessage_diseaseid();
                // First click (dianji false) or a click on a different disease selects; a click on
                // the already selected disease falls to the else branch and deselects it.
                if (dianji==false||!set_disease.equals(disease_xuanze)) {
                    if (dianji) {//换选另一行: 前一行取消
                        ((ImageView)row_xuanze.findViewById(R.id.imageView)).setImageResource(R.drawable.dui);
                        ((TextView)row_xuanze.findViewById(R.id.jzs_adddate)).setText("");
                    }
                    // Remembered so a later switch can restore this row's icon and clear its date.
                    row_xuanze=v;
                    // A new selection needs its own date, so saving stays blocked until one is
                    // picked for this row.
                    set_intime=null;
                    img_xuanze.setImageResource(R.drawable.dui_hover);
                    dianji=true;
                    // The date picker opens from this row's date text, and the listener is
                    // attached when the row is selected.
                    text_riqi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The picker opens on the current date.
                            final Calendar calendar = Calendar.getInstance();
                            DatePickerDialog dialog = new DatePickerDialog(Jiwangshiadd.this, new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                    // monthOfYear is zero-based like Calendar, so 0 is formatted
                                    // as 01 by the yyyy-MM-dd pattern.
                                    calendar.set(year, monthOfYear, dayOfMonth);
                                    text_riqi.setText(DateFormat.format("yyyy-MM-dd", calendar));
                                    // The saved value is read back from the label, so it is the
                                    // formatted yyyy-MM-dd text.
                                    set_intime = text_riqi.getText().toString();
                                }
                            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                            dialog.show();
                        }

                    });
                }
                else {
                    // Clicking the selected row again clears its mark and date and turns off the
                    // selection.
                    img_xuanze.setImageResource(R.drawable.dui);
                    text_riqi.setText("");
                    set_intime=null;
                    dianji=false;
                }
                // Returning false leaves the click unconsumed.
                return false;
            }
        });
        myHandler=new Handler()
        {
            @Override
            public void handleMessage(Message msg) {
                // Lists are built only when a bean with data arrived; otherwise a toast explains
                // why.
                if(101==msg.what&&jiBingbean!=null&&jiBingbean.getData()!=null){
                    for(int i=0;i<jiBingbean.getData().getMem_message_records().size();i++){
                        JiBingdata jiBingdataa = new JiBingdata();
                        List<JiBingdataname> jiBingdataname2 = new ArrayList<JiBingdataname>();
                        String name=jiBingbean.getData().getMem_message_records().get(i).getMessage_disease_type();
                        String dis_id=jiBingbean.getData().getMem_message_records().get(i).getMessage_disease_typeid();
                        jiBingdataa.setMessage_disease_type(name);
                        jiBingdataa.setMessage_disease_typeid(dis_id);
                        jiBingdata.add(jiBingdataa);
                        // Children of group i come from the i-th inner list of
                        // getMem_message_recordss, so the server's two lists are walked in step.
                        for(int j=0;j<jiBingbean.getData().getMem_message_recordss().get(i).size();j++){
                            JiBingdataname jiBingdataname1 = new JiBingdataname();
                            String name1=jiBingbean.getData().getMem_message_recordss().get(i).get(j).getMessage_disease();
                            String dis_id_1=jiBingbean.getData().getMem_message_recordss().get(i).get(j).getMessage_diseaseid();
                            jiBingdataname1.setMessage_disease(name1);
                            jiBingdataname1.setMessage_diseaseid(dis_id_1);
                            jiBingdataname2.add(jiBingdataname1);

                        }
                        jibingdataname.add(jiBingdataname2);

                    }
                }else{
                    // A null bean means the request or parse failed; a bean without data means
                    // there is nothing to show.
                    Toast.makeText(Jiwangshiadd.this,jiBingbean==null?"网络连接错误":"暂无数据",Toast.LENGTH_SHORT).show();
                }
                // The adapter is attached in both branches, so the list appears even when it is
                // empty.
                adapter=new JibingAdapter(Jiwangshiadd.this);
                expandableListView.setAdapter(adapter);
            }
        };
        // Mythread is used only as a Runnable here; its run method does the network call off the
        // main thread.
        new Thread(new Mythread()).start();
        setView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending message 101 so the handler does not touch views after the activity is
        // gone.
        myHandler.removeCallbacksAndMessages(null);
    }

    private void setView() {
        back_relative=(RelativeLayout)findViewById(R.id.back_relative);
        back_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
       TextView baocun=(TextView)findViewById(R.id.text_edit_changgui_baocun);
        baocun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Credentials go in the query string; the date and disease id are sent as form
                // parameters.
                uri="https://app.healthrecord.example/setDiseaseHistory.jsp?mem_account="+mem_account+"&mem_token="+mem_token+"";
                map.put("intime",set_intime);
                map.put("diseaseid",set_disease);
                // Needs a picked date, a disease id and a currently selected row.
                if(set_intime!=null&&set_disease!=null&&set_intime!=""&&dianji==true){
                    OkHttpUtils.post().url(uri).addParams("intime",set_intime).addParams("diseaseid",set_disease).build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {

                            Toast.makeText(Jiwangshiadd.this,"添加失败",Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response) {
                            // The body is parsed as a JSON object and counts as success only when
                            // its code field reads "200".
                            if (!"200".equals(new JsonParser().parse(response).getAsJsonObject().get("code").getAsString())) {
                                Toast.makeText(Jiwangshiadd.this, "添加失败", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            Toast.makeText(Jiwangshiadd.this,"添加成功",Toast.LENGTH_SHORT).show();
                            Intent intent=new Intent(Jiwangshiadd.this,Jiwangshi.class);
                            // With CLEAR_TOP, an existing Jiwangshi in the task is brought back
                            // and the activities above it are closed.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        }
                    });
                }else{Toast.makeText(Jiwangshiadd.this,"请选择疾病类型或添加日期",Toast.LENGTH_SHORT).show();}
            }
        });
    }

    private String uri="";
    Map<String,String> map=new HashMap<>();


    /**
     * Reads the two parallel lists of the activity directly, so it must only be attached after
     * myHandler has filled them.
     */
    class JibingAdapter extends BaseExpandableListAdapter{
        private LayoutInflater mInflater;
        public JibingAdapter(Context context) {
            mInflater=LayoutInflater.from(context);
        }

        @Override
        public int getGroupCount() {
            return jiBingdata.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Relies on jibingdataname having an entry for every group in jiBingdata.
            return jibingdataname.get(groupPosition).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return jiBingdata.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
              return jibingdataname.get(groupPosition).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions, which is why hasStableIds returns false.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            Jibingtype jt=new Jibingtype();
            // A fresh row is inflated on every call and convertView is not reused.
            convertView= (LinearLayout) LinearLayout.inflate(Jiwangshiadd.this.getBaseContext(), R.layout.jibingtype, null);
            LinearLayout linearLayout=(LinearLayout)convertView.findViewById(R.id.jibing_lin);
            jt.jibing_type=(TextView)convertView.findViewById(R.id.jibingleixing_text);
            String ss=jiBingdata.get(groupPosition).getMessage_disease_type();
            // The text passes through a generated TextView unchanged, so a type name of abc is
            // shown as abc.
            TextView textView=getGenericView(ss);
            String t=textView.getText().toString();
            jt.jibing_type.setText(t);
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            Jibingname jn= new Jibingname();
            // Child rows are also inflated fresh each time, so no selection mark or date carries
            // over from a recycled view.
            convertView= (LinearLayout) LinearLayout.inflate(Jiwangshiadd.this.getBaseContext(), R.layout.jibingname, null);
            LinearLayout linearLayout=(LinearLayout)convertView.findViewById(R.id.jibing_relative);
            jn.jibing_name=(TextView)convertView.findViewById(R.id.jibingname);
            jn.jzs_adddate_lay=(RelativeLayout)convertView.findViewById(R.id.addjiazushi_date1);
            String s=jibingdataname.get(groupPosition).get(childPosition).getMessage_disease();
            TextView textView=getGenericView(s);
            String t=textView.getText().toString();
            jn.jibing_name.setText(t);
            return convertView;
        }

        /**
         * Builds a TextView that is 40 pixels high with 36 pixels of left padding and the text
         * centered vertically.
         */
        public TextView  getGenericView(String text) {
            // Layout parameters for the ExpandableListView
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 40);
            TextView textView = new TextView(Jiwangshiadd.this);
            textView.setLayoutParams(lp);
            // Center the text vertically
            textView.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);

            textView.setPadding(36, 0, 0, 0);
            textView.setText(text);
            return textView;

        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Children must be selectable for the child-click listener in onCreate to receive
            // clicks.
            return true;
        }

        private class Jibingtype{
            private TextView jibing_type;

        }
        private class Jibingname{
            private TextView jibing_name;
            private RelativeLayout jzs_adddate_lay;
            private ImageView imageView_xuanze;
            private TextView date;
        }


    }
    private class Mythread extends Thread{

        @Override
        public void run() {
            // GET request carrying the stored credentials in the query string.
            String path = "https://app.healthrecord.example/getDiseaseList.jsp?mem_account="+mem_account+"&mem_token="+mem_token;
            String json=null;
            try {
                // On an IOException json stays null.
                json = HttpUtils.getJsonContent(path);
            } catch (IOException e) {
                e.printStackTrace();
            }
            Gson gson=new Gson();
            // Gson returns null for null input, which the handler reports as a network error.
            jiBingbean=gson.fromJson(json, JiBingbean.class);
            System.out.println("....启动线程"+jiBingbean);
            Message message=new Message();
            message.what=101;
            // Message 101 is sent on success and failure alike; the handler decides by looking at
            // jiBingbean.
            myHandler.sendMessage(message);

        }
    }
}
