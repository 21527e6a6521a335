/*
 * Sets selected on each loaded complaint whose id matches a ComplaintObject already in the view
 * model's items. It changes those objects in place and returns the same list.
 */
package com.lorvotro.presentation.ui.reportlisting.fragment.viewmodel

import com.lorvotro.presentation.ui.reportlisting.viewmodel.ReportListingViewModel
import com.lorvotro.domain.entity.reportlisting.ComplaintObject

class SelectComplaintsHandler(private val model: ReportListingViewModel) :
    Function1<List<ComplaintObject>, List<ComplaintObject>> {

    // Marks the loaded complaints that are already among the current items as selected
    override fun invoke(selectedIds: List<ComplaintObject>): List<ComplaintObject> {
        // For example, if items hold id 7 and the loaded ids are 3 and 7, only the second
        // complaint gets selected set.
        selectedIds.filter {
            model.items.any { item ->
                item is ComplaintObject && item.id == it.id
            }
        }.forEach {
            it.selected = true
        }
        // Returns the input list itself, not a copy.
        return selectedIds
    }
}
