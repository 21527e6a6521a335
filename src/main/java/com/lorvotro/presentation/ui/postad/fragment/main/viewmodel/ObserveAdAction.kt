/*
 * Fills the post-ad view model from an already posted ad. Title, description, category, attributes
 * and location are copied into the model's live states and its postAdRequest. The image map is
 * seeded once, and a primary image is then picked.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.viewmodel

import com.lorvotro.core.common.domain.entity.UploadState
import com.lorvotro.domain.entity.FileName
import com.lorvotro.domain.entity.SerpFilterAttributeObject
import com.lorvotro.domain.entity.addetails.PostedAdObject
import com.lorvotro.domain.entity.postad.PostAdImageObject
import com.lorvotro.domain.entity.toLocationObject
import com.lorvotro.presentation.common.extension.locationToString

internal class ObserveAdAction(private val model: PostAdViewModel) : (PostedAdObject) -> Unit {

    override fun invoke(it: PostedAdObject) {
        with(model) {
            priceRangeState.value = it.title
            sellerType.value = it.description
            val imageMap = imageMapLive
            // categoryIdInput is held here as hasNeighborHood and receives the neighbourhood flag
            // below.
            val hasNeighborHood = categoryIdInput
            val postAdRequest = postAdRequest

            categoryIdState.value = it.category.id
            // Each attribute value becomes its string form, and a null value stays null.
            attributeOptionsState.value = it.attributes.map { attribute ->
                SerpFilterAttributeObject(
                    id = attribute.id,
                    value = attribute.value?.toString(),
                    attributeRealValue = attribute.attributeRealValue
                )
            }
            postAdRequest.categoryId = it.category.id
            locationTextLive.value = locationToString(it.location.toLocationObject())
            // True when the ad's location has any neighbourhood and false when it is null.
            hasNeighborHood.value = it.location.neighbourhood?.let { true } ?: false
            postAdRequest.locationId = it.location.locationID
            postAdRequest.locationType = it.location.locationType
            // The map is filled only while it holds nothing, so images already in the model are
            // kept.
            if (imageMap.value == null) {
                // Keys follow the image's position, so the third image gets FileName(2), and the
                // LinkedHashMap keeps the ad's order. Entries are marked UPLOADED, so
                // ObserveImagesAction, which starts only QUEUED entries, does not upload them.
                imageMap.value = it.images.withIndex().associateTo(LinkedHashMap()) { (index, item) ->
                    // The same per-image name is used as map key and as the image's file name
                    val fileName = FileName(index.toLong())
                    fileName to PostAdImageObject(
                        key = item.key,
                        primary = item.primary,
                        state = UploadState.UPLOADED,
                        disposable = item.disposable,
                        filePath = item.filePath,
                        fileName = fileName
                    )
                }
            }
            // Runs whether or not the map was filled above.
            selectUploadedPrimaryImage()
        }
    }
}
