/*
 * Lists four fixed doctors built from parallel arrays. A tap on a row passes that doctor's fields
 * to DetailActivity, the myattention_huanzhe view opens wodehuanzhe, and any other registered
 * click closes the screen.
 */
package person;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalralio.askdoctor.DetailActivity;
import com.jalralio.bswk.R;
import com.jalralio.info.Doctor;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注：关注我的患者，以及我关注的医生（点击进入医生详情）
 */
public class Myattention extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
	/**
	 * Built once in onCreate. Its order is the ListView's row order, so a row position indexes it
	 * directly.
	 */
	private List<Doctor> mDoctor = new ArrayList<Doctor>();
	// 医生与“我的评价”里的医生相同
	private String[] name = {"赵主任", "钱主任", "孙主任", "李主任"};
	private String[] keshi = {"心脏内科", "内科", "神经科", "外科"};
	private String[] gangwei = {"北京第一医院", "北京第二医院", "北京第三医院", "北京第四医院"};
	private int[] touxiang = {R.drawable.tt3, R.drawable.tt4, R.drawable.tt6, R.drawable.tt5};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myattention);
		// The name, keshi, gangwei and touxiang arrays are read at the same index up to name's
		// length, so the other three must not be shorter than name.
		for (int i = 0; i < name.length; i++) {
			Doctor doctor = new Doctor();
			doctor.setName(name[i]);
			// Every doctor gets the same zhiwei text; only the other four fields vary by index.
			doctor.setZhiwei("北京医学教授");
			doctor.setKeshi(keshi[i]);
			doctor.setGangwei(gangwei[i]);
			doctor.setTouxiang(touxiang[i]);
			mDoctor.add(doctor);
		}
		ListView listView = (ListView) findViewById(R.id.myattention_list);
		listView.setAdapter(new DoctorAdapter());
		listView.setOnItemClickListener(this);
		findViewById(R.id.myattention_huanzhe).setOnClickListener(this);
		findViewById(R.id.back_relative).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only myattention_huanzhe and back_relative use this listener, so the else branch is the
		// back bar.
		if (v.getId() == R.id.myattention_huanzhe) {
			startActivity(new Intent(this, wodehuanzhe.class));
		} else {
			finish();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position maps straight to mDoctor because getItem and getCount read this same list.
		Doctor doctor = mDoctor.get(position);
		Intent intent = new Intent(this, DetailActivity.class);
		intent.putExtra("name", doctor.getName());
		intent.putExtra("zhiwei", doctor.getZhiwei());
		intent.putExtra("keshi", doctor.getKeshi());
		intent.putExtra("gangwei", doctor.getGangwei());
		// "img" carries the drawable resource id as an int, not an image, so the receiver must
		// read it as an int extra.
		intent.putExtra("img", doctor.getTouxiang());
		startActivity(intent);
	}

	private class DoctorAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mDoctor.size();
		}

		@Override
		public Object getItem(int position) {
			return mDoctor.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row is reused as it is and only inflated when there is none; every field
			// is then set again below, so stale values from another doctor never remain.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.guanzhuwodehuanzhe, parent, false);
			}
			Doctor doctor = mDoctor.get(position);
			((TextView) convertView.findViewById(R.id.huanzhe_text_yonghuming)).setText(doctor.getName());
			((TextView) convertView.findViewById(R.id.huanzhe_jianjie)).setText(doctor.getZhiwei() + "  " + doctor.getKeshi());
			// The avatar is set as the view's background from the resource id, not as image
			// content.
			convertView.findViewById(R.id.huanzhe_img_tx).setBackgroundResource(doctor.getTouxiang());
			return convertView;
		}
	}
}
