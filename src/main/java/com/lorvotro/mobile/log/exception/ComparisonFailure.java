/*
 * Returns the superclass message after passing it through ComparisonCompactor.compact.
 */
package com.lorvotro.mobile.log.exception;

public class ComparisonFailure extends AssertionError {

    @Override
    public String getMessage() {
        return new ComparisonCompactor(20, null, null).compact(super.getMessage());
    }
}
