/*
 * Binds MyWallet's view-list fields by finding each id under a root view, by default the
 * activity's decor view, and casting it to the declared type. List order follows the id order. The
 * amount id appears in both textViewList and appCompatEditTexts; both casts succeed because
 * AppCompatEditText extends TextView, so the two lists share that view. unbind nulls every field.
 */
package bralanor.com.cabuscopy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bralanor.com.cabuscopy.R;

public class MyWallet_ViewBinding implements Unbinder {
  private MyWallet target;

  public MyWallet_ViewBinding(MyWallet target) {
    // The decor view is the window's root, so every id in the layout can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  public MyWallet_ViewBinding(MyWallet target, View source) {
    this.target = target;

    target.imageViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.back, "field 'imageViewList'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.info, "field 'imageViewList'", ImageView.class));
    target.linearLayouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.cart_layout, "field 'linearLayouts'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.notification_layout, "field 'linearLayouts'", LinearLayout.class));
    target.textViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.balance, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.add_money, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.amount, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.withdraw, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.a, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.b, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.c, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.count, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.notify_count, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.withrawable_balance, "field 'textViewList'", TextView.class));
    // Same view as index 2 of textViewList, bound here a second time as an edit text.
    target.appCompatEditTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.amount, "field 'appCompatEditTexts'", AppCompatEditText.class));
  }

  @Override
  public void unbind() {
    MyWallet target = this.target;
    // Throws on a second call, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewList = null;
    target.linearLayouts = null;
    target.textViewList = null;
    target.appCompatEditTexts = null;
  }
}
