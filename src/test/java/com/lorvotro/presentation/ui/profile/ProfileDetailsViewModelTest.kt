/*
 * Builds a real ProfileDetailsViewModel whose use cases all share one DataRepository made by a
 * dynamic proxy. That proxy records the search text of each profile request and answers with a
 * profile that holds no items. Two loads run, one with a search term and one without. After each,
 * the main looper is idled and the last row of itemsLiveData is checked. The Rx transformers hand
 * each stream back unchanged.
 */
package com.lorvotro.presentation.ui.profile

import android.os.Looper
import app.repository.DataRepository
import app.rx.CompletableTransformerBase
import app.rx.FlowableTransformerBase
import app.rx.SingleTransformerBase
import app.usecase2.GetProfileDetailsUseCase
import app.usecase2.GetUserDetailsUseCase
import app.usecase2.LoadMoreProfileDetailsUseCase
import app.usecase2.UpdateUserStatusUseCase
import app.usecase6.CountUseCase
import app.usecase6.FlowableRepositoryUseCase
import app.usecase6.UpdateUserProfileUseCase
import com.lorvotro.domain.entity.SearchEmptyStateObject
import com.lorvotro.domain.entity.profile.ProfileDetailsEmptyStateObject
import com.lorvotro.domain.entity.profile.ProfileObject
import com.lorvotro.presentation.ui.profile.details.viewmodel.ProfileDetailsViewModel
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleSource
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.reactivestreams.Publisher
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A seller's profile with no ads: the empty row says whether it was a search. */
@RunWith(RobolectricTestRunner::class)
class ProfileDetailsViewModelTest {

    /**
     * Each transformer returns its upstream as is, so the use cases add no scheduling of their
     * own.
     */
    private val singles = object : SingleTransformerBase() {
        override fun apply(upstream: Single<Any?>): SingleSource<Any?> = upstream
    }
    private val flowables = object : FlowableTransformerBase() {
        override fun apply(upstream: Flowable<Any?>): Publisher<Any?> = upstream
    }
    private val completables = object : CompletableTransformerBase() {
        override fun apply(upstream: Completable): CompletableSource = upstream
    }

    /**
     * Makes a JDK dynamic proxy for one interface. Every call goes to answer with the method name
     * and arguments, and whatever answer returns is the call's result, so it must match the called
     * method's return type.
     */
    private fun <T> proxy(type: Class<T>, answer: (String, Array<Any?>?) -> Any?): T =
        type.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, m, args -> answer(m.name, args) })

    @Test
    fun emptyAnswerAddsTheSearchOrProfileEmptyRow() {
        val searches = mutableListOf<String?>()
        // Answers every call on the user marker with a Flowable of 0L, whichever method is called.
        val users = proxy(DataRepository.UserMarker::class.java) { _, _ -> Flowable.just(0L) }
        // Only getProfileDetails and getUserMarker are expected; any other method throws through
        // error(name) and fails the test. getProfileDetails records its third argument, which is
        // the search text or null, and answers with an empty ProfileObject.
        val data = proxy(DataRepository::class.java) { name, args ->
            when (name) {
                "getProfileDetails" -> { searches += args!![2] as String?; Single.just(ProfileObject(null, emptyList())) }
                "getUserMarker" -> users
                else -> error(name)
            }
        }
        // userId is set after construction and before the first load.
        val viewModel = ProfileDetailsViewModel(GetProfileDetailsUseCase(data, singles), LoadMoreProfileDetailsUseCase(data, singles),
            FlowableRepositoryUseCase(data, flowables), CountUseCase(data, flowables), UpdateUserStatusUseCase(data, completables),
            GetUserDetailsUseCase(data, singles), UpdateUserProfileUseCase(data, completables)).apply { userId = 5 }

        viewModel.loadProfile("bike", true)
        // Idling the main looper runs the posted work, so itemsLiveData holds the result before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<String?>("bike"), searches)
        // With a search term, the empty answer ends the list with a search empty-state row.
        assertTrue(viewModel.itemsLiveData.value!!.last() is SearchEmptyStateObject)

        // The second load passes no search text, and searches is not checked again.
        viewModel.loadProfile(null, false)
        shadowOf(Looper.getMainLooper()).idle()
        // Without a search, the same empty answer ends the list with the profile's own empty-state
        // row instead.
        assertTrue(viewModel.itemsLiveData.value!!.last() is ProfileDetailsEmptyStateObject)
    }
}
