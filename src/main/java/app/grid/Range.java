package app.grid;

/** An arbitrary range */
public final class Range extends IntPair {
  /**
   * Start goes to first and end to second; start above end is accepted.
   */
  public Range(int start, int end) {
    super(start, end);
  }
}
