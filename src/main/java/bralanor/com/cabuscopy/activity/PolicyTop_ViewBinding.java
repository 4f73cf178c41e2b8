/*
 * Fills PolicyTop's two view lists from a view hierarchy and clears them on unbind. It holds the
 * target only until then, so a repeated unbind can be detected.
 */
package bralanor.com.cabuscopy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bralanor.com.cabuscopy.R;

public class PolicyTop_ViewBinding implements Unbinder {
  private PolicyTop target;

  @UiThread
  public PolicyTop_ViewBinding(PolicyTop target) {
    // With no explicit root, views are searched in the window's decor view, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PolicyTop_ViewBinding(PolicyTop target, View source) {
    this.target = target;

    // List order follows the id order, which PolicyTop's get(0), get(1) and get(2) calls rely on.
    target.textViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.privacy, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.terms, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.cancellation, "field 'textViewList'", TextView.class));
    target.imageViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.back, "field 'imageViewList'", ImageView.class));
  }

  @Override
  public void unbind() {
    PolicyTop target = this.target;
    // A second unbind is rejected, not ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewList = null;
    target.imageViewList = null;
  }
}
