package bralanor.com.cabuscopy.getter_setter;

/** Reply of getCartMiniBalance: the balance the cart's checkout needs. */
public class CartMiniBalanceResponse {
    private String error;
    private String msg;
    private double minimim_balance;

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public double getMinimim_balance() {
        return minimim_balance;
    }
}
