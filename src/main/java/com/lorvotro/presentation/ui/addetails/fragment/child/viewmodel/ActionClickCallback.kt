/*
 * Routes a click on an ad-details list item to the child view model, choosing the branch by the
 * item's type. Most branches safe-cast the item to its action class, may dispatch an analytics
 * event, then publish the item on sellerInfoState for an observer to act on. Others send a quick
 * chat message, open the rate flow, build a gallery or raise the share flag. For three types the
 * event needs the attribute list, so a log callback from this package is attached to
 * attributesState instead of dispatching at once.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel

import app.action.AdDetailsBumpAction
import app.action.AdDetailsChatSuggestionPredefineClickedAction
import app.action.AdDetailsChatSuggestionSendClickedAction
import app.action.CertificateDetailAction
import app.action.DeleteAdAction
import app.action.EditAdAction
import app.action.LeasingAction
import app.action.ReportAdAction
import app.action.RequestInspectionAction
import app.action.ShopOtherAdAction
import app.action.ShopOtherAdsShowAllAction
import app.action.SimilarAdAction
import app.action.SimilarShopAction
import app.action.ViewImageAction
import ads.analytics.ProviderFieldEvent
import app.analytics.ProviderAttribute
import analytics.event.EventProperty
import navigation.RequestCodeEvent
import com.lorvotro.domain.entity.addetails.ContactInfoType
import com.lorvotro.domain.entity.addetails.GalleryImageObject
import com.lorvotro.domain.entity.addetails.GalleryObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem
import com.lorvotro.presentation.common.extension.observeWithHandler
import com.lorvotro.presentation.ui.addetails.fragment.child.events.AdCancelRateClick
import com.lorvotro.presentation.ui.addetails.fragment.child.events.AdSubmitRateClick
import com.lorvotro.presentation.ui.rate.RateDialogEventParams

/**
 * Instances are plain functions of an AdapterItem, so one can be handed to an adapter as its click
 * listener; every effect goes through the wrapped view model.
 */
internal class ActionClickCallback(
    private val viewModel: AdDetailsChildViewModel
) : (AdapterItem) -> Unit {

    override fun invoke(it: AdapterItem) {
        when (it.type) {

            // These types need no cast and log nothing here; the item is passed on unchanged to
            // sellerInfoState.
            ActionType.AD_CHANGE_DESCRIPTION_STATE,
            ActionType.AD_DETAILS_SECURE_ACTIVATION_REQUEST,
            ActionType.AD_DETAILS_LABEL,
            ActionType.AD_DETAILS_BANNER,
            ActionType.CALL,
            ActionType.PHONE_RESOLVE,
            ActionType.DESCRIPTION_RESOLVE,
            ActionType.SEND_RESUME,
            ActionType.SHOP_CONSULTANT,
            ActionType.USER_DETAIL,
            ActionType.MARKETING_BANNER,
            ActionType.LOCATION_ON_MAP,
            ActionType.INTERNAL_WEB_VIEW,
            ActionType.VIEW_VIDEO,
            ActionType.REAL_ESTATE_PROFILE,
            ActionType.SHOP,
            ActionType.SECURE_TRADE_BANNER -> viewModel.sellerInfoState.value = it

            ActionType.REQUEST_INSPECTION -> {
                // If the item is not a RequestInspectionAction, the safe cast gives null and the
                // click is silently dropped; the same pattern holds for the other casting
                // branches.
                val requestInspection = it as? RequestInspectionAction
                requestInspection?.run {
                    // With analytics null only the event is skipped; the state update below still
                    // happens.
                    viewModel.analytics?.dispatch(ProviderFieldEvent(2))
                    viewModel.sellerInfoState.value = requestInspection
                }
            }
            ActionType.AD_DETAILS_CHAT_SUGGESTION_SEND_CLICKED -> {
                // Here the message is sent before the event, while the predefined branch logs
                // first; the order only matters if one step throws.
                val action = it as? AdDetailsChatSuggestionSendClickedAction ?: return
                viewModel.sendQuickChatMessage(action.message)
                viewModel.analytics?.dispatch(
                    EventProperty(
                        action.message, 15
                    )
                )
            }
            ActionType.AD_DETAILS_CHAT_SUGGESTION_PREDEFINE_CLICKED -> {
                val action = it as? AdDetailsChatSuggestionPredefineClickedAction ?: return
                viewModel.analytics?.dispatch(
                    EventProperty(
                        action.message, 16
                    )
                )
                viewModel.sendQuickChatMessage(action.message)
            }
            ActionType.LEASING -> {
                val leasingAction = it as? LeasingAction
                leasingAction?.run {
                    viewModel.analytics?.dispatch(ProviderFieldEvent(3))
                    viewModel.sellerInfoState.value = leasingAction
                }
            }
            ActionType.CERTIFICATE_VIEW_DETAIL -> {
                val certificateDetailAction = it as? CertificateDetailAction
                certificateDetailAction?.run {
                    viewModel.analytics?.dispatch(
                        ProviderFieldEvent(12)
                    )
                    viewModel.sellerInfoState.value = certificateDetailAction
                }
            }
            ActionType.SIMILAR_SHOP -> {
                val similarShopAction = it as? SimilarShopAction ?: return
                // With no ad details loaded yet, no log callback is attached, but the action is
                // still published below.
                viewModel.adDetailsState.value?.let { adDetails ->
                    viewModel.attributesState.observeWithHandler(
                        SimilarShopLogCallback(
                            viewModel,
                            adDetails,
                            similarShopAction
                        )
                    )
                }
                viewModel.sellerInfoState.value = similarShopAction
            }
            ActionType.REPORT_AD -> {
                val reportAdAction = it as? ReportAdAction ?: return
                // The report event is built in ReportAdLogCallback with the attribute list, not
                // from the clicked item.
                viewModel.adDetailsState.value?.let { adDetails ->
                    viewModel.attributesState.observeWithHandler(
                        ReportAdLogCallback(
                            viewModel,
                            adDetails
                        )
                    )
                }
                viewModel.sellerInfoState.value = reportAdAction
            }
            ActionType.SHOP_OTHER_AD -> {
                val shopOtherAdAction = it as? ShopOtherAdAction
                shopOtherAdAction?.run {
                    // Inside run, this is the ShopOtherAdAction, so the callback receives the
                    // action itself.
                    viewModel.adDetailsState.value?.let { adDetails ->
                        viewModel.attributesState.observeWithHandler(
                            ShopOtherAdLogCallback(
                                viewModel,
                                adDetails,
                                this
                            )
                        )
                    }
                    viewModel.sellerInfoState.value = this
                }
            }
            ActionType.SHOP_OTHER_ADS_SHOW_ALL -> {
                val shopOtherAdsShowAllAction = it as? ShopOtherAdsShowAllAction
                shopOtherAdsShowAllAction?.run {
                    viewModel.analytics?.dispatch(ProviderFieldEvent(11))
                    viewModel.sellerInfoState.value = this
                }
            }
            ActionType.SIMILAR_AD -> {
                val similarAdAction = it as? SimilarAdAction
                // Similar ads are published without any analytics event.
                similarAdAction?.run {
                    viewModel.sellerInfoState.value = similarAdAction
                }
            }

            ActionType.AD_DELETE -> {
                val deleteAdAction = it as? DeleteAdAction
                deleteAdAction?.run {
                    // Delete and edit log through ProviderAttribute, not ProviderFieldEvent.
                    viewModel.analytics?.dispatch(
                        ProviderAttribute(28)
                    )
                    viewModel.sellerInfoState.value = deleteAdAction
                }
            }
            ActionType.AD_EDIT -> {
                val editAdAction = it as? EditAdAction
                editAdAction?.run {
                    viewModel.analytics?.dispatch(
                        ProviderAttribute(29)
                    )
                    viewModel.sellerInfoState.value = editAdAction
                }
            }
            ActionType.AD_DETAILS_BUMP -> {
                val adDetailsBumpAction = it as? AdDetailsBumpAction
                adDetailsBumpAction?.run {
                    viewModel.analytics?.dispatch(
                        ProviderFieldEvent(0)
                    )
                    viewModel.sellerInfoState.value = adDetailsBumpAction
                }
            }
            ActionType.SECURE_PURCHASE -> viewModel.contactSeller(ContactInfoType.DranoLin)

            ActionType.RATE_FROM_AD_DETAIL -> {
                // Signed-in users get the rate dialog; others get a request event on contactState
                // instead.
                if (viewModel.hasUser) {
                    val callbacks = RateDialogEventParams(
                        "ad",
                        AdSubmitRateClick("ad"),
                        AdCancelRateClick("ad")
                    )
                    // Without loaded details the dialog is not shown, though the params were
                    // already built.
                    viewModel.adDetailsState.value ?: return
                    // toastState takes a pair; true goes with the dialog's submit and cancel
                    // events, both tagged "ad".
                    viewModel.toastState.value = true to callbacks
                } else {
                    viewModel.contactState.value = RequestCodeEvent(2009)
                }
            }

            ActionType.VIEW_IMAGE -> {
                viewModel.run {
                    // Builds the gallery from the loaded images: a missing original becomes an
                    // empty string, and null details or null images give an empty list. The start
                    // index comes from a ViewImageAction and is 0 for any other item; for example,
                    // three images and imageIndex 2 give a three-entry gallery opened at 2.
                    chatConfigState.value = GalleryObject(
                        adDetailsState.value?.let { details ->
                            details.images?.map {
                                GalleryImageObject(
                                    it.original ?: "",
                                    it.description
                                )
                            }
                        } ?: emptyList(), (it as? ViewImageAction)?.imageIndex ?: 0
                    )
                }
            }

            // Share only sets a flag on attributeState, which is a separate field from
            // attributesState.
            ActionType.VIEW_SHARE -> viewModel.attributeState.value = true

            else -> {
            }
        }
    }

}
