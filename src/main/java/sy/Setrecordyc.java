/*
 * Collects a yes/no choice plus optional text and posts them to setRecordYC.jsp. onCreate reads
 * mem_account and mem_token from bswk.txt through FileService. Tapping either check icon sets
 * se_you to "有" or "无" and shows the text box only for "有". Saving needs a choice and non-empty
 * credentials. It sends disease and content as form parameters, with the credentials in the URL,
 * and on code "200" returns to Getrecordyc and closes this screen.
 */
package sy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalralio.bswk.FileService;
import com.jalralio.bswk.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class Setrecordyc extends Activity implements View.OnClickListener {
	
	private TextView baocun;
	private ImageView you;
	private ImageView wu;
	private EditText edit;
	private RelativeLayout editLayout;
	/**
	 * Stays null until one of the two icons is tapped, which is how saving detects that no choice
	 * was made.
	 */
	private String se_you;
	private FileService fileService;
	//定义变量
	private String mem_account;
	private String mem_token;
	/**
	 * Filled with the posted values on each save; the request takes its parameters separately.
	 */
	private Map<String,String> map = new HashMap<String, String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setrecordyc);
		fileService=new FileService(this);
		// If reading the file fails, the credentials stay null and saving shows the login prompt
		// instead of sending.
		try {
			Map<String, String> map=fileService.getUserInfo("bswk.txt");
			mem_account=map.get("mem_account");
			mem_token=map.get("mem_token");
		} catch (Exception e) {
			e.printStackTrace();
		}
		setView();
		back();
		
		
	}
	
	public void setView(){
		baocun = (TextView) findViewById(R.id.textView_baocunyc);
		you = (ImageView) findViewById(R.id.you_dui);
		wu = (ImageView) findViewById(R.id.wu_dui);
		edit = (EditText) findViewById(R.id.edit_yc);
		editLayout = (RelativeLayout) findViewById(R.id.relativeLayout_edit);
		// Hidden until "有" is chosen.
		editLayout.setVisibility(View.GONE);
		baocun.setOnClickListener(this);
		you.setOnClickListener(this);
		wu.setOnClickListener(this);
	}
	
	public void back(){
		RelativeLayout back = (RelativeLayout) findViewById(R.id.back_relative);
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Setrecordyc.this.finish();
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.textView_baocunyc:
			if(se_you==null){
				Toast.makeText(this, "请不要留空值", Toast.LENGTH_SHORT).show();
			}else if(mem_account!=null&&mem_token!=null&&mem_account.length()>0&&mem_token.length()>0){
			final String uri = "https://app.example/setRecordYC.jsp?mem_account="+mem_account+"&mem_token="+mem_token;
			// Sent even while the box is hidden, so after choosing "无" it may be empty or still
			// hold text from an earlier "有" choice.
			String message_content = edit.getText().toString();
			map.put("disease",se_you);
			map.put("content",message_content);
			OkHttpUtils.post()
			.url(uri)
			.addParams("disease", se_you)
			.addParams("content", message_content)
			.build()
			.execute(new StringCallback() {

				@Override
				public void onError(Call call, Exception e) {
					Toast.makeText(Setrecordyc.this, "添加失败", Toast.LENGTH_SHORT).show();
				}

				@Override
				public void onResponse(String response) {
					// Success means the response JSON's code field, read as a string, equals
					// "200". Any other code shows the failure toast and keeps this screen open.
					if (!"200".equals(new JsonParser().parse(response).getAsJsonObject().get("code").getAsString())) {
						Toast.makeText(Setrecordyc.this, "添加失败", Toast.LENGTH_SHORT).show();
						return;
					}
					Toast.makeText(Setrecordyc.this, "添加成功", Toast.LENGTH_SHORT).show();
					Intent intent = new Intent(Setrecordyc.this,Getrecordyc.class);
					// CLEAR_TOP finishes the activities above an existing Getrecordyc, so that
					// screen is reached again rather than stacked a second time.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
				}

			});
			break;
		}else{
			Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
		}
			// Ends the save case after the empty-choice or login-prompt branch.
			break;
		case R.id.you_dui:
			se_you="有";
			you.setImageResource(R.drawable.dui_hover);
			wu.setImageResource(R.drawable.dui);
			editLayout.setVisibility(View.VISIBLE);
			break;
		case R.id.wu_dui:
			se_you="无";
			you.setImageResource(R.drawable.dui);
			wu.setImageResource(R.drawable.dui_hover);
			editLayout.setVisibility(View.GONE);
			break;

		default:
			break;
		}
	}

}
