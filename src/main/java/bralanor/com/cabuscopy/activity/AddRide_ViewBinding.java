/*
 * Wires the AddRide screen's view lists. The constructor looks up every listed view ID under one
 * root view and stores each group, in a fixed order, in a list field on the AddRide instance;
 * unbind sets those fields back to null. Binding must happen after the layout exists, since every
 * lookup is required and fails when an ID is absent. This instance holds the target until unbind,
 * which may run only once per binding.
 */
package bralanor.com.cabuscopy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bralanor.com.cabuscopy.R;

import com.google.android.material.appbar.AppBarLayout;

public class AddRide_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; a null value marks the binding as cleared.
   */
  private AddRide target;

  /**
   * Uses the window's decor view as the search root, so views anywhere in the activity's window,
   * the app bar included, are found; the content view must already be set or the first lookup
   * fails.
   */
  public AddRide_ViewBinding(AddRide target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its ID is not under source or the view cannot be cast to the requested
   * class, and the quoted field text names the list in that error. A failing lookup stops the
   * constructor before its own list is stored, but lists assigned earlier stay assigned.
   */
  public AddRide_ViewBinding(AddRide target, View source) {
    this.target = target;

    // Positions follow the argument order: fname_et is 0, lname_et 1 and mobile_number_et 2.
    // listFilteringNull drops null entries, which would shift later indexes, but the required
    // lookups throw instead of yielding null.
    target.editTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.fname_et, "field 'editTexts'", AppCompatEditText.class),
        Utils.findRequiredViewAsType(source, R.id.lname_et, "field 'editTexts'", AppCompatEditText.class),
        Utils.findRequiredViewAsType(source, R.id.mobile_number_et, "field 'editTexts'", AppCompatEditText.class));
    // Fourteen entries, each looked up as AppCompatTextView, so code reading this list gets text
    // views. Indexes: pl_et 0, dl_et 1, time_et 2, cab_et 3, cab_et1 4, return_time_et1 5,
    // return_time_et111 6, pl_et1 7, dl_et1 8, time_et1 9, pl_et11 10, dl_et11 11, time_et11 12,
    // return_time_et113 13.
    target.appCompatEditTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.pl_et, "field 'appCompatEditTexts'", AppCompatTextView.class),
        Utils.findRequiredViewAsType(source, R.id.dl_et, "field 'appCompatEditTexts'", AppCompatTextView.class),
        Utils.findRequiredViewAsType(source, R.id.time_et, "field 'appCompatEditTexts'", AppCompatTextView.class),
        Utils.findRequiredViewAsType(source, R.id.cab_et, "field 'appCompatEditTexts'", AppCompatTextView.class),
        Utils.findRequiredViewAsType(source, R.id.cab_et1, "field 'appCompatEditTexts'", AppCompatTextView.class),
        Utils.findRequiredViewAsType(source, R.id.return_time_et1, "field 'appCompatEditTexts'", AppCompatTextView.class),
        Utils.findRequiredViewAsType(source, R.id.return_time_et111, "field 'appCompatEditTexts'", AppCompatTextView.class),
        Utils.findRequiredViewAsType(source, R.id.pl_et1, "field 'appCompatEditTexts'", AppCompatTextView.class),
        Utils.findRequiredViewAsType(source, R.id.dl_et1, "field 'appCompatEditTexts'", AppCompatTextView.class),
        Utils.findRequiredViewAsType(source, R.id.time_et1, "field 'appCompatEditTexts'", AppCompatTextView.class),
        Utils.findRequiredViewAsType(source, R.id.pl_et11, "field 'appCompatEditTexts'", AppCompatTextView.class),
        Utils.findRequiredViewAsType(source, R.id.dl_et11, "field 'appCompatEditTexts'", AppCompatTextView.class),
        Utils.findRequiredViewAsType(source, R.id.time_et11, "field 'appCompatEditTexts'", AppCompatTextView.class),
        Utils.findRequiredViewAsType(source, R.id.return_time_et113, "field 'appCompatEditTexts'", AppCompatTextView.class));
    // Twenty-one layouts. The three tabs sit at 1 to 3 and the layouts with the same stems,
    // routine_ride, group_ride and purpose_ride, at 4 to 6, so a tab at index i shares its stem
    // with the layout at i + 3 (group_ride_tab 2, group_ride 5). cart_layout, home_layout and
    // notification_layout are at 16, 17 and 18, and check_box113 is last at 20.
    target.linearLayouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.start_date_layout, "field 'linearLayouts'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.routine_ride_tab, "field 'linearLayouts'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.group_ride_tab, "field 'linearLayouts'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.purpose_ride_tab, "field 'linearLayouts'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.routine_ride, "field 'linearLayouts'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.group_ride, "field 'linearLayouts'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.purpose_ride, "field 'linearLayouts'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.person_group_details, "field 'linearLayouts'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.check_box1_GR, "field 'linearLayouts'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.check_box112, "field 'linearLayouts'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.start_date_layout1, "field 'linearLayouts'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.person_group_details2, "field 'linearLayouts'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.start_date_layout11, "field 'linearLayouts'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.end_date_layout_PR, "field 'linearLayouts'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.end_date_layout_GR, "field 'linearLayouts'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.end_date_layout, "field 'linearLayouts'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.cart_layout, "field 'linearLayouts'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.home_layout, "field 'linearLayouts'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.notification_layout, "field 'linearLayouts'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.end_r_date, "field 'linearLayouts'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.check_box113, "field 'linearLayouts'", LinearLayout.class));
    // Five entries: the three _d layouts in the same routine, group, purpose order as the tabs at
    // 0 to 2, then popup1 at 3 and popup2 at 4.
    target.relativeLayouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.routine_ride_d, "field 'relativeLayouts'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.group_ride_d, "field 'relativeLayouts'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.purpose_ride_d, "field 'relativeLayouts'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.popup1, "field 'relativeLayouts'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.popup2, "field 'relativeLayouts'", RelativeLayout.class));
    // Thirty text views. Each date triple is ordered date, month, day, but the blocks differ: for
    // PR the start triple (7 to 9) precedes the end triple (10 to 12), for GR the end triple comes
    // first (13 to 15) and start follows (16 to 18), and RR goes start then end (19 to 24). So
    // start_date_GR is at 16, not 13. submit is 0, submit1 6, submit12 25, title 26, and
    // notify_count last at 29.
    target.textViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.submit, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.routine_ride_text, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.group_ride_text, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.purpose_ride_text, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.text71, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.text712, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.submit1, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.start_date_PR, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.start_month_PR, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.start_day_PR, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.end_date_PR, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.end_month_PR, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.end_day_PR, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.end_date_GR, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.end_month_GR, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.end_day_GR, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.start_date_GR, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.start_month_GR, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.start_day_GR, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.start_date_RR, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.start_month_RR, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.start_day_RR, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.end_date_RR, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.end_month_RR, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.end_day_RR, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.submit12, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.title, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.optional, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.text713, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.notify_count, "field 'textViewList'", TextView.class));
    // Twenty-one buttons. radio_one, radio_two and their 1 and 11 variants fill 0 to 5; after that
    // each flexible_time entry is followed directly by its radio_taxi counterpart, e.g.
    // flexible_time1_GR at 12 and radio_taxi1_GR at 13. all, week and custom sit at 16 to 18, and
    // the 113 pair closes the list at 19 and 20.
    target.radioButtons = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.radio_one, "field 'radioButtons'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.radio_two, "field 'radioButtons'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.radio_one1, "field 'radioButtons'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.radio_two1, "field 'radioButtons'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.radio_one11, "field 'radioButtons'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.radio_two11, "field 'radioButtons'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.flexible_time111, "field 'radioButtons'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.radio_taxi111, "field 'radioButtons'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.flexible_time112, "field 'radioButtons'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.radio_taxi112, "field 'radioButtons'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.flexible_time1, "field 'radioButtons'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.radio_taxi1, "field 'radioButtons'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.flexible_time1_GR, "field 'radioButtons'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.radio_taxi1_GR, "field 'radioButtons'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.flexible_time, "field 'radioButtons'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.radio_taxi, "field 'radioButtons'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.all, "field 'radioButtons'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.week, "field 'radioButtons'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.custom, "field 'radioButtons'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.flexible_time113, "field 'radioButtons'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.radio_taxi113, "field 'radioButtons'", RadioButton.class));
    // Ten groups, with select_way variants at 0 to 2 and days_layout at 3. Their suffix order
    // differs from the buttons above: time_flexibility is at 4 and time_flexibility111 at 7 here,
    // while in radioButtons flexible_time111 comes before flexible_time (6 versus 14), so an index
    // in one list does not point at the same suffix in the other.
    target.radioGroups = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.select_way, "field 'radioGroups'", RadioGroup.class),
        Utils.findRequiredViewAsType(source, R.id.select_way1, "field 'radioGroups'", RadioGroup.class),
        Utils.findRequiredViewAsType(source, R.id.select_way11, "field 'radioGroups'", RadioGroup.class),
        Utils.findRequiredViewAsType(source, R.id.days_layout, "field 'radioGroups'", RadioGroup.class),
        Utils.findRequiredViewAsType(source, R.id.time_flexibility, "field 'radioGroups'", RadioGroup.class),
        Utils.findRequiredViewAsType(source, R.id.time_flexibility1, "field 'radioGroups'", RadioGroup.class),
        Utils.findRequiredViewAsType(source, R.id.time_flexibility1_GR, "field 'radioGroups'", RadioGroup.class),
        Utils.findRequiredViewAsType(source, R.id.time_flexibility111, "field 'radioGroups'", RadioGroup.class),
        Utils.findRequiredViewAsType(source, R.id.time_flexibility112, "field 'radioGroups'", RadioGroup.class),
        Utils.findRequiredViewAsType(source, R.id.time_flexibility113, "field 'radioGroups'", RadioGroup.class));
    // up and down at 0 and 1, up1 and down1 at 2 and 3, and back at 4.
    target.imageViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.up, "field 'imageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.down, "field 'imageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.up1, "field 'imageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.down1, "field 'imageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.back, "field 'imageViews'", ImageView.class));
    // Thirteen entries: the seven IDs m through sun at 0 to 6, count at 7, back_pop at 8, then the
    // ride_id_text views with ride_id_text11 at 10 placed before ride_id_text1 at 11, and
    // check_out last at 12.
    target.textViewList1 = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.m, "field 'textViewList1'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.t, "field 'textViewList1'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.w, "field 'textViewList1'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.th, "field 'textViewList1'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.f, "field 'textViewList1'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.s, "field 'textViewList1'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.sun, "field 'textViewList1'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.count, "field 'textViewList1'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.back_pop, "field 'textViewList1'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.ride_id_text, "field 'textViewList1'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.ride_id_text11, "field 'textViewList1'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.ride_id_text1, "field 'textViewList1'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.check_out, "field 'textViewList1'", TextView.class));
    // terms, terms1 and terms2 at 0, 1 and 2, each looked up as AppCompatCheckBox.
    target.appCompatCheckBoxes = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.terms, "field 'appCompatCheckBoxes'", AppCompatCheckBox.class),
        Utils.findRequiredViewAsType(source, R.id.terms1, "field 'appCompatCheckBoxes'", AppCompatCheckBox.class),
        Utils.findRequiredViewAsType(source, R.id.terms2, "field 'appCompatCheckBoxes'", AppCompatCheckBox.class));
    // This list and scrollViews below each hold one element, so the app bar and the scroll view
    // are reached at index 0 and any other index is out of bounds.
    target.appBarLayouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayouts'", AppBarLayout.class));
    target.scrollViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollViews'", ScrollView.class));
    // Looked up with findRequiredView and no class, so these are plain View references with no
    // type check; gl4 is 0, pl4 1 and pl5 2.
    target.views = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.gl4, "field 'views'"),
        Utils.findRequiredView(source, R.id.pl4, "field 'views'"),
        Utils.findRequiredView(source, R.id.pl5, "field 'views'"));
    // Twelve report image views whose suffixes do not run in ascending order: report1 0, report2
    // 1, report46 2, report36 3, then the pairs 11 and 21, 14 and 24, 15 and 25, 16 and 26 at 4 to
    // 11. So index k does not hold the view with suffix k.
    target.getImageViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.report1, "field 'getImageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.report2, "field 'getImageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.report46, "field 'getImageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.report36, "field 'getImageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.report11, "field 'getImageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.report21, "field 'getImageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.report14, "field 'getImageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.report24, "field 'getImageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.report15, "field 'getImageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.report25, "field 'getImageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.report16, "field 'getImageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.report26, "field 'getImageViews'", ImageView.class));
  }

  /**
   * Works on a local copy of the target and drops the stored one before clearing fields, so a
   * second call reaches the null check and throws.
   */
  @Override
  public void unbind() {
    AddRide target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every list field to null releases the references to the views, so they can be
    // collected with the window; any AddRide code that reads these fields after unbind gets null.
    target.editTexts = null;
    target.appCompatEditTexts = null;
    target.linearLayouts = null;
    target.relativeLayouts = null;
    target.textViewList = null;
    target.radioButtons = null;
    target.radioGroups = null;
    target.imageViews = null;
    target.textViewList1 = null;
    target.appCompatCheckBoxes = null;
    target.appBarLayouts = null;
    target.scrollViews = null;
    target.views = null;
    target.getImageViews = null;
  }
}
