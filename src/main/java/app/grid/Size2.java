package app.grid;

/** A two-dimensional size value */
public final class Size2 extends IntPair {
  /**
   * Width maps to first and height to second; values are not validated.
   */
  public Size2(int width, int height) {
    super(width, height);
  }
}
