package app.grid;

/**
 * The position of a cell, with x, y indexes
 */
public final class Cell extends IntPair {

    /**
     * Stores x in first and y in second; no range check is made.
     */
    public Cell(int x, int y) {
        super(x, y);
    }
}
