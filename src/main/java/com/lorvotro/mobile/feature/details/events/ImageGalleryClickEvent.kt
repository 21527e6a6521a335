package com.lorvotro.mobile.feature.details.events

import com.lorvotro.mobile.feature.details.action.DetailsAction
import com.lorvotro.mobile.feature.details.actions.ActionType
import com.lorvotro.mobile.feature.details.data.OfferDetailsImageGalleryData

/**
 * A tap on one image of the offer's gallery (used by the image row holder): the
 * gallery's presenter opens the image viewer at [data]. No ActionType names it, so it carries none.
 */
class ImageGalleryClickEvent(val data: OfferDetailsImageGalleryData) : DetailsAction {
    override fun getType(): ActionType? = null
}
