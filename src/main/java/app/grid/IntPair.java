package app.grid;

/** A generic pair which contains two integer values */
public abstract class IntPair {
    public final int first;
    public final int second;

    /**
     * Both fields are final, so a pair never changes after construction.
     */
    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
