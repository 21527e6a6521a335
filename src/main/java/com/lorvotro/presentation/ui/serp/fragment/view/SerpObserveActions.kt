/*
 * Handles each adapter click on the search results screen by its action type, and casts the action
 * to its subclass where the branch needs the payload. Depending on the type, a branch logs an
 * analytics event, navigates, opens a URL, or updates the fragment's view model. All state lives
 * on the SerpFragment receiver. Several branches write values under fixed keys to the current
 * back-stack entry before a deep-link navigation. Types not listed fall through to Unit and are
 * ignored.
 */
package com.lorvotro.presentation.ui.serp.fragment.view

import android.content.Intent
import android.net.Uri
import categoryevents.CategoryClick
import com.lorvotro.core.common.general.extension.orDefault
import com.lorvotro.domain.entity.category.CategorySuggestionObject
import com.lorvotro.domain.entity.serp.topfilter.SerpTopFilterCompleteObject
import com.lorvotro.domain.entity.serp.topfilter.SerpTopFilterObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.BaseAction
import com.lorvotro.presentation.adapter.categorysuggest.CategorySuggestionAction
import com.lorvotro.presentation.common.extension.getPreviousBackStackValue
import com.lorvotro.presentation.common.extension.hideKeyboard
import com.lorvotro.presentation.common.extension.navigateIfCurrent
import com.lorvotro.presentation.common.extension.navigateToDeepLinkIfAt
import com.lorvotro.presentation.common.extension.setCurrentBackStackValue
import com.lorvotro.presentation.ui.ads.fragment.adapter.AdAction
import com.lorvotro.presentation.ui.ads.fragment.adapter.DeepLinkAction
import com.lorvotro.presentation.ui.ads.fragment.adapter.NativeAdAction
import com.lorvotro.presentation.ui.serp.fragment.adapter.ActionButtonAction
import com.lorvotro.presentation.ui.serp.fragment.adapter.MarketingBannerAction
import com.lorvotro.presentation.ui.serp.fragment.adapter.SerpSortAction
import com.lorvotro.presentation.ui.shops.fragment.serp.adapter.ShopAction
import itemevents.ItemClickPositionEvent
import serpevents.GeneralEvent
import serpevents.SerpClickEvent

class SerpObserveActions(private val receiver: SerpFragment) : (BaseAction) -> Unit {
    override fun invoke(p1: BaseAction) {
        // Each cast below assumes the action type and the action subclass agree; a mismatch throws
        // ClassCastException.
        when (p1.type) {
            ActionType.MARKETING_BANNER -> receiver.openUrl((p1 as MarketingBannerAction).data.url)
            ActionType.FILTER -> {
                receiver.analytics?.dispatch(SerpClickEvent(16))
                // Takes the filter of the first complete entry inside the first
                // SerpTopFilterObject. A null topFilters value gives a null filter, while a list
                // with no matching item makes first() throw NoSuchElementException.
                val filter = receiver.viewModel.topFilters.value
                    ?.filterIsInstance<SerpTopFilterObject>()
                    ?.first()
                    ?.filters
                    ?.filterIsInstance<SerpTopFilterCompleteObject>()
                    ?.first()
                    ?.filter
                // The filter goes to the filter screen's direction as it is, which can be null.
                receiver.navigateIfCurrent(
                    ActionSerpFragmentToFilterFragment(
                        filter
                    ),
                    receiver.destinationId
                )
            }
            ActionType.CATEGORY_SUGGESTION -> {
                // The suggestion list is cleared and the keyboard hidden before the search text
                // changes; toolbarBinding must be non-null here or the !! throws.
                receiver.adapterCategorySuggestion.clear()
                receiver.toolbarBinding!!.toolbarSearchBarInput.hideKeyboard()
                with((p1 as CategorySuggestionAction).data) {
                    title?.let { receiver.analytics.dispatch(GeneralEvent(it, 17)) }
                    // setSearchText runs even when the query is null, but the view model's
                    // searchText is only overwritten with a non-null query.
                    receiver.setSearchText(filter?.searchQuery)
                    filter?.searchQuery?.let { receiver.viewModel.searchText.value = it }
                }
            }
            ActionType.ACTION_BUTTON -> {
                (p1 as ActionButtonAction).data.run {
                    receiver.analytics?.dispatch(GeneralEvent(eventName, 1, false, false))
                    receiver.openUrl(url)
                }
            }
            ActionType.SERP_CATEGORY -> {
                receiver.analytics.dispatch(CategoryClick(23))
                receiver.navigateIfCurrent(
                    ActionSerpFragmentToCategoryLevel1Fragment(),
                    receiver.destinationId
                )
            }
            ActionType.AD -> {
                // The view model gets the click callback first and then the selection, both for
                // the same ad.
                val ad = (p1 as AdAction).adObject
                receiver.viewModel.onAdClicked(ad)
                receiver.currentAdId()
                receiver.viewModel.selectAd(ad)
            }
            ActionType.SERP_SORT -> {
                when ((p1 as SerpSortAction).optionId) {
                    // option 4 clears the sort selection and starts the location manager
                    4L -> {
                        receiver.viewModel.sortSelection.value = null
                        receiver.locationManager.enable()
                    }
                    else -> {
                        receiver.locationManager.disable()
                    }

                }
                // Runs for every option id, after the location manager has been switched on or
                // off.
                receiver.viewModel.onSortSelected(p1.optionId)
            }
            ActionType.SHOP -> {
                // The analytics event is sent before the null check, so it is logged even when the
                // shop payload is null.
                receiver.analytics?.dispatch(SerpClickEvent(15))
                (p1 as ShopAction).data?.let {
                    receiver.navigateIfCurrent(
                        ActionSerpFragmentToShopDetailsFragment(
                            it
                        ),
                        receiver.destinationId
                    )
                }
            }
            ActionType.NATIVE_AD -> {
                with((p1 as NativeAdAction).nativeAd) {
                    receiver.analytics?.dispatch(
                        ItemClickPositionEvent(
                            nativeAdObject?.title.orDefault("n/a"),
                            nativeAdObject?.id.toString(),
                            serpIndex,
                            0
                        )
                    )
                    // The click event above is sent even when nativeAdObject is null, with title
                    // "n/a" and id "null" from toString. The URL opens only when it is present.
                    nativeAdObject?.url?.let { url ->
                        receiver.openUrl(url)
                    }
                }
            }
            ActionType.SHOW_ALL_RESUMES -> {
                receiver.analytics?.dispatch(SerpClickEvent(25))
                // Sets categoryId to 0 on the object that currentFilterObject returns and stores
                // that object under serpFilterObject; nothing is stored when it is null.
                receiver.currentFilterObject()?.apply { categoryId = 0L }
                    ?.also { receiver.setCurrentBackStackValue("serpFilterObject", it) }
                (receiver.getPreviousBackStackValue<CategorySuggestionObject?>("CATEGORY_SUGGESTION")
                    ?: receiver.args.categorySuggestionObject)?.let {
                    // The value comes from the previous back-stack entry if that entry has one,
                    // otherwise from the fragment argument; when both are null the key is not
                    // written.
                    receiver.setCurrentBackStackValue("CATEGORY_SUGGESTION", it)
                }
                receiver.setCurrentBackStackValue(
                    "AD_ID",
                    receiver.currentAdId()
                )
                // All three back-stack writes above happen before this navigation call.
                navigateToDeepLinkIfAt(
                    receiver.destinationId,
                    receiver,
                    "android-app://com.lorvotro.mobile/serpFragment"
                )
            }
            // filter, shop and webViewUrl are checked independently, so a link that carries more
            // than one of them runs each matching step in this order.
            ActionType.DEEP_LINK -> {
                (p1 as DeepLinkAction).data?.buttonLink?.let {
                    it.filter?.let { filter ->
                        receiver.setCurrentBackStackValue("serpFilterObject", filter)
                        navigateToDeepLinkIfAt(
                            receiver.destinationId,
                            receiver,
                            "android-app://com.lorvotro.mobile/serpFragment"
                        )
                    }
                    it.shop?.let { shopObject ->
                        receiver.setCurrentBackStackValue("shopObject", shopObject)
                        navigateToDeepLinkIfAt(
                            receiver.destinationId,
                            receiver,
                            "android-app://com.lorvotro.mobile/shopDetailsFragment"
                        )
                    }
                    it.webViewUrl?.let { url ->
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            receiver.context?.packageManager?.apply {
                                // resolveActivity returns null when no installed activity handles
                                // the intent, and then nothing is started. Any exception from
                                // parsing or starting is caught and dropped.
                                intent.resolveActivity(this)?.also {
                                    receiver.context?.startActivity(intent)
                                }
                            }
                        } catch (ignored: Exception) {
                        }
                    }
                }

            }
            else -> Unit
        }
    }

}
