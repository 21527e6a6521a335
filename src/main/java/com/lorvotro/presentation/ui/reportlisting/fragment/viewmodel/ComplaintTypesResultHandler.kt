/*
 * Turns a loaded complaint list into the rows sent to a Reactive Streams subscriber: a header
 * first, then the complaints, then an optional mobile-number row and a description row. Existing
 * mobile and description rows are reused from the view model's items, so the same objects are kept
 * instead of being replaced by new empty ones.
 */
package com.lorvotro.presentation.ui.reportlisting.fragment.viewmodel

import com.lorvotro.presentation.ui.reportlisting.viewmodel.ReportListingViewModel
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.reportlisting.ComplaintDescriptionObject
import com.lorvotro.domain.entity.reportlisting.ComplaintMobileNoObject
import com.lorvotro.domain.entity.reportlisting.ComplaintObject
import com.lorvotro.domain.entity.reportlisting.ReportListingHeaderObject

import org.reactivestreams.Subscriber

class ComplaintTypesResultHandler(
    private val model: ReportListingViewModel,
    private val emitter: Subscriber<in List<DomainObject>>
) : Function1<Pair<Int, MutableList<ComplaintObject>>, Unit> {

    override fun invoke(p1: Pair<Int, MutableList<ComplaintObject>>) {
        // Copies the complaints into a new list typed as DomainObject, so adding rows leaves the
        // incoming list untouched.
        val items = p1.second.toMutableList<DomainObject>()
        // The header goes at index 0. For example, two complaints give header, complaint,
        // complaint, and then the extra rows.
        items.add(0, ReportListingHeaderObject())
        // The mobile number field is only shown when the first value is zero
        if (p1.first == 0) {
            items.add(
                model.items.filterIsInstance<ComplaintMobileNoObject>().firstOrNull()
                    ?: ComplaintMobileNoObject()
            )
        }
        // The description row is always appended last, whatever the first value is.
        items.add(
            model.items.filterIsInstance<ComplaintDescriptionObject>().firstOrNull()
                ?: ComplaintDescriptionObject()
        )
        // Pushes the built list to the subscriber. No onComplete is sent here.
        emitter.onNext(items)
    }
}
