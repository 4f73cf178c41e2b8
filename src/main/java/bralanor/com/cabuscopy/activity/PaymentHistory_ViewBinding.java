/*
 * Finds the views of PaymentHistory under a root view, by default the window's decor view, and
 * fills its four bound lists; unbind nulls them and can run only once.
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

public class PaymentHistory_ViewBinding implements Unbinder {
  private PaymentHistory target;

  public PaymentHistory_ViewBinding(PaymentHistory target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentHistory_ViewBinding(PaymentHistory target, View source) {
    this.target = target;

    target.imageViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.back, "field 'imageViewList'", ImageView.class));
    // Argument order fixes the indices PaymentHistory reads: cart_layout 0, notification_layout 1,
    // heading 2.
    target.linearLayouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.cart_layout, "field 'linearLayouts'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.notification_layout, "field 'linearLayouts'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.heading, "field 'linearLayouts'", LinearLayout.class));
    // notify_count is index 0, which both the broadcast receiver and onResume write; the three
    // totals follow at 1 to 3.
    target.textViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.notify_count, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.rtamount, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.adamount, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.wramount, "field 'textViewList'", TextView.class));
    // A missing ride_not_found view makes findRequiredViewAsType throw here, before onCreate can
    // use the list.
    target.relativeLayouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.ride_not_found, "field 'relativeLayouts'", RelativeLayout.class));
  }

  @Override
  public void unbind() {
    PaymentHistory target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewList = null;
    target.linearLayouts = null;
    target.textViewList = null;
    target.relativeLayouts = null;
  }
}
