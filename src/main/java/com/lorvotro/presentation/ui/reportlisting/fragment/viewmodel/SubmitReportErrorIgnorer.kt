/*
 * Error fallback that turns any Throwable into null and drops the error.
 */
package com.lorvotro.presentation.ui.reportlisting.fragment.viewmodel

object SubmitReportErrorIgnorer : Function1<Throwable, Nothing?> {

    override fun invoke(p1: Throwable): Nothing? = null

}
