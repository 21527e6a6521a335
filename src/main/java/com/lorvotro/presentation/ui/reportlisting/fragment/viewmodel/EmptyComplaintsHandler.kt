/*
 * Error fallback that swallows any Throwable and yields an empty complaint list, so a failed load
 * looks the same as one that found nothing.
 */
package com.lorvotro.presentation.ui.reportlisting.fragment.viewmodel

import com.lorvotro.domain.entity.reportlisting.ComplaintObject

object EmptyComplaintsHandler : Function1<Throwable, List<ComplaintObject>> {

    override fun invoke(p1: Throwable): List<ComplaintObject> {
        return listOf()
    }
}
