package com.lorvotro.inapppurchase.util;

/**
 * Exception thrown when encountering an invalid Base64 input.
 */
public class Base64DecoderException extends Exception
{

    /**
     * Without a message, getMessage() returns null for this exception.
     */
    public Base64DecoderException()
    {
        super();
    }


    public Base64DecoderException(final String s)
    {
        super(s);
    }
}
