/*
 * Fills ReferCabUs's three view lists from a view hierarchy and nulls them on unbind. It holds the
 * target only until then, so a repeated unbind is rejected.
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

public class ReferCabUs_ViewBinding implements Unbinder {
  private ReferCabUs target;

  @UiThread
  public ReferCabUs_ViewBinding(ReferCabUs target) {
    // Searches the activity window's decor view, so the activity's layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReferCabUs_ViewBinding(ReferCabUs target, View source) {
    this.target = target;

    // The list order here is the index contract the activity relies on: home 0, cart 1,
    // notifications 2.
    target.linearLayouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.home_layout, "field 'linearLayouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.cart_layout, "field 'linearLayouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.notification_layout, "field 'linearLayouts'", LinearLayout.class));
    target.imageViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.back, "field 'imageViewList'", ImageView.class));
    // Five required text views whose order gives the activity's indices, with the encash button at
    // 2 and the notification badge at 4. Reordering these ids changes which view each get call
    // touches.
    target.textViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.invite, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.completed_rides, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.encash, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.referal_code, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.notify_count, "field 'textViewList'", TextView.class));
  }

  @Override
  public void unbind() {
    ReferCabUs target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayouts = null;
    target.imageViewList = null;
    target.textViewList = null;
  }
}
