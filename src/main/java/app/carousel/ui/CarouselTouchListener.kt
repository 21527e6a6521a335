/*
 * Decides, event by event, whether the horizontal carousel or its parent gets a gesture, and
 * dispatches an analytics event when a sideways drag moves onto a different child. lastX and lastY
 * keep the previous event's coordinates, and the holder's selectedView remembers the child last
 * reported.
 */
package app.carousel.ui

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ProviderAttribute
import com.lorvotro.analytics.base.EventDispatcher
import kotlin.math.abs

class CarouselTouchListener(
        private val holder: CarouselWithIndicatorViewHolder,
        private val recyclerView: RecyclerView,
        private val analytics: EventDispatcher?
) : RecyclerView.OnItemTouchListener {

    private var lastX = 0f
    private var lastY = 0f

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                rv.parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // Compares against the previous event, not the down point: a move of dx 10, dy 4
                // keeps the gesture in the carousel, while dx 3, dy 8 lets the parent take it.
                if (abs(e.x - lastX) > abs(e.y - lastY)) {
                    if (holder.selectedView != recyclerView.findChildViewUnder(e.x, e.y)) {
                        analytics?.dispatch(ProviderAttribute(26))
                        holder.selectedView = recyclerView.findChildViewUnder(e.x, e.y)
                    }
                    rv.parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    rv.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        lastX = e.x
        lastY = e.y
        // Returning false leaves the RecyclerView to scroll on its own.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
}
