package com.lorvotro.presentation.common.toolbar.searchable.fragment

import android.view.View

/**
 * Wraps a function as a click listener. Every type, including ones outside 0 to 25, behaves the
 * same, and the clicked view is passed on unchanged.
 */
class FunctionClickListener(
    private val function: ((View) -> Unit)?,
    private val type: Int
) : View.OnClickListener {

    // Every type forwards the click to the wrapped function.
    override fun onClick(view: View) {
        // A policy without a listener for this button leaves the click unhandled.
        val function = function ?: return
        when (type) {
            0 -> function(view)
            1 -> function(view)
            2 -> function(view)
            3 -> function(view)
            4 -> function(view)
            5 -> function(view)
            6 -> function(view)
            7 -> function(view)
            8 -> function(view)
            9 -> function(view)
            10 -> function(view)
            11 -> function(view)
            12 -> function(view)
            13 -> function(view)
            14 -> function(view)
            15 -> function(view)
            16 -> function(view)
            17 -> function(view)
            18 -> function(view)
            19 -> function(view)
            20 -> function(view)
            21 -> function(view)
            22 -> function(view)
            23 -> function(view)
            24 -> function(view)
            25 -> function(view)
            else -> function(view)
        }
    }
    
}
