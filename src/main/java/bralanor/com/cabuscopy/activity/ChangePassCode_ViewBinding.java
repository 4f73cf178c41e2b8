/*
 * Wires the ChangePassCode screen's widgets into three list fields on the activity, and clears
 * those fields again on unbind. Each constructor looks up every id under a root view, casts each
 * match to the expected widget class and stores the matches as ordered lists. This must run after
 * the layout is set so the ids exist. unbind may run only once per binding.
 */
package bralanor.com.cabuscopy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bralanor.com.cabuscopy.R;

public class ChangePassCode_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats a null value as proof that the binding
   * was already cleared.
   */
  private ChangePassCode target;

  /**
   * Uses the window's decor view as the search root, so an id anywhere in the activity's content
   * resolves.
   */
  public ChangePassCode_ViewBinding(ChangePassCode target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePassCode_ViewBinding(ChangePassCode target, View source) {
    this.target = target;

    // The twelve edit texts keep argument order, so otp1 is index 0 and otp61 is index 11. A
    // missing id, or a view of another class, throws IllegalStateException naming this field
    // rather than leaving a gap.
    target.appCompatEditTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.otp1, "field 'appCompatEditTexts'", AppCompatEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.otp2, "field 'appCompatEditTexts'", AppCompatEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.otp3, "field 'appCompatEditTexts'", AppCompatEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.otp4, "field 'appCompatEditTexts'", AppCompatEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.otp5, "field 'appCompatEditTexts'", AppCompatEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.otp6, "field 'appCompatEditTexts'", AppCompatEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.otp11, "field 'appCompatEditTexts'", AppCompatEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.otp21, "field 'appCompatEditTexts'", AppCompatEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.otp31, "field 'appCompatEditTexts'", AppCompatEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.otp41, "field 'appCompatEditTexts'", AppCompatEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.otp51, "field 'appCompatEditTexts'", AppCompatEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.otp61, "field 'appCompatEditTexts'", AppCompatEditText.class));
    target.imageViews1 = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.show, "field 'imageViews1'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.hide, "field 'imageViews1'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.show_conf, "field 'imageViews1'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.hide_conf, "field 'imageViews1'", ImageView.class));
    target.textViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.submit, "field 'textViews'", TextView.class));
  }

  @Override
  public void unbind() {
    ChangePassCode target = this.target;
    // A second call finds the field already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appCompatEditTexts = null;
    target.imageViews1 = null;
    target.textViews = null;
  }
}
