/*
 * Finds the views of PaymentHistoryDetails under a root view and stores them in four lists on that
 * activity, then nulls those lists on unbind. The one-argument constructor uses the activity
 * window's decor view as root. Each lookup goes through findRequiredViewAsType, which throws if a
 * view is missing or of another type. listFilteringNull keeps the arguments in order, so each
 * view's list index is its position in these calls.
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

public class PaymentHistoryDetails_ViewBinding implements Unbinder {
  private PaymentHistoryDetails target;

  public PaymentHistoryDetails_ViewBinding(PaymentHistoryDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentHistoryDetails_ViewBinding(PaymentHistoryDetails target, View source) {
    this.target = target;

    // relativeLayouts and linearLayoutList each hold a single view at index 0, layout1 and layout3
    // respectively.
    target.relativeLayouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.layout1, "field 'relativeLayouts'", RelativeLayout.class));
    target.linearLayoutList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.layout3, "field 'linearLayoutList'", LinearLayout.class));
    // Index 0 is the back arrow, 1 ride_type_image and 2 invoice.
    target.imageViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.back, "field 'imageViewList'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.ride_type_image, "field 'imageViewList'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.invoice, "field 'imageViewList'", ImageView.class));
    // Holds 26 text views. For example, ride_type is index 0, ride_id 14, total_amount 23, and
    // save_as_pdf, the last, 25. Inserting or removing an entry shifts every later index that code
    // reading these lists by position depends on.
    target.textViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.ride_type, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.user_name, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.user_mob, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.address, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.supply_place, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.gstin, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.email, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.rider_name, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.rider_mobile, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.cab_provider, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.pickup_loc, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.dropoff_loc, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.pickup_time, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.pickup_type, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.ride_id, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.invoice_no, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.cab_prov_tax, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.cabus_cost, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.refer_ride_dis, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.other_dis, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.igst, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.cgst, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.sgst, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.invoice_date, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.save_as_pdf, "field 'textViewList'", TextView.class));
  }

  @Override
  public void unbind() {
    PaymentHistoryDetails target = this.target;
    // target is nulled first, so calling unbind a second time throws rather than clearing fields
    // of an activity already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, any read of these lists through the activity gets null, and indexing into them
    // throws a NullPointerException.
    target.relativeLayouts = null;
    target.linearLayoutList = null;
    target.imageViewList = null;
    target.textViewList = null;
  }
}
