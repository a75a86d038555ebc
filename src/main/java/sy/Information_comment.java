/*
 * Posts the typed text as a comment on the news item from the "nid" extra, using the account and
 * token stored in bswk.txt. The server's message is shown, and only code 200 closes the screen.
 */
package sy;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalralio.bswk.FileService;
import com.jalralio.bswk.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONObject;

import java.util.Map;

import okhttp3.Call;

/**
 * 写评论：对资讯 nid 发表评论，成功后回到资讯详情，评论显示在评论列表里。
 */
public class Information_comment extends Activity {
	private FileService fileService;
	private String mem_account, mem_token, nid;
	private EditText editText;
	private TextView send;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.information_comment);
		fileService = new FileService(this);
		// If bswk.txt cannot be read, mem_account and mem_token stay null and the failure is only
		// logged, so the request below is still built with them.
		try {
			Map<String, String> map = fileService.getUserInfo("bswk.txt");
			mem_account = map.get("mem_account");
			mem_token = map.get("mem_token");
		} catch (Exception e) {
			e.printStackTrace();
		}
		nid = getIntent().getStringExtra("nid");
		editText = (EditText) findViewById(R.id.information_comment_edt_content);
		send = (TextView) findViewById(R.id.information_comment_text_send);
		send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Disabled so a second tap cannot post the same comment twice while a request is
				// in flight. Both callbacks enable it again before doing anything else.
				send.setClickable(false);
				// The four values are form parameters of a POST; the content is sent exactly as
				// typed, with no trimming and no check for empty text.
				OkHttpUtils.post().url("https://app.news-portal.example/setDiscuss.jsp?")
						.addParams("mem_account", mem_account)
						.addParams("mem_token", mem_token)
						.addParams("newsid", nid)
						.addParams("content", editText.getText().toString()).build()
						.execute(new StringCallback() {
							@Override
							public void onError(Call call, Exception e) {
								send.setClickable(true);
								Toast.makeText(Information_comment.this, "评论失败", Toast.LENGTH_SHORT).show();
							}

							@Override
							public void onResponse(String response) {
								send.setClickable(true);
								try {
									JSONObject json = new JSONObject(response);
									// The server's message is shown whatever the code is.
									Toast.makeText(Information_comment.this, json.getString("message"), Toast.LENGTH_SHORT).show();
									if (json.getInt("code") == 200) {
										finish();
									}
								} catch (Exception e) {
									// A reply that is not JSON, or lacks message or code, is
									// reported as 评论失败 and leaves the screen open.
									Toast.makeText(Information_comment.this, "评论失败", Toast.LENGTH_SHORT).show();
								}
							}
						});
			}
		});
		back();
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
}
