/*
 * Connects each widget field of CorporationBloodPressureActivity to its view in the layout and
 * sends clicks on five of them to the activity's single onClick method. bind runs first: it looks
 * up each id in the given source, casts the view to the field's type and stores it. unbind later
 * clears the same fifteen fields so the activity no longer holds its views. The descriptive
 * strings passed along label the error ButterKnife raises when a view is missing or has the wrong
 * type.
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
 * The type parameter lets bind and unbind write the activity's package-visible fields directly,
 * with no reflection.
 */
public class CorporationBloodPressureActivity$$ViewBinder<T extends com.jalralio.activitys.CorporationBloodPressureActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One local view variable is reused for every lookup; the listener below is attached to the
    // view just found, before the next lookup replaces it.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap on save or search triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the clicked view itself, so the activity tells the buttons apart
        // by view.getId().
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onClick'");
    target.btAdd = finder.castView(view, R.id.bt_add, "field 'btAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // etText is bound without a listener; the activity only reads its text when a search or edit
    // is started.
    view = finder.findRequiredView(source, R.id.et_text, "field 'etText'");
    target.etText = finder.castView(view, R.id.et_text, "field 'etText'");
    view = finder.findRequiredView(source, R.id.tv_sousuo, "field 'tvSousuo' and method 'onClick'");
    target.tvSousuo = finder.castView(view, R.id.tv_sousuo, "field 'tvSousuo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xiugai, "field 'tvXiugai' and method 'onClick'");
    target.tvXiugai = finder.castView(view, R.id.tv_xiugai, "field 'tvXiugai'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining fields up to bt_save are data entry or display views and get no click handling
    // here; the activity adds its own listeners to etDate and etTime.
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_sfzCode, "field 'etSfzCode'");
    target.etSfzCode = finder.castView(view, R.id.et_sfzCode, "field 'etSfzCode'");
    view = finder.findRequiredView(source, R.id.et_date, "field 'etDate'");
    target.etDate = finder.castView(view, R.id.et_date, "field 'etDate'");
    view = finder.findRequiredView(source, R.id.et_time, "field 'etTime'");
    target.etTime = finder.castView(view, R.id.et_time, "field 'etTime'");
    view = finder.findRequiredView(source, R.id.et_ssy, "field 'etSsy'");
    target.etSsy = finder.castView(view, R.id.et_ssy, "field 'etSsy'");
    view = finder.findRequiredView(source, R.id.et_szy, "field 'etSzy'");
    target.etSzy = finder.castView(view, R.id.et_szy, "field 'etSzy'");
    view = finder.findRequiredView(source, R.id.et_xl, "field 'etXl'");
    target.etXl = finder.castView(view, R.id.et_xl, "field 'etXl'");
    view = finder.findRequiredView(source, R.id.et_beizhu, "field 'etBeizhu'");
    target.etBeizhu = finder.castView(view, R.id.et_beizhu, "field 'etBeizhu'");
    view = finder.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onClick'");
    target.btSave = finder.castView(view, R.id.bt_save, "field 'btSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Each field set in bind is nulled, one for one; a field added to bind without a matching line
    // here would keep its view alive after unbinding.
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
    target.etSsy = null;
    target.etSzy = null;
    target.etXl = null;
    target.etBeizhu = null;
    target.btSave = null;
  }
}
