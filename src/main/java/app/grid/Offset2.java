package app.grid;

/** A two-dimensional offset value */
public final class Offset2 extends IntPair {
  /**
   * Stores x as first and y as second; negative values are kept.
   */
  public Offset2(int x, int y) {
    super(x, y);
  }
}
