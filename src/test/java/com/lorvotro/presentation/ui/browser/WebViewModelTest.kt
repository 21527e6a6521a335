/*
 * Builds WebViewModel over reflection proxies whose user marker emits a fixed count of signed-in
 * users: 0 for a guest, 1 for a member. The ad-details proxy records every method name it is asked
 * for. A guest's getAdDetail posts error code 2012 and calls no repository method, while a
 * member's goes to getAdDetails and stores the ad id. checkUserIsAuthorized posts the request code
 * it is given. The main looper is idled after each view model is built, so the user count has been
 * delivered before the calls.
 */
package com.lorvotro.presentation.ui.browser

import android.os.Looper
import app.repository.DataRepository
import app.rx.FlowableTransformerBase
import app.rx.SingleTransformerBase
import app.usecase6.CountUseCase
import app.usecase6.FlowableRepositoryUseCase
import com.lorvotro.presentation.ui.browser.viewmodel.WebViewModel
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleSource
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.reactivestreams.Publisher
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.AdDetailsRepository
import usecases.PairedRequestUseCase
import usecases.SubmitContactInfoUseCase

/** The web view's chat-with-seller path: it needs a signed-in user, and a login result reloads the page. */
@RunWith(RobolectricTestRunner::class)
class WebViewModelTest {

    /**
     * Answers any call on the [type] interface by passing only the method name to [answer];
     * arguments are ignored, so every overload of one name gets the same value.
     */
    private fun <T> proxy(type: Class<T>, answer: (String) -> Any?): T =
        type.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, m, _ -> answer(m.name) })

    private fun viewModel(users: Long, asked: MutableList<String>): WebViewModel {
        val flowables = object : FlowableTransformerBase() {
            override fun apply(upstream: Flowable<Any?>): Publisher<Any?> = upstream
        }
        val singles = object : SingleTransformerBase() {
            override fun apply(upstream: Single<Any?>): SingleSource<Any?> = upstream
        }
        val marker = proxy(DataRepository.UserMarker::class.java) { Flowable.just(users) }
        // Only getUserMarker returns the marker; every other DataRepository method gets
        // Flowable.never.
        val data = proxy(DataRepository::class.java) { if (it == "getUserMarker") marker else Flowable.never<Any>() }
        val details = proxy(AdDetailsRepository::class.java) { asked += it; Single.never<Any>() }
        return WebViewModel(CountUseCase(data, flowables), FlowableRepositoryUseCase(data, flowables),
            PairedRequestUseCase(details, singles), SubmitContactInfoUseCase(details, singles))
    }

    @Test
    fun chatNeedsASignedInUserAndALoginResultPostsItsRequestCode() {
        val asked = mutableListOf<String>()
        val guest = viewModel(0, asked)
        // Idling delivers the marker's count to the view model before getAdDetail reads who is
        // signed in.
        shadowOf(Looper.getMainLooper()).idle()
        guest.getAdDetail(9)
        assertEquals(2012, guest.errorLiveData.value!!.peekContent())
        assertEquals(emptyList<String>(), asked)
        assertNull(guest.requestCodeLiveData.value)

        val member = viewModel(1, asked)
        shadowOf(Looper.getMainLooper()).idle()
        member.checkUserIsAuthorized(2039)
        assertEquals(2039, member.requestCodeLiveData.value)
        member.getAdDetail(9)
        assertEquals(listOf("getAdDetails"), asked)
        assertEquals(9L, member.adId)
    }
}
