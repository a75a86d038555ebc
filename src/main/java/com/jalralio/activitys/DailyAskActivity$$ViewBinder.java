/*
 * Connects DailyAskActivity's layout views to its TextView fields and its single click handler
 * through ButterKnife. bind looks up each required id in source, casts eighteen of them into the
 * matching fields, and gives sixteen ids a listener that forwards to target.onClick, where a
 * switch on the view id picks the action. Four tv_ ids are both fields and click targets, twelve
 * rl_, ll_ or bt_ ids only get a listener, and the rest are fields only. unbind clears the
 * eighteen fields so the activity stops holding those views.
 */
package com.jalralio.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalralio.bswk.R;

public class DailyAskActivity$$ViewBinder<T extends DailyAskActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single view local is reassigned for each id, so each listener must be attached before
    // the next lookup.
    view = finder.findRequiredView(source, R.id.tv_yinshi, "field 'tvYinshi' and method 'onClick'");
    target.tvYinshi = finder.castView(view, R.id.tv_yinshi, "field 'tvYinshi'");
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one is
    // handled, so a double tap does not open two choice dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shiyan, "field 'tvShiyan' and method 'onClick'");
    target.tvShiyan = finder.castView(view, R.id.tv_shiyan, "field 'tvShiyan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shiyou, "field 'tvShiyou' and method 'onClick'");
    target.tvShiyou = finder.castView(view, R.id.tv_shiyou, "field 'tvShiyou'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shitang, "field 'tvShitang' and method 'onClick'");
    target.tvShitang = finder.castView(view, R.id.tv_shitang, "field 'tvShitang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These tv_ fields get no listener of their own. Taps reach onClick through their ll_
    // containers. tv_xueya, tv_xuetang, tv_niaosuan and tv_danguchun have no clickable id at all
    // and are only filled from the server response.
    view = finder.findRequiredView(source, R.id.tv_xiyan, "field 'tvXiyan'");
    target.tvXiyan = finder.castView(view, R.id.tv_xiyan, "field 'tvXiyan'");
    view = finder.findRequiredView(source, R.id.tv_yinjiu, "field 'tvYinjiu'");
    target.tvYinjiu = finder.castView(view, R.id.tv_yinjiu, "field 'tvYinjiu'");
    view = finder.findRequiredView(source, R.id.tv_yinshui, "field 'tvYinshui'");
    target.tvYinshui = finder.castView(view, R.id.tv_yinshui, "field 'tvYinshui'");
    view = finder.findRequiredView(source, R.id.tv_yongyao, "field 'tvYongyao'");
    target.tvYongyao = finder.castView(view, R.id.tv_yongyao, "field 'tvYongyao'");
    view = finder.findRequiredView(source, R.id.tv_xueya, "field 'tvXueya'");
    target.tvXueya = finder.castView(view, R.id.tv_xueya, "field 'tvXueya'");
    view = finder.findRequiredView(source, R.id.tv_xuetang, "field 'tvXuetang'");
    target.tvXuetang = finder.castView(view, R.id.tv_xuetang, "field 'tvXuetang'");
    view = finder.findRequiredView(source, R.id.tv_niaosuan, "field 'tvNiaosuan'");
    target.tvNiaosuan = finder.castView(view, R.id.tv_niaosuan, "field 'tvNiaosuan'");
    view = finder.findRequiredView(source, R.id.tv_danguchun, "field 'tvDanguchun'");
    target.tvDanguchun = finder.castView(view, R.id.tv_danguchun, "field 'tvDanguchun'");
    view = finder.findRequiredView(source, R.id.tv_paibian, "field 'tvPaibian'");
    target.tvPaibian = finder.castView(view, R.id.tv_paibian, "field 'tvPaibian'");
    view = finder.findRequiredView(source, R.id.tv_yundongzhi, "field 'tvYundongzhi'");
    target.tvYundongzhi = finder.castView(view, R.id.tv_yundongzhi, "field 'tvYundongzhi'");
    view = finder.findRequiredView(source, R.id.tv_shuimian, "field 'tvShuimian'");
    target.tvShuimian = finder.castView(view, R.id.tv_shuimian, "field 'tvShuimian'");
    view = finder.findRequiredView(source, R.id.tv_qingxu, "field 'tvQingxu'");
    target.tvQingxu = finder.castView(view, R.id.tv_qingxu, "field 'tvQingxu'");
    view = finder.findRequiredView(source, R.id.tv_tizhong, "field 'tvTizhong'");
    target.tvTizhong = finder.castView(view, R.id.tv_tizhong, "field 'tvTizhong'");
    view = finder.findRequiredView(source, R.id.tv_tianqi, "field 'tvTianqi'");
    target.tvTianqi = finder.castView(view, R.id.tv_tianqi, "field 'tvTianqi'");
    // Listener-only ids have no field on the activity, so they are not cleared in unbind.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_xiyan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_yinjiu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_yinshui, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_paibian, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shuimian, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_qingxu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tizhong, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tianqi, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bt_save leads to saveDataInfo in the activity, which reads the field texts assigned above.
    view = finder.findRequiredView(source, R.id.bt_save, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_yongyao, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_yundongzhi, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvYinshi = null;
    target.tvShiyan = null;
    target.tvShiyou = null;
    target.tvShitang = null;
    target.tvXiyan = null;
    target.tvYinjiu = null;
    target.tvYinshui = null;
    target.tvYongyao = null;
    target.tvXueya = null;
    target.tvXuetang = null;
    target.tvNiaosuan = null;
    target.tvDanguchun = null;
    target.tvPaibian = null;
    target.tvYundongzhi = null;
    target.tvShuimian = null;
    target.tvQingxu = null;
    target.tvTizhong = null;
    target.tvTianqi = null;
  }
}
