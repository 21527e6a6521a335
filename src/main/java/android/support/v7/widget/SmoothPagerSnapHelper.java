/*
 * Extends PagerSnapHelper so that an optional listener learns each position a snap will target:
 * findTargetSnapPosition asks the superclass, reports any result other than NO_POSITION, and
 * returns it unchanged.
 */
package android.support.v7.widget;

import android.support.annotation.Nullable;

public class SmoothPagerSnapHelper extends PagerSnapHelper {
  @Nullable private final OnFindTargetListener mListener;

  public SmoothPagerSnapHelper(@Nullable OnFindTargetListener listener) {
    mListener = listener;
  }

  @Override public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
    int target = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
    if (target != RecyclerView.NO_POSITION && mListener != null) {
      mListener.onSnap(target);
    }
    return target;
  }

  public interface OnFindTargetListener {
    void onSnap(int snapTarget);
  }
}
