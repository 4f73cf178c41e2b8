/*
 * Fills the view fields of a SignIn activity from its layout and clears them again. The
 * one-argument constructor uses the activity window's decor view as the search root and hands it
 * to the two-argument constructor. That constructor looks up each id, checks its type and packs
 * the results into ordered lists. unbind nulls those fields and can succeed only once.
 */
package bralanor.com.cabuscopy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bralanor.com.cabuscopy.R;

public class SignIn_ViewBinding implements Unbinder {
  private SignIn target;

  /**
   * Searches the whole window, so the activity's content view must already be set when this runs.
   */
  public SignIn_ViewBinding(SignIn target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignIn_ViewBinding(SignIn target, View source) {
    this.target = target;

    // List order follows argument order: signup is index 0, forgot_text is 1 and sign_in is 2. Any
    // code that reads textViews by position relies on this order.
    target.textViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.signup, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.forgot_text, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.sign_in, "field 'textViews'", TextView.class));
    // The six otp fields take indexes 0 to 5, and phone_number_edt is last at index 6.
    target.appCompatEditTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.otp1, "field 'appCompatEditTexts'", AppCompatEditText.class),
        Utils.findRequiredViewAsType(source, R.id.otp2, "field 'appCompatEditTexts'", AppCompatEditText.class),
        Utils.findRequiredViewAsType(source, R.id.otp3, "field 'appCompatEditTexts'", AppCompatEditText.class),
        Utils.findRequiredViewAsType(source, R.id.otp4, "field 'appCompatEditTexts'", AppCompatEditText.class),
        Utils.findRequiredViewAsType(source, R.id.otp5, "field 'appCompatEditTexts'", AppCompatEditText.class),
        Utils.findRequiredViewAsType(source, R.id.otp6, "field 'appCompatEditTexts'", AppCompatEditText.class),
        Utils.findRequiredViewAsType(source, R.id.phone_number_edt, "field 'appCompatEditTexts'", AppCompatEditText.class));
    target.imageViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.show, "field 'imageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.hide, "field 'imageViews'", ImageView.class));
  }

  @Override
  public void unbind() {
    SignIn target = this.target;
    // target was set to null by the first unbind, so a second call fails here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViews = null;
    target.appCompatEditTexts = null;
    target.imageViews = null;
  }
}
