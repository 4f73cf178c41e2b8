/*
 * Binds the get_started and sign_in TextViews of a Welcome activity into its textViews list, at
 * indexes 0 and 1 in that order, searching the window decor view by default. unbind nulls the
 * list; a second call throws IllegalStateException because target was cleared by the first.
 */
package bralanor.com.cabuscopy.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bralanor.com.cabuscopy.R;

public class Welcome_ViewBinding implements Unbinder {
  private Welcome target;

  public Welcome_ViewBinding(Welcome target) {
    this(target, target.getWindow().getDecorView());
  }

  public Welcome_ViewBinding(Welcome target, View source) {
    this.target = target;

    target.textViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.get_started, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.sign_in, "field 'textViews'", TextView.class));
  }

  @Override
  public void unbind() {
    Welcome target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViews = null;
  }
}
