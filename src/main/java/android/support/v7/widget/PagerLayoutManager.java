/*
 * Scales the visible children of a LinearLayoutManager by how far each sits from a resting slot.
 * measureChildWithMargins records each measured child by adapter position. After onLayoutChildren,
 * and after each scroll that moves the list, layoutItems reads those children back, turns the
 * accumulated offset mRealDy into a ratio per child and has layoutItem set the scale. It then
 * focuses the first visible child.
 */
package android.support.v7.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PagerLayoutManager extends LinearLayoutManager {
  private static final String TAG = "PagerLayoutManager";
  private static final boolean DEBUG = true;
  /**
   * Weak references keyed by adapter position; an entry whose view has been collected is skipped
   * in layoutItems, and a position never measured has no entry at all.
   */
  private final SparseArray<WeakReference<View>> mViewsCache = new SparseArray<>();
  private int mRealDy = 0;

  public PagerLayoutManager(Context context, @RecyclerView.Orientation int orientation, boolean reverseLayout) {
    super(context, orientation, reverseLayout);
  }

  @Override int fill(RecyclerView.Recycler recycler, LayoutState layoutState, RecyclerView.State state,
      boolean stopOnFocusable) {
    if (DEBUG) Log.d(TAG, "fill called");
    return super.fill(recycler, layoutState, state, stopOnFocusable);
  }

  @Override
  void layoutChunk(RecyclerView.Recycler recycler, RecyclerView.State state, LayoutState layoutState,
      LayoutChunkResult result) {
    if (DEBUG) Log.d(TAG, "layoutChunk called");
    super.layoutChunk(recycler, state, layoutState, result);
  }

  @Override public void measureChildWithMargins(View child, int widthUsed, int heightUsed) {
    super.measureChildWithMargins(child, widthUsed, heightUsed);
    // This is the only place the cache is filled; for a position already present, append replaces
    // the entry, so it points at the view last measured there.
    mViewsCache.append(getPosition(child), new WeakReference<>(child));
  }

  @Override public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
    if (DEBUG) Log.d(TAG, "onLayoutChildren called");
    super.onLayoutChildren(recycler, state);
    layoutItems(0);
  }

  @Override int scrollBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
    final int scrolled = super.scrollBy(dy, recycler, state);
    if (scrolled == 0) {
      return scrolled;
    }

    // The distance actually consumed is added, not the requested dy, so mRealDy follows the real
    // position.
    layoutItems(scrolled);

    return scrolled;
  }

  private void layoutItems(int dy) {
    int firstPosition = findFirstVisibleItemPosition();
    int lastPosition = findLastVisibleItemPosition();
    // mRealDy sums consumed scroll since the last pass that saw exactly one visible item; clearing
    // it here, before dy is added, restarts the offset from that item.
    if (firstPosition == lastPosition) {
      mRealDy = 0;
    }
    Log.d(TAG, "first " + firstPosition + ", last: " + lastPosition);
    mRealDy += dy;
    int width = getWidth();
    if (width == 0) {
      return;
    }
    List<Float> scales = new ArrayList<>();
    List<Float> diffs = new ArrayList<>();
    View firstItem = null;
    for (int pos = firstPosition; pos <= lastPosition; pos++) {
      WeakReference<View> childRef = mViewsCache.get(pos);
      if (childRef == null) {
        if (DEBUG) Log.d(TAG, "child ref is null");
        continue;
      }
      View child = childRef.get();
      if (child == null) {
        if (DEBUG) Log.d(TAG, "child is null");
        continue;
      }
      float diffToCenterRatio = 0.0f;
      if (firstPosition != lastPosition) {
        // Example: width 1000, first 3, last 4, mRealDy 300. Position 3: (300 + 1000) % 1000 =
        // 300, ratio 0.3. Position 4: (300 - 1000) % 1000 = -700, ratio -0.7, because Java's %
        // keeps the sign of the left operand. layoutItem uses only the absolute value.
        diffToCenterRatio = ((mRealDy + width * (1 - 2 * (pos - firstPosition))) % width) / (float) width;
      }
      float scale = layoutItem(child, diffToCenterRatio);
      diffs.add(diffToCenterRatio);
      scales.add(scale);
      if (DEBUG) Log.d(TAG, "laid out child at position " + pos + ", with first position: " + firstPosition 
          + ", width: " + width + ", diffToCenterRatio:" + diffToCenterRatio + ", mRealDy: " + mRealDy);
      if (pos == firstPosition) {
        firstItem = child;
      }
    }
    Log.d(TAG, "read dy: " + mRealDy + ", diffs: " + diffs + ", scales: " + scales);
    // Focus moves only when the first visible position had a live cached view.
    if (firstItem != null) {
      firstItem.requestFocus();
    }
  }

  // Centered items keep full size, the others shrink along an arctan curve.
  private float layoutItem(@NonNull View child, float diffToCenterRatio) {
    float scale;
    // Worked values: a ratio of 0.3 gives atan(-5) / π ≈ -0.437 and a scale of about 0.994; 0.7
    // gives atan(7) / π ≈ 0.455 and about 0.905. The curve crosses 0.95 at a ratio of 14/30 ≈
    // 0.47, and since atan / π stays within ±0.5 the scale stays between about 0.90 and 1.0.
    scale = Math.abs(diffToCenterRatio) < 0.01 ? 1.0F : 0.95F - (float) (StrictMath.atan(Math.abs(diffToCenterRatio) * 30.0F - 14.0F) / Math.PI) * 0.100000024F;

    child.setScaleX(scale);
    child.setScaleY(scale);
    return scale;
  }
}
