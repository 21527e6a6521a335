/*
 * Tests the home list's parts on their own under Robolectric: StickyHeaderLinearLayoutManager's
 * header bookkeeping and saved state, an EpoxyItem's bound-view delegate, the category grid and
 * save-search items, and an AdsViewModel built from stubbed repositories. The layout manager
 * decides which rows are headers through a predicate that reads a boolean on each model by adapter
 * position. The stubs answer unnamed methods with streams that never emit, so only the named
 * answers produce data. View tests inflate real layouts and read children by contentDescription or
 * id.
 */
package com.lorvotro.presentation.ui.ads

import android.os.Parcel
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.SimpleEpoxyAdapter
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.gridlayout.widget.GridLayout
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.domain.entity.category.CategoryObjectList
import com.lorvotro.domain.entity.serp.SerpSavedSearchObject
import com.lorvotro.presentation.ui.ads.epoxy.CategoryGridEpoxyItem
import com.lorvotro.presentation.ui.ads.epoxy.SaveSearchEpoxyItem
import com.lorvotro.presentation.ui.ads.fragment.adapter.CategoryAction
import com.lorvotro.presentation.ui.ads.fragment.adapter.SaveSearchAction
import binding.ViewBindingDelegate
import com.lorvotro.presentation.common.util.EpoxyItem
import com.lorvotro.presentation.R
import com.lorvotro.presentation.ui.ads.fragment.adapter.StickyHeaderLinearLayoutManager
import android.os.Looper
import androidx.fragment.app.Fragment
import adinfo.FilterRepository
import adinfo.UserSession
import app.belvalix.GetCategorySuggestionsUseCase
import app.favorite.usecase.ObserveFavoriteUseCase
import app.location.usecase.CitiesByProvinceUseCase
import app.location.usecase.ClearDeliveryLocationUseCase
import app.location.usecase.ClearSelectedLocationUseCase
import app.location.usecase.CurrentLocationUseCase
import app.location.usecase.LocationPermissionUseCase
import app.rx.CompletableTransformerBase
import app.rx.FlowableTransformerBase
import app.rx.ObservableTransformerBase
import app.rx.SingleTransformerBase
import app.usecase.page.PagePairUseCase
import app.usecase6.CountUseCase
import app.usecase7.VerifyPurchasesUseCase
import app.usecase8.LoadDistrictsUseCase
import com.lorvotro.domain.entity.AttributeObject
import com.lorvotro.domain.entity.home.HomeRequestObject
import com.lorvotro.domain.usecases.notifications.SendTokenUseCase
import com.lorvotro.inapppurchase.InAppPurchaseFragmentHolder
import com.lorvotro.inapppurchase.InAppPurchaseManager
import com.lorvotro.presentation.adapter.AdapterItem
import com.lorvotro.presentation.ui.ads.fragment.adapter.HomeSelectTabAction
import com.lorvotro.presentation.ui.ads.fragment.viewmodel.AdsViewModel
import config.usecases.FetchStaticDataUseCase
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import java.lang.reflect.Proxy
import org.reactivestreams.Publisher
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The home list: sticky-header positions follow the adapter, the scroll survives saved state, items find their views. */
@RunWith(RobolectricTestRunner::class)
class HomeListTest {
    private val context = RuntimeEnvironment.getApplication()

    private class Row(val header: Boolean) : EpoxyModel<View>() {
        override fun getDefaultLayout() = R.layout.item_adapter_placeholder
    }

    @Test
    fun headerPositionsFollowInsertsAndRemovals() {
        val adapter = SimpleEpoxyAdapter()
        // The predicate looks up the model by adapter position, so it must only be given positions
        // that are valid for the current models list.
        val layoutManager = StickyHeaderLinearLayoutManager(context) { (adapter.models[it] as Row).header }
        val first = Row(true)
        val a = Row(false)
        adapter.addModels(first, a, Row(false), Row(true), Row(false))
        // Headers are expected only once the layout manager and the adapter meet in a
        // RecyclerView.
        RecyclerView(context).apply { this.layoutManager = layoutManager; this.adapter = adapter }
        // Models are header, row, row, header, row, so headers sit at 0 and 3.
        assertEquals(listOf(0, 3), layoutManager.headerIndexes)

        adapter.insertModelBefore(Row(true), a)
        // Inserting a header before a, at position 1, shifts the old header from 3 to 4, giving
        // header, header, a, row, header, row and headers at 0, 1 and 4.
        assertEquals(listOf(0, 1, 4), layoutManager.headerIndexes)
        // findHeaderIndex gives a position within headerIndexes rather than an adapter position: 4
        // is the third header, so 2, while 2 is not a header, so -1.
        assertEquals(2, layoutManager.findHeaderIndex(4))
        assertEquals(-1, layoutManager.findHeaderIndex(2))

        adapter.removeModel(first)
        // Removing the first header shifts the rest down by one, giving header, a, row, header,
        // row and headers at 0 and 3.
        assertEquals(listOf(0, 3), layoutManager.headerIndexes)
        // Position 1 is not a header, and the next header, at 3, is entry 1 of headerIndexes; no
        // header lies at or after 4, so that call gives -1.
        assertEquals(1, StickyHeaderLinearLayoutManager.findHeaderIndexOrNext(layoutManager, 1))
        assertEquals(-1, StickyHeaderLinearLayoutManager.findHeaderIndexOrNext(layoutManager, 4))
    }

    @Test
    fun savedScrollIsPendingAfterRestore() {
        val parcel = Parcel.obtain()
        // Round-trips the state through a real Parcel: it is written, rewound to position 0 and
        // read back through CREATOR, which needs both sides to use the same field order.
        StickyHeaderLinearLayoutManager.SavedState(null, 7, -20).writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val restored = StickyHeaderLinearLayoutManager.SavedState.CREATOR.createFromParcel(parcel)
        val layoutManager = StickyHeaderLinearLayoutManager(context) { false }
        layoutManager.onRestoreInstanceState(restored)
        // Restoring is expected to leave the written position 7 and offset -20 pending, with no
        // layout having happened.
        assertEquals(7, layoutManager.pendingScrollPosition)
        assertEquals(-20, layoutManager.pendingScrollOffset)
    }

    private class Banner : EpoxyItem(R.layout.row_marketing_banner) {
        /**
         * Resolved through the item's bound view; the test expects IllegalStateException whenever
         * no view is bound.
         */
        val image: AppCompatImageView by ViewBindingDelegate(this, R.id.bannerImageView)
        override fun bindView(view: View) {}
    }

    @Test
    fun itemViewsAreReadFromTheBoundView() {
        val banner = Banner()
        assertThrows(IllegalStateException::class.java) { banner.image }
        val view = LayoutInflater.from(context).inflate(R.layout.row_marketing_banner, null)
        banner.bind(view)
        assertSame(view.findViewById<View>(R.id.bannerImageView), banner.image)
        // Unbinding drops the view, so the same read throws again rather than returning the old
        // child.
        banner.unbind(view)
        assertThrows(IllegalStateException::class.java) { banner.image }
    }

    /**
     * The second field is c followed by the id, and the grid tests read it back as each cell's
     * contentDescription.
     */
    private fun category(id: Long) = CategoryObject(id, "c$id", 0, "", "", "", false, false, null, false, 1, false, false)

    @Test
    fun categoryGridShowsRowsOfFiveReversedAndReportsTheTappedCategory() {
        // Twelve categories, of which only the first ten are expected to be shown.
        val item = CategoryGridEpoxyItem(CategoryObjectList((1L..12L).map(::category)), false)
        val grid = LayoutInflater.from(context).inflate(R.layout.item_adapter_grid_category, null) as GridLayout
        val actions = item.observeEvents().test()
        item.bind(grid)
        // Binding twice checks that cells are not duplicated and that a click is reported only
        // once.
        item.bind(grid)
        // Each row of five is reversed: 1..5 shows as 5..1 and 6..10 as 10..6, while 11 and 12 are
        // dropped.
        assertEquals("c5,c4,c3,c2,c1,c10,c9,c8,c7,c6", (0 until grid.childCount).joinToString(",") { grid.getChildAt(it).contentDescription })
        // Child 6 is the second cell of the second row, which reads 10, 9, 8, so it holds category
        // 9.
        grid.getChildAt(6).performClick()
        assertEquals(9L, (actions.values().single() as CategoryAction).data.id)
    }

    @Test
    fun aRecycledCategoryGridShowsAndReportsTheNewItemsCategories() {
        val grid = LayoutInflater.from(context).inflate(R.layout.item_adapter_grid_category, null) as GridLayout
        // A first item fills the grid with ten cells, which the second item's bind must replace.
        CategoryGridEpoxyItem(CategoryObjectList((1L..10L).map(::category)), false).bind(grid)
        val item = CategoryGridEpoxyItem(CategoryObjectList((21L..23L).map(::category)), false)
        val actions = item.observeEvents().test()
        item.bind(grid)
        // A single short row of three, reversed, with no cells left over from the first item.
        assertEquals("c23,c22,c21", (0 until grid.childCount).joinToString(",") { grid.getChildAt(it).contentDescription })
        grid.getChildAt(0).performClick()
        // Clicking cell 0 reports 23, so the listeners belong to the new item and not to the one
        // bound before.
        assertEquals(23L, (actions.values().single() as CategoryAction).data.id)
    }

    @Test
    fun categoryGridWithFewerThanTenCategoriesShowsThemAll() {
        val item = CategoryGridEpoxyItem(CategoryObjectList((1L..7L).map(::category)), false)
        val grid = LayoutInflater.from(context).inflate(R.layout.item_adapter_grid_category, null) as GridLayout
        item.bind(grid)
        // Seven categories give a full reversed first row, 5..1, and a partial second row, 7 and
        // 6.
        assertEquals("c5,c4,c3,c2,c1,c7,c6", (0 until grid.childCount).joinToString(",") { grid.getChildAt(it).contentDescription })
    }

    @Test
    fun saveSearchTapReportsTheNewStateAndKeepsShowingTheSavedOne() {
        val item = SaveSearchEpoxyItem(SerpSavedSearchObject(isChecked = false), saved = false)
        val view = LayoutInflater.from(context).inflate(R.layout.item_adapter_save_search, null)
        val actions = item.observeEvents().test()
        item.bind(view)
        val switch = view.findViewById<SwitchCompat>(R.id.adapter_save_search_switch)!!
        switch.performClick()
        // The tap reports the new state, true, yet the switch is expected to stay unchecked,
        // showing the item's saved state rather than the toggle.
        assertEquals(listOf(SaveSearchAction(true)), actions.values())
        assertEquals(false, switch.isChecked)
    }

    /** Answers every call with a silent stream (or a stub), unless [answers] names the method. */
    private fun <T> stub(type: Class<T>, answers: Map<String, (Array<out Any?>?) -> Any?> = emptyMap()): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args ->
            answers[m.name]?.invoke(args) ?: when (m.returnType) {
                // Unnamed methods get silent defaults: a Flowable, Single, Observable or
                // Completable that never terminates (unlike Fakes.of, a Completable here never
                // completes), a nested stub for any interface return type, and null otherwise.
                Flowable::class.java -> Flowable.never<Any>()
                Single::class.java -> Single.never<Any>()
                Observable::class.java -> Observable.never<Any>()
                Completable::class.java -> Completable.never()
                else -> if (m.returnType.isInterface) stub(m.returnType) else null
            }
        })

    @Test
    fun homeListComesFromTheRepositoryAndOnlyANewTabRefreshesIt() {
        val home = listOf(CategoryObjectList(listOf(category(1))))
        val requests = mutableListOf<Any?>()
        // Only getHomeData and refresh answer with data: the home list comes as one emission, and
        // refresh records its first argument, then completes.
        val ads = stub(repository.AdsRepository::class.java, mapOf(
            "getHomeData" to { _ -> Flowable.just(home) },
            "refresh" to { args -> requests.add(args!![0]); Completable.complete() }))
        val location = stub(domain.LocationRepository2::class.java)
        val flowable = object : FlowableTransformerBase() { override fun apply(upstream: Flowable<Any>): Publisher<Any> = upstream }
        val single = object : SingleTransformerBase() { override fun apply(upstream: Single<Any>): SingleSource<Any> = upstream }
        val completable = object : CompletableTransformerBase() { override fun apply(upstream: Completable): CompletableSource = upstream }
        val observable = object : ObservableTransformerBase() { override fun apply(upstream: Observable<Any>): ObservableSource<Any> = upstream }
        // Every dependency other than the ads repository answers with silent streams, so none of
        // them feeds the flows under test.
        val viewModel = AdsViewModel(FilterRepository(ads, flowable), UserSession(ads, completable),
            ObserveFavoriteUseCase(stub(contracts.AppRepository::class.java), flowable),
            GetCategorySuggestionsUseCase(stub(repositories.SerpRepository::class.java), observable),
            CitiesByProvinceUseCase(location, flowable), PagePairUseCase(stub(repositories.FilterRepository::class.java), single),
            adinfo.ReviewRepository(ads, completable),
            VerifyPurchasesUseCase(stub(repositories.InAppPurchaseRepository::class.java), single),
            LoadDistrictsUseCase(stub(repository.AppVersionRepository::class.java), single),
            CountUseCase(stub(app.repository.DataRepository::class.java), flowable),
            InAppPurchaseManager(InAppPurchaseFragmentHolder(Fragment())),
            FetchStaticDataUseCase(stub(repositories.ConfigRepository2::class.java), completable),
            SendTokenUseCase(stub(repositories.NotificationRepository::class.java)),
            ClearDeliveryLocationUseCase(location, completable), ClearSelectedLocationUseCase(location, completable),
            CurrentLocationUseCase(location, single), LocationPermissionUseCase(location, single))
        // Observing forever keeps homeData active, and idling the main looper then delivers
        // getHomeData's one emission.
        viewModel.homeData.observeForever {}
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(home, viewModel.homeData.value)

        val tab = AttributeObject(5L, analyticsKey = "newest", queryKey = "sort", componentType = 0)
        // The same tab is clicked twice, yet refresh is expected only once: only a tab that
        // differs from the selected one sends a new request.
        viewModel.observeClicks(Observable.just<AdapterItem>(HomeSelectTabAction(tab), HomeSelectTabAction(tab)))
        shadowOf(Looper.getMainLooper()).idle()
        // The request carries the tab's analytics key, id and query key, and loading is expected
        // to be false again once refresh completes.
        assertEquals(listOf(HomeRequestObject("newest", 5L, "sort")), requests)
        assertEquals(5L, viewModel.selectedTabId)
        assertEquals(false, viewModel.loadingLiveData.value)
    }
}
