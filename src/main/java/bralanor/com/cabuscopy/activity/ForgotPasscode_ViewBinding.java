/*
 * Binds ForgotPasscode's two view lists by id and nulls them on unbind. The one-argument
 * constructor searches the activity's whole window. The edit-text list keeps email at index 0 and
 * phone at index 1, and onClick relies on that order. Every id is required, so a layout without
 * one of them throws when the binding is made.
 */
package bralanor.com.cabuscopy.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bralanor.com.cabuscopy.R;

public class ForgotPasscode_ViewBinding implements Unbinder {
    private ForgotPasscode target;

    public ForgotPasscode_ViewBinding(ForgotPasscode target) {
        // Starts from the window root, so any id in the content layout is reachable.
        this(target, target.getWindow().getDecorView());
    }

    public ForgotPasscode_ViewBinding(ForgotPasscode target, View source) {
        this.target = target;

        target.textViews = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.generate_otp, "field 'textViews'", TextView.class)
        );
        // The order here fixes the indices used in ForgotPasscode: email at 0, phone at 1.
        target.appCompatEditTexts = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.email, "field 'appCompatEditTexts'", AppCompatEditText.class),
                Utils.findRequiredViewAsType(source, R.id.phone_number_edt, "field 'appCompatEditTexts'", AppCompatEditText.class)
        );
    }

    @Override
    public void unbind() {
        ForgotPasscode target = this.target;
        // Unbinding twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViews = null;
        target.appCompatEditTexts = null;
    }
}
