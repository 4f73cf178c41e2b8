/*
 * Fills the single-entry view list on Cancellation with the required back image, found under a
 * root view that defaults to the window's decor view; unbind nulls the list, and calling unbind
 * twice throws.
 */
package bralanor.com.cabuscopy.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bralanor.com.cabuscopy.R;

public class Cancellation_ViewBinding implements Unbinder {
  private Cancellation target;

  public Cancellation_ViewBinding(Cancellation target) {
    this(target, target.getWindow().getDecorView());
  }

  public Cancellation_ViewBinding(Cancellation target, View source) {
    this.target = target;

    // Fails if R.id.back is missing under source or is not an ImageView.
    target.imageViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.back, "field 'imageViewList'", ImageView.class));
  }

  @Override
  public void unbind() {
    Cancellation target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first makes any later unbind hit the null check and throw.
    this.target = null;

    target.imageViewList = null;
  }
}
