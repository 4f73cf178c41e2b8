/*
 * Carries the wallet balance reply's error, message and balance; the balance is text and needs
 * parsing, and stays null until filled.
 */
package bralanor.com.cabuscopy.getter_setter;

/** Reply of userBalance: the wallet balance. */
public class UserBalanceResponse {
    private String error;
    private String msg;
    private String balance;

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public String getBalance() {
        return balance;
    }
}
