/*
 * Turns one domain object into the Epoxy list item that renders it, adds that item to the
 * controller, and passes it to a caller-supplied function. createStickyEpoxyItem is a thin entry
 * point for sticky objects: it supplies a visibility callback that does nothing. createEpoxyItem
 * picks the item class from the object's runtime type, gives it an id from the object's hash code,
 * adds it, and then invokes call with the new item. The same call reference also goes into the
 * vitrine, horizontal, shop, top-filter and tab items, so one reference serves both roles.
 */
package com.lorvotro.presentation.ui.serp.epoxy

import com.airbnb.epoxy.EpoxyController
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.domain.entity.AdItemBadgesObject
import com.lorvotro.domain.entity.AdObject
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.ListStickyObject
import com.lorvotro.domain.entity.MarketingBannerObject
import com.lorvotro.domain.entity.SearchEmptyStateObject
import com.lorvotro.domain.entity.ad.HorizontalAdsObject
import com.lorvotro.domain.entity.ad.NativeAdItemObject
import com.lorvotro.domain.entity.ad.SerpSortOptionObject
import com.lorvotro.domain.entity.ad.ShopAdsObject
import com.lorvotro.domain.entity.ad.VitrinAdsObject
import com.lorvotro.domain.entity.divider.DividerShowCaseObject
import com.lorvotro.domain.entity.divider.SerpDividerObject
import com.lorvotro.domain.entity.divider.SerpHeaderObject
import com.lorvotro.domain.entity.serp.ActionButtonObject
import com.lorvotro.domain.entity.serp.RelatedResumesDividerObject
import com.lorvotro.domain.entity.serp.SentResumesDividerObject
import com.lorvotro.domain.entity.serp.SerpSavedSearchObject
import com.lorvotro.domain.entity.serp.SerpTabObject
import com.lorvotro.domain.entity.serp.ShowAllResumesObject
import com.lorvotro.domain.entity.serp.topfilter.SerpTopFilterObject
import com.lorvotro.presentation.common.util.EpoxyItem
import com.lorvotro.presentation.ui.ads.epoxy.AdEpoxyItem
import com.lorvotro.presentation.ui.ads.epoxy.HorizontalAdEpoxyItem
import com.lorvotro.presentation.ui.ads.epoxy.MarketingBannerEpoxyItem
import com.lorvotro.presentation.ui.ads.epoxy.NativeAdEpoxyItem
import com.lorvotro.presentation.ui.ads.epoxy.PlaceholderEpoxyItem
import com.lorvotro.presentation.ui.ads.epoxy.SaveSearchEpoxyItem
import android.view.View
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.reflect.KFunction

/**
 * call must at runtime be a FunctionReferenceImpl, such as a bound function reference, or the cast
 * throws ClassCastException before any item is built.
 */
fun createStickyEpoxyItem(
    domainObject: ListStickyObject,
    epoxyController: EpoxyController,
    eventDispatcher: EventDispatcher?,
    call: KFunction<*>,
    adItemBadgesObject: AdItemBadgesObject
): EpoxyItem =
    domainObject.createEpoxyItem(
        epoxyController,
        eventDispatcher,
        call as FunctionReferenceImpl,
        adItemBadgesObject,
        // No-op visibility callback
        { _: Any?, _: Any? -> }
    )

/**
 * The casts of onFullyVisible to (View, DomainObject) -> Unit are unchecked because generics are
 * erased, so a callback with other parameter types fails only when an item invokes it. The final
 * cast of call to Function1 is checked against the interface, so a reference that does not take
 * exactly one argument throws there. By then the item has already been added to the controller.
 */
@Suppress("UNCHECKED_CAST")
fun DomainObject.createEpoxyItem(
    epoxyController: EpoxyController,
    eventDispatcher: EventDispatcher?,
    call: FunctionReferenceImpl,
    adItemBadgesObject: AdItemBadgesObject,
    onFullyVisible: Function2<*, *, *>
): EpoxyItem {
    // Epoxy then drops any model whose id repeats an earlier one in the same build. Setting it
    // again on each call has the same effect as setting it once.
    epoxyController.setFilterDuplicates(true)
    // The first matching branch wins, and any type not listed falls back to a
    // PlaceholderEpoxyItem. Only AdObject, SerpHeaderObject, the dividers, the banner, sort,
    // show-all, empty-state, action-button, native-ad and saved-search items are built without
    // call. SerpSavedSearchObject also passes its isChecked flag.
    val result = when (this) {
        is AdObject -> AdEpoxyItem(
            this,
            adItemBadgesObject,
            eventDispatcher,
            onFullyVisible = onFullyVisible as (View, DomainObject) -> Unit
        )
        is VitrinAdsObject -> AdsVitrineEpoxyItem(
            this,
            call as KFunction<Unit>,
            adItemBadgesObject,
            eventDispatcher,
            onFullyVisible as (View, DomainObject) -> Unit
        )
        is HorizontalAdsObject -> HorizontalAdEpoxyItem(
            this,
            call as KFunction<Unit>,
            eventDispatcher,
            onFullyVisible as (View, DomainObject) -> Unit
        )
        is SerpHeaderObject -> SerpHeaderEpoxyItem(
            this,
            onFullyVisible as (View, DomainObject) -> Unit
        )
        is ShopAdsObject -> ShopAdEpoxyItem(
            this,
            call as KFunction<Unit>,
            eventDispatcher,
            onFullyVisible as (View, DomainObject) -> Unit
        )
        is SerpTopFilterObject -> SerpTopFilterEpoxyItem(
            this,
            call as KFunction<Unit>,
            onFullyVisible as (View, DomainObject) -> Unit
        )
        is SerpTabObject -> SerpTabEpoxyItem(
            this,
            call as KFunction<Unit>,
            onFullyVisible as (View, DomainObject) -> Unit
        )

        is DividerShowCaseObject -> DividerShowCaseEpoxyItem(
            this,
            onFullyVisible as (View, DomainObject) -> Unit
        )
        is SerpDividerObject -> SerpDividerEpoxyItem(
            this,
            onFullyVisible as (View, DomainObject) -> Unit
        )
        is SentResumesDividerObject -> DividerResumeEpoxyItem(
            this,
            onFullyVisible as (View, DomainObject) -> Unit
        )
        is RelatedResumesDividerObject -> DividerRelatedResumeEpoxyItem(
            this,
            onFullyVisible as (View, DomainObject) -> Unit
        )
        is MarketingBannerObject -> MarketingBannerEpoxyItem(
            this,
            eventDispatcher,
            onFullyVisible as (View, DomainObject) -> Unit
        )
        is SerpSortOptionObject -> NewSerpSortViewEpoxyItem(
            this,
            onFullyVisible as (View, DomainObject) -> Unit
        )

        is ShowAllResumesObject -> ShowAllResumeEpoxyItem(
            this,
            onFullyVisible as (View, DomainObject) -> Unit
        )

        is SearchEmptyStateObject -> SearchEmptyStateEpoxyItem(
            this,
            onFullyVisible as (View, DomainObject) -> Unit
        )
        is ActionButtonObject -> ActionButtonEpoxyItem(
            this,
            onFullyVisible as (View, DomainObject) -> Unit
        )
        is NativeAdItemObject -> NativeAdEpoxyItem(this, adItemBadgesObject, eventDispatcher, onFullyVisible as (View, DomainObject) -> Unit)
        is SerpSavedSearchObject -> SaveSearchEpoxyItem(this, this.isChecked, onFullyVisible as (View, DomainObject) -> Unit)
        else -> PlaceholderEpoxyItem(this)
    }
    // Two domain objects with equal hash codes get the same id. With duplicate filtering on, only
    // the first of them is shown. An id that stays the same across rebuilds lets Epoxy match the
    // old and new model when it diffs.
    result.id(this.hashCode())
    // The item is added before call runs with it, so the callback receives an item already in the
    // controller's model list. The function returns that same instance.
    result.addTo(epoxyController)
    (call as Function1<EpoxyItem, Unit>).invoke(result)
    return result
}
