/*
 * Shows one employee's name, phone and ID code in editable fields, prefilled from intent extras,
 * and posts the edited values to a member-detail endpoint. onCreate must run first: it binds the
 * views and keeps the phone and token from the extras, which modifyEmployees later sends as
 * mem_account and mem_token. onClick sends the back tap to finish and the save tap to
 * modifyEmployees. The reply arrives on a background thread, so its toasts are posted back to the
 * UI thread.
 */
package com.jalralio.activitys;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalralio.bswk.R;

import java.io.IOException;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ModificationEmployeesActivity extends AppCompatActivity  {

	@Bind(R.id.tv_idCode)
	EditText tvIdCode;
	@Bind(R.id.tv_name)
	EditText tvName;
	@Bind(R.id.tv_phone)
	EditText tvPhone;


	private String mem_account;
	private String mem_token;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modification_employees);
		ButterKnife.bind(this);
		Bundle bundler = getIntent().getExtras();//获取bundle
		// The phone the screen was opened with is kept apart from the editable phone field, so an
		// edited number goes out as "phone" while "mem_account" still carries the original value.
		mem_account = bundler.getString("phone");//获取电话
		mem_token = bundler.getString("token");//获取token
		tvName.setText(bundler.getString("name"));
		tvPhone.setText(bundler.getString("phone"));
		tvIdCode.setText(bundler.getString("idCode"));
	}

	@OnClick({R.id.iv_back, R.id.saveInfo})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.saveInfo:
				modifyEmployees();
				break;
		}
	}

	/**
	 * Field text is read when save is tapped, so each tap sends whatever is typed at that moment;
	 * the ID code travels under the form key "numbers".
	 */
	private void modifyEmployees() {
		// 1.创建OkHttpClient对象
		OkHttpClient okHttpClient = new OkHttpClient();
		// 2.创建一个Request
		// 3.创建Call对象
		RequestBody formBody = new FormBody.Builder()
				.add("mem_account", mem_account)
				.add("mem_token", mem_token)
				.add("name", tvName.getText().toString())
				.add("phone", tvPhone.getText().toString())
				.add("numbers", tvIdCode.getText().toString())
				.build();

		Request request = new Request.Builder()
				.url("https://service.example/setMemberDetail.jsp?")
				.post(formBody)
				.build();
		Call call = okHttpClient.newCall(request);
		// 4.加入队列 异步操作
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				runOnUiThread(new TimerTask() {
					@Override
					public void run() {
						Toast.makeText(ModificationEmployeesActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
					}
				});
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {

				// The whole body is read as a string before parsing; a reply that is not a JSON
				// object, or that lacks "code", lands in the catch, which only logs it, so no
				// toast appears.
				String jsonString = response.body().string();
				try {
					JSONObject json = new JSONObject(jsonString);
					// Only the string "200" counts as success and closes the screen; any other code
					// shows the failure toast and keeps what was entered.
					String code = json.getString("code");
					if (code.equals("200")) {
						runOnUiThread(new TimerTask() {
							@Override
							public void run() {
								Toast.makeText(ModificationEmployeesActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
							}
						});
						finish();
					} else {
						runOnUiThread(new TimerTask() {
							@Override
							public void run() {
								Toast.makeText(ModificationEmployeesActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
							}
						});
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}
}
