/*
 * Binds the views of the EditRide screen into list fields on that activity, one list per view
 * type, and clears those fields again when asked. The constructor looks up each id under a root
 * view. It casts each view to the list's element type and stores the views in the order the ids
 * are passed, so a view's list index comes from its argument position. unbind must run at most
 * once after construction: it drops the activity reference and nulls every list it filled, and a
 * second call throws. A missing id or a wrong view type fails at construction, before any list is
 * assigned.
 */
package bralanor.com.cabuscopy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bralanor.com.cabuscopy.R;

/**
 * Implements ButterKnife's Unbinder so the binding can be released through that interface.
 */
public class EditRide_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound; it becomes null after unbind, and that null is how a repeated
   * unbind is detected.
   */
  private EditRide target;

  /**
   * Uses the activity window's decor view as the search root, so every id in the whole window can
   * be found. The layout must already be set, otherwise the required lookups below throw.
   */
  public EditRide_ViewBinding(EditRide target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every view under source and assigns the lists in a fixed order. Each
   * findRequiredViewAsType call throws IllegalStateException, naming the field in its description
   * string, when the id is absent or the view is not of the requested class. A bad layout
   * therefore stops the binding at the first failing id.
   */
  public EditRide_ViewBinding(EditRide target, View source) {
    // The target is stored first, so unbind can later find and clear the same activity.
    this.target = target;

    // Three AppCompatEditText views at indices 0 to 2, in argument order. Because every lookup is
    // required, none is null, so listFilteringNull keeps all three.
    target.editTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.fname_et, "field 'editTexts'", AppCompatEditText.class),
        Utils.findRequiredViewAsType(source, R.id.lname_et, "field 'editTexts'", AppCompatEditText.class),
        Utils.findRequiredViewAsType(source, R.id.mobile_number_et, "field 'editTexts'", AppCompatEditText.class));
    // Despite the field name, these 14 entries are AppCompatTextView instances, not edit texts.
    // Indices follow argument order: pl_et is 0, cab_et is 3, and return_time_et113 is the last,
    // at 13. Inserting or reordering an argument shifts every later index.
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
    // Eighteen LinearLayouts; start_date_layout is index 0 and check_box113 is index 17. Any code
    // that reads this list by position depends on this exact order.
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
        Utils.findRequiredViewAsType(source, R.id.check_box113, "field 'linearLayouts'", LinearLayout.class));
    // Three RelativeLayouts, in the order routine_ride_d, group_ride_d, purpose_ride_d at indices
    // 0, 1 and 2.
    target.relativeLayouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.routine_ride_d, "field 'relativeLayouts'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.group_ride_d, "field 'relativeLayouts'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.purpose_ride_d, "field 'relativeLayouts'", RelativeLayout.class));
    // Twenty-nine TextViews. For example, submit is 0, start_date_PR is 7, start_date_RR is 19 and
    // text713 is 28. The date, month and day views for each block sit next to each other, so their
    // indices differ by one.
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
    // Twenty-one RadioButtons. radio_one and radio_two take indices 0 and 1, and flexible_time113
    // and radio_taxi113 take the last two indices, 19 and 20.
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
    // Ten RadioGroups; select_way is index 0, days_layout is 3 and time_flexibility113 is 9.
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
    // Five ImageViews. back is the fifth argument, so imageViews.get(4) returns it.
    target.imageViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.up, "field 'imageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.down, "field 'imageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.up1, "field 'imageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.down1, "field 'imageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.back, "field 'imageViews'", ImageView.class));
    // Seven TextViews, looked up by the ids listed, with sun last at index 6.
    target.textViewList1 = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.m, "field 'textViewList1'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.t, "field 'textViewList1'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.w, "field 'textViewList1'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.th, "field 'textViewList1'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.f, "field 'textViewList1'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.s, "field 'textViewList1'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.sun, "field 'textViewList1'", TextView.class));
    // Two plain Views; findRequiredView does no cast, so any view class under these ids is
    // accepted.
    target.views = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.gl4, "field 'views'"),
        Utils.findRequiredView(source, R.id.pl4, "field 'views'"));
  }

  /**
   * Releases the activity's references to the bound views.
   */
  @Override
  public void unbind() {
    // Takes a local copy so the field can be cleared before the lists are nulled through it.
    EditRide target = this.target;
    // A second call finds the field already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the lists, so the binding object no longer points at the
    // activity once the call finishes.
    this.target = null;

    // Each list field filled by the constructor is nulled here, so the activity no longer
    // references the bound views. Any later access to these fields on the activity gets null.
    target.editTexts = null;
    target.appCompatEditTexts = null;
    target.linearLayouts = null;
    target.relativeLayouts = null;
    target.textViewList = null;
    target.radioButtons = null;
    target.radioGroups = null;
    target.imageViews = null;
    target.textViewList1 = null;
    target.views = null;
  }
}
