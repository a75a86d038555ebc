/*
 * Shows an income list: five parallel string arrays are zipped into Shouru objects, handed to
 * ShouruAdapter, and a tap on a row sends that entry's fields to ShouruDetail in a Bundle.
 * onCreate finds the list first, then fills it, then attaches the click listener and back control.
 * The mShouru list is shared between the adapter and the click listener, which relies on list
 * position matching row position.
 */
package person;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.jalralio.adapter.ShouruAdapter;
import com.jalralio.bswk.R;
import com.jalralio.info.Shouru;

import java.util.ArrayList;
import java.util.List;

/**
 * 收入明细界面
 */
public class ShouruActivity extends Activity {
	private ListView shouru_list;
	private List<Shouru> mShouru=new ArrayList<Shouru>();
	/**
	 * Its length drives the loop in initDatas, so it decides how many entries appear.
	 */
	private String name[]={"王某某","王某某","王某某","王某某","王某某","王某某","王某某","王某某","王某某","王某某"};
	private String date[]={"2016-1-1","2016-1-1","2016-1-1","2016-1-1","2016-1-1","2016-1-1","2016-1-1","2016-1-1","2016-1-1","2016-1-1","2016-1-1","2016-1-1","2016-1-1","2016-1-1"};
	private String time[]={"13:12:24","13:12:24","13:12:24","13:12:24","13:12:24","13:12:24","13:12:24","13:12:24","13:12:24","13:12:24","13:12:24"};
	private String jine[]={"12","12","12","12","12","12","12","12","12","12","12","12"};
	private String zhengzhuang[]={"症状描述：内容内容内","症状描述：内容内容内","症状描述：内容内容内","症状描述：内容内容内","症状描述：内容内容内","症状描述：内容内容内","症状描述：内容内容内","症状描述：内容内容内","症状描述：内容内容内","症状描述：内容内容内"};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_shouru);
		
		// Must run before initDatas, which sets the adapter on shouru_list and would hit null
		// otherwise.
		initView();
		initDatas();
		setListener();
		back();
	}
	private void setListener(){
		shouru_list.setOnItemClickListener(new MyshouruListener());
		
	}
	private void initDatas(){
		// Bounded by name.length (10); the other arrays have 14, 11, 12 and 10 entries, so each
		// needs at least 10 or indexing throws ArrayIndexOutOfBoundsException, and extra entries
		// are ignored.
		for(int y=0;y<name.length;y++){
			Shouru mshouru=new Shouru();
			mshouru.setDate(date[y]);
			mshouru.setMoeny(jine[y]);
			mshouru.setTime(time[y]);
			mshouru.setName(name[y]);
			mshouru.setZhengzhuang(zhengzhuang[y]);
			mShouru.add(mshouru);
		}
		shouru_list.setAdapter(new ShouruAdapter(this, mShouru));
	}
	private void initView(){
		shouru_list=(ListView) findViewById(R.id.shouru_list);
	}
	/**
	 * 收入列表条目的点击监听器，打开收入详情
	 *
	 */
	private class MyshouruListener implements AdapterView.OnItemClickListener{

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
			// The clicked position is used directly as an index into mShouru, the same list given
			// to the adapter.
			Shouru shouru_on=mShouru.get(position);
			Intent intent=new Intent(ShouruActivity.this, ShouruDetail.class);
			Bundle bundle=new Bundle();
			// These keys must match the ones ShouruDetail reads, or the detail screen shows
			// nothing for that field.
			bundle.putString("name", shouru_on.getName());
			bundle.putString("date", shouru_on.getDate());
			bundle.putString("time", shouru_on.getTime());
			bundle.putString("jine", shouru_on.getMoeny());
			bundle.putString("zhengzhuang", shouru_on.getZhengzhuang());
			intent.putExtras(bundle);
			startActivity(intent);
		}
		
	}
	public void back(){
		RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.back_relative);
		relativeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ShouruActivity.this.finish();
			}
		});
	}
	
}
