/*
 * Binds MobileOTP's view lists: the constructor finds the four code boxes and the two buttons by
 * id under a root view and stores them in annotation order. unbind clears both lists and refuses a
 * second call.
 */
package bralanor.com.cabuscopy.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bralanor.com.cabuscopy.R;

public class MobileOTP_ViewBinding implements Unbinder {
  private MobileOTP target;

  public MobileOTP_ViewBinding(MobileOTP target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole content.
    this(target, target.getWindow().getDecorView());
  }

  public MobileOTP_ViewBinding(MobileOTP target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has the wrong type, so a layout without
    // all four boxes fails at bind time.
    target.appCompatEditTexts = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.otp1, "field 'appCompatEditTexts'", AppCompatEditText.class), Utils.findRequiredViewAsType(source, R.id.otp2, "field 'appCompatEditTexts'", AppCompatEditText.class), Utils.findRequiredViewAsType(source, R.id.otp3, "field 'appCompatEditTexts'", AppCompatEditText.class), Utils.findRequiredViewAsType(source, R.id.otp4, "field 'appCompatEditTexts'", AppCompatEditText.class));
    target.textViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.next, "field 'textViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.resend_otp, "field 'textViews'", TextView.class));
  }

  @Override
  public void unbind() {
    MobileOTP target = this.target;
    // target is nulled on the first call, which makes a repeat call detectable here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appCompatEditTexts = null;
    target.textViews = null;
  }
}
