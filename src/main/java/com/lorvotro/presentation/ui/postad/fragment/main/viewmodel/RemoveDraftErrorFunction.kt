/*
 * An error callback that does nothing with any error, null included.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.viewmodel

object RemoveDraftErrorFunction : Function1<Throwable?, Unit> {
    override operator fun invoke(throwable: Throwable?) {}
}
