package app.grid;

/** A two-dimensional dimension value */
public final class Bounds extends IntPair {
  /**
   * Width is first and height second, the same order as Size2.
   */
  public Bounds(int width, int height) {
    super(width, height);
  }
}
