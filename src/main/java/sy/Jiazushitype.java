/*
 * Shows four relation rows, father, mother, child and brother; each opens JibingList. The relation
 * is passed by which extra key is set ("father", "mother", "children" or "brother"), with values
 * "1" to "4". The back row closes the screen.
 */
package sy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.jalralio.bswk.R;

public class Jiazushitype  extends   Activity implements View.OnClickListener {
	/**
	 * Replaced by a new Intent on every row click.
	 */
	Intent intent = new Intent();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jiazushitype);
		setview();
		back();

	}
	
	public void setview(){
		
		RelativeLayout relative_father = (RelativeLayout) findViewById(R.id.jiazushi_relative_fatherill);
		RelativeLayout relative_mother = (RelativeLayout) findViewById(R.id.jiazushi_relative_motherill);
		RelativeLayout relative_kid = (RelativeLayout) findViewById(R.id.jiazushi_relative_kidill);
		RelativeLayout relative_brother = (RelativeLayout) findViewById(R.id.jiazushi_relative_brotherill);
		relative_father.setOnClickListener(this);
		relative_mother.setOnClickListener(this);
		relative_kid.setOnClickListener(this);
		relative_brother.setOnClickListener(this);
		
		
	}
	
	public void back(){
		RelativeLayout back = (RelativeLayout) findViewById(R.id.back_relative);
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void onClick(View v) {
		// A fresh Intent per click, so the extra key from an earlier tap isn't sent along with the
		// new one.
		intent = new Intent();
		// A view id that matches no case starts nothing.
		switch(v.getId())
		{
		
		case R.id.jiazushi_relative_fatherill:
			intent.setClass(Jiazushitype.this, JibingList.class);
			intent.putExtra("father", "1");
			startActivity(intent);
			break;
		case R.id.jiazushi_relative_motherill:
			intent.setClass(Jiazushitype.this, JibingList.class);
			intent.putExtra("mother", "2");
			startActivity(intent);
			break;

		case R.id.jiazushi_relative_kidill:
			intent.setClass(Jiazushitype.this, JibingList.class);
			intent.putExtra("children", "3");
			startActivity(intent);
			break;
		case R.id.jiazushi_relative_brotherill:
			intent.setClass(Jiazushitype.this, JibingList.class);
			intent.putExtra("brother", "4");
			startActivity(intent);
			break;
		}
	}
}
