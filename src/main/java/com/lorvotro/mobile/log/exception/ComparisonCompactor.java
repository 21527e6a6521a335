/*
 * Cuts the expected and actual strings down to the part where they differ, marks that part with
 * brackets and keeps contextLength characters on each side. A null or equal pair is shown whole.
 * With contextLength 2, "abcdef" against "abXdef" gives "expected:<ab[c]de...> but
 * was:<ab[X]de...>".
 */
package com.lorvotro.mobile.log.exception;

/**
 * Shortens a failed comparison's message to the part where expected and actual differ, keeping
 * contextLength characters around it (used by ComparisonFailure).
 */
class ComparisonCompactor {
    private final int contextLength;
    private final String expected;
    private final String actual;

    ComparisonCompactor(int contextLength, String expected, String actual) {
        this.contextLength = contextLength;
        this.expected = expected;
        this.actual = actual;
    }

    String compact(String message) {
        String prefix = message == null || message.isEmpty() ? "" : message + " ";
        // With a null or equal pair there is no differing part, so both values are shown in full.
        if (expected == null || actual == null || expected.equals(actual)) {
            return prefix + "expected:<" + expected + "> but was:<" + actual + ">";
        }
        int start = 0;
        int end = Math.min(expected.length(), actual.length());
        // start ends at the length of the common prefix, bounded by the shorter string.
        while (start < end && expected.charAt(start) == actual.charAt(start)) {
            start++;
        }
        int suffix = 0;
        // The bound end - start stops the common suffix from overlapping the prefix in the shorter
        // string. For "abcdef" and "abXdef", start is 2 and the suffix stops at 3, when 'c' meets
        // 'X'.
        while (suffix < end - start
                && expected.charAt(expected.length() - 1 - suffix) == actual.charAt(actual.length() - 1 - suffix)) {
            suffix++;
        }
        return prefix + "expected:<" + part(expected, start, suffix) + "> but was:<" + part(actual, start, suffix) + ">";
    }

    private String part(String s, int start, int suffix) {
        // The clipped window keeps contextLength characters before start and after the suffix. An
        // ellipsis marks each side where text was cut off.
        int from = Math.max(0, start - contextLength);
        int to = Math.min(s.length(), s.length() - suffix + contextLength);
        return (from > 0 ? "..." : "") + s.substring(from, start) + "[" + s.substring(start, s.length() - suffix) + "]"
                + s.substring(s.length() - suffix, to) + (to < s.length() ? "..." : "");
    }
}
