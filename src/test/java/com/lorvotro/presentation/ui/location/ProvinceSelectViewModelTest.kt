/*
 * Exercises ProvinceSelectViewModel against a proxy repository. Picking a province yields a
 * selection event. Typing a query sends a ProvinceSuggestObject whose search level and origin
 * depend on the selection mode. Each query the proxy receives is appended to queries, which every
 * view model in the test shares, so later checks read its last entry. A second test runs
 * ProvincesMapper over three entities to check where the separator item goes.
 */
package com.lorvotro.presentation.ui.location

import app.location.ui.ProvinceItem
import app.location.usecase.CitiesByProvinceUseCase
import app.location.usecase.LocationsUseCase
import app.location.usecase.ProvinceSuggestUseCase
import app.location.usecase.SetDeliveryLocationUseCase
import app.location.usecase.SetSelectedLocationUseCase
import app.rx.CompletableTransformerBase
import app.rx.FlowableTransformerBase
import app.rx.ObservableTransformerBase
import com.lorvotro.domain.entity.LocationSuggestionObject
import com.lorvotro.domain.entity.LocationType
import com.lorvotro.domain.entity.ProvinceObject
import com.lorvotro.domain.entity.SearchLevel
import com.lorvotro.domain.entity.location.ProvinceSuggestObject
import com.lorvotro.presentation.adapter.AdapterItem
import com.lorvotro.presentation.ui.location.fragment.city.viewmodel.LocationSelectionAction
import com.lorvotro.presentation.ui.location.fragment.city.viewmodel.LocationSelectionType
import com.lorvotro.presentation.ui.location.fragment.province.viewmodel.ProvinceSelectViewModel
import domain.LocationRepository2
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.reactivestreams.Publisher
import org.robolectric.RobolectricTestRunner

/** Province step: a pick leads to the city step or finishes; a query searches suggestions by mode. */
@RunWith(RobolectricTestRunner::class)
class ProvinceSelectViewModelTest {

    private val tehran = ProvinceObject(8L, "Tehran", "tehran", true)
    /**
     * Collects every suggestion request in arrival order, across all view models built by this
     * test instance.
     */
    private val queries = mutableListOf<ProvinceSuggestObject>()
    /**
     * The only suggestion the proxy ever returns, and only for the search text teh.
     */
    private val found = LocationSuggestionObject(0L, 0L, 8L, "Tehran", "Teh", listOf(), LocationType.PROVINCE, true, true)

    /**
     * getSelectedLocation completes empty, and provinceSuggestion records its argument and answers
     * from the search text; any other method gets null.
     */
    private val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LocationRepository2::class.java)) { _, method, args ->
        when (method.name) {
            "provinces" -> Flowable.just(listOf(tehran))
            "getSelectedLocation" -> Flowable.empty<Any>()
            "provinceSuggestion" -> (args[0] as ProvinceSuggestObject).let { queries.add(it); Observable.just(if (it.searchText == "teh") listOf(found) else listOf()) }
            else -> null
        }
    } as LocationRepository2

    private val flowable = object : FlowableTransformerBase() {
        override fun apply(upstream: Flowable<Any?>): Publisher<Any?> = upstream
    }
    private val completable = object : CompletableTransformerBase() {
        override fun apply(upstream: Completable): CompletableSource = upstream
    }
    private val observable = object : ObservableTransformerBase() {
        override fun apply(upstream: Observable<Any?>): ObservableSource<Any?> = upstream
    }

    private fun viewModel(mode: Int) = ProvinceSelectViewModel(
        LocationsUseCase(repository, flowable),
        ProvinceSuggestUseCase(repository, observable),
        SetSelectedLocationUseCase(repository, completable),
        SetDeliveryLocationUseCase(repository, completable),
        CitiesByProvinceUseCase(repository, flowable)
    ).also { it.selectionMode = mode }

    /**
     * Pushes one click on a ProvinceItem through observeClicks, then reads whatever selectionEvent
     * holds straight after the click stream is consumed.
     */
    private fun pick(vm: ProvinceSelectViewModel, province: ProvinceObject) =
        vm.observeClicks(Observable.just<AdapterItem>(ProvinceItem(province))).let { vm.selectionEvent.value as LocationSelectionAction }

    @Test
    fun provincePickLeadsToCityStepAndQuerySearches() {
        val vm = viewModel(101)
        assertEquals(listOf(tehran), vm.provinces.value)
        // allLocations has one entry once construction returns, matching the single province the
        // proxy serves.
        assertEquals(1, vm.allLocations?.size)

        // tehran allows filtering by city, so the pick leads to the city step and carries the same
        // province; the copy with that flag false finishes at the province step instead.
        val pick = pick(vm, tehran)
        assertEquals(LocationSelectionType.SelectCity, pick.type)
        assertEquals(tehran, pick.province)
        assertEquals(LocationSelectionType.FinishProvince, pick(vm, tehran.copy(allowedToFilterByCity = false)).type)

        // In mode 101 the query is sent with search level THREE and with 101 as from, and the
        // suggestion list is the proxy's answer for teh.
        vm.searchQuery.value = "teh"
        assertEquals(listOf(found), vm.suggestions.value)
        assertEquals(SearchLevel.THREE.ordinal, queries.single().searchLevelCount)
        assertEquals(101, queries.single().from)

        // A new view model in mode 103 sends level TWO; its query is the last entry in the shared
        // list because the first view model's query came earlier.
        viewModel(103).searchQuery.value = "xyz"
        assertEquals(SearchLevel.TWO.ordinal, queries.last().searchLevelCount)
    }

    @Test
    fun provinceListEndingWithATopProvinceHasItsSeparatorOnTop() {
        fun province(id: Long, top: Boolean) = com.lorvotro.core.common.data.db.entity.ProvinceEntity(id, "p$id", "p$id", true, top)
        // Three entities, the last marked top, map to four items, so one separator item is added,
        // and the assertion expects it first.
        val list = com.lorvotro.data.repository.ProvincesMapper(listOf(province(1, false), province(2, false), province(3, true)))
        assertEquals(4, list.size)
        assertEquals(com.lorvotro.domain.entity.brandandmodelsearch.LineObject::class.java, list[0].javaClass)
    }
}
