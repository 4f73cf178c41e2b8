/*
 * Binds the same three views onto a RidePlans_copy activity: a one-element image list from the
 * back view and a two-element layout list from the cart and notification views, both cleared again
 * by a single unbind call.
 */
package bralanor.com.cabuscopy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bralanor.com.cabuscopy.R;

public class RidePlans_copy_ViewBinding implements Unbinder {
  private RidePlans_copy target;

  public RidePlans_copy_ViewBinding(RidePlans_copy target) {
    this(target, target.getWindow().getDecorView());
  }

  public RidePlans_copy_ViewBinding(RidePlans_copy target, View source) {
    this.target = target;

    target.imageViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.back, "field 'imageViewList'", ImageView.class)
    );
    target.linearLayouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.cart_layout, "field 'linearLayouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.notification_layout, "field 'linearLayouts'", LinearLayout.class)
    );
  }

  @Override
  public void unbind() {
    RidePlans_copy target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewList = null;
    target.linearLayouts = null;
  }
}
