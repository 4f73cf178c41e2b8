/*
 * Finds every widget of the EditCartRide screen by id and hands them to the activity as lists
 * grouped by widget class, then nulls those lists again on unbind. Each list keeps the order of
 * the ids passed to it, so any code that picks a widget by index depends on that order. A lookup
 * that finds nothing, or finds a view of another class, throws IllegalStateException during
 * construction. The layout must therefore already be set and contain every id here. The binding
 * holds the activity until unbind, which may run only once.
 */
package bralanor.com.cabuscopy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bralanor.com.cabuscopy.R;

/**
 * Implements Butter Knife's Unbinder so the owner can release all twelve list fields through one
 * unbind call; each instance is tied to the single activity passed to its constructor.
 */
public class EditCartRide_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value to detect that it has
   * already run.
   */
  private EditCartRide target;

  /**
   * Searches from the window's decor view, which spans the whole inflated content, so it must run
   * after setContentView or the first lookup throws.
   */
  public EditCartRide_ViewBinding(EditCartRide target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root for widgets that live under a view other than the decor view. All
   * twelve list fields are assigned here in one pass, and a throw part way through leaves the
   * lists assigned before it already set.
   */
  public EditCartRide_ViewBinding(EditCartRide target, View source) {
    // Kept so unbind knows which activity's fields to clear.
    this.target = target;

    // listFilteringNull builds a list from its arguments and skips nulls. Because a required
    // lookup either returns a view or throws, each list here ends up with exactly one entry per
    // id. Here there are three: fname_et at index 0, lname_et at 1 and mobile_number_et at 2.
    target.editTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.fname_et, "field 'editTexts'", AppCompatEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.lname_et, "field 'editTexts'", AppCompatEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.mobile_number_et, "field 'editTexts'", AppCompatEditText.class));
    // Fourteen views, each checked against AppCompatTextView, in the order pl_et, dl_et, time_et,
    // cab_et, cab_et1 and onward to return_time_et113 at index 13. A view at any of these ids that
    // is not an AppCompatTextView makes the lookup throw.
    target.appCompatEditTexts = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.pl_et, "field 'appCompatEditTexts'", AppCompatTextView.class), Utils.findRequiredViewAsType(source, R.id.dl_et, "field 'appCompatEditTexts'", AppCompatTextView.class), Utils.findRequiredViewAsType(source, R.id.time_et, "field 'appCompatEditTexts'", AppCompatTextView.class), Utils.findRequiredViewAsType(source, R.id.cab_et, "field 'appCompatEditTexts'", AppCompatTextView.class), Utils.findRequiredViewAsType(source, R.id.cab_et1, "field 'appCompatEditTexts'", AppCompatTextView.class), Utils.findRequiredViewAsType(source, R.id.return_time_et1, "field 'appCompatEditTexts'", AppCompatTextView.class), Utils.findRequiredViewAsType(source, R.id.return_time_et111, "field 'appCompatEditTexts'", AppCompatTextView.class), Utils.findRequiredViewAsType(source, R.id.pl_et1, "field 'appCompatEditTexts'", AppCompatTextView.class), Utils.findRequiredViewAsType(source, R.id.dl_et1, "field 'appCompatEditTexts'", AppCompatTextView.class), Utils.findRequiredViewAsType(source, R.id.time_et1, "field 'appCompatEditTexts'", AppCompatTextView.class), Utils.findRequiredViewAsType(source, R.id.pl_et11, "field 'appCompatEditTexts'", AppCompatTextView.class), Utils.findRequiredViewAsType(source, R.id.dl_et11, "field 'appCompatEditTexts'", AppCompatTextView.class), Utils.findRequiredViewAsType(source, R.id.time_et11, "field 'appCompatEditTexts'", AppCompatTextView.class), Utils.findRequiredViewAsType(source, R.id.return_time_et113, "field 'appCompatEditTexts'", AppCompatTextView.class));
    // Twenty-two layouts, from start_date_layout at index 0 to cab_number_layout1 at index 21. The
    // description string repeats for every id because it names the target field in the error
    // message, not the view.
    target.linearLayouts = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.start_date_layout, "field 'linearLayouts'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.routine_ride_tab, "field 'linearLayouts'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.group_ride_tab, "field 'linearLayouts'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.purpose_ride_tab, "field 'linearLayouts'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.routine_ride, "field 'linearLayouts'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.group_ride, "field 'linearLayouts'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.purpose_ride, "field 'linearLayouts'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.person_group_details, "field 'linearLayouts'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.check_box1_GR, "field 'linearLayouts'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.check_box112, "field 'linearLayouts'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.start_date_layout1, "field 'linearLayouts'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.person_group_details2, "field 'linearLayouts'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.start_date_layout11, "field 'linearLayouts'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.end_date_layout_PR, "field 'linearLayouts'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.end_date_layout_GR, "field 'linearLayouts'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.end_date_layout, "field 'linearLayouts'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.cart_layout, "field 'linearLayouts'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.end_r_date, "field 'linearLayouts'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.check_box113, "field 'linearLayouts'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.date_layout, "field 'linearLayouts'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.cab_number_layout, "field 'linearLayouts'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.cab_number_layout1, "field 'linearLayouts'", LinearLayout.class));
    // Three check boxes: terms at index 0, terms1 at 1 and terms2 at 2.
    target.appCompatCheckBoxes = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.terms, "field 'appCompatCheckBoxes'", AppCompatCheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.terms1, "field 'appCompatCheckBoxes'", AppCompatCheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.terms2, "field 'appCompatCheckBoxes'", AppCompatCheckBox.class));
    // Three relative layouts in routine, group, purpose order, matching the tab layouts at indices
    // 1 to 3 of linearLayouts.
    target.relativeLayouts = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.routine_ride_d, "field 'relativeLayouts'", RelativeLayout.class), Utils.findRequiredViewAsType(source, R.id.group_ride_d, "field 'relativeLayouts'", RelativeLayout.class), Utils.findRequiredViewAsType(source, R.id.purpose_ride_d, "field 'relativeLayouts'", RelativeLayout.class));
    // Twenty-nine text views. The start and end date, month and day views come in runs of three;
    // for example start_date_PR, start_month_PR and start_day_PR sit at indices 7 to 9. Inserting
    // an id anywhere before a run shifts every later index.
    target.textViewList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.submit, "field 'textViewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.routine_ride_text, "field 'textViewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.group_ride_text, "field 'textViewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.purpose_ride_text, "field 'textViewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.text71, "field 'textViewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.text712, "field 'textViewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.submit1, "field 'textViewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.start_date_PR, "field 'textViewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.start_month_PR, "field 'textViewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.start_day_PR, "field 'textViewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.end_date_PR, "field 'textViewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.end_month_PR, "field 'textViewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.end_day_PR, "field 'textViewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.end_date_GR, "field 'textViewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.end_month_GR, "field 'textViewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.end_day_GR, "field 'textViewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.start_date_GR, "field 'textViewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.start_month_GR, "field 'textViewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.start_day_GR, "field 'textViewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.start_date_RR, "field 'textViewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.start_month_RR, "field 'textViewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.start_day_RR, "field 'textViewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.end_date_RR, "field 'textViewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.end_month_RR, "field 'textViewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.end_day_RR, "field 'textViewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.submit12, "field 'textViewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.title, "field 'textViewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.optional, "field 'textViewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.text713, "field 'textViewList'", TextView.class));
    // Twenty-one radio buttons, mostly in pairs such as radio_one and radio_two, or
    // flexible_time111 and radio_taxi111. The ids all, week and custom sit at indices 16 to 18,
    // and the last pair, flexible_time113 and radio_taxi113, sits at indices 19 and 20.
    target.radioButtons = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.radio_one, "field 'radioButtons'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.radio_two, "field 'radioButtons'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.radio_one1, "field 'radioButtons'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.radio_two1, "field 'radioButtons'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.radio_one11, "field 'radioButtons'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.radio_two11, "field 'radioButtons'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.flexible_time111, "field 'radioButtons'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.radio_taxi111, "field 'radioButtons'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.flexible_time112, "field 'radioButtons'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.radio_taxi112, "field 'radioButtons'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.flexible_time1, "field 'radioButtons'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.radio_taxi1, "field 'radioButtons'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.flexible_time1_GR, "field 'radioButtons'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.radio_taxi1_GR, "field 'radioButtons'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.flexible_time, "field 'radioButtons'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.radio_taxi, "field 'radioButtons'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.all, "field 'radioButtons'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.week, "field 'radioButtons'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.custom, "field 'radioButtons'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.flexible_time113, "field 'radioButtons'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.radio_taxi113, "field 'radioButtons'", RadioButton.class));
    // Ten radio groups: select_way, select_way1 and select_way11 at indices 0 to 2, days_layout at
    // 3, then the time_flexibility groups.
    target.radioGroups = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.select_way, "field 'radioGroups'", RadioGroup.class), Utils.findRequiredViewAsType(source, R.id.select_way1, "field 'radioGroups'", RadioGroup.class), Utils.findRequiredViewAsType(source, R.id.select_way11, "field 'radioGroups'", RadioGroup.class), Utils.findRequiredViewAsType(source, R.id.days_layout, "field 'radioGroups'", RadioGroup.class), Utils.findRequiredViewAsType(source, R.id.time_flexibility, "field 'radioGroups'", RadioGroup.class), Utils.findRequiredViewAsType(source, R.id.time_flexibility1, "field 'radioGroups'", RadioGroup.class), Utils.findRequiredViewAsType(source, R.id.time_flexibility1_GR, "field 'radioGroups'", RadioGroup.class), Utils.findRequiredViewAsType(source, R.id.time_flexibility111, "field 'radioGroups'", RadioGroup.class), Utils.findRequiredViewAsType(source, R.id.time_flexibility112, "field 'radioGroups'", RadioGroup.class), Utils.findRequiredViewAsType(source, R.id.time_flexibility113, "field 'radioGroups'", RadioGroup.class));
    // Five image views; up and down come before up1 and down1, and back is last, at index 4.
    target.imageViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.up, "field 'imageViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.down, "field 'imageViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.up1, "field 'imageViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.down1, "field 'imageViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.back, "field 'imageViews'", ImageView.class));
    // Seven text views with ids m, t, w, th, f, s and sun at indices 0 to 6.
    target.textViewList1 = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.m, "field 'textViewList1'", TextView.class), Utils.findRequiredViewAsType(source, R.id.t, "field 'textViewList1'", TextView.class), Utils.findRequiredViewAsType(source, R.id.w, "field 'textViewList1'", TextView.class), Utils.findRequiredViewAsType(source, R.id.th, "field 'textViewList1'", TextView.class), Utils.findRequiredViewAsType(source, R.id.f, "field 'textViewList1'", TextView.class), Utils.findRequiredViewAsType(source, R.id.s, "field 'textViewList1'", TextView.class), Utils.findRequiredViewAsType(source, R.id.sun, "field 'textViewList1'", TextView.class));
    // Uses findRequiredView with no cast, so these three ids may be any View class; only their
    // presence is checked.
    target.views = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.gl4, "field 'views'"), 
        Utils.findRequiredView(source, R.id.pl4, "field 'views'"), 
        Utils.findRequiredView(source, R.id.pl5, "field 'views'"));
    // Twelve image views with report ids, listed in non-numeric order: report46 and report36 come
    // at indices 2 and 3, before report11 at 4.
    target.getImageViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.report1, "field 'getImageViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.report2, "field 'getImageViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.report46, "field 'getImageViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.report36, "field 'getImageViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.report11, "field 'getImageViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.report21, "field 'getImageViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.report14, "field 'getImageViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.report24, "field 'getImageViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.report15, "field 'getImageViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.report25, "field 'getImageViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.report16, "field 'getImageViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.report26, "field 'getImageViews'", ImageView.class));
  }

  /**
   * Must be called at most once per binding.
   */
  @Override
  public void unbind() {
    // Copies the field to a local so the field can be cleared before the activity's lists are
    // released.
    EditCartRide target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first makes any later unbind call hit the check above.
    this.target = null;

    // Each of the twelve lists is set to null so the activity no longer references the widgets;
    // the views themselves are not changed.
    target.editTexts = null;
    target.appCompatEditTexts = null;
    target.linearLayouts = null;
    target.appCompatCheckBoxes = null;
    target.relativeLayouts = null;
    target.textViewList = null;
    target.radioButtons = null;
    target.radioGroups = null;
    target.imageViews = null;
    target.textViewList1 = null;
    target.views = null;
    target.getImageViews = null;
  }
}
