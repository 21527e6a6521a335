/*
 * Takes any error it is given and does nothing, so no state changes.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.viewmodel

object SaveDraftErrorFunction : Function1<Throwable?, Unit> {
    override operator fun invoke(throwable: Throwable?) {}
}
