/*
 * A popup menu offering eight classification choices that all report to a single click listener
 * supplied by the caller. The constructor inflates the menu layout and looks up the eight text
 * views. It gives each of them the same listener, which must therefore tell the choices apart by
 * the clicked view. It then sets the popup to full width, content height, focusable and animated.
 * A touch listener on the root view dismisses the popup when a touch is released above the
 * scrolling list, while touches inside the list area are left open for the choices.
 */
package sy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalralio.bswk.R;

public class VideoClassify_popupWindow extends PopupWindow {
	private TextView videoclassify_first;
	private TextView videoclassify_second;
	private TextView videoclassify_thrid;
	private TextView videoclassify_fourth;
	private TextView videoclassify_fifth;
	private TextView videoclassify_six;
	private TextView videoclassify_seven;
	private TextView videoclassify_eight;
	private View mMenuView;

	@SuppressLint({ "InflateParams", "ClickableViewAccessibility" })
	public VideoClassify_popupWindow(Activity context,
			OnClickListener itemsOnClick_classify_video) {
		// Only builds the window; the caller decides where and when to show it.
		super(context);
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = layoutInflater.inflate(R.layout.pop_video_classify, null);
		videoclassify_first = (TextView) mMenuView
				.findViewById(R.id.videoclassify_first);
		videoclassify_second = (TextView) mMenuView
				.findViewById(R.id.videoclassify_second);
		videoclassify_thrid = (TextView) mMenuView
				.findViewById(R.id.videoclassify_thrid);
		videoclassify_fourth = (TextView) mMenuView
				.findViewById(R.id.videoclassify_fourth);
		videoclassify_fifth = (TextView) mMenuView
				.findViewById(R.id.videoclassify_fifth);
		videoclassify_six = (TextView) mMenuView
				.findViewById(R.id.videoclassify_sixth);
		videoclassify_seven = (TextView) mMenuView
				.findViewById(R.id.videoclassify_seventh);
		videoclassify_eight = (TextView) mMenuView
				.findViewById(R.id.videoclassify_eighth);
		// All eight items share one listener, so the handler must check the clicked view's id to
		// know which class was picked.
		videoclassify_first.setOnClickListener(itemsOnClick_classify_video);
		videoclassify_second.setOnClickListener(itemsOnClick_classify_video);
		videoclassify_thrid.setOnClickListener(itemsOnClick_classify_video);
		videoclassify_fourth.setOnClickListener(itemsOnClick_classify_video);
		videoclassify_fifth.setOnClickListener(itemsOnClick_classify_video);
		videoclassify_six.setOnClickListener(itemsOnClick_classify_video);
		videoclassify_seven.setOnClickListener(itemsOnClick_classify_video);
		videoclassify_eight.setOnClickListener(itemsOnClick_classify_video);
		this.setContentView(mMenuView);
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// Focusable so the popup takes input focus while it is shown.
		this.setFocusable(true);
		this.setAnimationStyle(R.style.PopupAnimation);
		// A background drawable is set so the window has a visible backdrop behind the menu
		// content.
		ColorDrawable dw = new ColorDrawable(0xb0ffffff);
		this.setBackgroundDrawable(dw);
		// a touch released above the scroll area closes the popup
		mMenuView.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				// getTop is the scroll area's offset inside mMenuView, the same frame as
				// event.getY; with a top of 300, a release at y 120 dismisses and one at 400 does
				// not.
				int height = mMenuView.findViewById(R.id.pop_video_scroll)
						.getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						dismiss();
					}
				}
				// Consumes every touch on the root view, including those that do not dismiss.
				return true;
			}
		});

	}

}
