/*
 * Tests three view models against hand-written fakes. LoginViewModel runs over a FakeAuth
 * repository, PostAdSwitcherViewModel over a replaying config flow, and CommentReplyViewModel over
 * a proxy DataRepository. Before each test the io scheduler becomes trampoline, and Rx plugins are
 * reset after it. Where results are posted to the main thread, the main looper is idled so each
 * login or flag value settles before it is asserted.
 */
package com.lorvotro.presentation.ui.register

import android.os.Looper
import app.connectivity.SystemInfoDataSource
import app.repository.DataRepository
import app.rx.SingleTransformerBase
import app.usecase2.SendReplyUseCase
import com.lorvotro.common.error.ErrorHandler
import com.lorvotro.domain.entity.reply.ReplyObject
import com.lorvotro.presentation.ui.profile.commentreply.viewmodel.CommentReplyViewModel
import domain.SystemInfoRepository
import java.io.IOException
import java.lang.reflect.Proxy
import system.info.SystemInfoFetchUseCase
import com.lorvotro.core.common.domain.repository.ConfigRepository
import com.lorvotro.core.common.domain.usecase.GetNewPostListingEnabledUseCase
import com.lorvotro.domain.entity.auth.LoginObject
import com.lorvotro.domain.entity.UserObject
import com.lorvotro.presentation.ui.postad.switcher.PostAdSwitcherViewModel
import com.lorvotro.presentation.ui.register.fragment.login.viewmodel.LoginViewModel
import domain.AuthRepository
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Rules of the sign-in and post-ad entry screens. */
@RunWith(RobolectricTestRunner::class)
class SignInAndPostEntryScreensTest {

    /**
     * login records the number it was asked for and returns the fixed answer. verify never
     * completes, and the remaining calls complete at once.
     */
    private class FakeAuth(val answer: Single<LoginObject>) : AuthRepository {
        var asked: String? = null
        /**
         * asked stays null unless login is called, which the test without a number relies on.
         */
        override fun login(username: String): Single<LoginObject> = answer.also { asked = username }
        override fun getResendDelay(): Single<Long> = Single.just(0L)
        override fun verify(pin: String, token: String): Single<UserObject> = Single.never()
        override fun resend(token: String) = io.reactivex.Completable.complete()
        override fun sendToken(token: String) = io.reactivex.Completable.complete()
    }

    /**
     * Returns each upstream unchanged, so the use cases add no scheduling of their own.
     */
    private val passThrough = object : SingleTransformerBase() {
        override fun apply(upstream: Single<Any?>): SingleSource<Any?> = upstream
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Work put on Schedulers.io() runs at once on the calling thread.
     */
    @Before
    fun syncIo() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    /**
     * Removes the handler so later tests get the real io scheduler.
     */
    @After
    fun reset() = RxJavaPlugins.reset()

    @Test
    fun loginIsEnabledOnlyForAnElevenDigitNumber() {
        val viewModel = LoginViewModel(usecase.auth.CheckAuthTokenUseCase(FakeAuth(Single.never()), passThrough))
        val states = mutableListOf<Boolean>()
        // Observing from the start records each canEnter value as the number changes.
        viewModel.canEnter.observeForever { states += it }

        // Ten digits gives false, eleven digits gives true, and eleven characters ending in a
        // letter gives false again.
        viewModel.mobileNumber.value = "0912345678"
        viewModel.mobileNumber.value = "09123456789"
        viewModel.mobileNumber.value = "0912345678a"

        assertEquals(listOf(false, true, false), states)
    }

    @Test
    fun aSuccessfulLoginPassesTokenAndNewUserOnAndEnablesEnterAgain() {
        val auth = FakeAuth(Single.just(LoginObject("token-1", true)))
        val viewModel = LoginViewModel(usecase.auth.CheckAuthTokenUseCase(auth, passThrough))
        viewModel.mobileNumber.value = "09123456789"

        // login turns loginEnabled off at once, before the main looper runs.
        viewModel.login()
        assertFalse(viewModel.loginEnabled.value!!) // disabled while the request runs
        // Idling delivers the answer posted to the main thread.
        idle()

        assertEquals("09123456789", auth.asked)
        // The result is the pair of the answer's token and its new-user flag.
        assertEquals(Pair("token-1", true), viewModel.loginResult.value!!.getContentIfNotHandled())
        assertTrue(viewModel.loginEnabled.value!!)
    }

    @Test
    fun editingTheNumberDuringALoginKeepsEnterOff() {
        // Single.never keeps the login pending for the rest of the test.
        val viewModel = LoginViewModel(usecase.auth.CheckAuthTokenUseCase(FakeAuth(Single.never()), passThrough))
        viewModel.canEnter.observeForever { }
        viewModel.mobileNumber.value = "09123456789"

        viewModel.login()
        // A new eleven-digit number typed during the pending login still leaves canEnter false.
        viewModel.mobileNumber.value = "09123456780"

        assertEquals(false, viewModel.canEnter.value)
    }

    @Test
    fun aLoginWithoutANumberFailsQuietlyAndAllowsARetry() {
        val auth = FakeAuth(Single.just(LoginObject("token-1", false)))
        val viewModel = LoginViewModel(usecase.auth.CheckAuthTokenUseCase(auth, passThrough))

        // With no number set, login never reaches the repository and sends no result, yet enables
        // login again.
        viewModel.login()
        idle()

        assertNull(auth.asked)
        assertNull(viewModel.loginResult.value)
        assertTrue(viewModel.loginEnabled.value!!)
    }

    @Test
    fun aFailedLoginSendsNoResultButAllowsARetry() {
        // An error answer sends no result but still turns loginEnabled back on.
        val auth = FakeAuth(Single.error(IllegalStateException("offline")))
        val viewModel = LoginViewModel(usecase.auth.CheckAuthTokenUseCase(auth, passThrough))
        viewModel.mobileNumber.value = "09123456789"

        viewModel.login()
        idle()

        assertNull(viewModel.loginResult.value)
        assertTrue(viewModel.loginEnabled.value!!)
    }

    @Test
    fun postAdSwitcherWaitsForTheFlagThenFollowsIt() {
        // replay = 1 keeps the last flag for a collector that starts later; before the first emit
        // nothing is replayed, so enabled stays null.
        val flag = MutableSharedFlow<Boolean>(replay = 1)
        val repository = object : ConfigRepository {
            override fun getNewPostListingEnabled() = flag
        }
        val viewModel = PostAdSwitcherViewModel(GetNewPostListingEnabledUseCase(repository))
        idle()
        assertNull(viewModel.enabled.value) // not loaded: the switcher navigates nowhere yet

        // Each emit is followed by idling, so the view model takes the value before the next one.
        flag.tryEmit(false)
        idle()
        assertEquals(false, viewModel.enabled.value)

        flag.tryEmit(true)
        idle()
        assertEquals(true, viewModel.enabled.value)
    }

    private fun replyViewModel(answer: Single<ReplyObject.Response>, sent: MutableList<Any?>): CommentReplyViewModel {
        // Any method other than sendReply fails the check; the first argument is recorded and the
        // fixed answer returned.
        val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DataRepository::class.java)) { _, method, args ->
            check(method.name == "sendReply"); sent += args[0]; answer
        } as DataRepository
        return CommentReplyViewModel(SendReplyUseCase(repository, passThrough)).apply {
            // A system info source that always answers online is injected as connectivityUseCase.
            val online = object : SystemInfoDataSource { override fun getNetworkState() = Single.just("online") }
            connectivityUseCase = SystemInfoFetchUseCase(
                object : SystemInfoRepository { override fun getSystemInfoDataSource() = online }, passThrough)
        }
    }

    @Test
    fun aReplyIsSentForTheReviewAndReportsTheServerMessage() {
        val sent = mutableListOf<Any?>()
        val viewModel = replyViewModel(Single.just(ReplyObject.Response(true, "Reply saved")), sent)

        // No idling here: submitResult and isLoading are already set when this call returns.
        viewModel.submitCommentReply(42L, "Thanks!")

        // The request wraps the review id and the reply text in RateParams.
        assertEquals(listOf(ReplyObject.Request(ReplyObject.RateParams(42L, "Thanks!"))), sent)
        assertEquals(Pair(true, "Reply saved"), viewModel.submitResult.value)
        assertFalse(viewModel.isLoading.value!!)
    }

    @Test
    fun aFailedReplyReportsTheErrorTextAndStopsLoading() {
        val error = IOException("offline")
        val viewModel = replyViewModel(Single.error(error), mutableListOf())

        viewModel.submitCommentReply(42L, "Thanks!")

        // On failure, the text is whatever ErrorHandler.getError gives for the exception, paired
        // with false.
        assertEquals(Pair(false, ErrorHandler.getError(error)), viewModel.submitResult.value)
        assertFalse(viewModel.isLoading.value!!)
    }
}
