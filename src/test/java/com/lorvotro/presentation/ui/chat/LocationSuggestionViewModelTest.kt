package com.lorvotro.presentation.ui.chat

import android.os.Looper
import app.rx.ObservableTransformerBase
import com.lorvotro.domain.entity.ShowAllLocationObject
import com.lorvotro.presentation.ui.chat.location.fragment.suggestion.viewmodel.LocationSuggestionViewModel
import domain.LocationRepository2
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.schedulers.TestScheduler
import io.reactivex.subjects.PublishSubject
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import locationsearch.SearchLocationUseCase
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
        val found = arrayListOf(ShowAllLocationObject())
        val locations = LocationRepository2::class.java.cast(
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LocationRepository2::class.java)) { _, m, args ->
                check(m.name == "districtSuggestionFromRemote")
                searched += args[0] as String
                Observable.just(found)
            })
        val same = object : ObservableTransformerBase() {
            override fun apply(upstream: Observable<Any?>): ObservableSource<Any?> = upstream
        }
        val viewModel = LocationSuggestionViewModel(SearchLocationUseCase(locations, same))
        val scheduler = TestScheduler()
        val queries = PublishSubject.create<String>()
        viewModel.observeSearchQuery(queries, scheduler)

        queries.onNext("teh")
        scheduler.advanceTimeBy(200, TimeUnit.MILLISECONDS)
        queries.onNext("tehran")
        scheduler.advanceTimeBy(500, TimeUnit.MILLISECONDS)
        queries.onNext("tehran")
        scheduler.advanceTimeBy(500, TimeUnit.MILLISECONDS)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("tehran"), searched)
        assertEquals(found, viewModel.selectedLocation.value)
    }
}
