/*
 * Attaches the search-result screen's list, back arrow and title views from the inflated layout to
 * the activity's fields, and a missing view makes the lookup fail; unbind nulls the same three
 * fields. Unlike the edit screen's binder it sets no click listeners, because the activity
 * installs them itself.
 */
package com.jalralio.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalralio.bswk.R;

public class SearchEmployeesListActivity$$ViewBinder<T extends SearchEmployeesListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_employeesList, "field 'lvEmployeesList'");
    target.lvEmployeesList = finder.castView(view, R.id.lv_employeesList, "field 'lvEmployeesList'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.lvEmployeesList = null;
    target.ivBack = null;
    target.tvTitle = null;
  }
}
