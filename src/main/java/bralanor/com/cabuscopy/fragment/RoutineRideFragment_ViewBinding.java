/*
 * Binds views from a RoutineRideFragment's layout into its list fields. imageViewList holds the
 * back view, and linearLayouts holds the cart then the notification layout. unbind clears both
 * fields and throws if the bindings are already cleared.
 */
package bralanor.com.cabuscopy.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bralanor.com.cabuscopy.R;

public class RoutineRideFragment_ViewBinding implements Unbinder {
  private RoutineRideFragment target;

  public RoutineRideFragment_ViewBinding(RoutineRideFragment target, View source) {
    this.target = target;

    // A missing id makes findRequiredViewAsType throw, so no entry is dropped from these lists.
    target.imageViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.back, "field 'imageViewList'", ImageView.class));
    target.linearLayouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.cart_layout, "field 'linearLayouts'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.notification_layout, "field 'linearLayouts'", LinearLayout.class));
  }

  @Override
  public void unbind() {
    RoutineRideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before its fields are cleared, so repeating unbind throws instead of
    // clearing twice.
    this.target = null;

    target.imageViewList = null;
    target.linearLayouts = null;
  }
}
