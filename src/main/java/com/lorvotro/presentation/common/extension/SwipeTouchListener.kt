/*
 * Drags a view sideways with the finger and turns a long enough drag into a swipe. The three Ref
 * floats are state shared across touch events: realX holds the rest x, rightDX the offset between
 * finger and view, and displacement the dragged x. A drag past 150 px either way animates
 * swappableView, schedules SwapXResetRunnable after 1000 ms, notifies listener and clears
 * swappableView's touch listener.
 */
package com.lorvotro.presentation.common.extension

import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import com.lorvotro.presentation.R
import io.reactivex.Observable
import kotlin.jvm.internal.Ref

class SwipeTouchListener(
        private val realX: Ref.FloatRef,
        private val rightDX: Ref.FloatRef,
        private val displacement: Ref.FloatRef,
        private val swappableView: View,
        private val listener: (Observable<Boolean>) -> Unit,
) : View.OnTouchListener {

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // The first ACTION_DOWN stores the view's x in its tag, so later gestures return
                // to that rest position even while the view is moving.
                if (view?.tag == null) {
                    view?.tag = view?.x
                }
                realX.element = (view?.tag as? Float) ?: 0f
                view?.animateX(realX.element)
                // E.g. a rest x of 40 with the finger at rawX 100 gives rightDX -60; moving the
                // finger to 300 gives displacement 240, which is 200 past rest and counts as a
                // right swipe.
                rightDX.element = realX.element - event.rawX
                displacement.element = realX.element
            }
            MotionEvent.ACTION_MOVE -> {
                displacement.element = event.rawX + rightDX.element
                view?.animateX(displacement.element)
                if (displacement.element - realX.element > 150f) {
                    swappableView.startAnimation(AnimationUtils.loadAnimation(swappableView.context, R.anim.swap_animation_left_to_right))
                    Handler().postDelayed(SwapXResetRunnable(swappableView, view!!, realX, 0), 1000)
                    listener.invoke(Observable.just(true))
                    swappableView.setOnTouchListener(null)
                }

                if (displacement.element - realX.element < -150f) {
                    swappableView.startAnimation(AnimationUtils.loadAnimation(swappableView.context, R.anim.swap_animation_right_to_left))
                    Handler().postDelayed(SwapXResetRunnable(swappableView, view!!, realX, 1), 1000)
                    listener.invoke(Observable.just(true))
                    swappableView.setOnTouchListener(null)
                    return true
                }
            }

            MotionEvent.ACTION_UP -> {
                view?.animateX(realX.element)
                // A release within 100 px of rest counts as a tap and performs a click; a longer
                // drag is consumed without one.
                if (!(displacement.element - realX.element < 100f && displacement.element - realX.element > -100f)) return true
                view?.performClick()
            }

            else -> {
                // Other actions, such as cancel, snap the view back and report the event as
                // unhandled.
                view?.animateX(realX.element)
                return false
            }
        }
        return true
    }
}
