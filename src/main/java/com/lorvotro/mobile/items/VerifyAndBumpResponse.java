package com.lorvotro.mobile.items;

/** Response body of the old API; no field of it is read. */
public class VerifyAndBumpResponse {
}
