/*
 * Logs an image handling failure twice, once as a stack trace and once as the printed error.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.viewmodel

internal class ImageHandlerError : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        error.printStackTrace()
        println(error)
    }
}
