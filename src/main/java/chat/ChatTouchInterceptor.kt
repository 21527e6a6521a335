package chat

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class ChatTouchInterceptor : RecyclerView.OnItemTouchListener {
    var lastX: Float = 0.0f
    var lastY: Float = 0.0f

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // Keep mostly horizontal drags in the list, hand vertical ones back to the parent
        when (e.action) {
            // The list claims the gesture until movement shows its direction.
            MotionEvent.ACTION_DOWN -> rv.parent.requestDisallowInterceptTouchEvent(true)
            // Ties go to the parent.
            MotionEvent.ACTION_MOVE -> if (Math.abs(e.x - this.lastX) > Math.abs(e.y - this.lastY)) {
                rv.parent.requestDisallowInterceptTouchEvent(true)
            } else {
                rv.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Deltas are measured between consecutive events, not from the gesture start.
        this.lastX = e.x
        this.lastY = e.y
        // Returning false leaves the events to the list's own scrolling.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
