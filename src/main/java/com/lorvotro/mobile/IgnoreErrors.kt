package com.lorvotro.mobile

internal object IgnoreErrors : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // no action is required
    }
}
