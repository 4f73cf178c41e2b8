/*
 * Fills HelpDesk's five view lists from the layout and sets them to null on unbind. Each list is
 * built in the annotation's id order, which HelpDesk relies on when it reads elements by index,
 * such as textViews index 3 for the notification badge. A missing id or a view of the wrong type
 * makes findRequiredViewAsType throw while binding.
 */
package bralanor.com.cabuscopy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bralanor.com.cabuscopy.R;

public class HelpDesk_ViewBinding implements Unbinder {
  private HelpDesk target;

  @UiThread
  public HelpDesk_ViewBinding(HelpDesk target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpDesk_ViewBinding(HelpDesk target, View source) {
    this.target = target;

    target.linearLayouts = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.home_layout, "field 'linearLayouts'", LinearLayout.class),Utils.findRequiredViewAsType(source, R.id.cart_layout, "field 'linearLayouts'", LinearLayout.class),Utils.findRequiredViewAsType(source, R.id.notification_layout, "field 'linearLayouts'", LinearLayout.class));
    target.textViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.cancel, "field 'textViews'", TextView.class),Utils.findRequiredViewAsType(source, R.id.submit, "field 'textViews'", TextView.class),Utils.findRequiredViewAsType(source, R.id.count, "field 'textViews'", TextView.class),Utils.findRequiredViewAsType(source, R.id.notify_count, "field 'textViews'", TextView.class));
    target.imageViewList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.back, "field 'imageViewList'", ImageView.class),Utils.findRequiredViewAsType(source, R.id.spinner_icon, "field 'imageViewList'", ImageView.class));
    target.spinnerViewList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.reason, "field 'spinnerViewList'", Spinner.class));
    target.appCompatEditTexts = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.comment, "field 'appCompatEditTexts'", AppCompatEditText.class));
  }

  @Override
  public void unbind() {
    HelpDesk target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayouts = null;
    target.textViews = null;
    target.imageViewList = null;
    target.spinnerViewList = null;
    target.appCompatEditTexts = null;
  }
}
