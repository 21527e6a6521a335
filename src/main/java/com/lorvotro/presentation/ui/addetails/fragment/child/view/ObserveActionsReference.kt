/*
 * Turns each action raised inside the ad details child fragment into its effect: an analytics
 * event, a view-model call, values stored on the back stack plus a deep link, a navigation
 * direction, or a dialog built on the spot. One `when` on the action's runtime type picks a single
 * branch per call. An action of any other type matches no branch and has no effect. Every
 * navigating branch passes the same destination id, read once from the fragment, to
 * `navigateIfCurrent` or `navigateToDeepLinkIfAt`. Contact branches record the selected contact on
 * the fragment before the view model or `runContactAction` is asked for anything.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.view

import android.app.Dialog
import android.net.Uri
import androidx.navigation.fragment.findNavController
import action.MarketingBannerAction
import analytics.event.IndexedEventProvider
import app.action.AdDescriptionToggleAction
import app.action.AdDetailsBumpAction
import app.action.AdDetailsLabelAction
import app.action.CallAction
import app.action.CertificateDetailAction
import app.action.DeleteAdAction
import app.action.DescriptionResolveAndCallAction
import app.action.EditAdAction
import app.action.InternalWebViewAction
import app.action.LeasingAction
import app.action.LocationOnMapAction
import app.action.PhoneResolveAction
import app.action.ReportAdAction
import app.action.RequestInspectionAction
import app.action.SecureActivationAction
import app.action.SecureTradeBannerAction
import app.action.ShopOtherAdAction
import app.action.ShopOtherAdsShowAllAction
import app.action.SimilarAdAction
import app.action.SimilarShopAction
import app.action.UserDetailAction
import app.action.ViewVideoAction
import databinding.SecureTradeBannerDialogBinding
import app.analytics.events.BooleanFlagEvent
import app.analytics.events.TwoFieldEvent
import liveevent.ActionEvent
import navigation.WebViewDirections
import shop.viewholders.ConsultantAction
import shop.viewholders.ShopAction
import shop.viewholders.ShopReviewsEvent
import ads.analytics.ProviderFieldEvent
import app.analytics.ProviderAttribute
import com.lorvotro.domain.entity.addetails.AdDetailsInstanceObject
import com.lorvotro.domain.entity.addetails.ContactInfoType
import com.lorvotro.domain.entity.addetails.SummaryObject
import com.lorvotro.domain.entity.addetails.isContactTypeExist
import com.lorvotro.domain.entity.addetails.mapToViewGrowthObject
import com.lorvotro.presentation.adapter.BaseAction
import com.lorvotro.presentation.common.deeplink.DeepLinkHandler
import com.lorvotro.presentation.common.extension.navigateIfCurrent
import com.lorvotro.presentation.common.extension.navigateToDeepLinkIfAt
import com.lorvotro.presentation.common.extension.openUrlOrFallback
import com.lorvotro.presentation.common.extension.observeWithHandler
import com.lorvotro.presentation.common.extension.setCurrentBackStackValue
import com.lorvotro.presentation.ui.addetails.fragment.base.view.ActionAdDetailsFragmentSelf
import com.lorvotro.presentation.ui.addetails.fragment.base.view.ActionAdDetailsFragmentToCertificateFragment
import com.lorvotro.presentation.ui.addetails.fragment.base.view.ActionAdDetailsFragmentToDeleteAdFragment
import com.lorvotro.presentation.ui.addetails.fragment.base.view.ActionAdDetailsFragmentToLocationOnMapFragment
import com.lorvotro.presentation.ui.addetails.fragment.base.view.ActionAdDetailsFragmentToReportListingFragment
import com.lorvotro.presentation.ui.addetails.fragment.base.view.ActionAdDetailsFragmentToSerpFragment
import com.lorvotro.presentation.ui.player.entity.Media
import com.lorvotro.presentation.ui.player.entity.PlayList
import com.lorvotro.core.common.general.extension.orZero

/**
 * Implements `Function1`, so an instance can go wherever a `BaseAction` callback is expected. It
 * holds only the fragment and reads view model, analytics and arguments from it when each action
 * arrives.
 */
internal class ObserveActionsReference(private val receiver: AdDetailsChildFragment)
    : Function1<BaseAction, Unit> {

    override fun invoke(item: BaseAction) {
        // This is read once before the dispatch, so every navigating branch below hands the same
        // id to the navigation helpers.
        val destinationId = receiver.postAdDestinationId
        when (item) {
            is AdDetailsBumpAction -> {
                // Both back-stack values are stored before the deep link is followed. Swapping the
                // order would navigate first and set the values afterwards.
                receiver.setCurrentBackStackValue("VIEW_GROWTH_OBJECT", item.data.mapToViewGrowthObject())
                receiver.setCurrentBackStackValue("zaldeFenSource", "IncreaseViewManageListing")
                navigateToDeepLinkIfAt(destinationId, receiver, "android-app://com.lorvotro.mobile/viewsGrowthFragment")
            }
            is RequestInspectionAction -> {
                // The event goes out before the inspection request. With a null analytics the
                // dispatch is skipped, but the request is still made.
                receiver.analytics?.dispatch(IndexedEventProvider(4))
                receiver.viewModel.requestInspection(item.link)
            }
            is LeasingAction -> {
                // `item.data` serves as the URL to open and is also wrapped, with the fragment, in
                // the `OpenUrlAction` given as the fallback.
                openUrlOrFallback(
                    item.data,
                    receiver.requireContext(),
                    OpenUrlAction(receiver, item.data)
                )
            }
            is PhoneResolveAction -> {
                // The phone id becomes the selected contact first. `PhoneResolveCallback` is then
                // handed the fragment and the whole action.
                receiver.setSelectedContact(item.phoneId)
                receiver.runContactAction(PhoneResolveCallback(receiver, item))
            }
            is CallAction -> {
                receiver.setSelectedContact(item.phone)
                // Call requests always pass index 0, while description requests below pass the
                // action's own index.
                receiver.viewModel.getContactInfo(ContactInfoType.Call, 0)
            }
            is DescriptionResolveAndCallAction -> {
                // The selected contact is cleared to null because this request names no phone,
                // only the description index.
                receiver.setSelectedContact(null)
                receiver.viewModel.getContactInfo(ContactInfoType.Description, item.index)
            }
            is ReportAdAction -> {
                // When `hasUser` is false, no screen is opened. The ad id is posted as an event
                // instead.
                if (!receiver.viewModel.hasUser) {
                    // Hands the ad id to the view model under event code 2015 instead of opening the report screen.
                    receiver.viewModel.events.postValue(ActionEvent(Pair(2015, item.adId)))
                } else {
                    // Navigation is issued from the parent fragment, so it is skipped when there
                    // is no parent.
                    receiver.parentFragment?.navigateIfCurrent(
                        ActionAdDetailsFragmentToReportListingFragment(item.adId),
                        destinationId
                    )
                }
            }
            is SecureActivationAction -> {
                // Events fire only when the details state is loaded and has a `DranoLin` contact
                // type. The flag event always goes out in that case, and the indexed event only
                // when the ad is deliverable.
                receiver.viewModel.adDetailsState.value?.let { adDetails ->
                    if (adDetails.isContactTypeExist(ContactInfoType.DranoLin)) {
                        receiver.analytics?.dispatch(BooleanFlagEvent(adDetails.isDeliverable, 2))
                        if (adDetails.isDeliverable) {
                            receiver.analytics?.dispatch(IndexedEventProvider(7))
                        }
                    }
                }
                // The web view opens whatever the analytics step did. The URL is null when the
                // state or its secure activation request is missing.
                receiver.parentFragment?.navigateIfCurrent(WebViewDirections.create(510, receiver.viewModel.adDetailsState.value?.secureActivationRequest?.url), destinationId)
            }
            is ShopOtherAdsShowAllAction -> {
                // A null shop payload skips navigation.
                item.data?.let { receiver.navigateToShop(106, it) }
            }
            is ShopOtherAdAction -> {
                // Opens a new instance of this same destination. It carries the shop's other ads
                // as a `SummaryObject` array, which is null when the state or `shopOtherAdsObject`
                // is missing. The selected tab goes through `orZero`, and a missing `queryK`
                // argument yields an empty query key.
                receiver.navigateIfCurrent(
                    ActionAdDetailsFragmentSelf(
                        AdDetailsInstanceObject(
                            from = 106,
                            adObject = item.adObject,
                            ads = receiver.viewModel.adDetailsState.value?.shopOtherAdsObject?.ads
                                ?.map { shopOtherAdObject ->
                                    SummaryObject(
                                        id = shopOtherAdObject.id,
                                        title = shopOtherAdObject.title,
                                        priceString = shopOtherAdObject.priceString,
                                        thumbImageURL = shopOtherAdObject.thumbImageURL,
                                        thumbVideoURL = shopOtherAdObject.thumbVideoURL
                                    )
                                }?.toTypedArray(),
                            selectedTabAttributeId = receiver.arguments?.getLong("selectedTabId").orZero(),
                            queryKey = receiver.arguments?.getString("queryK").orEmpty()
                        )
                    ),
                    destinationId
                )
            }
            is SimilarAdAction -> {
                // The event is dispatched before navigation starts.
                receiver.analytics?.dispatch(
                    ProviderAttribute(
                        21
                    )
                )
                // This mirrors the shop-other-ad branch, except that the list comes from
                // `similarAdsObject` and a null `thumbVideoURL` becomes an empty string.
                receiver.navigateIfCurrent(
                    ActionAdDetailsFragmentSelf(
                        AdDetailsInstanceObject(
                            from = 106,
                            adObject = item.adObject,
                            ads = receiver.viewModel.adDetailsState.value?.similarAdsObject?.ads
                                ?.map { similarAdObject ->
                                    SummaryObject(
                                        id = similarAdObject.id,
                                        title = similarAdObject.title,
                                        priceString = similarAdObject.priceString,
                                        thumbImageURL = similarAdObject.thumbImageURL,
                                        thumbVideoURL = similarAdObject.thumbVideoURL
                                            ?: ""
                                    )
                                }?.toTypedArray(),
                            selectedTabAttributeId = receiver.arguments?.getLong("selectedTabId").orZero(),
                            queryKey = receiver.arguments?.getString("queryK").orEmpty()
                        )
                    ),
                    destinationId
                )
            }
            is SimilarShopAction -> {
                // Unlike the show-all branch, `item.data` is passed without a null check.
                receiver.navigateToShop(106, item.data)
            }
            is ShopAction -> {
                // The event is sent even when `shopObject` is null. Only the navigation depends on
                // it.
                receiver.analytics.dispatch(ProviderFieldEvent(26))
                item.shopObject?.let { receiver.navigateToShop(106, it) }
            }
            is UserDetailAction -> {
                receiver.navigateToUser(item.userId)
            }
            is ShopReviewsEvent -> {
                // Reviews open the shop with 125 as the source, where the other shop branches pass
                // 106.
                receiver.navigateToShop(125, item.shop)
            }
            is ConsultantAction -> {
                // Both the navigation to the owner and the event are skipped while the details
                // state is null.
                receiver.viewModel.adDetailsState.value?.let { adDetails ->
                    receiver.navigateToUser(adDetails.ownerId)
                    receiver.analytics.dispatch(ProviderAttribute(14))
                }
            }
            is CertificateDetailAction -> {
                // This navigates from the child fragment itself, while the certificate is taken
                // straight from the action.
                receiver.navigateIfCurrent(
                    ActionAdDetailsFragmentToCertificateFragment(item.certificate),
                    destinationId
                )
            }
            is ViewVideoAction -> {
                receiver.analytics?.dispatch(ProviderAttribute(12))
                // The play list keeps `item.videoIndex` as the selection even when the state or
                // video list is missing and the media list is empty. For example, three videos and
                // index 1 give three `Media` entries with the second one selected.
                receiver.viewModel.run {
                    navigationState.value = PlayList(
                        selectedItem = item.videoIndex,
                        mediaList = adDetailsState.value?.videos
                            ?.map { video -> Media(video.thumbnail, video.src) }
                            ?: emptyList()
                    )
                    // The observer is registered after the new value has been assigned, and it
                    // receives the fragment.
                    navigationState.observeWithHandler(PlayListObserver(receiver))
                }
            }
            is InternalWebViewAction -> {
                // A null URL skips the web view. Otherwise the web view opens from the parent
                // fragment.
                item.url?.let { url ->
                    receiver.parentFragment?.navigateIfCurrent(WebViewDirections.create(510, url), destinationId)
                }
            }
            is EditAdAction -> {
                // The ad id is stored on the current back-stack entry before the post-ad deep link
                // is followed.
                receiver.setCurrentBackStackValue("adId", item.adId)
                navigateToDeepLinkIfAt(destinationId, receiver, "android-app://com.lorvotro.mobile/postAdFragment")
            }
            is DeleteAdAction -> {
                // The id comes from the view model, not from the action, so nothing happens while
                // that id is null.
                receiver.viewModel.adId.value?.let { adId ->
                    receiver.navigateIfCurrent(ActionAdDetailsFragmentToDeleteAdFragment(adId), destinationId)
                }
            }
            is AdDescriptionToggleAction -> {
                // Only the new expanded flag is reported; this branch makes no UI change.
                receiver.analytics?.dispatch(BooleanFlagEvent(item.isExpanded, 1))
            }
            is SecureTradeBannerAction -> {
                receiver.analytics?.dispatch(IndexedEventProvider(8))
                val banner = item.data
                // A new dialog is built on every tap. The layout is inflated, set as the content,
                // filled with the banner's title and description, and then shown.
                val binding = SecureTradeBannerDialogBinding.inflate(receiver.layoutInflater)
                val dialog = Dialog(receiver.requireContext(), 2132082699)
                dialog.setContentView(binding.root)
                binding.titleTextView.text = banner.title
                binding.descriptionTextView.text = banner.description
                // Each button gets its own listener holding the dialog and a code: 0 for the
                // action text and 1 for the close image.
                binding.actionTextView.setOnClickListener(DialogButtonClickListener(dialog, 0))
                binding.closeImageView.setOnClickListener(DialogButtonClickListener(dialog, 1))
                dialog.show()
            }
            is AdDetailsLabelAction -> {
                // Opens the search results for the label's filter object from the parent fragment.
                receiver.parentFragment?.navigateIfCurrent(
                    ActionAdDetailsFragmentToSerpFragment(item.serpFilterObject),
                    destinationId
                )
            }
            is MarketingBannerAction -> {
                // The banner's title and id are reported before any link handling.
                receiver.analytics?.dispatch(TwoFieldEvent(item.data.title, item.data.id, 0))
                val url = item.data.url
                // The handler is built from this fragment's context and nav controller and is
                // given the parsed URL first.
                val deepLinkHandler = DeepLinkHandler(receiver.requireContext(), receiver.findNavController())
                // Links the app cannot route itself are passed to the main view model.
                if (!deepLinkHandler.handleUri(Uri.parse(url))) {
                    receiver.mainViewModel.openDeepLink(url)
                }
            }
            is LocationOnMapAction -> {
                val location = item.location
                // When the location is null, the whole branch is skipped, analytics included. With
                // no parent fragment, the event is still sent but no navigation happens.
                if (location != null) {
                    receiver.analytics?.dispatch(IndexedEventProvider(17))
                    receiver.parentFragment?.let { parentFragment ->
                        val baseUrl = receiver.viewModel.baseUrlValue.value ?: ""
                        // An unset base URL is passed to the map screen as an empty string.
                        parentFragment.navigateIfCurrent(
                            ActionAdDetailsFragmentToLocationOnMapFragment(location, baseUrl),
                            destinationId
                        )
                    }
                }
            }
        }
    }


}
