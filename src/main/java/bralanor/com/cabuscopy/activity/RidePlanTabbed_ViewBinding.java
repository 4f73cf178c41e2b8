/*
 * Connects the back button, the three text views and the cart and notification layouts of
 * RidePlanTabbed to its @BindViews lists. Each id is looked up in the root view in annotation
 * order, so the activity's list indexes line up. unbind clears the lists once and throws on a
 * second call.
 */
package bralanor.com.cabuscopy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bralanor.com.cabuscopy.R;

public class RidePlanTabbed_ViewBinding implements Unbinder {
  private RidePlanTabbed target;

  @UiThread
  public RidePlanTabbed_ViewBinding(RidePlanTabbed target) {
    // Defaults to the window's decor view, so it works only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RidePlanTabbed_ViewBinding(RidePlanTabbed target, View source) {
    this.target = target;

    target.imageViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.back, "field 'imageViewList'", ImageView.class));
    // The order of these calls fixes the indexes: 0 count, 1 title, 2 notification badge.
    target.textViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.count, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.ride_plan_title, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.notify_count, "field 'textViewList'", TextView.class));
    target.linearLayouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.cart_layout, "field 'linearLayouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.notification_layout, "field 'linearLayouts'", LinearLayout.class));
  }

  @Override
  public void unbind() {
    RidePlanTabbed target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewList = null;
    target.textViewList = null;
    target.linearLayouts = null;
  }
}
