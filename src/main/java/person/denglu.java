/*
 * Sends the typed phone and password to the login endpoint. The server's message is always shown;
 * on code 200 the reply's data fields are written to bswk.txt and the screen closes. A separate
 * view opens wangjimima, and the back bar closes the screen.
 */
package person;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.jalralio.bswk.FileService;
import com.jalralio.bswk.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONObject;

import okhttp3.Call;

/**
 * 登录：手机号和密码登录，登录信息存入 bswk.txt；忘记密码进入 wangjimima
 */
public class denglu extends Activity implements View.OnClickListener {
	EditText phone;
	EditText password;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.denglu);
		phone = (EditText) findViewById(R.id.denglu_phone);
		password = (EditText) findViewById(R.id.denglu_password);
		findViewById(R.id.denglu_btn).setOnClickListener(this);
		findViewById(R.id.denglu_wangjimima).setOnClickListener(this);
		findViewById(R.id.back_relative).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.denglu_btn:
				login();
				break;
			case R.id.denglu_wangjimima:
				startActivity(new Intent(this, wangjimima.class));
				break;
			default:
				finish();
				break;
		}
	}

	private void login() {
		// Asynchronous GET with the phone and password as query parameters, taken from the fields
		// at the moment of the tap.
		OkHttpUtils.get().url("https://app.clinic.example/V_2_3_6/login.jsp")
				.addParams("phone", phone.getText().toString())
				.addParams("password", password.getText().toString())
				.build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e) {
				Toast.makeText(denglu.this, "登录失败", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onResponse(String response) {
				try {
					JSONObject json = new JSONObject(response);
					// The message is shown before the code is checked, so the user sees it on
					// failure as well as on success.
					Toast.makeText(denglu.this, json.getString("message"), Toast.LENGTH_SHORT).show();
					if (json.getInt("code") == 200) {
						// data 为 token&account&type&...
						String[] data = json.getString("data").split("&");
						// The fields are passed out of order: the second field comes first, then
						// the first, then the third parsed as an int. For example, "abc&user1&2"
						// calls saveToRom("user1", "abc", 2, "bswk.txt"). Fewer than three fields,
						// or a non-numeric third field, throws; the exception is caught below and
						// the screen stays open.
						new FileService(denglu.this).saveToRom(data[1], data[0], Integer.parseInt(data[2]), "bswk.txt");
						finish();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
}
