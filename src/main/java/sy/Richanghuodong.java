/*
 * Popup offering three daily activity levels, 轻, 中 and 重体力劳动. The constructor inflates
 * pop_richanghuodong, gives all three buttons the one listener passed in, and sizes the window to
 * full width and content height. The caller shows the popup and tells the buttons apart inside
 * that listener, by the view it receives.
 */
package sy;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import com.jalralio.bswk.R;

/**
 * 日常活动选择弹窗: 轻/中/重体力劳动, each button handed to the caller's listener.
 */
public class Richanghuodong extends PopupWindow {
	private Button btn_qingtili;
	private Button btn_zhongtili;
	private Button btn_zhonggtili;
	private View mMenuView;

	public Richanghuodong(Activity context, OnClickListener itemsOnClick) {
		super(context);
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = layoutInflater.inflate(R.layout.pop_richanghuodong, null);
		btn_qingtili = (Button) mMenuView.findViewById(R.id.btn_qingtili);
		btn_zhongtili = (Button) mMenuView.findViewById(R.id.btn_zhongtili);
		btn_zhonggtili = (Button) mMenuView.findViewById(R.id.btn_zhonggtili);
		btn_qingtili.setOnClickListener(itemsOnClick);
		btn_zhongtili.setOnClickListener(itemsOnClick);
		btn_zhonggtili.setOnClickListener(itemsOnClick);
		this.setContentView(mMenuView);
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// Focusable, so the popup takes touches and key presses such as back while it is open; a
		// translucent white drawable is set as its background.
		this.setFocusable(true);
		this.setBackgroundDrawable(new ColorDrawable(0xb0ffffff));
	}

}
