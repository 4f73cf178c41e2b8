/*
 * Carries the login or register outcome and the user's identity fields, read only through getters.
 * Nothing here sets a field, so each getter returns null until filled.
 */
package bralanor.com.cabuscopy.getter_setter;

/** Reply of login and register: error, message and the user's id and details. */
public class LoginResponse {
    private String error;
    private String msg;
    /**
     * The user id is held as text; any numeric use needs parsing, and parsing fails on null.
     */
    private String user_id;
    private String first_name;
    private String last_name;
    private String mobile;
    private String email;

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }
}
