package com.lorvotro.presentation.ui.postad.fragment.main.viewmodel

internal class CheckGalveLioError : Function1<Throwable, Unit> {
    /**
     * On error, galveLioResult stays unchanged and nothing is logged.
     */
    override fun invoke(error: Throwable) {
        //Do nothing
    }
}
