package bralanor.com.cabuscopy.getter_setter;

/** Reply of Totaluserbalance: the balance that is not blocked by planned rides. */
public class Totaluserbalance_Response {
    private String error;
    private String remainingAmount;

    public String getError() {
        return error;
    }

    public String getRemainingAmount() {
        return remainingAmount;
    }
}
