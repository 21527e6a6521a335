/*
 * Adapts a Kotlin function to a Play services OnSuccessListener, so a task's success result is
 * passed straight to that function; mode has no effect.
 */
package com.lorvotro.presentation.ui.location.manager

import com.google.android.gms.tasks.OnSuccessListener

class FunctionSuccessListener<T>(
    private val function: (T) -> Unit,
    private val mode: Int
) : OnSuccessListener<T> {

    override fun onSuccess(location: T) {
        when (mode) {
            0 -> {
                function.invoke(location)
            }
            else -> {
                function.invoke(location)
            }
        }
    }
}
