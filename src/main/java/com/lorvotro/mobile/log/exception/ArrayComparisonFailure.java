/*
 * Builds an assertion message from an optional prefix, the index path where two arrays first
 * differed, and the cause's message. For example, indices 2 then 5 give "arrays first differed at
 * element [2][5]; " followed by the cause's message. The prefix is added with no separator.
 */
package com.lorvotro.mobile.log.exception;

import java.util.List;

public class ArrayComparisonFailure extends AssertionError {
    private String fMessage;
    private AssertionError fCause;
    private List<Integer> fIndices;

    @Override
    public synchronized Throwable getCause() {
        // A cause passed to the superclass wins, and fCause is used only when there is none.
        if (super.getCause() == null) {
            return this.fCause;
        }
        return super.getCause();
    }

    @Override
    public String getMessage() {
        StringBuilder builder = new StringBuilder();
        if (this.fMessage != null) {
            builder.append(this.fMessage);
        }
        builder.append("arrays first differed at element ");
        if (this.fIndices != null) {
            for (int each : this.fIndices) {
                builder.append("[");
                builder.append(each);
                builder.append("]");
            }
        }
        builder.append("; ");
        Throwable cause = getCause();
        if (cause != null) {
            builder.append(cause.getMessage());
        }
        return builder.toString();
    }

    @Override
    public String toString() {
        return getMessage();
    }
}
