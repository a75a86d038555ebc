/*
 * Generated binder that connects the urine-entry screen's fields to views in its inflated layout.
 * bind runs one lookup per field: findRequiredView fetches the view by id, and castView assigns it
 * to the field. The quoted description strings only appear in the error ButterKnife raises when a
 * view is missing or of the wrong type. bind must run before the activity reads any of these
 * fields, and unbind clears them all again.
 */
package sy;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalralio.bswk.R;

public class NiaoyeAdd$$ViewBinder<T extends NiaoyeAdd> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // button4 is both a bound field and a click target, so its view is fetched once and reused for
    // the listener below.
    view = finder.findRequiredView(source, R.id.button4, "field 'button4' and method 'onClick'");
    target.button4 = finder.castView(view, R.id.button4, "field 'button4'");
    // DebouncingOnClickListener drops taps that arrive right after one it has just handled, so a
    // quick double tap calls target.onClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    // Each remaining pair follows the same find-then-cast pattern and fails fast if the layout
    // lacks the id.
    view = finder.findRequiredView(source, R.id.urine_bile, "field 'urineBile'");
    target.urineBile = finder.castView(view, R.id.urine_bile, "field 'urineBile'");
    view = finder.findRequiredView(source, R.id.occult_blood, "field 'occultBlood'");
    target.occultBlood = finder.castView(view, R.id.occult_blood, "field 'occultBlood'");
    view = finder.findRequiredView(source, R.id.bilirubin, "field 'biliruBin'");
    target.biliruBin = finder.castView(view, R.id.bilirubin, "field 'biliruBin'");
    view = finder.findRequiredView(source, R.id.ketone_body, "field 'ketoneBody'");
    target.ketoneBody = finder.castView(view, R.id.ketone_body, "field 'ketoneBody'");
    view = finder.findRequiredView(source, R.id.glucose, "field 'Glucose'");
    target.Glucose = finder.castView(view, R.id.glucose, "field 'Glucose'");
    view = finder.findRequiredView(source, R.id.hemameba, "field 'hemameba'");
    target.hemameba = finder.castView(view, R.id.hemameba, "field 'hemameba'");
    view = finder.findRequiredView(source, R.id.nitrite, "field 'nitrite'");
    target.nitrite = finder.castView(view, R.id.nitrite, "field 'nitrite'");
    view = finder.findRequiredView(source, R.id.proportion, "field 'proportion'");
    target.proportion = finder.castView(view, R.id.proportion, "field 'proportion'");
    view = finder.findRequiredView(source, R.id.vitamin, "field 'vitamin'");
    target.vitamin = finder.castView(view, R.id.vitamin, "field 'vitamin'");
    view = finder.findRequiredView(source, R.id.niaoye_edit_remark, "field 'niaoyeEditRemark'");
    target.niaoyeEditRemark = finder.castView(view, R.id.niaoye_edit_remark, "field 'niaoyeEditRemark'");
  }

  /**
   * Sets every field bound above back to null, so the activity no longer holds these views.
   */
  @Override public void unbind(T target) {
    target.button4 = null;
    target.urineBile = null;
    target.occultBlood = null;
    target.biliruBin = null;
    target.ketoneBody = null;
    target.Glucose = null;
    target.hemameba = null;
    target.nitrite = null;
    target.proportion = null;
    target.vitamin = null;
    target.niaoyeEditRemark = null;
  }
}
