/*
 * Wires an activity's view fields to its layout: the constructor looks up the back image and the
 * cart and notification layouts and stores them as lists on the activity, and unbind clears those
 * fields again, once per binding.
 */
package bralanor.com.cabuscopy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bralanor.com.cabuscopy.R;

public class RidePlans_ViewBinding implements Unbinder {
  private RidePlans target;

  public RidePlans_ViewBinding(RidePlans target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RidePlans_ViewBinding(RidePlans target, View source) {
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
    RidePlans target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewList = null;
    target.linearLayouts = null;
  }
}
