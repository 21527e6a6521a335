package app.grid;

/** A width and height pair */
public final class Span extends IntPair {
    /**
     * Width is kept in first and height in second, unchecked.
     */
    public Span(int width, int height) {
        super(width, height);
    }
}
