/*
 * Wraps a click action so that a click is ignored unless more than 1000 ms of elapsed realtime
 * have passed since the last accepted click.
 */
package com.lorvotro.presentation.common.extension

import android.os.SystemClock
import android.view.View

class DebouncedClickListener(
    private val action: () -> Unit
) : View.OnClickListener {

    companion object {
        private const val MIN_CLICK_INTERVAL: Long = 1000
    }

    private var lastClickTime: Long = 0

    override fun onClick(v: View?) {
        val currentClickTime = SystemClock.elapsedRealtime()
        val elapsedTime = currentClickTime - lastClickTime

        // A rejected click leaves lastClickTime unchanged.
        if (elapsedTime <= MIN_CLICK_INTERVAL) {
            return
        }

        lastClickTime = currentClickTime
        action()
    }
}
