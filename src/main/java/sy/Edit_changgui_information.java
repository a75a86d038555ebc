/*
 * Lets a logged-in member edit routine profile data: four free-text measurements, plus blood type,
 * Rh, marital status and education picked from collapsible option lists. onCreate binds the views,
 * pre-fills them from Intent extras, wires the back row and sets StrictMode policies. Every other
 * tap reaches onClick, which branches on view id. Header rows show or hide their list, option rows
 * move the check icon and write the label text, and the save row posts all eight values to the
 * server. On a "200" reply it reopens Changgui_information and closes itself.
 */
package sy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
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

public class Edit_changgui_information extends Activity implements View.OnClickListener {
	TextView text_xuexing,text_hunyin,text_wenhua,text_rh;
	TextView baocun;
	ImageView xuexing,xueli;
	ImageView imga,imgb,imgab,imgo;
	EditText height,weight,waist,hipline;
	RelativeLayout relativeLayout3,relativeLayouthunyin,relativeLayoutwenhua,relativeLayoutxuexing,relativeLayoutrh;
	RelativeLayout relative_xuexing1,relative_xuexing,relative_hunyin,relative_xuexinga,relative_xuexingb,relative_xuexingab,relative_xuexingo;
	RelativeLayout relative_wenhua1,relative_wenhua2,relative_wenhua3,relative_wenhua4,relative_wenhua5,relative_wenhua6,relative_wenhua7;
	ImageView yinxing1,yinxing2,rhyin;
	ImageView hunyin1,hunyin2,weihun;
	ImageView wenhua1,wenhua2,wenhua3,wenhua4,wenhua5,wenhua6,wenhua7;
	RelativeLayout relative_yinxing1,relative_yinxing2,relative_hunyin1,relative_hunyin2;
	/**
	 * One flag serves all four header rows, and true means the last header tap opened a list. Each
	 * tap flips it whichever header was last used. After opening the blood list, a tap on the Rh
	 * header takes the hide branch, and the Rh list opens only on the next tap.
	 */
	boolean visibility_Flag=false;
	private Handler myHand = null;
	/**
	 * Refreshed from the stored user file on each save tap; if that read throws, the value from
	 * the previous tap (or null on the first) stays and is still checked.
	 */
	private String mem_account;
	private String mem_token;
	private FileService fileService;  
	/**
	 * Filled on every save tap by a logged-in user, before the empty-field check, with the eight
	 * entered values under the same keys as the POST parameters.
	 */
	Map<String,String> map_ml=new HashMap<String, String>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_changgui_information);
		  // Created before any click can arrive, since the save branch of onClick reads the
		  // account and token through it.
		  fileService =  new FileService(Edit_changgui_information.this);  
		// setview must run before getChangguiIntent, which writes the extras into the views
		// setview looks up; in the other order those fields would still be null.
		setview();
		getChangguiIntent();
		back();
		// Logs, without stopping the app, disk reads, disk writes and network use on the main
		// thread, which covers the credential file read in the save handler. The VM policy below
		// is process-wide and kills the process when a leaked SQLite or closable object is
		// detected.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads()
                .detectDiskWrites().detectNetwork().penaltyLog().build();
		StrictMode.setThreadPolicy(policy);

		StrictMode.VmPolicy vmpolicy = new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects().detectLeakedClosableObjects()
                .penaltyLog().penaltyDeath().build();
		StrictMode.setVmPolicy(vmpolicy);
	}
	
	/**
	 * Copies eight string extras into the screen; an absent extra comes back null. For the four
	 * choices only the label text is set, and their check icons are not touched here.
	 */
	private void getChangguiIntent() {
		Intent intent=getIntent();
		String message_height=intent.getStringExtra("message_height");
		String message_weight=intent.getStringExtra("message_weight");
		String message_waist=intent.getStringExtra("message_waist");
		String message_hipline=intent.getStringExtra("message_hipline");
		String message_blood=intent.getStringExtra("message_blood");
		String message_rh=intent.getStringExtra("message_rh");
		String message_parital_stutas=intent.getStringExtra("message_parital_stutas");
		String message_culture=intent.getStringExtra("message_culture");
		text_xuexing.setText(message_blood);
		text_rh.setText(message_rh);
		text_hunyin.setText(message_parital_stutas);
		text_wenhua.setText(message_culture);
		height.setText(message_height);
		weight.setText(message_weight);
		waist.setText(message_waist);
		hipline.setText(message_hipline);
	}
	/**
	 * Looks up every view this screen uses and registers the activity as click listener for 20
	 * views: four header rows, fifteen option rows (4 blood, 2 Rh, 2 marital, 7 education) and the
	 * save row. The four option panels are only shown or hidden, never clicked.
	 */
	public void setview() {
		relativeLayoutxuexing=(RelativeLayout)findViewById(R.id.relativeLayoutxuexing);
		relativeLayoutrh=(RelativeLayout)findViewById(R.id.relativeLayoutrh);
		relativeLayouthunyin=(RelativeLayout)findViewById(R.id.relativeLayouthunyin);
		relativeLayoutwenhua=(RelativeLayout)findViewById(R.id.relativeLayoutwenhua);
		relative_xuexing1=(RelativeLayout)findViewById(R.id.relative_xuexing1);
		relative_xuexing=(RelativeLayout)findViewById(R.id.relative_xuexing);
		relative_hunyin=(RelativeLayout)findViewById(R.id.relative_hunyin);
		relativeLayout3=(RelativeLayout)findViewById(R.id.relativeLayout3);
		relative_xuexinga=(RelativeLayout)findViewById(R.id.relative_xuexinga);
		relative_xuexingb=(RelativeLayout)findViewById(R.id.relative_xuexingb);
		relative_xuexingab=(RelativeLayout)findViewById(R.id.relative_xuexingab);
		relative_xuexingo=(RelativeLayout)findViewById(R.id.relative_xuexingo);
		relative_yinxing1=(RelativeLayout)findViewById(R.id.relative_yinxing1);
		relative_yinxing2=(RelativeLayout)findViewById(R.id.relative_yinxing2);
		relative_hunyin1=(RelativeLayout)findViewById(R.id.relative_hunyin1);
		relative_hunyin2=(RelativeLayout)findViewById(R.id.relative_hunyin2);
		relative_wenhua1=(RelativeLayout)findViewById(R.id.relative_wenhua1);
		relative_wenhua2=(RelativeLayout)findViewById(R.id.relative_wenhua2);
		relative_wenhua3=(RelativeLayout)findViewById(R.id.relative_wenhua3);
		relative_wenhua4=(RelativeLayout)findViewById(R.id.relative_wenhua4);
		relative_wenhua5=(RelativeLayout)findViewById(R.id.relative_wenhua5);
		relative_wenhua6=(RelativeLayout)findViewById(R.id.relative_wenhua6);
		relative_wenhua7=(RelativeLayout)findViewById(R.id.relative_wenhua7);
		imga=(ImageView)findViewById(R.id.xuexinA);
		imgb=(ImageView)findViewById(R.id.xuexingB);
		imgab=(ImageView)findViewById(R.id.xuexingab);
		imgo=(ImageView)findViewById(R.id.xuexingo);
		yinxing1=(ImageView)findViewById(R.id.yinxing1);
		yinxing2=(ImageView)findViewById(R.id.yinxing2);
		hunyin1=(ImageView)findViewById(R.id.hunyin1);
		hunyin2=(ImageView)findViewById(R.id.hunyin2);
		wenhua1=(ImageView)findViewById(R.id.tang);
		wenhua2=(ImageView)findViewById(R.id.tang2);
		wenhua3=(ImageView)findViewById(R.id.tang3);
		wenhua4=(ImageView)findViewById(R.id.tang4);
		wenhua5=(ImageView)findViewById(R.id.tang5);
		wenhua6=(ImageView)findViewById(R.id.tang6);
		wenhua7=(ImageView)findViewById(R.id.tang7);
		// Arrow icons beside the four headers: x_jiantou is set when a list is hidden and
		// s_jiantou when it is shown.
		xuexing=(ImageView)findViewById(R.id.imageView36);
		rhyin=(ImageView)findViewById(R.id.imageView38);
		weihun=(ImageView)findViewById(R.id.imageView40);
		xueli=(ImageView)findViewById(R.id.imageView42);
		text_xuexing=(TextView)findViewById(R.id.text_xuexing);
		text_rh=(TextView)findViewById(R.id.text_rh);
		text_hunyin=(TextView)findViewById(R.id.text_hunyin);
		text_wenhua=(TextView)findViewById(R.id.text_wenhua);
		baocun=(TextView)findViewById(R.id.text_edit_changgui_baocun);
		height=(EditText)findViewById(R.id.edit_edt_changgui_height);
		weight=(EditText)findViewById(R.id.edit_edt_changgui_weight);
		waist=(EditText)findViewById(R.id.edit_edt_changgui_waist);
		hipline=(EditText)findViewById(R.id.edit_edt_changgui_hipline);
		relativeLayoutxuexing.setOnClickListener(this);
		relativeLayoutrh.setOnClickListener(this);
		relativeLayouthunyin.setOnClickListener(this);
		relativeLayoutwenhua.setOnClickListener(this);
		relative_xuexinga.setOnClickListener(this);
		relative_xuexingb.setOnClickListener(this);
		relative_xuexingab.setOnClickListener(this);
		relative_xuexingo.setOnClickListener(this);
		relative_yinxing1.setOnClickListener(this);
		relative_yinxing2.setOnClickListener(this);
		relative_hunyin1.setOnClickListener(this);
		relative_hunyin2.setOnClickListener(this);
		relative_wenhua1.setOnClickListener(this);
		relative_wenhua2.setOnClickListener(this);
		relative_wenhua3.setOnClickListener(this);
		relative_wenhua4.setOnClickListener(this);
		relative_wenhua5.setOnClickListener(this);
		relative_wenhua6.setOnClickListener(this);
		relative_wenhua7.setOnClickListener(this);
		baocun.setOnClickListener(this);
	}
	/**
	 * Gives the back row its own listener, so it never reaches onClick; finish leaves without
	 * sending any edits.
	 */
	public void back(){
		RelativeLayout back = (RelativeLayout)findViewById(R.id.back_relative);
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}
	@Override
	public void onClick(View v) {
		// Dispatches on the id of the tapped view; the ids match those registered in setview.
		switch(v.getId()){
		case R.id.text_edit_changgui_baocun:
			// Credentials come from the user file "bswk.txt" under keys mem_account and mem_token;
			// a failed read only prints a stack trace and falls through to the check below.
			try {
                Map<String, String> map = fileService.getUserInfo("bswk.txt");
                mem_account=map.get("mem_account");
                mem_token = map.get("mem_token");
        } catch (Exception e) {
                e.printStackTrace();
        }
			// Both values must be non-null and non-empty; otherwise a login-prompt toast is shown
			// and nothing is sent.
			if(mem_account!=null&&mem_token!=null&&mem_account.length()>0&&mem_token.length()>0){
				// Account and token ride in the query string; the eight fields go as form
				// parameters in the POST body.
				String uri = "https://app.example/setRecordRoutine.jsp?"+"mem_account="+mem_account+"&mem_token="+mem_token;
				final String message_height=height.getText().toString();
				final String message_weight=weight.getText().toString();
				final String message_waist=waist.getText().toString();
				final String message_hipline=hipline.getText().toString();
				final String message_blood=text_xuexing.getText().toString();
				final String message_rh=text_rh.getText().toString();
				final String message_parital_stutas=text_hunyin.getText().toString();
				final String message_culture=text_wenhua.getText().toString();
				map_ml.put("height",message_height);
				map_ml.put("weight",message_weight);
				map_ml.put("waist",message_waist);
				map_ml.put("hipline",message_hipline);
				map_ml.put("blood",message_blood);
				map_ml.put("rh",message_rh);
				map_ml.put("marital_status",message_parital_stutas);
				map_ml.put("culture",message_culture);
				// All eight strings must be non-empty. The four choice values are label texts, so
				// each stays empty unless an extra pre-filled it or an option was tapped. For
				// example, with no blood extra and no blood option tapped, the label is empty and
				// the empty-value toast is shown instead of a request.
				if(message_height.length()>0&&message_weight.length()>0&&message_waist.length()>0
						&&message_hipline.length()>0&&message_blood.length()>0&&message_rh.length()>0
						&&message_parital_stutas.length()>0&&message_culture.length()>0){
					OkHttpUtils.post().url(uri).addParams("height", message_height).addParams("weight", message_weight)
	        		.addParams("waist", message_waist).addParams("hipline", message_hipline)
	        		.addParams("blood", message_blood).addParams("rh", message_rh)
	        		.addParams("marital_status", message_parital_stutas).addParams("culture", message_culture)
					.build().execute(new StringCallback() {
		   						
						// Reached on a network or HTTP error; the activity stays open with the
						// entered values so the user can save again.
						@Override
						public void onError(Call call, Exception e) {
							Toast.makeText(Edit_changgui_information.this, "添加失败", Toast.LENGTH_SHORT).show();
						}
		   						
						@Override
						public void onResponse(String response) {
							// The body is parsed as a JSON object and its "code" member is read as
							// a string, so both {"code":200} and {"code":"200"} count as success.
							// Any other code shows the failure toast and keeps the screen.
							if (!"200".equals(new JsonParser().parse(response).getAsJsonObject().get("code").getAsString())) {
								Toast.makeText(Edit_changgui_information.this, "添加失败", Toast.LENGTH_SHORT).show();
								return;
							}
							Toast.makeText(Edit_changgui_information.this, "添加成功", Toast.LENGTH_SHORT).show();
							Intent intent=new Intent(Edit_changgui_information.this,Changgui_information.class);
							// CLEAR_TOP clears any activities above an existing
							// Changgui_information in the task, this one included. finish closes
							// this screen as well when no such instance was on the stack.
							intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(intent);
							finish();
						}
					});
				}else{
					Toast.makeText(Edit_changgui_information.this, "请不要留空值", Toast.LENGTH_SHORT).show();
				}
			}else{
				Toast.makeText(Edit_changgui_information.this, "请先登录", Toast.LENGTH_SHORT).show();
			}
			break;
		// Toggles the blood-type panel relative_xuexing1 and its arrow, using the shared
		// visibility_Flag.
		case R.id.relativeLayoutxuexing:
			if (visibility_Flag) {
				relative_xuexing1.setVisibility(View.GONE);
				xuexing.setImageResource(R.drawable.x_jiantou);
				visibility_Flag = false;
			} else {
				relative_xuexing1.setVisibility(View.VISIBLE);
				visibility_Flag = true;
				xuexing.setImageResource(R.drawable.s_jiantou);
			}
			break;
		// Each blood-type row marks its own icon with dui_hover, resets the other three to dui and
		// writes its letter to the label. That label is what save sends as blood; for example,
		// tapping relative_xuexingab sends "AB".
		case R.id.relative_xuexinga:
		    imga.setImageResource(R.drawable.dui_hover);
		    imgb.setImageResource(R.drawable.dui);
		    imgab.setImageResource(R.drawable.dui);
		    imgo.setImageResource(R.drawable.dui);
		    text_xuexing.setText("A");
			break;
		case R.id.relative_xuexingb:
		    imga.setImageResource(R.drawable.dui);
		    imgb.setImageResource(R.drawable.dui_hover);
		    imgab.setImageResource(R.drawable.dui);
		    imgo.setImageResource(R.drawable.dui);
		    text_xuexing.setText("B");
			break;
		case R.id.relative_xuexingab:
		    imga.setImageResource(R.drawable.dui);
		    imgb.setImageResource(R.drawable.dui);
		    imgab.setImageResource(R.drawable.dui_hover);
		    imgo.setImageResource(R.drawable.dui);
		    text_xuexing.setText("AB");
			break;
		case R.id.relative_xuexingo:
		    imga.setImageResource(R.drawable.dui);
		    imgb.setImageResource(R.drawable.dui);
		    imgab.setImageResource(R.drawable.dui);
		    imgo.setImageResource(R.drawable.dui_hover);
		    text_xuexing.setText("O");
			break;
		// Toggles the Rh panel, held in relative_xuexing, with arrow rhyin.
		case R.id.relativeLayoutrh:
			if (visibility_Flag) {
				relative_xuexing.setVisibility(View.GONE);
				rhyin.setImageResource(R.drawable.x_jiantou);
				visibility_Flag = false;
			} else {
				relative_xuexing.setVisibility(View.VISIBLE);
				rhyin.setImageResource(R.drawable.s_jiantou);
				visibility_Flag = true;
			}
			break;
		// The two Rh rows swap the two check icons and set the label to "否" or "是"; that label
		// text becomes the rh parameter.
		case R.id.relative_yinxing2:
			yinxing1.setImageResource(R.drawable.dui);
			yinxing2.setImageResource(R.drawable.dui_hover);
			text_rh.setText("否");
			break;
		case R.id.relative_yinxing1:
			yinxing1.setImageResource(R.drawable.dui_hover);
			yinxing2.setImageResource(R.drawable.dui);
			text_rh.setText("是");
			break;
		// Toggles the marital panel relative_hunyin with arrow weihun.
		case R.id.relativeLayouthunyin:
			if (visibility_Flag) {
				relative_hunyin.setVisibility(View.GONE);
				weihun.setImageResource(R.drawable.x_jiantou);
				visibility_Flag = false;
			} else {
				relative_hunyin.setVisibility(View.VISIBLE);
				weihun.setImageResource(R.drawable.s_jiantou);
				visibility_Flag = true;
			}
			break;
		// Marital rows work like the Rh rows, writing "已婚" or "未婚" as marital_status.
		case R.id.relative_hunyin1:
			hunyin1.setImageResource(R.drawable.dui_hover);
			hunyin2.setImageResource(R.drawable.dui);
			text_hunyin.setText("已婚");
			break;
		case R.id.relative_hunyin2:
			hunyin1.setImageResource(R.drawable.dui);
			hunyin2.setImageResource(R.drawable.dui_hover);
			text_hunyin.setText("未婚");
			break;
		// Toggles the education panel relativeLayout3 with arrow xueli.
		case R.id.relativeLayoutwenhua:
			if (visibility_Flag) {
				relativeLayout3.setVisibility(View.GONE);
				xueli.setImageResource(R.drawable.x_jiantou);
				visibility_Flag = false;
			} else {
				relativeLayout3.setVisibility(View.VISIBLE);
				xueli.setImageResource(R.drawable.s_jiantou);
				visibility_Flag = true;
			}
			break;
		// Seven education rows each mark their own icon and clear the other six; for example,
		// relative_wenhua4 marks wenhua4 and sends "本科" as culture.
		case R.id.relative_wenhua1:
			wenhua1.setImageResource(R.drawable.dui_hover);
			wenhua2.setImageResource(R.drawable.dui);
			wenhua3.setImageResource(R.drawable.dui);
			wenhua4.setImageResource(R.drawable.dui);
			wenhua5.setImageResource(R.drawable.dui);
			wenhua6.setImageResource(R.drawable.dui);
			wenhua7.setImageResource(R.drawable.dui);
			text_wenhua.setText("中专");
			break;
		case R.id.relative_wenhua2:
			wenhua1.setImageResource(R.drawable.dui);
			wenhua2.setImageResource(R.drawable.dui_hover);
			wenhua3.setImageResource(R.drawable.dui);
			wenhua4.setImageResource(R.drawable.dui);
			wenhua5.setImageResource(R.drawable.dui);
			wenhua6.setImageResource(R.drawable.dui);
			wenhua7.setImageResource(R.drawable.dui);
			text_wenhua.setText("高中");
			break;
		case R.id.relative_wenhua3:
			wenhua1.setImageResource(R.drawable.dui);
			wenhua2.setImageResource(R.drawable.dui);
			wenhua3.setImageResource(R.drawable.dui_hover);
			wenhua4.setImageResource(R.drawable.dui);
			wenhua5.setImageResource(R.drawable.dui);
			wenhua6.setImageResource(R.drawable.dui);
			wenhua7.setImageResource(R.drawable.dui);
			text_wenhua.setText("大专");
			break;
		case R.id.relative_wenhua4:
			wenhua1.setImageResource(R.drawable.dui);
			wenhua2.setImageResource(R.drawable.dui);
			wenhua3.setImageResource(R.drawable.dui);
			wenhua4.setImageResource(R.drawable.dui_hover);
			wenhua5.setImageResource(R.drawable.dui);
			wenhua6.setImageResource(R.drawable.dui);
			wenhua7.setImageResource(R.drawable.dui);
			text_wenhua.setText("本科");
			break;
		case R.id.relative_wenhua5:
			wenhua1.setImageResource(R.drawable.dui);
			wenhua2.setImageResource(R.drawable.dui);
			wenhua3.setImageResource(R.drawable.dui);
			wenhua4.setImageResource(R.drawable.dui);
			wenhua5.setImageResource(R.drawable.dui_hover);
			wenhua6.setImageResource(R.drawable.dui);
			wenhua7.setImageResource(R.drawable.dui);
			text_wenhua.setText("研究生");
			break;
		case R.id.relative_wenhua6:
			wenhua1.setImageResource(R.drawable.dui);
			wenhua2.setImageResource(R.drawable.dui);
			wenhua3.setImageResource(R.drawable.dui);
			wenhua4.setImageResource(R.drawable.dui);
			wenhua5.setImageResource(R.drawable.dui);
			wenhua6.setImageResource(R.drawable.dui_hover);
			wenhua7.setImageResource(R.drawable.dui);
			text_wenhua.setText("博士");
			break;
		// As in every option case, the panel stays open after a pick; only its header tap hides
		// it.
		case R.id.relative_wenhua7:
			wenhua1.setImageResource(R.drawable.dui);
			wenhua2.setImageResource(R.drawable.dui);
			wenhua3.setImageResource(R.drawable.dui);
			wenhua4.setImageResource(R.drawable.dui);
			wenhua5.setImageResource(R.drawable.dui);
			wenhua6.setImageResource(R.drawable.dui);
			wenhua7.setImageResource(R.drawable.dui_hover);
			text_wenhua.setText("博士后");
			break;
		}
	}

}
