/*
 * Feeds typed queries into LocationSuggestionViewModel.observeSearchQuery with a TestScheduler, so
 * the quiet period runs on virtual time. SearchLocationUseCase sits over a Proxy repository that
 * records each searched text and answers with one suggestion.
 */
package com.lorvotro.presentation.ui.chat

import android.os.Looper
import app.rx.ObservableTransformerBase
import com.lorvotro.data.entity.model.remote.LocationSearchResponse
import com.lorvotro.domain.entity.LocationSuggestionObject
import com.lorvotro.presentation.ui.chat.location.fragment.suggestion.viewmodel.LocationSuggestionViewModel
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.schedulers.TestScheduler
import io.reactivex.subjects.PublishSubject
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import locationsearch.SearchLocationUseCase
import repository.SecurePurchaseRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The place search searches only the text typed last after 500 ms of quiet, once per text. */
@RunWith(RobolectricTestRunner::class)
class LocationSuggestionViewModelTest {

    @Test
    fun searchesTheSettledTextOnce() {
        val searched = mutableListOf<String>()
        val found = listOf(LocationSearchResponse("Tehran", null, 35.7, 51.4))
        val locations = SecurePurchaseRepository::class.java.cast(
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SecurePurchaseRepository::class.java)) { _, m, args ->
                check(m.name == "search")
                searched += args[0] as String
                Observable.just(found)
            })
        // Passes the stream through unchanged, so the use case gets no scheduler switch from it.
        val same = object : ObservableTransformerBase() {
            override fun apply(upstream: Observable<Any?>): ObservableSource<Any?> = upstream
        }
        val viewModel = LocationSuggestionViewModel(SearchLocationUseCase(locations, same))
        val scheduler = TestScheduler()
        val queries = PublishSubject.create<String>()
        viewModel.observeSearchQuery(queries, scheduler)

        // The trace: teh at 0 ms is replaced by tehran at 200 ms before its 500 ms of quiet end,
        // and tehran is searched at 700 ms. The same text sent again at 700 ms reaches its quiet
        // at 1200 ms but is dropped as a repeat, so there is one search in all.
        queries.onNext("teh")
        scheduler.advanceTimeBy(200, TimeUnit.MILLISECONDS)
        queries.onNext("tehran")
        scheduler.advanceTimeBy(500, TimeUnit.MILLISECONDS)
        queries.onNext("tehran")
        scheduler.advanceTimeBy(500, TimeUnit.MILLISECONDS)
        // Runs the work posted to the main thread before selectedLocation is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("tehran"), searched)
        // The answer's name and latitude come through as a LocationSuggestionObject.
        assertEquals(listOf("Tehran" to 35.7), viewModel.selectedLocation.value!!.map { (it as LocationSuggestionObject).run { name to lat } })
    }
}
