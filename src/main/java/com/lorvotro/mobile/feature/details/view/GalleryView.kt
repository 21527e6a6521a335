package com.lorvotro.mobile.feature.details.view

import com.lorvotro.mobile.feature.details.action.DetailsAction
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData
import com.lorvotro.mobile.feature.details.data.OfferDetailsImageGalleryData

/**
 * The offer's image gallery row as its presenter drives it (implemented by the
 * gallery row holder).
 */
interface GalleryView {
    fun addItems(items: List<BaseRecyclerData>)
    fun setRightArrowVisible(visible: Boolean)
    fun setLeftArrowVisible(visible: Boolean)
    fun setIndicatorText(count: Int, current: Int)
    fun setIndicatorVisible(count: Int)
    fun dispatchAction(action: DetailsAction)
    fun openImageViewer(data: OfferDetailsImageGalleryData)
}
