/*
 * Puts the back ImageView of a Terms_Condition activity into its imageViewList as a one-element
 * list, searching the window decor view by default. unbind clears that list once; a second call
 * throws IllegalStateException because target has already been set to null.
 */
package bralanor.com.cabuscopy.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bralanor.com.cabuscopy.R;

public class Terms_Condition_ViewBinding implements Unbinder {
  private Terms_Condition target;

  public Terms_Condition_ViewBinding(Terms_Condition target) {
    this(target, target.getWindow().getDecorView());
  }

  public Terms_Condition_ViewBinding(Terms_Condition target, View source) {
    this.target = target;

    target.imageViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.back, "field 'imageViewList'", ImageView.class));
  }

  @Override
  public void unbind() {
    Terms_Condition target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewList = null;
  }
}
