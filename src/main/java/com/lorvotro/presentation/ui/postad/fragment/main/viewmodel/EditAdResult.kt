/*
 * Reports the outcome of posting or editing an ad to analytics, using the view model's current
 * request, location and category together with the response. It receives both the response and the
 * error, so it runs for success and failure alike, and status is true only when a response arrived
 * and no error did.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.viewmodel

import app.analytics.properties.PostAdProperties
import com.lorvotro.core.common.general.extension.orDefault
import com.lorvotro.domain.entity.postad.PostAdResponseObject
import org.osmdroid.tileprovider.modules.FlowableUseCase
import util.appendWithValue

internal class EditAdResult(
    private val viewModel: PostAdViewModel,
    private val sellerType: String,
    private val postAdDurationTime: Pair<Boolean, String>
) : Function2<PostAdResponseObject?, Throwable?, Unit> {

    override fun invoke(response: PostAdResponseObject?, error: Throwable?) {
        // analytics is optional, and when it is null the whole dispatch is skipped.
        viewModel.analytics?.run {
            dispatch(
                PostAdProperties(
                    sellerType = sellerType,
                    hasImage = viewModel.postAdRequest.images.isNotEmpty(),
                    imageCount = viewModel.postAdRequest.images.size,
                    status = response != null && error == null,
                    attributes = FlowableUseCase.copyOfMap(HashMap<String, String>().apply {
                        // Each request attribute writes one entry whose key is built from the
                        // first part of analyticsKeyValue plus attribute and the id, so id 7
                        // passes attribute7.
                        viewModel.postAdRequest.attributes.forEach {
                            val key = appendWithValue(
                                it.analyticsKeyValue?.first,
                                "attribute${it.id}"
                            )
                            // falls back to a value already stored under the same key
                            this[key] = appendWithValue(
                                it.analyticsKeyValue?.second,
                                this[key].orDefault("n/a")
                            )
                        }
                    }),
                    location = viewModel.selectedLocationLive.value,
                    category = viewModel.categoryLive.value,
                    secureStatus = response?.sellerSecureStatus,
                    postAdDurationTime = postAdDurationTime
                )
            )
        }
    }
}
