/*
 * Popup offering eight report categories that the caller picks from. The constructor inflates the
 * menu layout and routes every item to the single listener the caller passes in. It sets the size,
 * focus, animation and background, then closes the popup when a touch is released above the
 * scrolling list. The caller is left to show it and to tell items apart by view id.
 */
package sy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalralio.bswk.R;

@SuppressLint("NewApi")
public class ReportClassify_popupWindow extends PopupWindow {

	/**
	 * Root of the inflated layout. It is the popup's content and also receives the dismissal touch
	 * check.
	 */
	private View mMenuView;
	private TextView reportclassify_first, reportclassify_second,
			reportclassify_thrid, reportclassify_fourth,
			reportclassify_fifth,reportclassify_six,
			reportclassify_seven,reportclassify_eight;
	

	/**
	 * The listener is shared by all eight items, so the caller must switch on v.getId() to know
	 * which category was tapped.
	 */
	@SuppressLint({ "InflateParams", "NewApi" })
	public ReportClassify_popupWindow(Activity context,
			View.OnClickListener itemsOnClick_classify_report) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A null parent means the root's own layout params are dropped. The width and height set
		// below decide the size instead.
		mMenuView = inflater.inflate(R.layout.pop_report_classify, null);

		reportclassify_first = (TextView) mMenuView
				.findViewById(R.id.reportclassify_first);
		reportclassify_second = (TextView) mMenuView
				.findViewById(R.id.reportclassify_second);
		reportclassify_thrid = (TextView) mMenuView
				.findViewById(R.id.reportclassify_thrid);
		reportclassify_fourth = (TextView) mMenuView
				.findViewById(R.id.reportclassify_fourth);
		reportclassify_fifth = (TextView) mMenuView
				.findViewById(R.id.reportclassify_fifth);
		reportclassify_six=(TextView)mMenuView.findViewById(R.id.reportclassify_sixth);
		reportclassify_seven=(TextView)mMenuView.findViewById(R.id.reportclassify_seventh);
		reportclassify_eight=(TextView)mMenuView.findViewById(R.id.reportclassify_eighth);

		// 设置按钮监听
		reportclassify_first.setOnClickListener(itemsOnClick_classify_report);
		reportclassify_second.setOnClickListener(itemsOnClick_classify_report);
		reportclassify_thrid.setOnClickListener(itemsOnClick_classify_report);
		reportclassify_fourth.setOnClickListener(itemsOnClick_classify_report);
		reportclassify_fifth.setOnClickListener(itemsOnClick_classify_report);
		reportclassify_six.setOnClickListener(itemsOnClick_classify_report);
		reportclassify_seven.setOnClickListener(itemsOnClick_classify_report);
		reportclassify_eight.setOnClickListener(itemsOnClick_classify_report);

		// 设置弹出窗体的View
		this.setContentView(mMenuView);
		// 设置弹出窗体的宽
		this.setWidth(LayoutParams.FILL_PARENT);
		// 设置弹出窗体的高

		this.setHeight(LayoutParams.WRAP_CONTENT);

		// 设置弹出窗体可获得焦点
		this.setFocusable(true);
		// 设置弹出窗体动画效果
		this.setAnimationStyle(R.style.PopupAnimation);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0xb0ffffff);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
		// Treats the area above the scroll list as outside the menu. On release, the touch y is
		// compared with the list's top: with the top at 300 px, lifting at y 120 dismisses, while
		// lifting at y 450 keeps the popup open.
		mMenuView.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				int height = mMenuView.findViewById(R.id.pop_report_scroll)
						.getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						dismiss();
					}
				}
				// Returns true for every event, so touches on the root's empty area are consumed
				// even when they do not dismiss. Item clicks still reach the item views first.
				return true;
			}
		});

	}

}
