/*
 * Binds GetStarted's two view lists to layout views by id and clears them again on unbind. The
 * one-argument constructor searches the window's decor view. findRequiredViewAsType throws if an
 * id is missing or has another type, and a second unbind throws.
 */
package bralanor.com.cabuscopy.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bralanor.com.cabuscopy.R;

public class GetStarted_ViewBinding implements Unbinder {
  private GetStarted target;

  @UiThread
  public GetStarted_ViewBinding(GetStarted target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetStarted_ViewBinding(GetStarted target, View source) {
    this.target = target;

    target.textViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.generate_otp, "field 'textViews'", TextView.class));
    target.appCompatEditTexts = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.phone_number_edt, "field 'appCompatEditTexts'", AppCompatEditText.class));
  }

  @Override
  public void unbind() {
    GetStarted target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind reach the exception above.
    this.target = null;

    target.textViews = null;
    target.appCompatEditTexts = null;
  }
}
