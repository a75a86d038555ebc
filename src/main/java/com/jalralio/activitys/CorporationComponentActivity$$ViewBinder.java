/*
 * Binds the views of CorporationComponentActivity's layout into its annotated fields and routes
 * clicks on five of them to the activity's single onClick(View) method. bind must run after the
 * layout is set on the target, since each lookup searches source for a fixed id. unbind clears the
 * same fields so the activity stops holding view references once it is unbound.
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
 * T is bounded to CorporationComponentActivity so the binder can write the activity's
 * package-private fields and call its onClick directly, without reflection.
 */
public class CorporationComponentActivity$$ViewBinder<T extends CorporationComponentActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each block overwrites it, so a listener must be
        // attached right after its own lookup and before the next one.
        View view;
        // findRequiredView fails with an error naming the description string when the id is absent
        // from source. That makes a layout lacking any of these ids fail at bind time, not later
        // with a null field.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // DebouncingOnClickListener drops further clicks that arrive before the current one has
        // finished, so a fast double tap on back or save starts only one action. All five
        // listeners forward the clicked view to the same target.onClick, which tells the views
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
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
        // etText gets no listener: it only holds the search text that the search and modify
        // buttons read.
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
        // From here to etBeizhu each view is only stored. etDate and etTime receive their own
        // click listeners later, in the activity's click().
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
        view = finder.findRequiredView(source, R.id.et_tizhong, "field 'etTizhong'");
        target.etTizhong = finder.castView(view, R.id.et_tizhong, "field 'etTizhong'");
        view = finder.findRequiredView(source, R.id.et_zhifang, "field 'etZhifang'");
        target.etZhifang = finder.castView(view, R.id.et_zhifang, "field 'etZhifang'");
        view = finder.findRequiredView(source, R.id.et_guliang, "field 'etGuliang'");
        target.etGuliang = finder.castView(view, R.id.et_guliang, "field 'etGuliang'");
        view = finder.findRequiredView(source, R.id.et_jirou, "field 'etJirou'");
        target.etJirou = finder.castView(view, R.id.et_jirou, "field 'etJirou'");
        view = finder.findRequiredView(source, R.id.et_neizangzhifang, "field 'etNeizangzhifang'");
        target.etNeizangzhifang = finder.castView(view, R.id.et_neizangzhifang, "field 'etNeizangzhifang'");
        view = finder.findRequiredView(source, R.id.et_rentizukang, "field 'etRentizukang'");
        target.etRentizukang = finder.castView(view, R.id.et_rentizukang, "field 'etRentizukang'");
        view = finder.findRequiredView(source, R.id.et_zhiliangzhishu, "field 'etZhiliangzhishu'");
        target.etZhiliangzhishu = finder.castView(view, R.id.et_zhiliangzhishu, "field 'etZhiliangzhishu'");
        view = finder.findRequiredView(source, R.id.et_shuifen, "field 'etShuifen'");
        target.etShuifen = finder.castView(view, R.id.et_shuifen, "field 'etShuifen'");
        view = finder.findRequiredView(source, R.id.et_reliang, "field 'etReliang'");
        target.etReliang = finder.castView(view, R.id.et_reliang, "field 'etReliang'");
        view = finder.findRequiredView(source, R.id.et_beizhu, "field 'etBeizhu'");
        target.etBeizhu = finder.castView(view, R.id.et_beizhu, "field 'etBeizhu'");
        // btSave is the last view to get a listener; its click runs the activity's form check
        // before anything is submitted.
        view = finder.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onClick'");
        target.btSave = finder.castView(view, R.id.bt_save, "field 'btSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears the fields in the same order bind set them; the click listeners stay attached to the
     * views themselves.
     */
    @Override
    public void unbind(T target) {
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
        target.etTizhong = null;
        target.etZhifang = null;
        target.etGuliang = null;
        target.etJirou = null;
        target.etNeizangzhifang = null;
        target.etRentizukang = null;
        target.etZhiliangzhishu = null;
        target.etShuifen = null;
        target.etReliang = null;
        target.etBeizhu = null;
        target.btSave = null;
    }
}
