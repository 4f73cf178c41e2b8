/*
 * Finds views in MainActivity's layout by resource id and stores them as lists in the activity's
 * fields, then clears those fields on unbind. The constructors fill all three lists at once, and
 * unbind empties them again. Unbind works only once per binding.
 */
package bralanor.com.cabuscopy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bralanor.com.cabuscopy.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set or the
   * required lookups fail.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted string
    // names the field in that error. List order follows argument order, so index 0 is cart_layout
    // and index 6 is balance_layout.
    target.linearLayouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.cart_layout, "field 'linearLayouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.notification_layout, "field 'linearLayouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.number_rides_layout, "field 'linearLayouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.routine_ride_tab, "field 'linearLayouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.group_ride_tab, "field 'linearLayouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.purpose_ride_tab, "field 'linearLayouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.balance_layout, "field 'linearLayouts'", LinearLayout.class));
    // Eleven TextViews in argument order: get(0) is current_balance, get(3) is number_rides and
    // get(10) is new_version.
    target.textViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.current_balance, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.todays_date, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.todays_m_y, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.number_rides, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.text, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.count, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.notify_count, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.refer, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.help, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.version1, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.new_version, "field 'textViewList'", TextView.class));
    // A one-element list holding only the rl view.
    target.relativeLayouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.rl, "field 'relativeLayouts'", RelativeLayout.class));
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds none of the bound views.
    target.linearLayouts = null;
    target.textViewList = null;
    target.relativeLayouts = null;
  }
}
