/*
 * Fills Notification's three view lists from a root view and nulls them again on unbind; the
 * one-argument constructor uses the activity window's decor view as that root.
 */
package bralanor.com.cabuscopy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bralanor.com.cabuscopy.R;

public class Notification_ViewBinding implements Unbinder {
  private Notification target;

  public Notification_ViewBinding(Notification target) {
    this(target, target.getWindow().getDecorView());
  }

  public Notification_ViewBinding(Notification target, View source) {
    this.target = target;

    target.imageViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.back, "field 'imageViewList'", ImageView.class));
    // Argument order sets the indices: cart_layout is 0 and home_layout 1. A missing or wrongly
    // typed view makes findRequiredViewAsType throw.
    target.linearLayouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.cart_layout, "field 'linearLayouts'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.home_layout, "field 'linearLayouts'", LinearLayout.class));
    target.textViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.count, "field 'textViewList'", TextView.class));
  }

  @Override
  public void unbind() {
    Notification target = this.target;
    // target is cleared first, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewList = null;
    target.linearLayouts = null;
    target.textViewList = null;
  }
}
