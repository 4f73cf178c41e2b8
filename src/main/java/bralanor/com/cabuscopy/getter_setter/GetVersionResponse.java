/*
 * Carries the error, message and version strings of the version reply; no field is set here, so
 * each getter returns null until filled.
 */
package bralanor.com.cabuscopy.getter_setter;

/** Reply of getVersion: the newest app version. */
public class GetVersionResponse {
    private String error;
    private String msg;
    private String version;

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public String getVersion() {
        return version;
    }
}
