/*
 * Searches members by the text passed in the intent, lists the results, and acts on a tapped row
 * according to the "type" extra. onCreate reads content and type, sets the title, starts the
 * asynchronous fetch in getjsonDate and installs the listeners in click. getjsonDate fills
 * employeesList on the OkHttp callback thread and only afterwards hands it to a new adapter on the
 * UI thread. With type "1" the tapped person is sent as a message through the static Shandler;
 * with type "2" the person's details open ModificationEmployeesActivity.
 */
package com.jalralio.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalralio.adapter.SearchEmployeesListAdapter;
import com.jalralio.bswk.R;
import com.jalralio.gsonBean.GroupEmployees;

import java.io.IOException;
import java.util.ArrayList;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchEmployeesListActivity extends AppCompatActivity {
	@Bind(R.id.iv_back)
	ImageView ivBack;
	@Bind(R.id.tv_title)
	TextView tvTitle;
	@Bind(R.id.lv_employeesList)
	ListView lvEmployeesList;

	private ArrayList<GroupEmployees> employeesList;

	private String type;
	private String content;
	//适配器
	private SearchEmployeesListAdapter adapter;
	/**
	 * This class only reads this handler; click sends the chosen person to it as a message with
	 * what 1, carrying a Serializable GroupEmployees under "userInfo".
	 */
	public static Handler Shandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_employees_list);
		ButterKnife.bind(this);
		//获取搜索框里输入的文字信息
		Intent intent = getIntent();
		content = intent.getStringExtra("content");
		type = intent.getStringExtra("type");
		//标题
		if (type.equals("1")) {
			tvTitle.setText("选择联系人");
		} else if (type.equals("2")) {
			tvTitle.setText("修改社区人员");
		}
		// 从网络获取人员列表，并把数据显示在列表中
		getjsonDate();
		//点击条目选择联系人或修改人员、返回上级
		click();
	}

	/**
	 * 点击条目选择联系人或跳转到修改人员页面、或者返回上一级
	 */
	private void click() {
		lvEmployeesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				//选择联系人方面页面跳转
				if (type.equals("1")) {
					// The four fields are copied into a fresh GroupEmployees instead of sending
					// the list element itself; position indexes employeesList directly, which
					// lines up because the adapter is built from the same list.
					GroupEmployees people=new GroupEmployees();
					people.setName(employeesList.get(position).getName());
					people.setPhone(employeesList.get(position).getPhone());
					people.setIdCode(employeesList.get(position).getIdCode());
					people.setToken(employeesList.get(position).getToken());
					Message msg = new Message();
					msg.what = 1;  //消息标识
					Bundle bundle = new Bundle();
					bundle.putSerializable("userInfo",people);
					msg.setData(bundle);
					SearchEmployeesListActivity.Shandler.sendMessage(msg);
					finish();
					//修改人员里面跳转
				} else if (type.equals("2")) {
					// The phone passed here becomes mem_account on the edit screen and identifies
					// the record when saving; finish removes this list, so going back from the
					// edit screen skips it.
					Intent intent = new Intent(SearchEmployeesListActivity.this, ModificationEmployeesActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("name", employeesList.get(position).getName());
					bundle.putString("phone", employeesList.get(position).getPhone());
					bundle.putString("idCode", employeesList.get(position).getIdCode());
					bundle.putString("token", employeesList.get(position).getToken());
					intent.putExtras(bundle);
					startActivity(intent);
					finish();
				}
			}
		});
		//返回上级
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * 通过异步的方式，从网络获取json数据，1.如果请求成功则解析人员列表;2.把数据显示listview里
	 */
	private void getjsonDate() {
		// 2.1 初始化集合，为集合添加数据
		employeesList = new ArrayList<>();
		// 1.创建OkHttpClient对象
		OkHttpClient okHttpClient = new OkHttpClient();
		// 2.创建一个Request对象
		// 3.创建Call对象
		RequestBody formBody = new FormBody.Builder()
				.add("searchContent", content)
				.add("sid", "11")
				.build();
		Request request = new Request.Builder()
				.url("https://service.example/getMemberDetailList.jsp?")
				.post(formBody)
				.build();
		Call call = okHttpClient.newCall(request);
		// 4.加入请求队列 异步的方式执行请求
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				SearchEmployeesListActivity.this.runOnUiThread(new TimerTask() {
					@Override
					public void run() {
						Toast.makeText(SearchEmployeesListActivity.this, "网络连接错误", Toast.LENGTH_SHORT).show();
					}
				});
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				String jsonString = response.body().string();
				try {
					JSONObject json = new JSONObject(jsonString);
					String code = json.getString("code");
					// The list is filled only when code is "200" and listcount is positive. Any
					// other code, or a listcount of "0", leaves employeesList empty, but the
					// adapter is still set below, so the list shows no rows.
					if (code.equals("200")) {
						String listcount = json.getString("listcount");
						if (Integer.parseInt(listcount) > 0) {
							JSONArray jsonArray = json.getJSONArray("list");
							// Each entry's "iden" key becomes the ID code. getString throws on a
							// missing key, which jumps to the catch and skips setting the adapter
							// for all entries, including those already added.
							for (int i = 0; i < jsonArray.length(); i++) {
								GroupEmployees employees = new GroupEmployees();
								JSONObject info = (JSONObject) jsonArray.get(i);
								employees.setName(info.getString("name"));
								employees.setPhone(info.getString("phone"));
								employees.setIdCode(info.getString("iden"));
								employees.setToken(info.getString("token"));
								employeesList.add(employees);
							}
						}
					}
					// 子线程中操作UI
					SearchEmployeesListActivity.this.runOnUiThread(new TimerTask() {
						@Override
						public void run() {
							//显示列表
							adapter = new SearchEmployeesListAdapter(SearchEmployeesListActivity.this, employeesList);
							lvEmployeesList.setAdapter(adapter);
						}
					});
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}
}
