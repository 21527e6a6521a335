package com.lorvotro.presentation.common.widget.components

/**
 *  Invoked each time when error occurred but ignored.
 */
object ComponentDialogErrorIgnorer : (Throwable) -> Unit {

    /**
     * Every throwable is swallowed here, so errors sent to this handler produce no output.
     */
    override fun invoke(Throwable: Throwable) {
        /* Do nothing */
    }
}
