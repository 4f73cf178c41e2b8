package bralanor.com.cabuscopy.getter_setter;

import android.widget.EditText;

/** The first name, last name and mobile boxes of one added passenger row. */
public class GetDynamicView {
    private EditText fnameET;
    private EditText lnameET;
    private EditText mobileET;

    public GetDynamicView(EditText fnameET, EditText lnameET, EditText mobileET) {
        this.fnameET = fnameET;
        this.lnameET = lnameET;
        this.mobileET = mobileET;
    }

    public EditText getFnameET() {
        return fnameET;
    }

    public EditText getLnameET() {
        return lnameET;
    }

    public EditText getMobileET() {
        return mobileET;
    }
}
