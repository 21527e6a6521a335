/*
 * Adapts a Kotlin function to the Play services OnSuccessListener interface, passing each task
 * result straight to the callback.
 */
package com.lorvotro.core.common.presentation.location

import com.google.android.gms.tasks.OnSuccessListener

class FunctionSuccessListener<T>(private val callback: (T) -> Unit) : OnSuccessListener<T> {
    override fun onSuccess(result: T) {
        callback(result)
    }
}
