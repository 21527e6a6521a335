/*
 * Wraps one TimeSpan in a final field that is set once.
 */
package app.transport;

public final class SpanHolder {

    public final TimeSpan span;

    public SpanHolder(TimeSpan span) {
        this.span = span;
    }
}
