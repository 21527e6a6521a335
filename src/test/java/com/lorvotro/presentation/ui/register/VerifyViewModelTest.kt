/*
 * Builds the one-time-code view model over reflection proxies of its repositories and drives it on
 * Robolectric's main looper. Each proxy answers by method name only, so a test sets the resend
 * delay and the verify result directly. The first test checks the state right after construction
 * and after a failed code. The second records every repository call to check that the toolbar
 * action sends exactly one request, and that going back stops at the first step.
 */
package com.lorvotro.presentation.ui.register

import android.os.Looper
import app.rx.CompletableTransformerBase
import app.rx.SingleTransformerBase
import app.usecase5.FetchActivePackagesUseCase
import repositories.NotificationRepository
import com.lorvotro.domain.usecases.notifications.SendTokenUseCase
import com.lorvotro.presentation.R
import com.lorvotro.presentation.ui.register.fragment.verify.viewmodel.VerifyViewModel
import domain.AuthRepository
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import java.io.IOException
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repositories.SupportRepository
import usecase.auth.LoadAccountUseCase
import usecase.auth.ResendCodeUseCase
import usecase.auth.SendAuthTokenUseCase
import usecase.auth.VerifyPinUseCase

/** Steps of the one-time-code screen: the first code waits for the next step's delay. */
@RunWith(RobolectricTestRunner::class)
class VerifyViewModelTest {

    /**
     * apply hands the upstream back unchanged, so use cases built with this transformer get no
     * extra operators or schedulers from it.
     */
    private val singles = object : SingleTransformerBase() {
        override fun apply(upstream: Single<Any?>): SingleSource<Any?> = upstream
    }
    private val completables = object : CompletableTransformerBase() {
        override fun apply(upstream: Completable): CompletableSource = upstream
    }

    /**
     * Every call on the returned instance goes to answer with only the method's name. Arguments
     * are ignored, so overloads share one answer, and the value returned must suit the called
     * method's return type.
     */
    private fun <T> proxy(type: Class<T>, answer: (String) -> Any?): T =
        type.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, m, _ -> answer(m.name) })

    @Test
    fun theFirstStepCountsDownTheResendDelayAndAFailedCodeStopsLoading() {
        // Only two names get special answers: a 60 s resend delay, and a verify that fails. Every
        // other call completes at once.
        val auth = proxy(AuthRepository::class.java) { name ->
            when (name) {
                "getResendDelay" -> Single.just(60L)
                "verify" -> Single.error<Any>(IOException("wrong code"))
                else -> Completable.complete()
            }
        }
        // error() throws from any call on the notification and support proxies, so the test fails
        // if the screen touches either repository during these steps.
        val viewModel = VerifyViewModel(VerifyPinUseCase(auth, singles), ResendCodeUseCase(auth, completables),
            SendAuthTokenUseCase(auth, completables),
            SendTokenUseCase(proxy(NotificationRepository::class.java) { error("no token expected") }),
            FetchActivePackagesUseCase(proxy(SupportRepository::class.java) { error("no support call expected") }, singles),
            LoadAccountUseCase(auth, singles))
        // Runs what construction posted to the main looper, where the first step and its countdown
        // are set up; the asserts below would see empty values before it.
        shadowOf(Looper.getMainLooper()).idle()

        // sms1 is current; the next step (sms2) gives the delay and the subtitle.
        assertEquals("sms1", viewModel.currentStep?.step?.value)
        assertEquals(60L, viewModel.countDown.value)
        assertEquals(R.string.verify_msg_sms_2, viewModel.subtitleResLiveData.value)

        // The proxy's verify fails with an IOException, so isLoading must be false again after the
        // error rather than left true.
        viewModel.attemptVerify("1234", "token", "login", isNewUser = false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, viewModel.isLoading.value)
    }

    @Test
    fun theToolbarActionRunsTheNextStepAndBackReturnsToTheStepBefore() {
        // Collects the name of each call on auth, in order, including the getResendDelay reads
        // done while steps are set up.
        val calls = mutableListOf<String>()
        val auth = proxy(AuthRepository::class.java) { name ->
            calls += name
            if (name == "getResendDelay") Single.just(30L) else Completable.complete()
        }
        val viewModel = VerifyViewModel(VerifyPinUseCase(auth, singles), ResendCodeUseCase(auth, completables),
            SendAuthTokenUseCase(auth, completables),
            SendTokenUseCase(proxy(NotificationRepository::class.java) { error("no token expected") }),
            FetchActivePackagesUseCase(proxy(SupportRepository::class.java) { error("no support call expected") }, singles),
            LoadAccountUseCase(auth, singles))
        shadowOf(Looper.getMainLooper()).idle()

        viewModel.onClose("token")
        shadowOf(Looper.getMainLooper()).idle()
        // The second SMS is sent and becomes the current step; the voice call is next.
        assertEquals("sms2", viewModel.currentStep?.step?.value)
        assertEquals(R.string.verify_msg_call, viewModel.subtitleResLiveData.value)
        // With the delay reads left out, one call remains: onClose made exactly one request to
        // move from sms1 to sms2.
        assertEquals(1, calls.count { it != "getResendDelay" })

        viewModel.showPreviousStep()
        assertEquals("sms1", viewModel.currentStep?.step?.value)
        // A second step back from sms1 stays on sms1, so the first step is the lower bound.
        viewModel.showPreviousStep()
        assertEquals("sms1", viewModel.currentStep?.step?.value)
    }
}
