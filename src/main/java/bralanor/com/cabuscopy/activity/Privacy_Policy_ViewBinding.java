/*
 * Binds Privacy_Policy's one-entry back-image list from a view hierarchy and nulls it on unbind,
 * rejecting a second unbind.
 */
package bralanor.com.cabuscopy.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bralanor.com.cabuscopy.R;

public class Privacy_Policy_ViewBinding implements Unbinder {
  private Privacy_Policy target;

  @UiThread
  public Privacy_Policy_ViewBinding(Privacy_Policy target) {
    // Defaults the search root to the window's decor view, so the layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Privacy_Policy_ViewBinding(Privacy_Policy target, View source) {
    this.target = target;

    // A missing or wrongly typed back view makes the lookup throw.
    target.imageViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.back, "field 'imageViewList'", ImageView.class));
  }

  @Override
  public void unbind() {
    Privacy_Policy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewList = null;
  }
}
