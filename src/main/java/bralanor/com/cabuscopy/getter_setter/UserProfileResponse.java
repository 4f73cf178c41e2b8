/*
 * Holds the stored profile as Strings read only through getters, to fill a profile form or
 * similar. No field is set here, so each getter returns null until the object is filled from
 * outside.
 */
package bralanor.com.cabuscopy.getter_setter;

/** Reply of userProfile: the user's stored profile (gender "1"/"2", dob yyyy-MM-dd or 0000-00-00). */
public class UserProfileResponse {
    private String error;
    private String msg;
    private String first_name;
    private String last_name;
    private String email;
    private String mobile;
    private String city;
    private String state;
    /**
     * May be null or empty for users without a GST number; nothing here checks it.
     */
    private String gst_number;
    private String gender;
    /**
     * Parse with care: the placeholder value is not a real date, so check for it before treating
     * this as a birthday.
     */
    private String dob;

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getGst_number() {
        return gst_number;
    }

    public String getGender() {
        return gender;
    }

    public String getDob() {
        return dob;
    }
}
