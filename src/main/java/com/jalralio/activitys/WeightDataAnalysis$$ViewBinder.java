/*
 * Connects a WeightDataAnalysis instance to its inflated layout. bind looks up each view by
 * resource id, casts it to the type of the matching field and stores it on the target. It then
 * attaches a debounced click handler to the back area that calls onViewClicked. unbind later
 * clears the stored view fields so the target stops holding them. bind has to run after the layout
 * is in place, because every lookup is required.
 */
package com.jalralio.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalralio.bswk.R;

/**
 * T is bounded by WeightDataAnalysis so the binder can assign that class's package-private view
 * fields directly and call its onViewClicked.
 */
public class WeightDataAnalysis$$ViewBinder<T extends WeightDataAnalysis> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView reports the quoted description when
    // an id is absent, so a missing view stops binding at that point and every later field stays
    // unset.
    View view;
    view = finder.findRequiredView(source, R.id.tv_zhi_bmi, "field 'tvZhiBmi'");
    // castView infers the target type from the field being assigned, so a TextView field receives
    // the view cast to TextView and a Button field receives it cast to Button.
    target.tvZhiBmi = finder.castView(view, R.id.tv_zhi_bmi, "field 'tvZhiBmi'");
    view = finder.findRequiredView(source, R.id.bt_jieguo_bmi, "field 'btJieguoBmi'");
    target.btJieguoBmi = finder.castView(view, R.id.bt_jieguo_bmi, "field 'btJieguoBmi'");
    view = finder.findRequiredView(source, R.id.tv_zhi_stzhifang, "field 'tvZhiStzhifang'");
    target.tvZhiStzhifang = finder.castView(view, R.id.tv_zhi_stzhifang, "field 'tvZhiStzhifang'");
    view = finder.findRequiredView(source, R.id.bt_jieguo_stzhifang, "field 'btJieguoStzhifang'");
    target.btJieguoStzhifang = finder.castView(view, R.id.bt_jieguo_stzhifang, "field 'btJieguoStzhifang'");
    view = finder.findRequiredView(source, R.id.tv_zhi_shuifen, "field 'tvZhiShuifen'");
    target.tvZhiShuifen = finder.castView(view, R.id.tv_zhi_shuifen, "field 'tvZhiShuifen'");
    view = finder.findRequiredView(source, R.id.bt_jieguo_shuifen, "field 'btJieguoShuifen'");
    target.btJieguoShuifen = finder.castView(view, R.id.bt_jieguo_shuifen, "field 'btJieguoShuifen'");
    view = finder.findRequiredView(source, R.id.tv_zhi_jirou, "field 'tvZhiJirou'");
    target.tvZhiJirou = finder.castView(view, R.id.tv_zhi_jirou, "field 'tvZhiJirou'");
    view = finder.findRequiredView(source, R.id.bt_jieguo_jirou, "field 'btJieguoJirou'");
    target.btJieguoJirou = finder.castView(view, R.id.bt_jieguo_jirou, "field 'btJieguoJirou'");
    view = finder.findRequiredView(source, R.id.tv_zhi_guge, "field 'tvZhiGuge'");
    target.tvZhiGuge = finder.castView(view, R.id.tv_zhi_guge, "field 'tvZhiGuge'");
    view = finder.findRequiredView(source, R.id.bt_jieguo_guge, "field 'btJieguoGuge'");
    target.btJieguoGuge = finder.castView(view, R.id.bt_jieguo_guge, "field 'btJieguoGuge'");
    view = finder.findRequiredView(source, R.id.tv_zhi_daixie, "field 'tvZhiDaixie'");
    target.tvZhiDaixie = finder.castView(view, R.id.tv_zhi_daixie, "field 'tvZhiDaixie'");
    view = finder.findRequiredView(source, R.id.bt_jieguo_daixie, "field 'btJieguoDaixie'");
    target.btJieguoDaixie = finder.castView(view, R.id.bt_jieguo_daixie, "field 'btJieguoDaixie'");
    view = finder.findRequiredView(source, R.id.tv_zhi_nzzhifang, "field 'tvZhiNzzhifang'");
    target.tvZhiNzzhifang = finder.castView(view, R.id.tv_zhi_nzzhifang, "field 'tvZhiNzzhifang'");
    view = finder.findRequiredView(source, R.id.bt_jieguo_nzzhifang, "field 'btJieguoNzzhifang'");
    target.btJieguoNzzhifang = finder.castView(view, R.id.bt_jieguo_nzzhifang, "field 'btJieguoNzzhifang'");
    view = finder.findRequiredView(source, R.id.tv_proposal, "field 'tvProposal'");
    target.tvProposal = finder.castView(view, R.id.tv_proposal, "field 'tvProposal'");
    // The back area is looked up but never stored in a field; only the anonymous listener below
    // keeps a reference to target.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    // DebouncingOnClickListener filters rapid repeated taps, so a quick double tap on the back
    // area reaches onViewClicked once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Nulls all fifteen view fields that bind assigned; the click listener set on the back area is
   * not removed here.
   */
  @Override
  public void unbind(T target) {
    target.tvZhiBmi = null;
    target.btJieguoBmi = null;
    target.tvZhiStzhifang = null;
    target.btJieguoStzhifang = null;
    target.tvZhiShuifen = null;
    target.btJieguoShuifen = null;
    target.tvZhiJirou = null;
    target.btJieguoJirou = null;
    target.tvZhiGuge = null;
    target.btJieguoGuge = null;
    target.tvZhiDaixie = null;
    target.btJieguoDaixie = null;
    target.tvZhiNzzhifang = null;
    target.btJieguoNzzhifang = null;
    target.tvProposal = null;
  }
}
