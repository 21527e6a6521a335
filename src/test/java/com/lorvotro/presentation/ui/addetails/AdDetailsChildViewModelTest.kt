/*
 * Tests the ad-details view model against repositories built by Fakes.of, which answer by method
 * name. The detail repository records each call in calls as the method's name followed by its
 * argument list, and the tests read the arguments from the entry right after the name. viewModel()
 * wires every use case to those repositories. The three tests cover, in order: loading an ad and
 * asking for its contact, a guest asking to chat, and a contact request that is rate-limited and
 * then retried with a captcha answer.
 */
package com.lorvotro.presentation.ui.addetails

import android.os.Looper
import app.chat.usecase2.ObserveChatCommonUseCase
import app.favorite.usecase.ObserveFavoriteUseCase
import app.favorite.usecase.SaveFavoriteFactory
import app.favorite.usecase.SaveFavoriteUseCase
import app.nps.usecase.DeleteNpsFeedback
import app.nps.usecase.FetchNpsStatus
import app.repository.ChatCommonRepository
import app.repository.DataRepository
import app.usecase.page.PageSingleUseCase
import app.usecase6.CountUseCase
import app.usecase6.FlowableRepositoryUseCase
import app.error.Captcha
import app.viewmodel.AppUpdateDialogEvent
import com.lorvotro.core.common.general.error.ErrorThrowable
import com.lorvotro.presentation.ui.addetails.fragment.child.view.CaptchaCheckReference
import com.lorvotro.domain.entity.addetails.AdDetailsObject
import com.lorvotro.domain.entity.addetails.ContactInfoObject
import com.lorvotro.domain.entity.addetails.ContactInfoType
import com.lorvotro.presentation.ui.addetails.Fakes.completables
import com.lorvotro.presentation.ui.addetails.Fakes.flowables
import com.lorvotro.presentation.ui.addetails.Fakes.observables
import com.lorvotro.presentation.ui.addetails.Fakes.singles
import com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel.AdDetailsChildViewModel
import config.usecases.LoadAllUseCase
import contracts.AppRepository
import io.reactivex.Flowable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repositories.ConfigRepository2
import repositories.FilterRepository
import repository.AdDetailsRepository
import repository.NpsRepository
import share.GetShareAdsTextUseCase
import usecases.AdDetailsUseCase
import usecases.IncrementAdCallCountUseCase
import usecases.LoadCallableUseCase
import usecases.LoadFromUrlUseCase
import usecases.MarkAdUsedUseCase
import usecases.PairedRequestUseCase
import usecases.ResendResumeUseCase
import usecases.SendChatSuggestionUseCase
import usecases.SubmitContactInfoUseCase
import usecases.UpdatePriceUseCase

/** One ad-details page's view model: loading the ad, and asking for the seller's contact as a guest. */
@RunWith(RobolectricTestRunner::class)
class AdDetailsChildViewModelTest {
    /**
     * Holds each recorded call as a name, then its argument list, so calls[indexOf(name) + 1]
     * gives the arguments of that call.
     */
    private val calls = mutableListOf<Any?>()
    private val contact = ContactInfoObject("0912", null, null, null, null)
    /**
     * Holds an error for the next contact request only. The detail repository clears it as it
     * throws, so the retry that follows succeeds.
     */
    private var limited: Throwable? = null
    /**
     * Answers getAdDetails with ad 5. getListingContactInfo fails once with limited if one is set
     * and otherwise returns contact. Every other method answers null.
     */
    private val details = Fakes.of(AdDetailsRepository::class.java, calls) { name, _ ->
        when (name) {
            "getAdDetails" -> Single.just(AdDetailsObject(5))
            "getListingContactInfo" -> limited?.let { limited = null; Single.error<Any>(it) } ?: Single.just(contact)
            else -> null
        }
    }
    /**
     * The user marker's count emits 0L. Under that count the chat test below treats the user as a
     * guest.
     */
    private val guest = Fakes.of(DataRepository::class.java) { name, _ ->
        if (name == "getUserMarker") Fakes.of(DataRepository.UserMarker::class.java) { n, _ -> if (n == "count") Flowable.just(0L) else null } else null
    }

    /**
     * Builds a new view model for each test. Every use case shares the same detail and guest
     * repositories, so calls sees them all.
     */
    private fun viewModel(): AdDetailsChildViewModel {
        val app = Fakes.of(AppRepository::class.java)
        val nps = Fakes.of(NpsRepository::class.java)
        return AdDetailsChildViewModel(
            PairedRequestUseCase(details, singles), SubmitContactInfoUseCase(details, singles),
            SaveFavoriteUseCase(app, completables), SaveFavoriteFactory(app, Fakes.maybes), ObserveFavoriteUseCase(app, flowables),
            DeleteNpsFeedback(nps, completables), FetchNpsStatus(nps, singles), ResendResumeUseCase(details, completables),
            UpdatePriceUseCase(details, singles), LoadFromUrlUseCase(details, singles), CountUseCase(guest, flowables),
            LoadCallableUseCase(details, flowables), FlowableRepositoryUseCase(guest, flowables),
            ObserveChatCommonUseCase(Fakes.of(ChatCommonRepository::class.java), observables),
            PageSingleUseCase(Fakes.of(FilterRepository::class.java), singles), IncrementAdCallCountUseCase(details, completables),
            AdDetailsUseCase(details, singles), MarkAdUsedUseCase(details, completables),
            LoadAllUseCase(Fakes.of(ConfigRepository2::class.java), singles), GetShareAdsTextUseCase(details, singles),
            SendChatSuggestionUseCase(details, completables)
        )
    }

    @Test
    fun loadsTheAdOnceAndAsksTheContactWithTheLoadedId() {
        val vm = viewModel()
        val loading = mutableListOf<Boolean>()
        // Collects every value of the loading flag, so the assertion below can check the
        // true-then-false sequence.
        vm.detailLoading.observeForever { loading += it }
        vm.getAdDetail(0, 5L)
        // The second call with the same status and id must not reach the repository; the count
        // assertion below checks that only one getAdDetails was made.
        vm.getAdDetail(0, 5L)
        assertEquals(AdDetailsObject(5), vm.adDetailsState.value)
        assertEquals(listOf(true, false), loading)
        assertEquals(1, calls.count { it == "getAdDetails" })
        // The arguments come out in the order the view model passed them: status 0, then ad id 5.
        assertEquals(listOf<Any>(0, 5L), calls[calls.indexOf("getAdDetails") + 1])

        val answers = mutableListOf<Any?>()
        vm.contactState.observeForever { answers += it }
        vm.getContactInfo(ContactInfoType.Call, deliveryMethod = 2)
        // The contact request carries the loaded ad's id 5, the type as "call", and 1. Token and
        // code are null because no captcha was asked.
        assertEquals(listOf(5L, "call", 1, null, null), calls[calls.indexOf("getListingContactInfo") + 1])
        // The answer pairs the deliveryMethod passed in (2) with the repository's contact.
        assertEquals(listOf<Any?>(Pair(2, contact)), answers)
        assertFalse(vm.isSellerView())
    }

    @Test
    fun aGuestAskingToChatIsSentToLoginAndNothingIsRequested() {
        val vm = viewModel()
        val answers = mutableListOf<Any?>()
        vm.contactState.observeForever { answers += it }
        vm.getAdDetail(107, 5L)
        vm.getContactInfo(ContactInfoType.Chat)
        // Runs the main looper so the posted event reaches contactState before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one answer arrives: an event whose content is 1014. No contact request is made.
        assertEquals(1014, (answers.single() as AppUpdateDialogEvent<*>).peekContent())
        assertFalse("getListingContactInfo" in calls)
        // Status 107 opens the seller's own view, whoever the user is.
        assertTrue(vm.isSellerView())
    }

    /** A rate-limited contact request asks for a captcha; its answer repeats the request with token and code. */
    @Test
    fun aRateLimitedContactAsksForACaptchaWhoseAnswerRepeatsTheRequest() {
        val vm = viewModel()
        vm.getAdDetail(0, 5L)
        // Set after the ad has loaded, so only the contact request fails, with status 429, token
        // "t1" and image "img".
        limited = ErrorThrowable(429, null, "t1", "img")
        vm.getContactInfo(ContactInfoType.Call)
        // The error's token and image become the captcha shown to the user.
        assertEquals(Captcha("t1", "img"), vm.captcha.value)
        // Answers the captcha with "42". lastIndexOf picks this retry rather than the first,
        // failed request.
        CaptchaCheckReference(vm)("42")
        assertEquals(listOf(5L, "call", 1, "t1", "42"), calls[calls.lastIndexOf("getListingContactInfo") + 1])
    }
}
