/*
 * Binds the eleven input and display views that TizhongAdd fills with scale readings and that the
 * user types into. The views are looked up by id in the bound layout, and unbind clears them
 * again.
 */
package sy;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalralio.bswk.R;

public class TizhongAdd$$ViewBinder<T extends TizhongAdd> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is fetched with findRequiredView, which raises an error naming the quoted field
   * when its id is not in source. castView then narrows the view to the field's type, EditText or
   * TextView. A layout that lacks any of these ids therefore fails here, on bind, not later when
   * the field is used.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tizhong_tizhong_mb, "field 'tizhongTizhongMb'");
    target.tizhongTizhongMb = finder.castView(view, R.id.tizhong_tizhong_mb, "field 'tizhongTizhongMb'");
    view = finder.findRequiredView(source, R.id.tizhong_difference, "field 'tizhongDifference'");
    target.tizhongDifference = finder.castView(view, R.id.tizhong_difference, "field 'tizhongDifference'");
    view = finder.findRequiredView(source, R.id.tizhong_tizhong, "field 'tizhongTizhong'");
    target.tizhongTizhong = finder.castView(view, R.id.tizhong_tizhong, "field 'tizhongTizhong'");
    view = finder.findRequiredView(source, R.id.bmi_zhi, "field 'bmiZhi'");
    target.bmiZhi = finder.castView(view, R.id.bmi_zhi, "field 'bmiZhi'");
    view = finder.findRequiredView(source, R.id.tizhong_guge, "field 'tizhongGuge'");
    target.tizhongGuge = finder.castView(view, R.id.tizhong_guge, "field 'tizhongGuge'");
    view = finder.findRequiredView(source, R.id.tizhong_daixie, "field 'tizhongDaixie'");
    target.tizhongDaixie = finder.castView(view, R.id.tizhong_daixie, "field 'tizhongDaixie'");
    view = finder.findRequiredView(source, R.id.tizhong_shuifen, "field 'tizhongShuifen'");
    target.tizhongShuifen = finder.castView(view, R.id.tizhong_shuifen, "field 'tizhongShuifen'");
    view = finder.findRequiredView(source, R.id.tizhong_zhifang, "field 'tizhongZhifang'");
    target.tizhongZhifang = finder.castView(view, R.id.tizhong_zhifang, "field 'tizhongZhifang'");
    view = finder.findRequiredView(source, R.id.tizhong_jirou, "field 'tizhongJirou'");
    target.tizhongJirou = finder.castView(view, R.id.tizhong_jirou, "field 'tizhongJirou'");
    view = finder.findRequiredView(source, R.id.tizhong_neizangzhifang, "field 'tizhongNeizangzhifang'");
    target.tizhongNeizangzhifang = finder.castView(view, R.id.tizhong_neizangzhifang, "field 'tizhongNeizangzhifang'");
    view = finder.findRequiredView(source, R.id.tizhong_remark, "field 'tizhongRemark'");
    target.tizhongRemark = finder.castView(view, R.id.tizhong_remark, "field 'tizhongRemark'");
  }

  /**
   * Nulls every bound field so the target no longer holds the views. Code that runs after this and
   * touches these fields would meet null.
   */
  @Override public void unbind(T target) {
    target.tizhongTizhongMb = null;
    target.tizhongDifference = null;
    target.tizhongTizhong = null;
    target.bmiZhi = null;
    target.tizhongGuge = null;
    target.tizhongDaixie = null;
    target.tizhongShuifen = null;
    target.tizhongZhifang = null;
    target.tizhongJirou = null;
    target.tizhongNeizangzhifang = null;
    target.tizhongRemark = null;
  }
}
