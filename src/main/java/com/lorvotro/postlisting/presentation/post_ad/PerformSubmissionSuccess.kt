/*
 * Handles a successful submission. It finds the category and location chosen in the form and, only
 * when both are present, logs an analytics event, emits a navigation event carrying a
 * PostAdResponse and disables draft saving. Each item is found in two steps: the static attribute
 * of the wanted type gives an id, and the static value with that id gives the item. A seller
 * secure status id with no match in AdSecureStatus falls back to NO_SECURE.
 */
package com.lorvotro.postlisting.presentation.post_ad

import app.postlisting.attribute.CategoryType
import app.postlisting.attribute.CategoryValueItem
import app.postlisting.attribute.LocationAttributeKind
import app.postlisting.attribute.LocationValueItem
import ads.analytics.ProviderFieldEvent
import com.lorvotro.postlisting.api.AdSecureStatus
import com.lorvotro.postlisting.api.PostAdResponse
import com.lorvotro.postlisting.domain.entity.AdResponse

internal class PerformSubmissionSuccess(private val model: PostAdViewModel) {
    suspend operator fun invoke(response: AdResponse) {
        // If no attribute has the category type, the id is null, and the next lookup then matches
        // only a value whose id is also null.
        val categoryAttrId =
            model.formManager.staticAttributes.values.firstOrNull { it.attributeType == CategoryType }?.id
        // The safe cast gives null when the matched value is not a CategoryValueItem, and that
        // stops the whole success path.
        val categoryItem =
            (model.formManager.staticValues.values.firstOrNull { it.id == categoryAttrId }?.value as? CategoryValueItem)?.category
        val locationAttrId =
            model.formManager.staticAttributes.values.firstOrNull { it.attributeType == LocationAttributeKind }?.id
        val locationItem =
            (model.formManager.staticValues.values.firstOrNull { it.id == locationAttrId }?.value as? LocationValueItem)?.locationItem

        // If either the category or the location is missing, nothing is dispatched or emitted, and
        // draft saving goes on.
        if (categoryItem != null && locationItem != null) {
            // The event is dispatched before tryEmit runs, so it is logged even when the
            // navigation event is rejected.
            model.analytics.dispatch(ProviderFieldEvent(28))
            // tryEmit never suspends; draft saving stops even when the emit is rejected.
            model.events.tryEmit(
                GoToBradaVel(
                    PostAdResponse(
                        response.id,
                        response.title,
                        response.message,
                        response.action,
                        AdSecureStatus.values().find { it.statusId == response.sellerSecureStatus.statusId }
                            ?: AdSecureStatus.NO_SECURE,
                        response.paymentDetails,
                        categoryItem,
                        locationItem,
                    )
                )
            )
            model.draftSaveDisabled = true
        }
    }
}
