package bralanor.com.cabuscopy.getter_setter;

/** Reply of sendOtp: error, message and the OTP that was sent. */
public class Error_msg_response_with_OTP {
    private String error;
    private String msg;
    private String otp;

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public String getOtp() {
        return otp;
    }
}
