/*
 * Looks up the SignUp activity's checkboxes, spinner, edit texts, labels, icons, layout and
 * divider by id and stores them in the activity's fields. Most of them go into lists whose order
 * fixes each view's index. The one-argument constructor roots the search at the window decor view.
 * Every lookup is required, so a missing id stops binding with an exception. unbind releases all
 * nine fields once, after which this binding cannot be used again.
 */
package bralanor.com.cabuscopy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bralanor.com.cabuscopy.R;

public class SignUp_ViewBinding implements Unbinder {
  private SignUp target;

  public SignUp_ViewBinding(SignUp target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignUp_ViewBinding(SignUp target, View source) {
    this.target = target;

    // The only field holding a single view; terms is stored directly rather than wrapped in a
    // list.
    target.appCompatCheckBox = Utils.findRequiredViewAsType(source, R.id.terms, "field 'appCompatCheckBox'", AppCompatCheckBox.class);
    // A one-element list, so the state spinner is always at index 0.
    target.spinnerViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.state, "field 'spinnerViewList'", Spinner.class));
    // The order fixes the indexes: phone_number_edt 0, fname 1, lname 2, refer_code 3, otp1 to
    // otp6 at 4 to 9, otp11 to otp61 at 10 to 15, email 16 and city 17. Each lookup is typed as
    // EditText, which an AppCompatEditText in the layout also satisfies.
    target.appCompatEditTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.phone_number_edt, "field 'appCompatEditTexts'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.fname, "field 'appCompatEditTexts'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.lname, "field 'appCompatEditTexts'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.refer_code, "field 'appCompatEditTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.otp1, "field 'appCompatEditTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.otp2, "field 'appCompatEditTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.otp3, "field 'appCompatEditTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.otp4, "field 'appCompatEditTexts'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.otp5, "field 'appCompatEditTexts'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.otp6, "field 'appCompatEditTexts'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.otp11, "field 'appCompatEditTexts'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.otp21, "field 'appCompatEditTexts'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.otp31, "field 'appCompatEditTexts'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.otp41, "field 'appCompatEditTexts'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.otp51, "field 'appCompatEditTexts'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.otp61, "field 'appCompatEditTexts'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.email, "field 'appCompatEditTexts'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.city, "field 'appCompatEditTexts'", EditText.class));
    // register is index 0 and terms_text is index 1.
    target.textViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.register, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.terms_text, "field 'textViewList'", TextView.class));
    // mandatory1 to mandatory3 are at indexes 0 to 2.
    target.imageViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.mandatory1, "field 'imageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.mandatory2, "field 'imageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.mandatory3, "field 'imageViews'", ImageView.class));
    // Despite the field name, this is a one-element list holding the refer checkbox, not a getter.
    target.getAppCompatCheckBox = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.refer, "field 'getAppCompatCheckBox'", AppCompatCheckBox.class));
    target.linearLayoutList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.email_layout, "field 'linearLayoutList'", LinearLayout.class));
    // Uses findRequiredView with no type check because line5 is kept as a plain View.
    target.viewList = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.line5, "field 'viewList'"));
    // show and hide are at 0 and 1, and show_conf and hide_conf are at 2 and 3.
    target.imageViews1 = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.show, "field 'imageViews1'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.hide, "field 'imageViews1'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.show_conf, "field 'imageViews1'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.hide_conf, "field 'imageViews1'", ImageView.class));
  }

  @Override
  public void unbind() {
    SignUp target = this.target;
    // target was cleared on the first call, so a repeated unbind throws rather than nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appCompatCheckBox = null;
    target.spinnerViewList = null;
    target.appCompatEditTexts = null;
    target.textViewList = null;
    target.imageViews = null;
    target.getAppCompatCheckBox = null;
    target.linearLayoutList = null;
    target.viewList = null;
    target.imageViews1 = null;
  }
}
