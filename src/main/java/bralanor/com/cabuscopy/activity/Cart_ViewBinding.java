/*
 * Connects a Cart activity to its layout by finding views by id and storing them in five list
 * fields on the activity. Each lookup is required, so a missing id fails here rather than later.
 * The lists keep the order the ids are written in, so the activity can reach each view by index.
 * unbind hands those fields back as null and can only run once per binding.
 */
package bralanor.com.cabuscopy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bralanor.com.cabuscopy.R;

public class Cart_ViewBinding implements Unbinder {
  private Cart target;

  /**
   * Uses the window's decor view as the lookup root, so the Cart layout must already be set as the
   * content view when this runs.
   */
  public Cart_ViewBinding(Cart target) {
    this(target, target.getWindow().getDecorView());
  }

  public Cart_ViewBinding(Cart target, View source) {
    this.target = target;

    // Order is the index order: 0 cart_layout, 1 notification_layout, 2 layout1, 3 layout2.
    // Reordering these lines changes which view each index refers to.
    target.linearLayouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.cart_layout, "field 'linearLayouts'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.notification_layout, "field 'linearLayouts'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.layout1, "field 'linearLayouts'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.layout2, "field 'linearLayouts'", LinearLayout.class));
    target.relativeLayouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.ride_not_found, "field 'relativeLayouts'", RelativeLayout.class));
    // Index 0 is estimate and index 7 is notify_count; anything reading this list by position
    // depends on this order.
    target.textViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.estimate, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.not_found, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.add_money, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.add_more_rides, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.check_out, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.min_balance, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.add_ride, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.notify_count, "field 'textViewList'", TextView.class));
    target.imageViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.back, "field 'imageViewList'", ImageView.class));
    target.viewList = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.line, "field 'viewList'"));
  }

  @Override
  public void unbind() {
    Cart target = this.target;
    // A second unbind throws rather than silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the activity's fields, so a later call sees null and hits the
    // check above.
    this.target = null;

    target.linearLayouts = null;
    target.relativeLayouts = null;
    target.textViewList = null;
    target.imageViewList = null;
    target.viewList = null;
  }
}
