/*
 * Binds FeigongnengyiAdd's five EditText fields and its submit TextView to layout views by id, and
 * sends clicks on the submit view to target.onClick(). ButterKnife runs bind when FeigongnengyiAdd
 * calls ButterKnife.bind(this) after setContentView, and unbind sets those six fields back to
 * null.
 */
package sy;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalralio.bswk.R;

public class FeigongnengyiAdd$$ViewBinder<T extends FeigongnengyiAdd> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source. The quoted description names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.addxycorder_edt_xl, "field 'addxycorderEdtXl'");
    target.addxycorderEdtXl = finder.castView(view, R.id.addxycorder_edt_xl, "field 'addxycorderEdtXl'");
    view = finder.findRequiredView(source, R.id.addxycorder_edt_xl_1, "field 'addxycorderEdtXl1'");
    target.addxycorderEdtXl1 = finder.castView(view, R.id.addxycorder_edt_xl_1, "field 'addxycorderEdtXl1'");
    view = finder.findRequiredView(source, R.id.addxycorder_edt_xl_2, "field 'addxycorderEdtXl2'");
    target.addxycorderEdtXl2 = finder.castView(view, R.id.addxycorder_edt_xl_2, "field 'addxycorderEdtXl2'");
    view = finder.findRequiredView(source, R.id.addxycorder_edt_xl_3, "field 'addxycorderEdtXl3'");
    target.addxycorderEdtXl3 = finder.castView(view, R.id.addxycorder_edt_xl_3, "field 'addxycorderEdtXl3'");
    view = finder.findRequiredView(source, R.id.addxycorder_edt_remark, "field 'addxycorderEdtRemark'");
    target.addxycorderEdtRemark = finder.castView(view, R.id.addxycorder_edt_remark, "field 'addxycorderEdtRemark'");
    // The submit view gets both a field and a listener, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.addxyrecorder_tijiao, "field 'addxyrecorderTijiao' and method 'onClick'");
    target.addxyrecorderTijiao = finder.castView(view, R.id.addxyrecorder_tijiao, "field 'addxyrecorderTijiao'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
  }

  /**
   * Only the fields are cleared here. The click listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.addxycorderEdtXl = null;
    target.addxycorderEdtXl1 = null;
    target.addxycorderEdtXl2 = null;
    target.addxycorderEdtXl3 = null;
    target.addxycorderEdtRemark = null;
    target.addxyrecorderTijiao = null;
  }
}
