/*
 * Connects the EditRideRepeat activity to its layout by looking up every bound view by resource id
 * and storing the views, grouped by type, in list fields on the activity. Construction does all
 * lookups at once and fails fast: each lookup is required, so a missing id or a view of the wrong
 * class throws before any list is assigned further on. The position of each view inside a list is
 * fixed by the argument order here, so code that reads these lists by index depends on that order.
 * Calling unbind later clears every list field and ends the binding, and it may run only once.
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
 * Implements ButterKnife's Unbinder so the owner can release every bound view through a single
 * unbind call.
 */
public class EditRideRepeat_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled; it becomes null on unbind, and that null is how a
   * second unbind is detected.
   */
  private EditRideRepeat target;

  /**
   * Searches the window's decor view, which contains the content layout, so the activity must
   * already have set its content view before this runs; otherwise the first required lookup
   * throws.
   */
  public EditRideRepeat_ViewBinding(EditRideRepeat target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes the root view to search from, which lets the same binding run against any view tree that
   * holds these ids. Every lookup below is required, so on the first id that is absent or of the
   * wrong class ButterKnife throws IllegalStateException with the quoted field description, and
   * fields not yet reached stay unassigned.
   */
  public EditRideRepeat_ViewBinding(EditRideRepeat target, View source) {
    this.target = target;

    // Three edit texts in a fixed order: index 0 is fname_et, 1 is lname_et and 2 is
    // mobile_number_et. Because the required lookups throw instead of returning null,
    // listFilteringNull never drops an entry here and the list always has all three.
    target.editTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.fname_et, "field 'editTexts'", AppCompatEditText.class),
        Utils.findRequiredViewAsType(source, R.id.lname_et, "field 'editTexts'", AppCompatEditText.class),
        Utils.findRequiredViewAsType(source, R.id.mobile_number_et, "field 'editTexts'", AppCompatEditText.class));
    // Despite the field name, these fourteen views are cast to AppCompatTextView, so any view with
    // one of these ids must be that class or a subclass, or the cast check throws. As a worked
    // index, pl_et is at 0, cab_et1 at 4 and return_time_et113 at 13; inserting an id in the
    // middle shifts every later index by one.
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
    // Twenty-two linear layouts in the order given. The three tab layouts take indices 1 to 3 and
    // the matching ride layouts take 4 to 6, so the offset between each tab and its ride layout is
    // three only as long as this order is kept.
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
        Utils.findRequiredViewAsType(source, R.id.end_r_date, "field 'linearLayouts'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.check_box113, "field 'linearLayouts'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.cab_number_layout, "field 'linearLayouts'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.cab_number_layout1, "field 'linearLayouts'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.date_layout, "field 'linearLayouts'", LinearLayout.class));
    // Three check boxes, terms at 0, terms1 at 1 and terms2 at 2.
    target.appCompatCheckBoxes = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.terms, "field 'appCompatCheckBoxes'", AppCompatCheckBox.class),
        Utils.findRequiredViewAsType(source, R.id.terms1, "field 'appCompatCheckBoxes'", AppCompatCheckBox.class),
        Utils.findRequiredViewAsType(source, R.id.terms2, "field 'appCompatCheckBoxes'", AppCompatCheckBox.class));
    // Three relative layouts in routine, group, purpose order, the same order as the tab entries
    // at indices 1 to 3 of linearLayouts.
    target.relativeLayouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.routine_ride_d, "field 'relativeLayouts'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.group_ride_d, "field 'relativeLayouts'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.purpose_ride_d, "field 'relativeLayouts'", RelativeLayout.class));
    // Twenty-nine text views. The date labels come in runs of three (date, month, day), so for
    // example the purpose-ride start values sit at indices 7, 8 and 9 and the routine-ride end
    // values at 22, 23 and 24. submit is at index 0, submit1 at 6 and submit12 at 25.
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
        Utils.findRequiredViewAsType(source, R.id.text713, "field 'textViewList'", TextView.class));
    // Twenty-one radio buttons, mostly in pairs taken from the same id suffix; all, week and
    // custom take indices 16, 17 and 18. A button's place in this list is independent of which
    // RadioGroup holds it in the layout.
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
    // Ten radio groups, of which days_layout is at index 3. Checking within a group is handled by
    // the layout's own RadioGroup nesting and not by this list.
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
    // Five image views, with back last at index 4 after the two up/down pairs.
    target.imageViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.up, "field 'imageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.down, "field 'imageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.up1, "field 'imageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.down1, "field 'imageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.back, "field 'imageViews'", ImageView.class));
    // Seven text views kept in exactly the listed id order, indices 0 to 6, ending with sun.
    target.textViewList1 = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.m, "field 'textViewList1'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.t, "field 'textViewList1'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.w, "field 'textViewList1'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.th, "field 'textViewList1'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.f, "field 'textViewList1'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.s, "field 'textViewList1'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.sun, "field 'textViewList1'", TextView.class));
    // Uses findRequiredView without a type, so these three entries are plain View references and
    // need no class check; only their presence is required.
    target.views = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.gl4, "field 'views'"),
        Utils.findRequiredView(source, R.id.pl4, "field 'views'"),
        Utils.findRequiredView(source, R.id.pl5, "field 'views'"));
    // Twelve image views in the order given, which is not sorted by id: report46 and report36 sit
    // at indices 2 and 3, ahead of report11.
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
   * Ends the binding; after this the activity's list fields no longer reference any views from the
   * layout.
   */
  @Override
  public void unbind() {
    // Copies the field into a local so the fields can be cleared after this.target is nulled.
    EditRideRepeat target = this.target;
    // A second call finds the field already null and throws, so unbind must be called at most once
    // per binding instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulls the binding's own reference first, so even if clearing a field below failed, a retry
    // would still be rejected instead of running twice.
    this.target = null;

    // Each list field is set to null rather than emptied, so code on the activity that reads a
    // list after unbind gets a NullPointerException, not an empty list.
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
    // Clears the last of the twelve list fields, matching the twelve assignments made in the
    // constructor.
    target.getImageViews = null;
  }
}
