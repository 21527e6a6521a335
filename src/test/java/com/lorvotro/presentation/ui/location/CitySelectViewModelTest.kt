/*
 * Drives CitySelectViewModel through one loaded city under three request types and checks which
 * selection action it emits and what it saves. A reflective proxy stands in for
 * LocationRepository2 and backs only provinces and setSelectedLocation. Every saved entity lands
 * in the shared saved list, which is never cleared between the three view models in the test.
 * Identity transformers leave each stream unchanged, so results can be read right after each call.
 * viewModel sets the request type and the province before any city is loaded.
 */
package com.lorvotro.presentation.ui.location

import app.location.usecase.CitySuggestUseCase
import app.location.usecase.DistrictsByCityUseCase
import app.location.usecase.LocationsUseCase
import app.location.usecase.SetDeliveryLocationUseCase
import app.location.usecase.SetSelectedLocationUseCase
import app.location3.CityListAction
import app.rx.CompletableTransformerBase
import app.rx.FlowableTransformerBase
import app.rx.ObservableTransformerBase
import com.lorvotro.core.common.data.db.entity.SelectedLocationEntity
import com.lorvotro.domain.entity.CityObject
import com.lorvotro.domain.entity.ProvinceObject
import com.lorvotro.domain.entity.SelectedLocationType
import com.lorvotro.presentation.ui.location.fragment.city.viewmodel.LocationSelectionAction
import com.lorvotro.presentation.ui.location.fragment.city.viewmodel.LocationSelectionType
import com.lorvotro.presentation.ui.location.fragment.city.viewmodel.CitySelectViewModel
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

/** Branches of the city step: ask for a district, save and finish, or finish without saving. */
@RunWith(RobolectricTestRunner::class)
class CitySelectViewModelTest {

    private val province = ProvinceObject(8L, "Tehran", "tehran", true)
    /**
     * Grows by one entity for each completed setSelectedLocation; all three view models in the
     * test share it, so its size counts saves across all of them.
     */
    private val saved = mutableListOf<SelectedLocationEntity>()

    /**
     * Any method other than the two named gets null back, so only the province list and saving are
     * backed by data here.
     */
    private val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LocationRepository2::class.java)) { _, method, args ->
        when (method.name) {
            "provinces" -> Flowable.just(listOf(province))
            "setSelectedLocation" -> Completable.fromAction { saved.add(args[0] as SelectedLocationEntity) }
            else -> null
        }
    } as LocationRepository2

    /**
     * Each of these transformers returns its upstream as it is, adding no scheduler, so the
     * streams run inside the call that subscribes.
     */
    private val flowable = object : FlowableTransformerBase() {
        override fun apply(upstream: Flowable<Any?>): Publisher<Any?> = upstream
    }
    private val completable = object : CompletableTransformerBase() {
        override fun apply(upstream: Completable): CompletableSource = upstream
    }
    private val observable = object : ObservableTransformerBase() {
        override fun apply(upstream: Observable<Any?>): ObservableSource<Any?> = upstream
    }

    private fun viewModel(requestType: Int) = CitySelectViewModel(
        DistrictsByCityUseCase(repository, flowable),
        LocationsUseCase(repository, flowable),
        CitySuggestUseCase(repository, observable),
        SetSelectedLocationUseCase(repository, completable),
        SetDeliveryLocationUseCase(repository, completable)
    ).also {
        it.requestType = requestType
        it.selectedProvince.value = province
    }

    private fun city(postInDistrict: Boolean) =
        CityObject(1L, 8L, "Tehran", "tehran", true, true, postInDistrict, 35.7, 51.4)

    @Test
    fun cityChoiceAsksForDistrictSavesOrFinishes() {
        val posting = viewModel(101)
        assertEquals(listOf(province), posting.provinces.value)
        // With request type 101 and a city whose postInDistrict flag is true, the expected step is
        // choosing a district, and nothing is saved yet.
        posting.onLocationsLoaded(CityListAction(listOf(city(true)), null))
        assertEquals(LocationSelectionType.SelectDistrict, (posting.selectionAction.value as LocationSelectionAction).type)
        assertEquals(0, saved.size)

        val browsing = viewModel(100)
        browsing.onLocationsLoaded(CityListAction(listOf(city(true)), null))
        assertEquals(LocationSelectionType.FinishCity, (browsing.selectionAction.value as LocationSelectionAction).type)
        // Request type 100 with the same city finishes at once and saves one entity holding city
        // id 1 and the NOT_POST_LISTING ordinal.
        assertEquals(1L, saved.single().cityId)
        assertEquals(SelectedLocationType.NOT_POST_LISTING.ordinal, saved.single().locationType)

        val picker = viewModel(111)
        picker.onLocationsLoaded(CityListAction(listOf(city(false)), null))
        assertEquals(LocationSelectionType.FinishCity, (picker.selectionAction.value as LocationSelectionAction).type)
        // Still one: request type 111 with a city whose flag is false finishes without adding to
        // the shared saved list.
        assertEquals(1, saved.size)
    }
}
