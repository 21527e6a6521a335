/*
 * Applies a freshly loaded listing to the view model: it ends loading, publishes the details and
 * the owner list, derives secure mode, starts attribute logging, then sends analytics that depend
 * on the derived flag.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel

import com.lorvotro.domain.entity.addetails.AdDetailsObject
import com.lorvotro.domain.entity.addetails.ContactInfoType
import com.lorvotro.domain.entity.addetails.isContactTypeExist
import com.lorvotro.domain.entity.addetails.toAdDetailList
import com.lorvotro.core.common.general.extension.orFalse
import com.lorvotro.presentation.common.extension.observeWithHandler
import app.analytics.events.BooleanFlagEvent
import ads.analytics.ProviderFieldEvent

internal class AdDetailLoadedHandler(
    private val model: AdDetailsChildViewModel
) : (AdDetailsObject) -> Unit {

    override fun invoke(detail: AdDetailsObject) {
        model.detailLoading.value = false
        model.adDetailsState.value = detail
        // The owner list is built in the form that isSellerView() selects, so it must reflect the
        // current viewer before this runs.
        model.ownerState.value = detail.toAdDetailList(model.isSellerView())
        // Secure mode needs both a DranoLin contact option and user info; it reads
        // adDetailsState set just above, so keep this order.
        model.isSecureMode =
            (model.adDetailsState.value?.contactInfo?.contains(
                ContactInfoType.DranoLin.value
            ).orFalse() && model.adDetailsState.value?.userInfo != null)
        // The moderation status is read but not used further.
        detail.moderationStatusObject?.status
        // Attribute updates are routed to a ViewListingLogCallback that holds this detail object.
        model.attributesState.observeWithHandler(
            ViewListingLogCallback(model, detail)
        )
        if (detail.isContactTypeExist(ContactInfoType.DranoLin)) {
            model.analytics?.dispatch(BooleanFlagEvent(detail.isDeliverable, 4))
        }
        // This must follow the isSecureMode assignment above; when model.analytics is null, no
        // event is sent here or in the check before it.
        if (model.isSecureMode) {
            model.analytics?.dispatch(ProviderFieldEvent(6))
        }
    }
}
