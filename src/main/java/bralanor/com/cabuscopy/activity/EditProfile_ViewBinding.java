/*
 * Looks up each view by id under the activity's window and stores the views as lists in the
 * activity's fields, with the order of each list fixed by the order of the lookups. unbind nulls
 * those fields and the stored target, so a second call throws.
 */
package bralanor.com.cabuscopy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bralanor.com.cabuscopy.R;

public class EditProfile_ViewBinding implements Unbinder {
    private EditProfile target;

    public EditProfile_ViewBinding(EditProfile target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public EditProfile_ViewBinding(EditProfile target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is absent or has another type, so on success the
        // lists hold every view. listFilteringNull drops null entries, which would shift the later
        // indices.
        target.imageViewList = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.back, "field 'imageViewList'", ImageView.class));
        target.spinnerViewList = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.state, "field 'spinnerViewList'", Spinner.class));
        // This lookup order gives EditProfile its indices 0 to 4 for first name, last name, email,
        // mobile number and city.
        target.appCompatEditTexts = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.fname, "field 'appCompatEditTexts'", AppCompatEditText.class),
                Utils.findRequiredViewAsType(source, R.id.lname, "field 'appCompatEditTexts'", AppCompatEditText.class),
                Utils.findRequiredViewAsType(source, R.id.email, "field 'appCompatEditTexts'", AppCompatEditText.class),
                Utils.findRequiredViewAsType(source, R.id.phone_number_edt, "field 'appCompatEditTexts'", AppCompatEditText.class),
                Utils.findRequiredViewAsType(source, R.id.city, "field 'appCompatEditTexts'", AppCompatEditText.class));
        target.textViewList = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.save, "field 'textViewList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.change_passcode, "field 'textViewList'", TextView.class));
    }

    @Override
    public void unbind() {
        EditProfile target = this.target;
        // Clearing target below makes a repeated call reach this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewList = null;
        target.spinnerViewList = null;
        target.appCompatEditTexts = null;
        target.textViewList = null;
    }
}
