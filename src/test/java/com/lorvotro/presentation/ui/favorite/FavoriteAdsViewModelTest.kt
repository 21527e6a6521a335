/*
 * Tests the favourite-ads view model over a reflective proxy repository. Every method on that
 * proxy records its first argument and returns the same two ads. A pass-through Flowable
 * transformer adds no scheduling, and the test idles the main looper before reading LiveData. It
 * then feeds a click subject and collects what favoriteAdsState publishes.
 */
package com.lorvotro.presentation.ui.favorite

import android.os.Looper
import app.favorite.usecase.ObserveFavoriteUseCase
import app.rx.FlowableTransformerBase
import com.lorvotro.presentation.ui.favorite.ads.fragment.viewmodel.FavoriteAdsViewModel
import contracts.AppRepository
import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.reactivestreams.Publisher
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The favourite-ads list: a forced sync fills it and clears loading; a pick is passed on once. */
@RunWith(RobolectricTestRunner::class)
class FavoriteAdsViewModelTest {

    @Test
    fun loadForcesASyncListsTheAdsAndPassesAPickOnOnce() {
        val syncs = mutableListOf<Any?>()
        // The proxy answers every interface method the same way, so syncs holds the first argument
        // of each call the use case makes.
        val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppRepository::class.java)) { _, _, args ->
            syncs += args!![0]; Flowable.just(listOf("ad 1", "ad 2"))
        } as AppRepository
        val transformer = object : FlowableTransformerBase() {
            override fun apply(upstream: Flowable<Any?>): Publisher<Any?> = upstream
        }
        val viewModel = FavoriteAdsViewModel(ObserveFavoriteUseCase(repository, transformer))
        viewModel.loadFavoriteAds()
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one call, with true: a single load forces one sync.
        assertEquals(listOf<Any?>(true), syncs)
        assertEquals(listOf("ad 1", "ad 2"), viewModel.events.value)
        assertEquals(false, viewModel.loading.value)

        val picks = mutableListOf<Any>()
        // observeForever needs no lifecycle owner, so every value published after this line is
        // collected.
        viewModel.favoriteAdsState.observeForever { picks += it }
        val clicks = PublishSubject.create<Any>()
        viewModel.observeActions(clicks)
        clicks.onNext("ad 2")
        // One click yields exactly one pick.
        assertEquals(listOf<Any>("ad 2"), picks)
    }
}
