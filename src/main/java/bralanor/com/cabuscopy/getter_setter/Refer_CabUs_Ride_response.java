package bralanor.com.cabuscopy.getter_setter;

/** Reply of referCabRide: completed rides counted for the referral and the user's referral code. */
public class Refer_CabUs_Ride_response {
    private String error;
    private String msg;
    private String total_ride;
    private String unique_id;

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public String getTotal_ride() {
        return total_ride;
    }

    public String getUnique_id() {
        return unique_id;
    }
}
