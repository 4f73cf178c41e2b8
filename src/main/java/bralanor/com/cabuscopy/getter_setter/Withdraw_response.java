package bralanor.com.cabuscopy.getter_setter;

/** Reply of addMoney, withdrawlRequest and deleteCartRide: error and message. */
public class Withdraw_response {
    private String error;
    private String msg;

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }
}
