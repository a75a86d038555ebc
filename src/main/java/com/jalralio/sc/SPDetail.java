/*
 * Shows a product detail page with an image carousel that pages endlessly through five pictures
 * and five dots marking the current one. A buy bar opens LiJiBuyActivity, and a back bar closes
 * the screen. setImgLB builds the image views and dots, then gives the ViewPager an adapter that
 * reports Integer.MAX_VALUE pages and maps each position to an image by position modulo the image
 * count. A page-change listener moves the focused dot and tracks whether a scroll is in progress.
 */
package com.jalralio.sc;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalralio.bswk.R;

import java.util.ArrayList;
import java.util.List;

public class SPDetail extends Activity {
    private LinearLayout detail_goumai;
    /**
     * Five images, matching the five dots added in setImgLB. changeDotsBg indexes dots by position
     * % imageViews.size(), so more images than dots would go out of range.
     */
    private int[] sp_imgsId = {R.drawable.yao2, R.drawable.yao1, R.drawable.yao3, R.drawable.yao2, R.drawable.yao1};
    private ViewPager viewPager;
    private List<ImageView> imageViews;
    private List<View> dots;
    private LijiSpAdapter adapter;
    private TextView sp_detail_dazhe;
    private int currentItem = 5000;
    boolean nowAction = false;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sp_detail);

        initViews();
        setOnClickListener();
        setImgLB();
        back();
    }

    private void initViews() {
        detail_goumai = (LinearLayout) findViewById(R.id.detail_goumai);
        viewPager = (ViewPager) findViewById(R.id.sp_vp);
        sp_detail_dazhe = (TextView) findViewById(R.id.sp_detail_dazhe);
        sp_detail_dazhe.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

    }

    private void setOnClickListener() {
        detail_goumai.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                //点击“立即购买”，跳转到订单页面
                Intent intent = new Intent(SPDetail.this, LiJiBuyActivity.class);
                SPDetail.this.startActivity(intent);
            }
        });
    }

    private class LijiSpAdapter extends PagerAdapter {

        /**
         * Left empty, so pages are never removed from the container here. Each ImageView is reused
         * for every position with the same remainder, and instantiateItem detaches it from its old
         * parent instead.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }


        public Object instantiateItem(ViewGroup container, int position) {
            View view = null;
            if (position % imageViews.size() < 0) {
                //返回imageViews里面对应位置的数据
                view = imageViews.get(imageViews.size() + position);
            } else {
                //返回imageViews里面对应位置的数据
                view = imageViews.get(position % imageViews.size());
            }
            // 判断该view是否已有父控件，有则先移除
            ViewParent vp = view.getParent();
            if (vp != null) {
                //将孩子从父控件中移除
                ViewGroup parent = (ViewGroup) vp;
                // A view can have only one parent, and adding one that is still attached elsewhere
                // makes addView throw IllegalStateException.
                parent.removeView(view);
            }
            //添加布局进入viewPager里
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            // An effectively endless count lets the user swipe in both directions from the middle
            // starting position.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so an identity comparison
            // is enough.
            return view == object;
        }

    }

    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }


        public void onPageSelected(int position) {
            // Stores the raw pager position; only its remainder picks the dot.
            currentItem = position;
            //改变点的背景颜色，当前位置%集合长度----->Position%imageViews.size()
            changeDotsBg(currentItem % imageViews.size());
        }


        /**
         * nowAction is true while a page is being dragged or settling, and false once the pager is
         * idle.
         */
        public void onPageScrollStateChanged(int state) {
            //state表示滚动页面发生的变化，1表示开始滚动
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                nowAction = false;
            }
            if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                nowAction = true;
            }
            if (state == ViewPager.SCROLL_STATE_SETTLING) {
                nowAction = true;
            }
        }

        private void changeDotsBg(int currentitem) {
            for (int i = 0; i < dots.size(); i++) {
                dots.get(i).setBackgroundResource(R.drawable.dot_normal);

            }
            // Every dot is reset first, so exactly one shows as focused afterwards.
            dots.get(currentitem).setBackgroundResource(R.drawable.dot_focused);

        }
    }

    private void setImgLB() {
        imageViews = new ArrayList<ImageView>();
        // Dots come from the layout in fixed order, v_dot0 to v_dot4, so dot i matches image i.
        dots = new ArrayList<View>();
        // .添加点
        dots.add(findViewById(R.id.v_dot0));
        dots.add(findViewById(R.id.v_dot1));
        dots.add(findViewById(R.id.v_dot2));
        dots.add(findViewById(R.id.v_dot3));
        dots.add(findViewById(R.id.v_dot4));

        // The pager is then placed at 1073741823, which is half of Integer.MAX_VALUE rounded down,
        // so about a billion pages lie on each side. Since 1073741823 % 5 = 3, the fourth image
        // shows first.
        adapter = new LijiSpAdapter();

        for (int i = 0; i < sp_imgsId.length; i++) {
            //初始化图片资源
            ImageView imageView = new ImageView(this);
            //加载Id到ImageView
            imageView.setImageResource(sp_imgsId[i]);
            //设置显示图片的样式
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            //手动添加布局 按顺序
            imageViews.add(imageView);

        }
        //设置适配器
        viewPager.setAdapter(adapter);
        //设置当前显示view的位置（需在设置适配器之后）
        viewPager.setCurrentItem(1073741823);
        //设置一个监听器，当ViewPager中的页面改变时调用。
        viewPager.setOnPageChangeListener(new MyPageChangeListener());

    }

    public void back() {
        RelativeLayout back = (RelativeLayout) findViewById(R.id.back_relative);
        back.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                SPDetail.this.finish();
            }
        });
    }
}
