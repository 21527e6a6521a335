package com.lorvotro.inapppurchase.util;

import app.core.billing.iab.IabResult;

/**
 * Exception thrown when something went wrong with in-app billing.
 * An IabException has an associated IabResult (an error).
 * The IAB result that caused this exception to be thrown
 * is kept in {@link #result}.
 */
public class IabException extends Exception
{
    /**
     * Public and non-final, so callers can read or replace it after construction.
     */
    public IabResult result;


    public IabException(int response, String message)
    {
        // No cause is passed, so getCause() returns null.
        this(new IabResult(response, message), null);
    }


    public IabException(int response, String message, Exception cause)
    {
        this(new IabResult(response, message), cause);
    }


    /**
     * Creates a new IabException from a given IAB result and a cause.
     *
     * @param inputResult
     *         The IAB result that (indirectly) caused this exception.
     * @param cause
     *         The cause of this exception.
     */
    private IabException(IabResult inputResult, Exception cause)
    {
        // The exception message comes from the result, so getMessage() matches result.message at
        // construction.
        super(inputResult.message, cause);
        result = inputResult;
    }
}
