/*
 * Shows a two-level list of disease categories and diseases fetched for the logged-in member, lets
 * the user pick one disease and a date, and posts that choice with a relationship type. onCreate
 * derives set_id from whichever intent extra is present, wires the group and child click
 * listeners, creates myHandler, and then starts Mythread, which reads stored credentials and
 * fetches the list off the UI thread. Mythread stores the parsed JiBingbean and posts message 101.
 * The handler, running on the main thread, flattens that bean into the parallel lists jiBingdata
 * and jibingdataname and attaches JibingAdapter. The save button wired in setView posts the choice
 * only after a row is selected and a date is picked.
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

public class JibingList extends Activity {
    private JibingAdapter adapter;
    private RelativeLayout back_relative;
    private Handler myHandler = null;
    private String date_time;
    private String mem_account;
    private String mem_token;
    private String path;
    private JiBingbean jiBingbean;
    /**
     * Group rows, one per category; index i here must match index i of jibingdataname, because the
     * adapter reads both with the same group position.
     */
    private List<JiBingdata> jiBingdata = new ArrayList<JiBingdata>();
    private List<List<JiBingdataname>> jibingdataname = new ArrayList<List<JiBingdataname>>();
    private String diseaseid;
    private boolean dui1 = false;
    /**
     * True while one child row is selected; the save button refuses to post while it is false.
     */
    private boolean dianji = false;
    /**
     * Toggled on every group click, whichever group was tapped, and decides which arrow image the
     * tapped header shows.
     */
    private boolean dianjiF = false;
    /**
     * Used to reset that row's icon and date text when another disease is picked.
     */
    private View row_xuanze;// 已选中的那一行

    Map<String, String> map = new HashMap<String, String>();
    private String uri = "";
    private FileService fileService;
    /**
     * Relationship type sent as the type parameter: "1" to "4" depending on the intent extra, or
     * null if none of the four extras is present, which blocks saving.
     */
    private String set_id;
    /**
     * Disease id of the last tapped child row; the next tap compares against it to tell a repeat
     * tap from a new choice.
     */
    private String set_diseaseid;
    /**
     * Date chosen in the picker as yyyy-MM-dd; cleared whenever the selection changes, so a date
     * never carries over to another disease.
     */
    private String set_intime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        fileService = new FileService(this);
        setContentView(R.layout.jibinglist);

        Intent intent = getIntent();
        String father = intent.getStringExtra("father");
        String mother = intent.getStringExtra("mother");
        String children = intent.getStringExtra("children");
        String brother = intent.getStringExtra("brother");
        System.out.println("father=" + father);
        // The checks run in order and each one overwrites set_id, so when several extras are
        // present the last wins; for example, father and brother both set gives "4".
        if (father != null) {
            set_id = "";
            set_id = "1";
            System.out.println("set_id1=" + set_id);
        }
        if (mother != null) {
            set_id = "";
            set_id = "2";
            System.out.println("set_id2=" + set_id);
        }
        if (children != null) {
            set_id = "";
            set_id = "3";
            System.out.println("set_id3=" + set_id);
        }
        if (brother != null) {
            set_id = "";
            set_id = "4";
            System.out.println("set_id4=" + set_id);
        }

        ExpandableListView expandableListView = (ExpandableListView) findViewById(R.id.list_expand);
        expandableListView.setChoiceMode(ExpandableListView.CHOICE_MODE_SINGLE);

        //组点击事件
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                ImageView group_img = (ImageView) v.findViewById(R.id.img_type);
                if (dianjiF == false) {
                    group_img.setImageResource(R.drawable.s_jiantou);
                    dianjiF = true;
                } else {
                    group_img.setImageResource(R.drawable.x_jiantou);
                    dianjiF = false;
                }

                // Returning false lets the list expand or collapse the group as usual.
                return false;
            }
        });

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, final int childPosition, long id) {
                final ImageView img_xuanze = (ImageView) v.findViewById(R.id.imageView);
                final TextView text_riqi = (TextView) v.findViewById(R.id.jzs_adddate);

                // Keep the previous id before overwriting it, so the branch below can tell a new
                // choice from a second tap on the same disease.
                String diseaseid_xuanze = set_diseaseid;
                set_diseaseid = jibingdataname.get(groupPosition).get(childPosition).getMessage_diseaseid();

                // A new selection happens when nothing is selected or a different disease id was
                // tapped; otherwise the tap deselects. Rows are compared by disease id, not by
                // position.
                if (dianji == false || !set_diseaseid.equals(diseaseid_xuanze)) {
                    if (dianji) {// 换选另一行: 前一行取消
                        ((ImageView) row_xuanze.findViewById(R.id.imageView)).setImageResource(R.drawable.dui);
                        ((TextView) row_xuanze.findViewById(R.id.jzs_adddate)).setText("");
                    }
                    row_xuanze = v;
                    // A newly selected row starts without a date, so the user must pick one again
                    // before saving.
                    set_intime = null;
                    img_xuanze.setImageResource(R.drawable.dui_hover);
                    dianji = true;
                    // The date field only gets its picker once its row has been selected.
                    text_riqi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Calendar calendar = Calendar.getInstance();
                            // The picker opens on today's date; its month is zero-based like
                            // Calendar's, so it passes straight into calendar.set.
                            DatePickerDialog dialog = new DatePickerDialog(JibingList.this, new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                    calendar.set(year, monthOfYear, dayOfMonth);
                                    text_riqi.setText(DateFormat.format("yyyy-MM-dd", calendar));
                                    // set_intime is read back from the field, so it matches
                                    // exactly what is displayed.
                                    set_intime = text_riqi.getText().toString();
                                }
                            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                            dialog.show();
                        }
                    });
                } else {
                    // Second tap on the selected disease: restore the unselected icon, clear its
                    // date and drop the selection.
                    img_xuanze.setImageResource(R.drawable.dui);
                    text_riqi.setText("");
                    set_intime = null;
                    dianji = false;
                }
                // Returning false leaves the default child-click handling in place.
                return false;
            }
        });

        // Created on the UI thread, so handleMessage runs there and may touch views; Mythread
        // posts to it from the background.
        myHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // jiBingbean is null when the fetch or the parse failed; then only an error toast
                // is shown, and the adapter is still attached over whatever the lists hold.
                if (101 == msg.what && jiBingbean != null) {

                    // Category i of getMem_message_records pairs with disease list i of
                    // getMem_message_recordss; each pass adds one group and its children, which
                    // keeps the two fields parallel. Entries are appended to the lists, not
                    // replaced.
                    for (int i = 0; i < jiBingbean.getData().getMem_message_records().size(); i++) {
                        JiBingdata data1 = new JiBingdata();
                        List<JiBingdataname> names = new ArrayList<JiBingdataname>();

                        String message_disease_type = jiBingbean.getData().getMem_message_records().get(i).getMessage_disease_type();
                        String message_dis_id = jiBingbean.getData().getMem_message_records().get(i).getMessage_disease_typeid();
                        data1.setMessage_disease_type(message_disease_type);
                        data1.setMessage_disease_typeid(message_dis_id);
                        jiBingdata.add(data1);

                        for (int j = 0; j < jiBingbean.getData().getMem_message_recordss().get(i).size(); j++) {
                            JiBingdataname data2 = new JiBingdataname();
                            String message_disease = jiBingbean.getData().getMem_message_recordss().get(i).get(j).getMessage_disease();
                            String message_disease_id = jiBingbean.getData().getMem_message_recordss().get(i).get(j).getMessage_diseaseid();
                            data2.setMessage_disease(message_disease);
                            data2.setMessage_diseaseid(message_disease_id);

                            names.add(data2);
                        }
                        jibingdataname.add(names);

                    }
                } else {
                    Toast.makeText(JibingList.this, "网络连接错误", Toast.LENGTH_SHORT).show();
                }
                // Attaching the adapter here, after the lists are filled, is what first shows the
                // rows.
                adapter = new JibingAdapter(JibingList.this);
                expandableListView.setAdapter(adapter);
            }
        };
        // Mythread serves as the Runnable of a new thread; the handler must already exist because
        // that thread sends message 101 to it.
        new Thread(new Mythread()).start();
        setView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending message 101, so the handler does not touch this activity's views after
        // it is destroyed.
        myHandler.removeCallbacksAndMessages(null);
    }

    private void setView() {
        TextView baocun = (TextView) findViewById(R.id.text_edit_changgui_baocun);
        back_relative = (RelativeLayout) findViewById(R.id.back_relative);
        back_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JibingList.this.finish();
            }
        });

        baocun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mem_account and mem_token were filled in by Mythread; the query carries them,
                // while the choice itself goes as form parameters.
                uri = "https://app.healthrecord.example/setDisease.jsp?mem_account=" + mem_account + "&mem_token=" + mem_token;
                map.put("type", set_id);
                map.put("intime", set_intime);
                map.put("diseaseid", set_diseaseid);
                // All three values must be set and a row must be selected; otherwise a toast asks
                // the user to choose a disease type or a date.
                if (set_intime != null && set_diseaseid != null && set_id != null&&dianji) {

                    OkHttpUtils.post()
                            .url(uri)
                            .addParams("type", set_id)
                            .addParams("intime", set_intime)
                            .addParams("diseaseid", set_diseaseid)
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e) {
                                    Toast.makeText(JibingList.this,"添加失败",Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onResponse(String response) {
                                    // The reply must be JSON with a code field; any value other
                                    // than "200" counts as a failure.
                                    if (!"200".equals(new JsonParser().parse(response).getAsJsonObject().get("code").getAsString())) {
                                        Toast.makeText(JibingList.this, "添加失败", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    Toast.makeText(JibingList.this,"添加成功",Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(JibingList.this, Jiazushi.class);
                                    // FLAG_ACTIVITY_CLEAR_TOP brings an existing Jiazushi instance
                                    // forward and closes the activities above it, and finish()
                                    // closes this one as well.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    finish();
                                }
                            });
                }else {
                    Toast.makeText(JibingList.this,"请选择疾病类型或添加日期",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Reads straight from the activity's two parallel lists, so those lists must be filled before
     * the adapter is attached.
     */
    class JibingAdapter extends BaseExpandableListAdapter {

        private LayoutInflater mInflater;

        public JibingAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getGroupCount() {
            return jiBingdata.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // An IndexOutOfBoundsException would follow if jibingdataname had fewer entries than
            // jiBingdata; the handler adds to both together.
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

        /**
         * Ids are just positions, which is consistent with hasStableIds returning false.
         */
        @Override
        public long getGroupId(int groupPosition) {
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

        /**
         * Inflates a fresh header on each call and sets only the category name.
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            Jibingtype type = new Jibingtype();
            LinearLayout linearLayout = (LinearLayout) LinearLayout.
                    inflate(getBaseContext(), R.layout.jibingtype, null);
            LinearLayout jibing_lin = (LinearLayout) linearLayout.findViewById(R.id.jibing_lin);

            type.jibing_type = (TextView) linearLayout.findViewById(R.id.jibingleixing_text);

            String ss = jiBingdata.get(groupPosition).getMessage_disease_type();
            TextView text = getGenericView(ss);
            String t = text.getText().toString();
            type.jibing_type.setText(t);
            return linearLayout;
        }

        /**
         * Inflates a fresh row on each call and fills only the disease name; the icon and the date
         * field are changed later by the child click listener.
         */
        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            Jibingname name = new Jibingname();
            LinearLayout linearLayout = (LinearLayout) LinearLayout.
                    inflate(getBaseContext(), R.layout.jibingname, null);
            LinearLayout jibing_relative = (LinearLayout) linearLayout.findViewById(R.id.jibing_relative);
            name.jibing_name = (TextView) linearLayout.findViewById(R.id.jibingname);
            name.jzs_adddate_lay = (RelativeLayout) linearLayout.findViewById(R.id.addjiazushi_date1);

            String s = jibingdataname.get(groupPosition).get(childPosition).getMessage_disease();
            TextView text = getGenericView(s);
            String t = text.getText().toString();
            name.jibing_name.setText(t);
            return linearLayout;
        }

        /**
         * Builds a TextView 40 pixels tall with 36 pixels of left padding, vertically centred and
         * left aligned; the adapter only reads its text back.
         */
        public TextView getGenericView(String s) {
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 40);
            TextView text = new TextView(JibingList.this);
            text.setLayoutParams(lp);
            text.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            text.setPadding(36, 0, 0, 0);
            text.setText(s);
            return text;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        private class Jibingtype {
            private TextView jibing_type;
        }

        private class Jibingname {
            private TextView jibing_name;
            private ImageView imageView_xuanze;
            private RelativeLayout jzs_adddate_lay;
            private TextView date;
        }
    }

    /**
     * Runs on a background thread: loads credentials from bswk.txt, then does the blocking fetch
     * and the parse.
     */
    private class Mythread extends Thread {
        @Override
        public void run() {
            try {
                Map<String, String> map = fileService.getUserInfo("bswk.txt");
                mem_account = map.get("mem_account");
                mem_token = map.get("mem_token");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Both values must be non-null and non-empty; in the else branch no message is sent,
            // so the adapter is never attached.
            if (mem_account != null && mem_token != null && mem_account.length() > 0 && mem_token.length() > 0) {
                path = "https://app.healthrecord.example/getDiseaseList.jsp?mem_account=" + mem_account + "&mem_token=" + mem_token;

                String jsonString = null;
                try {
                    // On IOException, jsonString stays null; Gson returns null for null input, so
                    // jiBingbean becomes null and the handler shows its error toast.
                    jsonString = HttpUtils.getJsonContent(path);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Gson gson = new Gson();

                jiBingbean = gson.fromJson(jsonString, JiBingbean.class);


                Message msg = new Message();
                msg.what = 101;
                // Message 101 is sent even when parsing produced null, because the handler checks
                // jiBingbean itself.
                myHandler.sendMessage(msg);

            } else {
                // Toast must be shown on the UI thread
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(JibingList.this, "请先登录", Toast.LENGTH_SHORT).show();
                    }
                });
            }

        }
    }

}
