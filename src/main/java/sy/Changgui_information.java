/*
 * Shows the routine health profile: height, weight, waist, hip, blood type, RH, marital status and
 * education. onCreate reads the stored account and token, and every onResume fetches the profile
 * by GET, fills the text views and caches the values in fields. The add button forwards those
 * cached values to Edit_changgui_information in a Bundle. Because the fetch runs in onResume,
 * coming back from the editor reloads the data shown.
 */
package sy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalralio.bswk.FileService;
import com.jalralio.bswk.R;
import com.jalralio.callback.Changgui_informationCallback;
import com.jalralio.gsonBean.DanganData;
import com.jalralio.gsonBean.Danganbean;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.Call;

/**
 * 常规信息
 * 
 */

public class Changgui_information extends Activity {

	/**
	 * The handler, bean and list fields are assigned at construction, and nothing in this class
	 * reads them afterwards.
	 */
	private Handler myHandler = null;
	private Danganbean db = new Danganbean();
	private ArrayList<DanganData> dangan = new ArrayList<DanganData>();
	private FileService fileService;
	private String mem_account;// 用户id
	private String mem_token;// 会员校验

	private TextView imageaddinformation;
	private TextView text_height;
	private TextView text_weight;
	private TextView text_waist;
	private TextView text_hipline;
	private TextView text_bloodtype;
	private TextView text_rh;
	private TextView text_married;
	private TextView text_education;

	/**
	 * Last loaded values; they are null until the first successful response and are passed on
	 * as-is to the editor.
	 */
	private String message_height;
	private String message_weight;
	private String message_waist;
	private String message_hipline;
	private String message_blood;
	private String message_rh;
	private String message_parital_stutas;
	private String message_culture;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.changgui_information);

		// 初始化实例化文件读取
		fileService = new FileService(this);
		// 初始化读取文件信息
		try {
			// If reading the file throws, the stack trace is printed and the credentials stay
			// null, yet the screen still loads.
			Map<String, String> map = fileService.getUserInfo("bswk.txt");
			mem_account = map.get("mem_account");
			mem_token = map.get("mem_token");
		} catch (Exception e) {
			e.printStackTrace();
		}
		setview();
		back();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The GET URL carries the account and token as query parameters.
		String path = "https://app.clinic.example/getRecordRoutine.jsp?mem_account="
				+ mem_account + "&mem_token=" + mem_token;
		// onResume runs after onCreate, so the credentials and views are assigned before this
		// request starts; it also runs again each time the user returns here.
		OkHttpUtils.get().url(path).build()
				.execute(new Changgui_informationCallback() {

					@Override
					public void onError(Call call, Exception e) {
						Toast.makeText(Changgui_information.this, "网络连接错误", Toast.LENGTH_SHORT)
								.show();
					}

					@Override
					public void onResponse(Danganbean response) {
						// If getData() returns null, the first getter throws before any field is
						// assigned. The catch shows the "暂无数据" toast, and the fields and views
						// keep their previous contents.
						try {
							message_height = response.getData()
									.getMessage_height();
							message_weight = response.getData()
									.getMessage_weight();
							message_waist = response.getData()
									.getMessage_waist();
							message_hipline = response.getData()
									.getMessage_hipline();
							message_blood = response.getData()
									.getMessage_blood();
							message_rh = response.getData().getMessage_rh();
							message_parital_stutas = response.getData()
									.getMessage_parital_stutas();
							message_culture = response.getData()
									.getMessage_culture();
							
							// The views are filled only after every value has been read, so a null
							// data object leaves all of them unchanged rather than half updated.
							text_height.setText(message_height);
							text_weight.setText(message_weight);
							text_waist.setText(message_waist);
							text_hipline.setText(message_hipline);
							text_bloodtype.setText(message_blood);
							text_rh.setText(message_rh);
							text_married.setText(message_parital_stutas);
							text_education.setText(message_culture);
						} catch (NullPointerException e) {
							Toast.makeText(Changgui_information.this, "暂无数据", Toast.LENGTH_SHORT)
									.show();
						}

					}
				});

	}

	/**
	 * Must run before a response arrives, because the callback writes into these views; onCreate
	 * calls it before onResume.
	 */
	public void setview() {
		// 身高
		text_height = (TextView) findViewById(R.id.changgui_information_text_hight);
		// 体重
		text_weight = (TextView) findViewById(R.id.changgui_information_text_weight);
		// 腰围
		text_waist = (TextView) findViewById(R.id.changgui_information_text_waist);
		// 臀围
		text_hipline = (TextView) findViewById(R.id.changgui_information_text_hipline);
		// 血型
		text_bloodtype = (TextView) findViewById(R.id.changgui_information_text_bloodtype);
		// RH
		text_rh = (TextView) findViewById(R.id.changgui_information_text_rh_y);
		// 婚姻状况
		text_married = (TextView) findViewById(R.id.changgui_information_text_married);
		// 教育
		text_education = (TextView) findViewById(R.id.changgui_information_text_education);
		// 加号
		imageaddinformation = (TextView) findViewById(R.id.changgui_information_img_addinformation);
		imageaddinformation.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(Changgui_information.this,
						Edit_changgui_information.class);
				// The Bundle keys match the field names the editor reads, and the values may be
				// null if no profile has loaded yet.
				Bundle b = new Bundle();
				b.putString("message_height",
						message_height);
				b.putString("message_weight",
						message_weight);
				b.putString("message_waist",
						message_waist);
				b.putString("message_hipline",
						message_hipline);
				b.putString("message_blood",
						message_blood);
				b.putString("message_rh",
						message_rh);
				b.putString(
						"message_parital_stutas",
						message_parital_stutas);
				b.putString("message_culture",
						message_culture);

				intent.putExtras(b);
				startActivity(intent);
			}
		});
	}

	// 返回
	private void back() {
		RelativeLayout back = (RelativeLayout) findViewById(R.id.back_relative);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Closes this screen and returns to the one below it in the stack.
				finish();
			}
		});
	}

}
