package com.lorvotro.mobile.feature.details.presenter

import com.lorvotro.mobile.feature.details.data.OfferDetailsAttributesData
import com.lorvotro.mobile.feature.details.view.OfferDetailsView2
import javax.inject.Inject

/**
 * Fills the offer's attribute rows (used by the attributes row holder): the
 * category path, the location, each attribute and the set time, a divider between the groups.
 */
class OfferDetailsPresenter2 @Inject constructor() {

    var view: OfferDetailsView2? = null

    fun bind(data: OfferDetailsAttributesData) {
        val view = view ?: return
        view.clearAttributes()
        if (data.categories.isNotEmpty()) {
            view.addCategory(data.categories.joinToString(" > "))
        }
        if (data.locations.isNotEmpty()) {
            view.addLocationAttribute(data.locations)
        }
        if (data.attributes.isNotEmpty()) {
            view.addDivider()
            data.attributes.forEach { view.addAttribute(it.title, it.value) }
        }
        if (data.sortInfo.isNotEmpty()) {
            view.addDivider()
            view.addSetTimeAttribute(data.sortInfo)
        }
    }
}
