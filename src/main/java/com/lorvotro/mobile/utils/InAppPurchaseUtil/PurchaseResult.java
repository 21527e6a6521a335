/*
 * Wraps a store response code with its message; success is decided only by comparing the code with
 * the OK constant, so every other code counts as failure.
 */
package com.lorvotro.mobile.utils.InAppPurchaseUtil;

/**
 * Outcome of a billing operation: the store's response code (0 is OK) and a message.
 */
public class PurchaseResult {

    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    /**
     * isSuccess and isFailure never consult this; a result with code 3 is simply a failure like
     * any non-zero code.
     */
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    private final int response;
    private final String message;

    public PurchaseResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public int getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return response == BILLING_RESPONSE_RESULT_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        // Example: code 3 with message "down" prints as PurchaseResult: down (3).
        return "PurchaseResult: " + message + " (" + response + ")";
    }
}
