package bralanor.com.cabuscopy.getter_setter;

/** Reply of addRide: screenstatus "1" (put in the cart) or "2" (booked), the amounts and the ride id. */
public class AddRide_Response {
    private String error;
    private String msg;
    private String screenstatus;
    private String amount;
    private String amountpayable;
    private String rideid;

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public String getScreenstatus() {
        return screenstatus;
    }

    public String getAmount() {
        return amount;
    }

    public String getAmountpayable() {
        return amountpayable;
    }

    public String getRideid() {
        return rideid;
    }
}
