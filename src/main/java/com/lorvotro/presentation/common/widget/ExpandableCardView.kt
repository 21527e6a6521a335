/*
 * A card that inflates its layout into itself and reads its styled attributes: title, an inner
 * content layout placed through a ViewStub, click-to-expand, animation duration and whether it
 * starts collapsed. expand measures the inner card at its full content height and hands the
 * current height and the difference to animateHeight. animateHeight starts a CardExpandAnimation
 * on the card and rotates the arrow. It also sets isExpanding, isCollapsing and isExpanded, which
 * later calls to expand read. When inflation finishes, the card expands at once unless it was set
 * to start collapsed.
 */
package com.lorvotro.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.LinearLayout
import binding.ExpandableCardViewBinding
import com.lorvotro.presentation.R
import app.ui.widget.CardExpandAnimation
import app.ui.widget.OnExpandedListener
import com.lorvotro.presentation.common.extension.hideKeyboard
import kotlin.jvm.JvmOverloads

class ExpandableCardView @JvmOverloads
constructor(
        context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    companion object {
        const val DEFAULT_FLAGS = 0
        /**
         * These are the direction values animateHeight passes to CardExpandAnimation; a value
         * equal to EXPAND selects the opening rotation.
         */
        private const val COLLAPSE = 0
        private const val EXPAND = 1
    }

    /**
     * Height of the card before it starts expanding
     */
    internal var collapsedHeight: Int = DEFAULT_FLAGS

    /**
     * The time to collapse/expand the view
     */
    var animDuration = 350L

    var defStyleAttr: Int = 0

    /**
     * Whether the view is expanded or not
     */
    var isExpanded: Boolean = false
        private set

    internal var isExpanding = false
    internal var isCollapsing = false

    /**
     * A user-set listener to be notified when the element is expanded or collapsed.
     */
    internal var onExpandedListener: OnExpandedListener? = null
    internal val binding: ExpandableCardViewBinding

    private var contentView: View? = null
    private val clickListener: OnClickListener

    private var clickToggleEnabled = false
    private var startCollapsed = false

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.expandable_card_view, this, false)
        addView(rootView)
        binding = ExpandableCardViewBinding.bind(rootView)
        clickListener = OnClickListener { expand() }

        if (attrs != null) {
            // The indices are read as 0 duration, 1 click toggle, 2 inner layout, 3 start
            // collapsed and 4 title.
            val a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableCardView)
            setTitle(a.getString(4))
            val innerViewRes = a.getResourceId(2, -1)
            // A result of −1 means no inner layout was given, so the stub is left uninflated.
            if (innerViewRes != -1) setInnerView(innerViewRes)
            clickToggleEnabled = a.getBoolean(1, false)
            animDuration = a.getInteger(0, 350).toLong()
            startCollapsed = a.getBoolean(3, false)
            a.recycle()
        }
    }

    private fun setInnerView(resId: Int) {
        binding.stubInnerView.layoutResource = resId
        contentView = binding.stubInnerView.inflate()
    }

    private fun setTitle(titleText: String?) {
        // With a null or empty title, the text from the layout stays.
        if (!titleText.isNullOrEmpty()) {
            binding.title.text = titleText
        }
    }
    /**
     * Animates the card height from [startH] by [dH] and rotates the toggle arrow
     * according to the given direction.
     */
    fun animateHeight(startH: Int, dH: Int, direction: Int) {

        val anim: Animation = CardExpandAnimation(this, direction, startH, dH)

        val rotate = if (direction == EXPAND) {
            RotateAnimation(
                    0f, 180f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f)
        } else {
            RotateAnimation(
                    180f, 0f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
            )
        }

        // fillAfter keeps the arrow at its final angle after the rotation ends.
        rotate.fillAfter = true
        rotate.duration = animDuration
        anim.duration = animDuration

        // isExpanded changes as soon as the animation starts, not when it finishes.
        isExpanding = direction == EXPAND
        isCollapsing = direction == COLLAPSE
        this.startAnimation(anim)
        binding.expand.startAnimation(rotate)
        isExpanded = direction == EXPAND
    }

    fun expand() {
        val view = binding.expandableCardView
        view.hideKeyboard()

        val currentH = view.height

        // The height is recorded only while no animation is running, so collapsedHeight keeps the
        // height from before the current expansion.
        if (!isExpanding && !isCollapsing) {
            collapsedHeight = currentH
        }

        // If the card has not been laid out yet, its width is 0, so the width is measured
        // unconstrained. The height is always unconstrained so that the measure gives the full
        // content height.
        val widthMode = if (view.width > 0) View.MeasureSpec.EXACTLY else View.MeasureSpec.UNSPECIFIED
        view.measure(
                View.MeasureSpec.makeMeasureSpec(view.width, widthMode),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        // Example: a current height of 120 and a measured height of 400 give dH 280, so the card
        // animates from 120 by 280. A dH of 0 starts nothing and leaves the flags unchanged.
        val dH = view.measuredHeight - currentH
        if (dH != 0) {
            animateHeight(currentH, dH, EXPAND)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val density = context.resources.displayMetrics.density
        // Sets a 4dp elevation, converted to pixels.
        elevation = 4 * density
        if (!startCollapsed) {
            // The configured duration is restored once the initial expansion has started.
            val configuredDuration = animDuration
            // animateHeight copies animDuration when it is called, so a zero duration makes the
            // first expansion instant. Restoring the value right after keeps the configured
            // duration for later calls.
            animDuration = 0
            expand()
            animDuration = configuredDuration
        }
        if (clickToggleEnabled)
            binding.expand.setOnClickListener(clickListener)
    }

    override fun setOnClickListener(onClickListener: OnClickListener?) {
        // This replaces the expand-only listener that onFinishInflate set on the arrow.
        binding.expand.setOnClickListener(onClickListener)
        super.setOnClickListener(onClickListener)
    }

    /**
     * Registers a listener to be notified when the card is expanded or collapsed.
     */
    fun setOnExpandedListener(listener: OnExpandedListener) {
        this.onExpandedListener = listener
    }

    /**
     * Helper method for Kotlin. Registers a function to be notified when the card
     * is expanded or collapsed.
     *
     * @see setOnExpandedListener
     */
    fun setOnExpandedListener(method: (View, Boolean) -> Unit) {
        // Only one listener is held, so this replaces any listener set earlier.
        val wrappedListener = OnExpandedListener { view, isExpanded ->
            method(view, isExpanded)
        }
        this.onExpandedListener = wrappedListener
    }

}
