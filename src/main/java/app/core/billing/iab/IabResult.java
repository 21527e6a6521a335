package app.core.billing.iab;

/**
 * The outcome of an in-app billing call: the store's response code and a message.
 * IabException takes its message from here.
 */
public class IabResult {
    public int response;
    public String message;

    public IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    /** 0 is the store's OK. */
    public boolean isSuccess() {
        return response == 0;
    }
}
