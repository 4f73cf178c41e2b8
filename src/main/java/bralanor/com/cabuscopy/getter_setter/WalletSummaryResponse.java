/*
 * Holds the wallet summary: a list of transactions plus three running totals, all as Strings. Each
 * transaction is Serializable, so one can be put in an Intent for a detail screen. No field is set
 * in this class; all stay null until filled.
 */
package bralanor.com.cabuscopy.getter_setter;

import java.io.Serializable;
import java.util.ArrayList;

/** Reply of walletSummary: the transactions and the totals of booked rides, added money and withdrawals. */
public class WalletSummaryResponse {
    private String error;
    private String msg;
    private ArrayList<Result> result;
    /**
     * The three totals are separate strings, not computed from result here; parse each before
     * summing or comparing, since parsing throws on null or non-numeric text.
     */
    private String rtamount;
    private String adamount;
    private String wramount;

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<Result> getResult() {
        return result;
    }

    public String getRtamount() {
        return rtamount;
    }

    public String getAdamount() {
        return adamount;
    }

    public String getWramount() {
        return wramount;
    }

    /** One wallet transaction (type "cr"/"dr", date_time yyyy-MM-dd HH:mm:ss); handed on in Intents. */
    public static class Result implements Serializable {
        /**
         * wallet_id identifies the transaction when asking for its ride details.
         */
        private String wallet_id;
        private String transaction_id;
        private String type;
        private String particular;
        /**
         * The net amount is text; its sign is not encoded here, so credit or debit is read from
         * type.
         */
        private String net_amount;
        private String date_time;

        public String getWallet_id() {
            return wallet_id;
        }

        public String getTransaction_id() {
            return transaction_id;
        }

        public String getType() {
            return type;
        }

        public String getParticular() {
            return particular;
        }

        public String getNet_amount() {
            return net_amount;
        }

        public String getDate_time() {
            return date_time;
        }
    }
}
