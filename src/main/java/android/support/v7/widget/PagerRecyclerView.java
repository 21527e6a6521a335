/*
 * Narrows when a RecyclerView takes a touch gesture away from its children. It tracks its own
 * active pointer and start point on down events. On a move while not yet dragging, the superclass
 * sees the event only if travel along a scrollable axis exceeds mTouchSlop and is at least the
 * other axis's travel, or both axes can scroll. Once dragging, and for all other actions, the
 * superclass decides alone.
 */
package android.support.v7.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class PagerRecyclerView extends RecyclerView {


  public PagerRecyclerView(Context context) {
    super(context);
  }

  public PagerRecyclerView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public PagerRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Set only by setScrollingTouchSlop in this class, from the platform's scaled touch slop or
   * paging slop.
   */
  private int mTouchSlop;
  private int mInitialTouchX;
  private int mScrollPointerId;
  private int mInitialTouchY;

  @Override public void setScrollingTouchSlop(int slopConstant) {
    super.setScrollingTouchSlop(slopConstant);
    final ViewConfiguration vc = ViewConfiguration.get(getContext());
    // Any other constant leaves mTouchSlop unchanged.
    switch (slopConstant) {
      case TOUCH_SLOP_DEFAULT:
        mTouchSlop = vc.getScaledTouchSlop();
        break;
      case TOUCH_SLOP_PAGING:
        mTouchSlop = vc.getScaledPagingTouchSlop();
        break;
    }
  }

  @Override public boolean onInterceptTouchEvent(MotionEvent event) {
    final int action = event.getActionMasked();
    final int index = event.getActionIndex();

    switch (action) {
      case MotionEvent.ACTION_DOWN:
        mScrollPointerId = event.getPointerId(0);
        // Adding 0.5 before the int cast rounds non-negative coordinates to the nearest pixel.
        mInitialTouchX = (int) (event.getX() + 0.5f);
        mInitialTouchY = (int) (event.getY() + 0.5f);
        return super.onInterceptTouchEvent(event);

      case MotionEvent.ACTION_POINTER_DOWN:
        // A second finger becomes the tracked pointer, and its position the new start point.
        mScrollPointerId = event.getPointerId(index);
        mInitialTouchX = (int) (event.getX(index) + 0.5f);
        mInitialTouchY = (int) (event.getY(index) + 0.5f);
        return super.onInterceptTouchEvent(event);
      case MotionEvent.ACTION_MOVE: {
        final int activePointerIndex = event.findPointerIndex(mScrollPointerId);
        // The tracked pointer is not in this event, so nothing is intercepted.
        if (activePointerIndex < 0) {
          return false;
        }
        final int x = (int) (event.getX(activePointerIndex) + 0.5f);
        final int y = (int) (event.getY(activePointerIndex) + 0.5f);
        if (getScrollState() != SCROLL_STATE_DRAGGING) {
          final int dx = x - mInitialTouchX;
          final int dy = y - mInitialTouchY;
          boolean startScroll = false;
          final boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
          final boolean canScrollVertically = getLayoutManager().canScrollVertically();
          // Example with slop 8 and a horizontal-only manager: dx 10, dy 20 passes the slop but
          // loses to dy, so the move stays with the child; dx 20, dy 10 starts the scroll.
          if (canScrollHorizontally && Math.abs(dx) > mTouchSlop &&
              (Math.abs(dx) >= Math.abs(dy) || canScrollVertically)) {
            startScroll = true;
          }
          if (canScrollVertically && Math.abs(dy) > mTouchSlop &&
              (Math.abs(dy) >= Math.abs(dx) || canScrollHorizontally)) {
            startScroll = true;
          }
          // The && short-circuits, so the superclass sees the move only once startScroll is true.
          return startScroll && super.onInterceptTouchEvent(event);
        }
        return super.onInterceptTouchEvent(event);
      }



      default:
        return super.onInterceptTouchEvent(event);
    }
  }
}
