/*
 * Fills the single-entry view list on AboutUs with the required back image, found under a root
 * view that defaults to the window's decor view; unbind clears the list, and a second unbind
 * throws.
 */
package bralanor.com.cabuscopy.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bralanor.com.cabuscopy.R;

public class AboutUs_ViewBinding implements Unbinder {
  private AboutUs target;

  public AboutUs_ViewBinding(AboutUs target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutUs_ViewBinding(AboutUs target, View source) {
    this.target = target;

    // Throws if R.id.back is absent under source or is not an ImageView.
    target.imageViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.back, "field 'imageViewList'", ImageView.class));
  }

  @Override
  public void unbind() {
    AboutUs target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so a repeated unbind hits the null check and fails.
    this.target = null;

    target.imageViewList = null;
  }
}
