package bralanor.com.cabuscopy.getter_setter;

/** Plain reply of the server: error "0" (done) or "1" (refused), and the message to show. */
public class Error_msg_response {
    private String error;
    private String msg;

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }
}
