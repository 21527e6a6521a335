/*
 * Fixed set of reason categories held in DeleteReasonObject's type field.
 */
package com.lorvotro.domain.entity;

public enum DeleteReasonType {
    SELL_IN_LORVOTRO,
    SELL,
    NO_CLIENT,
    QUIT,
    OTHER
}
