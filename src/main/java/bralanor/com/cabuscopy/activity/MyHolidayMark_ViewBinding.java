/*
 * Fills MyHolidayMark's three annotated view lists from a view hierarchy and can later clear them.
 * The one argument constructor searches the activity's decor view, and each list keeps the order
 * of its ids, so index positions in the activity depend on that order. unbind works once and
 * throws if called again.
 */
package bralanor.com.cabuscopy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bralanor.com.cabuscopy.R;

public class MyHolidayMark_ViewBinding implements Unbinder {
  private MyHolidayMark target;

  public MyHolidayMark_ViewBinding(MyHolidayMark target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyHolidayMark_ViewBinding(MyHolidayMark target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing or the view has a different type, naming
    // the field in the message.
    target.textViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.title, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.count, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.notify_count, "field 'textViewList'", TextView.class));
    target.imageViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.back, "field 'imageViewList'", ImageView.class));
    target.linearLayouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.cart_layout, "field 'linearLayouts'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.notification_layout, "field 'linearLayouts'", LinearLayout.class));
  }

  @Override
  public void unbind() {
    MyHolidayMark target = this.target;
    // target is nulled just below, so a second unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewList = null;
    target.imageViewList = null;
    target.linearLayouts = null;
  }
}
