package com.lorvotro.presentation.ui.postad.fragment.main.viewmodel

internal class CheckDraftError : Function1<Throwable, Unit> {

    /**
     * Draft lookup failures are ignored, so draftLive keeps its previous value.
     */
    override fun invoke(error: Throwable) {
        //do nothing
    }
}
