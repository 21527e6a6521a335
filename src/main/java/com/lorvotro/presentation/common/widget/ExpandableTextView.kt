/*
 * A vertical layout wrapping one TextView whose line cap toggles on tap. onMeasure records the
 * collapsed height and bottom spacing while the view is idle and collapsed. onClick uses those
 * values as the target heights for the animation.
 */
package com.lorvotro.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.widget.TextExpandAnimation
import app.ui.widget.TextExpandListener

/**
 * A text shown in at most [mMaxCollapsedLines] lines; a tap animates it open or closed
 * (TextExpandAnimation moves the height, TextExpandListener reports the new state).
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), View.OnClickListener {

    interface OnExpandStateChangeListener {
        fun onExpandStateChanged(textView: TextView, isExpanded: Boolean)
    }

    val mTextView = TextView(context)
    var mCollapsed = true
    var mAnimating = false
    var mAnimationDuration = 300L
    var mStartAlpha = 0.7f
    /**
     * Space below the text, computed in onMeasure as the view's height minus the text's height,
     * and added back to the expanded height.
     */
    var mTextBottomMargin = 0
    var mMaxCollapsedLines = 3
    var mListener: OnExpandStateChangeListener? = null
    /**
     * Whole-view height measured while collapsed, used as the target height when collapsing.
     */
    private var mCollapsedHeight = 0

    init {
        orientation = VERTICAL
        addView(mTextView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // The cap is applied here and again on each text set, so a later change to
        // mMaxCollapsedLines takes effect only when the next text is set.
        mTextView.maxLines = mMaxCollapsedLines
        setOnClickListener(this)
        // The inner TextView takes its own taps, so it needs the same listener.
        mTextView.setOnClickListener(this)
    }

    var text: CharSequence?
        get() = mTextView.text
        set(value) {
            // New text always starts collapsed, and the height returns to wrap_content so a height
            // left over from an animation does not stick.
            mCollapsed = true
            mTextView.maxLines = mMaxCollapsedLines
            mTextView.text = value
            layoutParams?.height = LayoutParams.WRAP_CONTENT
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Recording only while idle and collapsed keeps the expanded or mid-animation sizes out of
        // mCollapsedHeight.
        if (mCollapsed && !mAnimating) {
            mCollapsedHeight = measuredHeight
            mTextBottomMargin = measuredHeight - mTextView.measuredHeight
        }
    }

    override fun onClick(view: View) {
        // && binds first, so a tap is ignored while animating or when collapsed text already fits
        // (for example, 2 lines with a cap of 3). Expanded text can always be collapsed.
        if (mAnimating || mTextView.lineCount <= mMaxCollapsedLines && mCollapsed) return
        mCollapsed = !mCollapsed
        val endHeight = if (mCollapsed) {
            mCollapsedHeight
        } else {
            // The cap is lifted and the text measured at its current width with unbounded height;
            // for example, 400 px of text plus a 16 px margin gives 416.
            mTextView.maxLines = Int.MAX_VALUE
            mTextView.measure(
                MeasureSpec.makeMeasureSpec(mTextView.width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            mTextView.measuredHeight + mTextBottomMargin
        }
        // While this flag is set, taps are ignored and onMeasure skips recording.
        mAnimating = true
        val animation = TextExpandAnimation(this, this, height, endHeight)
        animation.setAnimationListener(TextExpandListener(this))
        // Cancels any running animation before the new one starts.
        clearAnimation()
        startAnimation(animation)
    }
}
