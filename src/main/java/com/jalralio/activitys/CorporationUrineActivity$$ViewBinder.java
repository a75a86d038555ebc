/*
 * Connects the views of the urine-record layout to the fields of CorporationUrineActivity and
 * sends their clicks to its single onClick method. For each view ID, bind looks the view up, casts
 * it to the field's declared type and stores it. For five clickable IDs it also installs a
 * debounced listener that passes the clicked view to target.onClick, so onClick must branch on
 * view.getId(). unbind clears the same 21 fields, so both lists must change together when a view
 * is added or removed.
 */
package com.jalralio.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalralio.bswk.R;

/**
 * The binder writes the target's fields directly, so those fields must stay non-private and in the
 * same package; T lets it serve the activity or a subclass.
 */
public class CorporationUrineActivity$$ViewBinder<T extends com.jalralio.activitys.CorporationUrineActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the ID is absent from the source layout, and the quoted text names
    // the Java field and method in that error.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener drops a click on any debounced view that arrives before the main
    // thread's next pass after an accepted click, so a quick double tap runs onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onClick'");
    target.btAdd = finder.castView(view, R.id.bt_add, "field 'btAdd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // etText gets no listener; its text is only read when tv_sousuo or tv_xiugai is clicked.
    view = finder.findRequiredView(source, R.id.et_text, "field 'etText'");
    target.etText = finder.castView(view, R.id.et_text, "field 'etText'");
    view = finder.findRequiredView(source, R.id.tv_sousuo, "field 'tvSousuo' and method 'onClick'");
    target.tvSousuo = finder.castView(view, R.id.tv_sousuo, "field 'tvSousuo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_xiugai, "field 'tvXiugai' and method 'onClick'");
    target.tvXiugai = finder.castView(view, R.id.tv_xiugai, "field 'tvXiugai'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_sfzCode, "field 'etSfzCode'");
    target.etSfzCode = finder.castView(view, R.id.et_sfzCode, "field 'etSfzCode'");
    // et_date and et_time are cast to the TextView type the activity declares; their click
    // handling is attached by the activity itself, not here.
    view = finder.findRequiredView(source, R.id.et_date, "field 'etDate'");
    target.etDate = finder.castView(view, R.id.et_date, "field 'etDate'");
    view = finder.findRequiredView(source, R.id.et_time, "field 'etTime'");
    target.etTime = finder.castView(view, R.id.et_time, "field 'etTime'");
    view = finder.findRequiredView(source, R.id.et_niaodanye, "field 'etNiaodanye'");
    target.etNiaodanye = finder.castView(view, R.id.et_niaodanye, "field 'etNiaodanye'");
    view = finder.findRequiredView(source, R.id.et_qianxue, "field 'etQianxue'");
    target.etQianxue = finder.castView(view, R.id.et_qianxue, "field 'etQianxue'");
    view = finder.findRequiredView(source, R.id.et_danhongsu, "field 'etDanhongsu'");
    target.etDanhongsu = finder.castView(view, R.id.et_danhongsu, "field 'etDanhongsu'");
    view = finder.findRequiredView(source, R.id.et_tongti, "field 'etTongti'");
    target.etTongti = finder.castView(view, R.id.et_tongti, "field 'etTongti'");
    view = finder.findRequiredView(source, R.id.et_putaotang, "field 'etPutaotang'");
    target.etPutaotang = finder.castView(view, R.id.et_putaotang, "field 'etPutaotang'");
    view = finder.findRequiredView(source, R.id.et_baixibao, "field 'etBaixibao'");
    target.etBaixibao = finder.castView(view, R.id.et_baixibao, "field 'etBaixibao'");
    view = finder.findRequiredView(source, R.id.et_yaxiaosuan, "field 'etYaxiaosuan'");
    target.etYaxiaosuan = finder.castView(view, R.id.et_yaxiaosuan, "field 'etYaxiaosuan'");
    view = finder.findRequiredView(source, R.id.et_bizhong, "field 'etBizhong'");
    target.etBizhong = finder.castView(view, R.id.et_bizhong, "field 'etBizhong'");
    view = finder.findRequiredView(source, R.id.et_weishengsu, "field 'etWeishengsu'");
    target.etWeishengsu = finder.castView(view, R.id.et_weishengsu, "field 'etWeishengsu'");
    view = finder.findRequiredView(source, R.id.et_beizhu, "field 'etBeizhu'");
    target.etBeizhu = finder.castView(view, R.id.et_beizhu, "field 'etBeizhu'");
    // btSave is the last debounced view; like the others it reaches the shared onClick, which
    // validates the form before anything is sent.
    view = finder.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onClick'");
    target.btSave = finder.castView(view, R.id.bt_save, "field 'btSave'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the references are cleared; the listeners installed in bind stay on the views, so a
    // later click would still call the target's onClick.
    target.back = null;
    target.btAdd = null;
    target.etText = null;
    target.tvSousuo = null;
    target.tvXiugai = null;
    target.etName = null;
    target.etPhone = null;
    target.etSfzCode = null;
    target.etDate = null;
    target.etTime = null;
    target.etNiaodanye = null;
    target.etQianxue = null;
    target.etDanhongsu = null;
    target.etTongti = null;
    target.etPutaotang = null;
    target.etBaixibao = null;
    target.etYaxiaosuan = null;
    target.etBizhong = null;
    target.etWeishengsu = null;
    target.etBeizhu = null;
    target.btSave = null;
  }
}
