/*
 * Lists the news categories from the server by name and opens Syzx2Activity for a tapped one,
 * passing its newstype under "nid". The reply replaces types, and the names are built from it in
 * the same order, so a list position indexes types directly. Until a reply arrives the list is
 * empty, and a failed request only shows a toast.
 */
package sy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.jalralio.bswk.R;
import com.jalralio.callback.SyzxActivityCallback;
import com.jalralio.gsonBean.ZixunBean;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 资讯首页：服务器给出的资讯分类，点击一个分类打开该分类的资讯列表。
 */
public class SyzxActivity extends Activity {
	private ListView listView;
	private List<ZixunBean.DataEntity> types = new ArrayList<ZixunBean.DataEntity>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.syzx);
		setview();
		back();
		String path = "https://app.example/getNewsType.jsp";
		OkHttpUtils.get().url(path).build().execute(new SyzxActivityCallback() {
			@Override
			public void onError(Call call, Exception e) {
				Toast.makeText(SyzxActivity.this, "网络连接错误", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onResponse(ZixunBean zixun) {
				// types is replaced before the adapter is set, which keeps tap positions and
				// category entries aligned.
				types = zixun.getData();
				List<String> names = new ArrayList<String>();
				for (int i = 0; i < types.size(); i++) {
					names.add(types.get(i).getBname());
				}
				listView.setAdapter(new ArrayAdapter<String>(SyzxActivity.this,
						android.R.layout.simple_list_item_1, names));
			}
		});
	}

	private void setview() {
		listView = (ListView) findViewById(R.id.syzx_list);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Syzx2Activity 从 "nid" 读取分类
				Intent intent = new Intent(SyzxActivity.this, Syzx2Activity.class);
				// newstype, not the displayed bname, identifies the category for the next screen.
				intent.putExtra("nid", types.get(position).getNewstype());
				startActivity(intent);
			}
		});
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
