/*
 * Form screen that posts a new member's name, phone and ID number to the server under sid 11,
 * reusing the modification layout. Tapping save sends the request asynchronously. The reply's code
 * field picks the toast, and the screen closes after any reply that parses as JSON.
 */
package com.jalralio.activitys;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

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

/**
 * 添加集团人员：填写姓名、电话、身份证号，保存到集团（sid 11）。与修改人员页面共用布局
 */
public class AddEmployeesActivity extends AppCompatActivity {

	private EditText tvName;
	private EditText tvPhone;
	private EditText tvIdCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modification_employees);
		tvName = (EditText) findViewById(R.id.tv_name);
		tvPhone = (EditText) findViewById(R.id.tv_phone);
		tvIdCode = (EditText) findViewById(R.id.tv_idCode);
		findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.saveInfo).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				addEmployees();
			}
		});
	}

	/**
	 * The fields are read at click time and sent as they are, empty ones included; the ID number
	 * goes under the form key numbers.
	 */
	private void addEmployees() {
		OkHttpClient okHttpClient = new OkHttpClient();
		RequestBody formBody = new FormBody.Builder()
				.add("sid", "11")
				.add("name", tvName.getText().toString())
				.add("phone", tvPhone.getText().toString())
				.add("numbers", tvIdCode.getText().toString())
				.build();
		Request request = new Request.Builder()
				.url("https://service.example/addMemberDetail.jsp?")
				.post(formBody)
				.build();
		Call call = okHttpClient.newCall(request);
		// enqueue runs its callbacks on an OkHttp worker thread, which is why the toast goes
		// through runOnUiThread.
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				String jsonString = response.body().string();
				try {
					JSONObject json = new JSONObject(jsonString);
					final String code = json.getString("code");
					// TimerTask serves only as a Runnable here.
					runOnUiThread(new TimerTask() {
						@Override
						public void run() {
							Toast.makeText(AddEmployeesActivity.this, code.equals("200") ? "添加成功" : "添加失败", Toast.LENGTH_SHORT).show();
						}
					});
					// Runs for any reply that has a code field, success or not; a body that is not
					// JSON leaves the screen open.
					finish();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}
}
