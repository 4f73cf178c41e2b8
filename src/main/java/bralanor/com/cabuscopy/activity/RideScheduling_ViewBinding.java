/*
 * Binds RideScheduling's three view lists by id and clears them again on unbind. The order of ids
 * inside each call sets the indexes the activity reads: linearLayouts is cart_layout,
 * notification_layout, ll1, and textViewList is add_ride, notify_count.
 */
package bralanor.com.cabuscopy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bralanor.com.cabuscopy.R;

public class RideScheduling_ViewBinding implements Unbinder {
  private RideScheduling target;

  public RideScheduling_ViewBinding(RideScheduling target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RideScheduling_ViewBinding(RideScheduling target, View source) {
    this.target = target;

    target.linearLayouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.cart_layout, "field 'linearLayouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.notification_layout, "field 'linearLayouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll1, "field 'linearLayouts'", LinearLayout.class)
    );
    // findRequiredViewAsType throws when an id is missing or has another view type, naming the
    // field in its message.
    target.textViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.add_ride, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.notify_count, "field 'textViewList'", TextView.class)
    );
    target.imageViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.back, "field 'imageViewList'", ImageView.class)
    );
  }

  @Override
  public void unbind() {
    RideScheduling target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayouts = null;
    target.textViewList = null;
    target.imageViewList = null;
  }
}
