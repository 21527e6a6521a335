/*
 * Checks when the my-ads list view model asks for another page. viewModel builds it over
 * reflective proxies: the listing repository records the type sent with each loadMore call and
 * answers every call with a page claiming the given total and holding no ads, the user marker
 * source emits one value, and the favourites repository fails on any call. loadOnce wires a
 * load-more subject into the view model, refreshes, pushes one LOAD, drains the main looper and
 * returns every state the subject carried.
 */
package com.lorvotro.presentation.ui.myads

import android.os.Looper
import app.favorite.usecase.ObserveFavoriteUseCase
import app.repository.DataRepository
import app.rx.FlowableTransformerBase
import app.rx.SingleTransformerBase
import app.usecase6.CountUseCase
import com.lorvotro.domain.entity.MyAdsObject
import com.lorvotro.presentation.ui.myads.fragment.child.viewmodel.MyAdsChildViewModel
import com.lorvotro.presentation.ui.serp.fragment.viewmodel.LoadMoreState
import contracts.AppRepository
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.subjects.PublishSubject
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.reactivestreams.Publisher
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.ListingRepository
import usecases2.GetByCodeUseCase
import usecases2.GetByQueryUseCase

/** Paging rule of the my-ads list: a page is asked for only while fewer ads than the total are loaded. */
@RunWith(RobolectricTestRunner::class)
class MyAdsChildViewModelTest {

    private val singles = object : SingleTransformerBase() {
        // Identity transformer: no schedulers are added, so only what is posted to the main looper
        // waits for idle().
        override fun apply(upstream: Single<Any?>): SingleSource<Any?> = upstream
    }
    private val flowables = object : FlowableTransformerBase() {
        override fun apply(upstream: Flowable<Any?>): Publisher<Any?> = upstream
    }

    /**
     * Every interface method called on the proxy reaches answer with its name and arguments, and
     * answer's return value becomes the call's result.
     */
    private fun <T> proxy(type: Class<T>, answer: (String, Array<Any?>?) -> Any?): T =
        type.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, m, args -> answer(m.name, args) })

    private fun viewModel(total: Int, pages: MutableList<String>): MyAdsChildViewModel {
        val listings = proxy(ListingRepository::class.java) { name, args ->
            if (name == "loadMore") pages += args!![0] as String
            Single.just(MyAdsObject(total, emptyList()))
        }
        val users = proxy(DataRepository.UserMarker::class.java) { _, _ -> Flowable.just(0L) }
        // check fails the test if the count use case calls anything on the data repository other
        // than getUserMarker.
        val data = proxy(DataRepository::class.java) { name, _ -> check(name == "getUserMarker"); users }
        val favorites = proxy(AppRepository::class.java) { name, _ -> error("no favourite sync expected: $name") }
        return MyAdsChildViewModel(GetByCodeUseCase(listings, singles), GetByQueryUseCase(listings, singles),
            ObserveFavoriteUseCase(favorites, flowables), CountUseCase(data, flowables)).apply { type = "active" }
    }

    private fun loadOnce(viewModel: MyAdsChildViewModel): List<LoadMoreState> {
        val states = mutableListOf<LoadMoreState>()
        val loadMore = PublishSubject.create<LoadMoreState>()
        // Subscribing first lets the list hold both the test's own LOAD and the FINISH the view
        // model pushes back onto the same subject.
        loadMore.subscribe { states += it }
        // A PublishSubject does not replay, so the view model has to subscribe before LOAD is sent
        // or it would never see it.
        viewModel.observeLoadMore(loadMore)
        viewModel.refresh()
        loadMore.onNext(LoadMoreState.LOAD)
        shadowOf(Looper.getMainLooper()).idle()
        return states
    }

    @Test
    fun loadMoreAsksForAPageOnlyWhileAdsAreMissing() {
        val pages = mutableListOf<String>()
        // All 0 ads of the total are loaded: paging finishes without a request.
        assertEquals(listOf(LoadMoreState.LOAD, LoadMoreState.FINISH), loadOnce(viewModel(0, pages)))
        assertEquals(emptyList<String>(), pages)

        // 0 of 5 loaded: one page of the same type is asked for; an empty page finishes paging.
        assertEquals(listOf(LoadMoreState.LOAD, LoadMoreState.FINISH), loadOnce(viewModel(5, pages)))
        // pages is shared by both runs, so a single "active" entry also proves the zero-total run
        // asked for nothing.
        assertEquals(listOf("active"), pages)
    }
}
