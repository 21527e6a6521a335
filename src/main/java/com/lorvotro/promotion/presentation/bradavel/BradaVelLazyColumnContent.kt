/*
 * Fills a LazyListScope with rows in this order: an optional notice row, an optional listing row,
 * a BNPL row and a shared intro row, then for each feature group a header, the group's feature
 * rows when it is not collapsed, and a divider. Collapse state lives in the shared
 * collapsedGroupIds set. Every header gets the onToggle callback, which flips the header's id in
 * that set, reports the change to analytics and, on expand, scrolls listState to that header. Each
 * row is a private content class wrapped by composableLambdaInstance, and the clickable rows
 * remember their click lambdas keyed on their inputs.
 */
package com.lorvotro.promotion.presentation.bradavel

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.core.common.compose.LocalAnalytics
import com.lorvotro.trumpetds.ui.theme.LocalDSColorScheme
import app.analytics.events.TwoFieldEvent
import headeranalytics.GroupHeaderEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.notice.NoticeViewItem
import app.modal.BnplInfoItem
import app.modal.ListingInfoItem
import app.modal.ZaldeFenGroupUiModel
import app.modal.ZaldeFenTitleViewItem
import app.modal.ZaldeFenViewItem

/**
 * collapsedGroupIds is the only mutable input. Building the rows reads it once, while the toggle
 * callback reads it and writes it again on every click.
 */
internal class BradaVelLazyColumnContent(
    private val noticeViewItem: NoticeViewItem?,
    private val listingInfo: ListingInfoItem?,
    private val featureGroups: List<ZaldeFenGroupUiModel>,
    private val actions: SubmitActionHolder,
    private val bnplInfo: BnplInfoItem?,
    private val collapsedGroupIds: MutableState<Set<String>>,
    private val analytics: EventDispatcher?,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState
) : (LazyListScope) -> Unit {

    override fun invoke(listScope: LazyListScope) {
        val notice = noticeViewItem
        // The notice and listing rows appear only when their items are present. The scroll index
        // in onToggle counts them by the same tests, so both places must change together.
        if (notice != null) {
            listScope.item(
                "notice",
                content = composableLambdaInstance(-1939767122, true, NoticeItemContent(notice))
                    as @Composable LazyItemScope.() -> Unit
            )
        }

        val info = listingInfo
        if (info != null) {
            listScope.item(
                "listing",
                content = composableLambdaInstance(786160950, true, ListingInfoItemContent(info, actions))
                    as @Composable LazyItemScope.() -> Unit
            )
        }

        // The BNPL row is emitted even when bnplInfo is null. The scroll index counts it, and the
        // intro row, without any check.
        listScope.item(
            "bnpl",
            content = composableLambdaInstance(770930349, true, BnplItemContent(bnplInfo, actions))
                as @Composable LazyItemScope.() -> Unit
        )

        listScope.item("intro", content = BradaVelPageSingletons.introItem)

        // This snapshot is used only for this build. onToggle re-reads collapsedGroupIds.value, so
        // each click sees the current set.
        val collapsed = collapsedGroupIds.value
        // minus and plus return a new set, so assigning it is a real state change that triggers
        // recomposition of the rows.
        val onToggle: (String) -> Unit = { groupId ->
            val isCurrentlyCollapsed = collapsedGroupIds.value.contains(groupId)
            val currentSet = collapsedGroupIds.value
            val newSet = if (isCurrentlyCollapsed) {
                currentSet.minus(groupId)
            } else {
                currentSet.plus(groupId)
            }
            collapsedGroupIds.value = newSet

            analytics?.dispatch(TwoFieldEvent(groupId, if (isCurrentlyCollapsed) "expand" else "collapse", 3))

            if (isCurrentlyCollapsed) {
                // Position of the expanded group's header in the lazy list
                var index = 0
                // Counts the rows above the target header in emission order. Example: a notice is
                // present, there is no listing, the first group has 3 expanded features and the
                // second group is expanded. The count starts at 1, adding 2 gives 3, and the first
                // group then adds 1 header, 3 features and 1 divider, for 8. Row 8 is the second
                // header: 0 notice, 1 bnpl, 2 intro, 3 header, 4 to 6 features, 7 divider.
                if (noticeViewItem != null) index++
                if (listingInfo != null) index++
                index += 2 // bnpl, intro

                // This is read after the update above. Only groups before the target add to the
                // index, each with its current collapse state.
                val currentCollapsed = collapsedGroupIds.value
                var found = false
                for (group in featureGroups) {
                    if (group.header.id == groupId) {
                        found = true
                        break
                    }
                    index++ // header
                    if (!currentCollapsed.contains(group.header.id)) {
                        index += group.features.size
                    }
                    index++ // divider
                }

                // A group id that is not in featureGroups yields -1, and then nothing scrolls.
                if (!found) {
                    index = -1
                }

                if (index >= 0) {
                    // animateScrollToItem suspends, so it runs in the caller's coroutineScope.
                    // Collapsing a group never scrolls.
                    coroutineScope.launch {
                        listState.animateScrollToItem(index)
                    }
                }
            }
        }

        for (group in featureGroups) {
            val header = group.header
            val groupId = header.id
            val isCollapsed = collapsed.contains(groupId)

            // Header keys are "header-" plus the group id and divider keys are "divider-" plus it.
            // Group ids must therefore be distinct, because lazy list keys have to be unique.
            listScope.item(
                "header-".plus(groupId),
                content = composableLambdaInstance(656453631, true, GroupHeaderItemContent(header, !isCollapsed, onToggle))
                    as @Composable LazyItemScope.() -> Unit
            )

            // A collapsed group emits no feature rows at all, which matches how onToggle skips the
            // features of collapsed groups when it counts.
            if (!isCollapsed) {
                val features = group.features
                // Each feature row is keyed by its uId through FeatureKey and has no content type.
                // One FeatureItemContent instance serves every index in the group.
                listScope.items(
                    features.size,
                    { index -> FeatureKey(features[index]) },
                    { null },
                    composableLambdaInstance(-632812321, true, FeatureItemContent(features, header, actions))
                        as @Composable LazyItemScope.(Int) -> Unit
                )
            }

            listScope.item("divider-".plus(groupId), content = BradaVelPageSingletons.dividerItem)
        }
    }
}

/**
 * Renders the captured notice through NoticeBanner and skips itself when Compose reports no
 * change.
 */
private class NoticeItemContent(
    private val notice: NoticeViewItem
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing to redraw when the inputs are unchanged
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -1939767122, changed, -1,
                "com.lorvotro.promotion.presentation.bradavel.BradaVelLazyColumn.<anonymous>.<anonymous>.<anonymous> (BradaVelPage.kt:171)"
            )
        }
        NoticeBanner(notice, composer, 8)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

/**
 * Listing row: ListingInfo followed by a divider whose colour comes from LocalDSColorScheme.
 */
@OptIn(InternalComposeApi::class)
private class ListingInfoItemContent(
    private val listingInfoItem: ListingInfoItem,
    private val actions: SubmitActionHolder
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                786160950, changed, -1,
                "com.lorvotro.promotion.presentation.bradavel.BradaVelLazyColumn.<anonymous>.<anonymous>.<anonymous> (BradaVelPage.kt:176)"
            )
        }
        // The replaceable group gives the remembered handler a fixed slot. The handler is rebuilt
        // only when actions changes or the slot is still empty, so ListingInfo gets the same
        // lambda across recompositions.
        composer.startReplaceableGroup(694374845)
        val actionsChanged = composer.changed(actions)
        var onClick = composer.rememberedValue()
        if (actionsChanged || onClick == Composer.Empty) {
            onClick = actions::onListingInfoClick
            composer.updateRememberedValue(onClick)
        }
        composer.endReplaceableGroup()
        ListingInfo(listingInfoItem, onClick as () -> Unit, composer, 0)
        Divider(null, composer.consume(LocalDSColorScheme).divider().color, 0.0f, 0.0f, composer, 0, 13)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

/**
 * Same shape as the listing row but for BnplBanner. bnplInfo may be null and is passed on
 * unchanged.
 */
@OptIn(InternalComposeApi::class)
private class BnplItemContent(
    private val bnplInfo: BnplInfoItem?,
    private val actions: SubmitActionHolder
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                770930349, changed, -1,
                "com.lorvotro.promotion.presentation.bradavel.BradaVelLazyColumn.<anonymous>.<anonymous> (BradaVelPage.kt:184)"
            )
        }
        // Remembers actions::onBnplPackagesClick keyed on actions, just as the listing row does
        // with its handler.
        composer.startReplaceableGroup(-634179873)
        val actionsChanged = composer.changed(actions)
        var onClick = composer.rememberedValue()
        if (actionsChanged || onClick == Composer.Empty) {
            onClick = actions::onBnplPackagesClick
            composer.updateRememberedValue(onClick)
        }
        composer.endReplaceableGroup()
        BnplBanner(bnplInfo, onClick as () -> Unit, composer, 0)
        Divider(null, composer.consume(LocalDSColorScheme).divider().color, 0.0f, 0.0f, composer, 0, 13)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

/**
 * Header row of one feature group. isExpanded is fixed when the rows are built, so a toggle shows
 * only after the rows are rebuilt from the new collapse set.
 */
@OptIn(InternalComposeApi::class)
private class GroupHeaderItemContent(
    private val header: ZaldeFenTitleViewItem,
    private val isExpanded: Boolean,
    private val onToggleExpand: (String) -> Unit
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                656453631, changed, -1,
                "com.lorvotro.promotion.presentation.bradavel.zaldeFenGroupsItems.<anonymous>.<anonymous> (BradaVelPage.kt:525)"
            )
        }
        val analytics = composer.consume(LocalAnalytics)
        // Keyed on header.collapsible, this effect runs when the header enters composition and
        // again whenever that flag changes. It sends GroupHeaderEvent only for non-collapsible
        // headers.
        LaunchedEffect(header.collapsible, {
            if (!header.collapsible) {
                analytics?.dispatch(GroupHeaderEvent(header.title, 7))
            }
        }, composer, 64)
        composer.startReplaceableGroup(-214439921)
        // onToggle is a new lambda on every build of the list content, so this remembered click
        // handler is recreated at the same time.
        val inputsChanged = composer.changed(onToggleExpand) or composer.changed(header)
        var onClick = composer.rememberedValue()
        if (inputsChanged || onClick == Composer.Empty) {
            onClick = { onToggleExpand(header.id) }
            composer.updateRememberedValue(onClick)
        }
        composer.endReplaceableGroup()
        ZaldeFenGroupHeader(header, isExpanded, onClick as () -> Unit, composer, 0)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

/**
 * A feature row's key is its uId, so uIds must be unique across the whole list, not only within
 * one group.
 */
private object FeatureKey : (ZaldeFenViewItem) -> Any {
    override fun invoke(feature: ZaldeFenViewItem): Any = feature.uId
}

/**
 * Content shared by every feature row of one group; the index argument picks the feature.
 */
private class FeatureItemContent(
    private val items: List<ZaldeFenViewItem>,
    private val header: ZaldeFenTitleViewItem,
    private val actions: SubmitActionHolder
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Marks which of the scope and index arguments changed since the last composition
        var dirty = changed
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)")
        }
        // index stays in range because items was called with features.size as the count.
        val feature = items[index]
        composer.startReplaceableGroup(1942532830)
        // Each card gets the group id and a mandatory flag: features under a non-collapsible
        // header are passed as mandatory.
        ZaldeFenCardItem(feature, header.id, !header.collapsible, actions, composer, 0)
        composer.endReplaceableGroup()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
