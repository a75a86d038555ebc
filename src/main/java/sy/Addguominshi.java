/*
 * An add-allergy-record form that reads the stored account and token in onCreate and lets the user
 * pick one of five allergy categories, pick a discovery date and fill three text fields. It then
 * posts all seven values to the server. The category row listener writes gtype and the date dialog
 * writes ftime, and the submit listener reads both, so these fields are the shared state between
 * the handlers. On a reply whose code is 200 it opens GuominshiDetail and closes itself, and any
 * other outcome only shows a toast. onCreate must call initView before date_dialog and
 * setGuominListener, because those two use the views it assigns.
 */
package sy;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.DatePicker;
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

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class Addguominshi extends Activity implements View.OnClickListener {

	private RelativeLayout relative_yaowu;
	private RelativeLayout relative_shiwu;
	private RelativeLayout relative_jiechuwu;
	private RelativeLayout relative_huanjing;
	private RelativeLayout relative_qita;
	private ImageView yaowuguomin;
	private ImageView shiwuguomin;
	private ImageView jiechuguomin;
	private ImageView huanjingguomin;
	private ImageView qitaguomin;
	private TextView btn_tijao;
	private RelativeLayout relative_faxian_time;
	private RelativeLayout back_relative;
	private Map<String, String> params = new HashMap<String, String>();
	private EditText edit_guomin;// 过敏原
	private String gzz;
	private EditText edit_guominzhengzhuang;// 症状
	private EditText edit_beizhu;
	private String content;
	/**
	 * Category label sent as gtype; it is set only by tapping one of the five rows and stays null
	 * until then, which blocks submission.
	 */
	private String gtype;
	private String strPath = null;// 服务器路径
	private Handler addGuomin = null;
	private String gmy;
	/**
	 * Account and token are read once in onCreate; they stay null if the file read throws or lacks
	 * a key, and submit then asks the user to log in.
	 */
	private String mem_account;// 会员帐号
	private String mem_token;// 会员校验
	/**
	 * Discovery date sent as ftime; it is set only by the date dialog callback and stays null
	 * until a date is picked.
	 */
	private String ftime;// 发现时间
	private FileService fileService;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guominshi);
		// 初始化实例化文件读取
		fileService = new FileService(this);
		// 初始化读取文件信息
		try {
		// If getUserInfo throws, the stack trace is printed and the activity still builds its
		// views with the credentials left null.
		Map<String, String> map = fileService.getUserInfo("bswk.txt");
		mem_account = map.get("mem_account");
		mem_token = map.get("mem_token");
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		initView();
		date_dialog();
		setGuominListener();
		
	}

	private void initView() {
		back_relative = (RelativeLayout) findViewById(R.id.back_relative);
		back_relative.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Addguominshi.this.finish();
			}
		});
		btn_tijao = (TextView) findViewById(R.id.btn_tijao);
		// 过敏原类型
		yaowuguomin = (ImageView) findViewById(R.id.yaowuguomin);
		shiwuguomin = (ImageView) findViewById(R.id.shiwuguomin);
		jiechuguomin = (ImageView) findViewById(R.id.jiechuguomin);
		huanjingguomin = (ImageView) findViewById(R.id.huanjingguomin);
		qitaguomin = (ImageView) findViewById(R.id.qitaguomin);
		// 过敏症状输入框
		edit_guomin = (EditText) findViewById(R.id.edit_guomin);
		edit_guominzhengzhuang = (EditText) findViewById(R.id.edit_guominzhengzhuang);
		edit_beizhu = (EditText) findViewById(R.id.edit_beizhu);
		// 过敏时间
		relative_faxian_time = (RelativeLayout) findViewById(R.id.relative_faxian_time);
		// 过敏原类型点击监听
		relative_yaowu = (RelativeLayout) findViewById(R.id.relative_yaowu);
		relative_shiwu = (RelativeLayout) findViewById(R.id.relative_shiwu);
		relative_jiechuwu = (RelativeLayout) findViewById(R.id.relative_jiechuwu);
		relative_huanjing = (RelativeLayout) findViewById(R.id.relative_huanjing);
		relative_qita = (RelativeLayout) findViewById(R.id.relative_qita);
	}

	private void setGuominListener() {
		relative_yaowu.setOnClickListener(this);
		relative_shiwu.setOnClickListener(this);
		relative_jiechuwu.setOnClickListener(this);
		relative_huanjing.setOnClickListener(this);
		relative_qita.setOnClickListener(this);
		// 点击按钮——————————————————————————————————————————————
		btn_tijao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				strPath = "https://app.clinic.example/setRecordGM.jsp?";
				gmy = edit_guomin.getText().toString();
				gzz = edit_guominzhengzhuang.getText().toString();
				content = edit_beizhu.getText().toString();
				params.put("mem_account", mem_account);
				params.put("mem_token", mem_token);
				params.put("gzz", gzz);
				params.put("gmy", gmy);
				params.put("content", content);
				params.put("gtype", gtype);
				params.put("ftime", ftime);
				// The login check comes before the field check, so a logged-out user gets the
				// login prompt even with every field filled.
				if (mem_account == null || mem_token == null || mem_account.length() == 0 || mem_token.length() == 0) {
					Toast.makeText(Addguominshi.this, "请先登录",
							Toast.LENGTH_SHORT).show();
				} else if (gzz.length() > 0 && gmy.length() > 0 && content.length() > 0&& gtype != null && gtype.length()>0&& ftime != null && ftime.length()>0) {
					// Reached only when all five values are non-empty. The three text values come
					// from getText().toString() and are never null, while gtype and ftime also
					// need a null check because only user actions set them. For example, a blank
					// remark field falls through to the "请不要留空值" toast.
					OkHttpUtils
							.post()
							.url(strPath)
							.addParams("mem_account", mem_account)
							.addParams("mem_token", mem_token)
							.addParams("gzz", gzz)
							.addParams("gmy", gmy)
							.addParams("content", content)
							.addParams("gtype", gtype)
							.addParams("ftime", ftime)
							.build()
							.execute(new StringCallback() {

								@Override
								public void onError(Call call, Exception e) {
									// A network or HTTP failure only shows "添加失败", and the form
									// keeps its input so the user can tap submit again.
									Toast.makeText(Addguominshi.this, "添加失败",
											Toast.LENGTH_SHORT).show();
								}

								@Override
								public void onResponse(String response) {
									// The body is parsed as a JSON object and its "code" member is
									// compared as a string, so only "200" counts as success and
									// any other code shows "添加失败" and keeps the form open.
									if (!"200".equals(new JsonParser().parse(response).getAsJsonObject().get("code").getAsString())) {
										Toast.makeText(Addguominshi.this, "添加失败", Toast.LENGTH_SHORT).show();
										return;
									}
									Toast.makeText(Addguominshi.this, "添加成功",
											Toast.LENGTH_SHORT).show();
									// 跳转至过敏列表
									Intent guominIntent = new Intent(Addguominshi.this,
											GuominshiDetail.class);
									// With CLEAR_TOP, an existing GuominshiDetail in the task is
									// brought forward and the activities above it are dropped
									// instead of stacking a new list. finish then removes this
									// form as well.
									guominIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									startActivity(guominIntent);
									finish();
								}
							});
				} else {
					Toast.makeText(Addguominshi.this, "请不要留空值",
							Toast.LENGTH_SHORT).show();
				}

			}

		});
	}

	@Override
	public void onClick(View v) {
		// Every icon is reset before the switch, and each case highlights only its own icon, so
		// exactly one category icon shows as selected. That icon always matches the gtype just
		// stored, and a later tap replaces both.
		initGuominImg();
		switch (v.getId()) {
		case R.id.relative_yaowu:
			gtype = "药物过敏";
			yaowuguomin.setImageResource(R.drawable.dui_hover);
			shiwuguomin.setImageResource(R.drawable.dui);
			jiechuguomin.setImageResource(R.drawable.dui);
			huanjingguomin.setImageResource(R.drawable.dui);
			qitaguomin.setImageResource(R.drawable.dui);
			break;
		case R.id.relative_shiwu:
			gtype = "食物过敏";
			shiwuguomin.setImageResource(R.drawable.dui_hover);
			yaowuguomin.setImageResource(R.drawable.dui);
			jiechuguomin.setImageResource(R.drawable.dui);
			huanjingguomin.setImageResource(R.drawable.dui);
			qitaguomin.setImageResource(R.drawable.dui);
			break;
		case R.id.relative_jiechuwu:
			gtype = "接触物过敏";
			shiwuguomin.setImageResource(R.drawable.dui);
			yaowuguomin.setImageResource(R.drawable.dui);
			jiechuguomin.setImageResource(R.drawable.dui_hover);
			huanjingguomin.setImageResource(R.drawable.dui);
			qitaguomin.setImageResource(R.drawable.dui);
			break;
		case R.id.relative_huanjing:
			gtype = "环境过敏";
			shiwuguomin.setImageResource(R.drawable.dui);
			yaowuguomin.setImageResource(R.drawable.dui);
			jiechuguomin.setImageResource(R.drawable.dui);
			huanjingguomin.setImageResource(R.drawable.dui_hover);
			qitaguomin.setImageResource(R.drawable.dui);
			break;
		case R.id.relative_qita:
			gtype = "其他过敏";
			shiwuguomin.setImageResource(R.drawable.dui);
			yaowuguomin.setImageResource(R.drawable.dui);
			jiechuguomin.setImageResource(R.drawable.dui);
			huanjingguomin.setImageResource(R.drawable.dui);
			qitaguomin.setImageResource(R.drawable.dui_hover);
			break;

		default:
			break;
		}

	}
	

	/**
	 * Puts every category icon back to the unselected image.
	 */
	private void initGuominImg() {
		yaowuguomin.setImageResource(R.drawable.dui);
		shiwuguomin.setImageResource(R.drawable.dui);
		jiechuguomin.setImageResource(R.drawable.dui);
		huanjingguomin.setImageResource(R.drawable.dui);
		qitaguomin.setImageResource(R.drawable.dui);
	}

	private void SummitChar() {

	}

	/**
	 * 选择日期
	 */
	private void date_dialog() {
		// Declared final so the listener and the dialog callback below can capture it.
		final TextView text_faxiantime = (TextView) findViewById(R.id.edit_faxiantime);

		// 获取当前时间与日期
		final Calendar calendar = Calendar.getInstance();

		relative_faxian_time.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				DatePickerDialog dialog = new DatePickerDialog(
						Addguominshi.this, new DatePickerDialog.OnDateSetListener() {

							@Override
							public void onDateSet(DatePicker view, int year,
									int monthOfYear, int dayOfMonth) {
								// monthOfYear is zero-based, the same as Calendar.MONTH, so it is
								// passed straight through; picking 5 March gives monthOfYear 2.
								calendar.set(year, monthOfYear, dayOfMonth);
								text_faxiantime.setText(DateFormat.format(
										"yyy-MM-dd", calendar));
								// ftime is copied from the displayed text, so the server receives
								// exactly the date string the user sees.
								ftime=text_faxiantime.getText().toString();
							}
						}, calendar.get(Calendar.YEAR), calendar
								.get(Calendar.MONTH), calendar
								.get(Calendar.DATE));
				dialog.show();

			}
		});
	}
}
