/*
 * Drives AdDetailsViewModel against a proxy repository that records each call as its method name
 * followed by its argument list, so the asserts compare exact call sequences. Pass-through
 * transformers keep the streams unscheduled, and idling the main looper flushes LiveData delivery.
 * The first phase checks the initial load; the list is then cleared and a load-more subject drives
 * the second phase.
 */
package com.lorvotro.presentation.ui.addetails

import android.os.Looper
import app.rx.CompletableTransformerBase
import app.rx.FlowableTransformerBase
import com.lorvotro.domain.entity.addetails.AdDetailsRequestObject
import com.lorvotro.presentation.ui.addetails.fragment.base.viewmodel.AdDetailsViewModel
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.reactivestreams.Publisher
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.AdDetailsRepository
import usecases.LoadByIdUseCase
import usecases.SaveAdDetailsUseCase

/** The ad-details pager's list: loaded for the origin it is opened from, grown by one save per request. */
@RunWith(RobolectricTestRunner::class)
class AdDetailsViewModelTest {

    @Test
    fun pagerLoadsTheOriginsListAndSavesOneMorePagePerTrueRequest() {
        val calls = mutableListOf<Any?>()
        val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AdDetailsRepository::class.java)) { _, m, args ->
            calls += m.name; calls += args?.toList()
            // loadMore gets a Completable that completes at once, and every other method gets a
            // single empty list, so each request finishes immediately.
            if (m.name == "loadMore") Completable.complete() else Flowable.just(emptyList<Any>())
        } as AdDetailsRepository
        val flowables = object : FlowableTransformerBase() {
            override fun apply(upstream: Flowable<Any?>): Publisher<Any?> = upstream
        }
        val completables = object : CompletableTransformerBase() {
            override fun apply(upstream: Completable): CompletableSource = upstream
        }
        val viewModel = AdDetailsViewModel(LoadByIdUseCase(repository, flowables), SaveAdDetailsUseCase(repository, completables))
        // Keeps adsLiveData active for the test; the values themselves are checked only through
        // the recorded calls.
        viewModel.adsLiveData.observeForever { }
        viewModel.setData(null, 7, 3L, "car")
        shadowOf(Looper.getMainLooper()).idle()
        // Only setData's second argument, 7, reaches getAdsByType; the null, 3L and "car" are
        // expected to show up later in the save request.
        assertEquals(listOf<Any?>("getAdsByType", listOf(7)), calls)

        calls.clear()
        val loadMore = PublishSubject.create<Boolean>()
        val answers = mutableListOf<Boolean>()
        // Subscribed before the view model, so answers holds the test's own true followed by
        // whatever the view model pushes back into the same subject.
        loadMore.subscribe { answers += it }
        viewModel.observeLoadMore(loadMore)
        loadMore.onNext(true)
        shadowOf(Looper.getMainLooper()).idle()
        // One save for the true; its false answer is ignored, so it is not repeated.
        assertEquals(listOf<Any?>("loadMore", listOf(AdDetailsRequestObject(7, null, 3L, "car"))), calls)
        assertEquals(listOf(true, false), answers)
    }
}
