/*
 * Fills the imageViewList and linearLayouts fields of a RidePlansDateWiseAdapter from views inside
 * a source view, using Butterknife, and clears them again in unbind. Binding must happen before
 * the target reads those fields, and unbind may run only once.
 */
package bralanor.com.cabuscopy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bralanor.com.cabuscopy.R;

public class RidePlansDateWiseAdapter_ViewBinding implements Unbinder {
  private RidePlansDateWiseAdapter target;

  @UiThread
  public RidePlansDateWiseAdapter_ViewBinding(RidePlansDateWiseAdapter target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. listFilteringNull then
    // builds the list from the non-null views.
    target.imageViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.back, "field 'imageViewList'", ImageView.class));
    target.linearLayouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.cart_layout, "field 'linearLayouts'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.notification_layout, "field 'linearLayouts'", LinearLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    RidePlansDateWiseAdapter target = this.target;
    // A second unbind finds target already null and throws, so each binding may be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so that the target no longer holds the views after unbinding.
    target.imageViewList = null;
    target.linearLayouts = null;
  }
}
