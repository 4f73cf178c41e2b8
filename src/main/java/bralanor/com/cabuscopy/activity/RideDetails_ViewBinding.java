/*
 * Connects the @BindViews lists of RideDetails to the views of its layout and later detaches them.
 * The constructor looks up each id in the given root view in the same order as the annotation, so
 * the list indexes used in RideDetails follow the order of these calls. unbind nulls the lists and
 * may be called only once.
 */
package bralanor.com.cabuscopy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bralanor.com.cabuscopy.R;

public class RideDetails_ViewBinding implements Unbinder {
  private RideDetails target;

  @UiThread
  public RideDetails_ViewBinding(RideDetails target) {
    // Without an explicit root, the search runs over the window's decor view, which includes the
    // content set by setContentView; binding before setContentView would find none of the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RideDetails_ViewBinding(RideDetails target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view is not of the given type,
    // naming the field in its message; listFilteringNull then builds the list without null
    // entries.
    target.appCompatEditTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.fname, "field 'appCompatEditTexts'", AppCompatTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.lname, "field 'appCompatEditTexts'", AppCompatTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'appCompatEditTexts'", AppCompatTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.pl, "field 'appCompatEditTexts'", AppCompatTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.dl, "field 'appCompatEditTexts'", AppCompatTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.start_date, "field 'appCompatEditTexts'", AppCompatTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.end_date, "field 'appCompatEditTexts'", AppCompatTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.routine_ride_way_text, "field 'appCompatEditTexts'", AppCompatTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.group_ride_way_text, "field 'appCompatEditTexts'", AppCompatTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.purpose_ride_way_text, "field 'appCompatEditTexts'", AppCompatTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.trip_price, "field 'appCompatEditTexts'", AppCompatTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.ride_id, "field 'appCompatEditTexts'", AppCompatTextView.class));
    // The order of these calls fixes the indexes: 0 to 2 are the panels, 3 home, 4 cart, 5
    // notification.
    target.linearLayouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.routine_ride_tab, "field 'linearLayouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.group_ride_tab, "field 'linearLayouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.purpose_ride_tab, "field 'linearLayouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.home_layout, "field 'linearLayouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.cart_layout, "field 'linearLayouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.notification_layout, "field 'linearLayouts'", LinearLayout.class));
    target.imageViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.back, "field 'imageViewList'", ImageView.class));
    target.textViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.text8, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.text9, "field 'textViewList'", TextView.class));
  }

  @Override
  public void unbind() {
    RideDetails target = this.target;
    // A second unbind fails fast with an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes this binding inert; the activity's list fields are then nulled
    // so they no longer hold the views.
    this.target = null;

    target.appCompatEditTexts = null;
    target.linearLayouts = null;
    target.imageViewList = null;
    target.textViewList = null;
  }
}
