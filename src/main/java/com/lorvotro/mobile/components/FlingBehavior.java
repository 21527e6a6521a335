package com.lorvotro.mobile.components;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public final class FlingBehavior extends AppBarLayout.Behavior {
	
	/**
	 * Set by the most recent pre-scroll and read by the next fling.
	 */
	private boolean scrollingDown;
	
	public FlingBehavior() {
		super();
	}
	
	public FlingBehavior(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}
	
	@Override
	public final boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
		AppBarLayout appBarLayout = (AppBarLayout) child;
		float calculatedVelocityY = velocityY;
		// When the fling sign disagrees with the last pre-scroll direction, it is negated to
		// follow that direction. E.g. velocityY 800 after dy -5 becomes -800.
		if ((velocityY > 0 && !this.scrollingDown) || (velocityY < 0 && this.scrollingDown)) {
			calculatedVelocityY = -velocityY;
		}
		// if velocity is negative mean that it is scrolling up but if you are at first indices do not stop scrolling
		// negative velocity send to super only when gridLayoutManager first indices are greater that defined indices (3)
		if (target instanceof RecyclerView && calculatedVelocityY < 0) {
			RecyclerView recyclerView = (RecyclerView) target;
			// Replaces the caller's consumed flag for upward flings on a RecyclerView.
			consumed = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) > 3;
		}
		return super.onNestedFling(coordinatorLayout, appBarLayout, target, velocityX, calculatedVelocityY, consumed);
	}
	
	@Override
	public final void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
		super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
		// Recorded after super; only the sign of dy matters.
		this.scrollingDown = dy > 0;
	}
}
