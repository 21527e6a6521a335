/*
 * A SwipeRefreshLayout that holds back refresh requests until it has been measured once, takes its
 * color scheme from a styleable attribute, and changes touch interception. The first onMeasure
 * replays any refresh state set earlier, so callers may call setRefreshing at any time.
 * onInterceptTouchEvent tracks an active pointer id across down, pointer-down, pointer-up and
 * cancel events. It also lets horizontal drags longer than the touch slop pass to child views
 * instead of starting a pull-to-refresh.
 */
package com.lorvotro.mobile.components;

import com.lorvotro.mobile.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;


public class SwipeLayout extends SwipeRefreshLayout {

    /**
     * Id of the pointer this class follows; it is set on down and pointer-down, and moved to
     * another pointer when that one lifts.
     */
    private int activePointerId;
    private boolean measured = false;
    /**
     * Last value passed to setRefreshing before the first measure, replayed once in onMeasure.
     */
    private boolean pendingRefreshing = false;
    private float mDownX;
    private int mTouchSlop;

    /**
     * No attribute set here, so only the touch slop is read and the color scheme stays at its
     * defaults.
     */
    public SwipeLayout(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }
    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        readAttributes(context, attrs, defStyleAttr);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {

        ViewConfiguration config = ViewConfiguration.get(context);
        // The slop is read before the edit-mode return, so layout previews get a working value
        // too.
        mTouchSlop = config.getScaledTouchSlop();

        if (isInEditMode())
            return;

        TypedArray a = context.obtainStyledAttributes
                (attrs, R.styleable.SwipeLayout, defStyleAttr, 0);

        if (a != null) {

            // Index 4 of R.styleable.SwipeLayout. A resource id of 0 means the attribute
            // is absent, and then the default colors stay.
            int colorSchemeId = a.getResourceId(4, 0);
            if (colorSchemeId != 0)
                setColorSchemeColors(getResources().getIntArray(colorSchemeId));

            a.recycle();
        }
    }

    @Override
    public void onMeasure(int w, int h) {

        super.onMeasure(w, h);

        // Runs only on the first measure: measured becomes true before the replay, so
        // setRefreshing now reaches super instead of being stored again.
        if (!measured) {
            measured = true;
            setRefreshing(pendingRefreshing);
        }
    }

    @Override
    public void setRefreshing(boolean pRefreshing) {
        // Before the first measure the call only records the value, and a later call overwrites an
        // earlier one.
        if (measured)
            super.setRefreshing(pRefreshing);
        else
            pendingRefreshing = pRefreshing;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        // On cancel, the pointer at the action index becomes active; if its index can't be found
        // within the pointer count the event is intercepted outright, otherwise control reaches
        // the final super call.
        if (action == MotionEvent.ACTION_CANCEL) {
            final int pointerCount = MotionEventCompat.getPointerCount(ev);
            final int newPointerIndex = MotionEventCompat.getActionIndex(ev);
            final int newPointerId = MotionEventCompat.getPointerId(ev, newPointerIndex);
            activePointerId = newPointerId;
            final int pointerId = MotionEventCompat.findPointerIndex(ev, activePointerId);
            if (pointerId >= 0 && pointerId < pointerCount) {
                super.onInterceptTouchEvent(ev);
            } else {
                return true;
            }
        } else if (MotionEventCompat.getActionMasked(ev) == MotionEvent.ACTION_POINTER_DOWN && super.onInterceptTouchEvent(ev)) {
            activePointerId = MotionEventCompat.getPointerId(ev, MotionEventCompat.getActionIndex(ev));
            return false;
        } else if (MotionEventCompat.getActionMasked(ev) == MotionEvent.ACTION_POINTER_UP && super.onInterceptTouchEvent(ev)) {
            final int newPointerIndex = MotionEventCompat.getActionIndex(ev);
            final int newPointerId = MotionEventCompat.getPointerId(ev, newPointerIndex);
            if (newPointerId == activePointerId) {
                // The lifted pointer was the active one, so the other of the first two pointers
                // takes over: index 0 lifting picks 1, any other index picks 0.
                final int newIndex = newPointerIndex != 0 ? 0 : 1;
                activePointerId = MotionEventCompat.getPointerId(ev, newIndex);
            }
            return false;
        } else if (ev.getAction() == MotionEvent.ACTION_DOWN && super.onInterceptTouchEvent(ev)) {
            activePointerId = MotionEventCompat.getPointerId(ev, 0);
            return false;
        }
        else if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            final MotionEvent copyEvt = MotionEvent.obtain(ev);
            mDownX = copyEvt.getX();
            copyEvt.recycle();
        }
        else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // With a slop of 24 px and a down at x=100, a move to x=130 gives 30 > 24, so the
            // gesture is left to the children as a horizontal swipe.
            if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                return false;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
