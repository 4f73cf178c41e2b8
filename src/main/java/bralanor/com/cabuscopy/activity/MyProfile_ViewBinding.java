/*
 * Binds MyProfile's view-list fields by finding each id under a root view and casting it to the
 * declared type; the one-argument constructor uses the activity's decor view as that root. Each
 * list keeps the order of its ids, which MyProfile's index access depends on. unbind nulls the
 * fields and the stored target.
 */
package bralanor.com.cabuscopy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bralanor.com.cabuscopy.R;

public class MyProfile_ViewBinding implements Unbinder {
  private MyProfile target;

  public MyProfile_ViewBinding(MyProfile target) {
    // The decor view is the window's root, so every id in the activity's layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public MyProfile_ViewBinding(MyProfile target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or has the wrong type, so a layout change
    // shows up at bind time rather than at first use.
    target.imageViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.back, "field 'imageViewList'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.more, "field 'imageViewList'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.cal, "field 'imageViewList'", ImageView.class));
    target.appCompatEditTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.fname, "field 'appCompatEditTexts'", AppCompatEditText.class),
        Utils.findRequiredViewAsType(source, R.id.lname, "field 'appCompatEditTexts'", AppCompatEditText.class),
        Utils.findRequiredViewAsType(source, R.id.email, "field 'appCompatEditTexts'", AppCompatEditText.class),
        Utils.findRequiredViewAsType(source, R.id.dob, "field 'appCompatEditTexts'", AppCompatEditText.class),
        Utils.findRequiredViewAsType(source, R.id.location, "field 'appCompatEditTexts'", AppCompatEditText.class),
        Utils.findRequiredViewAsType(source, R.id.gst, "field 'appCompatEditTexts'", AppCompatEditText.class),
        Utils.findRequiredViewAsType(source, R.id.phone_number_edt, "field 'appCompatEditTexts'", AppCompatEditText.class),
        Utils.findRequiredViewAsType(source, R.id.state, "field 'appCompatEditTexts'", AppCompatEditText.class));
    target.appCompatTextView = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.dob_tv, "field 'appCompatTextView'", AppCompatTextView.class));
    target.radioGroups = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.select_gender, "field 'radioGroups'", RadioGroup.class));
    target.radioButtons = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.radioMale, "field 'radioButtons'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.radioFemale, "field 'radioButtons'", RadioButton.class));
    target.textViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.save, "field 'textViewList'", TextView.class));
  }

  @Override
  public void unbind() {
    MyProfile target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewList = null;
    target.appCompatEditTexts = null;
    target.appCompatTextView = null;
    target.radioGroups = null;
    target.radioButtons = null;
    target.textViewList = null;
  }
}
