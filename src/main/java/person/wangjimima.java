/*
 * Shows its layout and makes the back_relative view finish the activity. That view must be a
 * LinearLayout in the layout, or the cast in back throws ClassCastException.
 */
package person;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.jalralio.bswk.R;

public class wangjimima extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wangjimima);
        back();
    }

    public void back(){
        LinearLayout back_relative=(LinearLayout) findViewById(R.id.back_relative);
        back_relative.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				finish();
			}
		});
    }

}
