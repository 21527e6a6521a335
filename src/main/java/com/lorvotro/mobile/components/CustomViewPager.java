/*
 * A pager whose measured height is forced to equal its measured width, which makes the pager
 * square. Once it claims a touch gesture, it stops its parent from taking the gesture over.
 */
package com.lorvotro.mobile.components;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager {

	protected CustomViewPager() {
		super(null);
	}

	public CustomViewPager(Context context) {
		super(context);
	}

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// The parent is only told to stop intercepting after the pager has decided to intercept.
		// Until then, the parent can still claim the gesture.
		boolean result = super.onInterceptTouchEvent(ev);
		if (result) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		return result;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return super.onTouchEvent(ev);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// The width is passed as the new height as well, which matches the square size set in
		// onMeasure.
		super.onSizeChanged(w, w, oldw, oldh);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The measured height is replaced by the measured width. For example, a width of 400px
		// gives a 400x400 pager, whatever the height spec was.
		setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
	}
}
