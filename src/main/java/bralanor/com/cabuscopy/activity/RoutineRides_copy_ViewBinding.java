/*
 * Binds RoutineRides_copy's back image and its cart and notification layouts, indexed in the order
 * listed, and sets both lists to null on unbind.
 */
package bralanor.com.cabuscopy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bralanor.com.cabuscopy.R;

public class RoutineRides_copy_ViewBinding implements Unbinder {
  private RoutineRides_copy target;

  public RoutineRides_copy_ViewBinding(RoutineRides_copy target) {
    // The one-argument form searches the window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public RoutineRides_copy_ViewBinding(RoutineRides_copy target, View source) {
    this.target = target;

    target.imageViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.back, "field 'imageViewList'", ImageView.class)
    );
    // Index 0 is cart_layout and index 1 is notification_layout.
    target.linearLayouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.cart_layout, "field 'linearLayouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.notification_layout, "field 'linearLayouts'", LinearLayout.class)
    );
  }

  @Override
  public void unbind() {
    RoutineRides_copy target = this.target;
    // Unbinding twice throws IllegalStateException, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewList = null;
    target.linearLayouts = null;
  }
}
