/*
 * Drives the verification screen through a chain of fallback steps: sms1, sms2, voiceCall and
 * supportCall. The init block loads a resend delay, rebuilds the steps with it and then lowers
 * countDown once per second. The currentStep setter publishes the upcoming step's delay and
 * subtitle, so onClose and showPreviousStep only move the pointer. attemptVerify checks the PIN
 * and reports analytics and loading state.
 */
package com.lorvotro.presentation.ui.register.fragment.verify.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import usecase.auth.ResendCodeUseCase
import usecase.auth.SendAuthTokenUseCase
import usecase.auth.VerifyPinUseCase
import usecase.auth.LoadAccountUseCase as VerifyResendDelayUseCase
import com.rudderstack.android.sdk.core.RudderClient
import com.lorvotro.analytics.log.CrashReportFilter
import com.lorvotro.core.common.general.extension.orDefault
import com.lorvotro.domain.entity.ContactObject
import com.lorvotro.domain.entity.UserObject
import com.lorvotro.domain.entity.auth.VerifyParams
import com.lorvotro.domain.usecases.notifications.SendTokenUseCase
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.mapLiveData
import com.lorvotro.presentation.common.view.BaseViewModel
import app.viewmodel.AppUpdateDialogEvent as Event
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import events.AnalyticsEvent as VerificationFailEvent
import app.usecase5.FetchActivePackagesUseCase as FetchSupportContactUseCase
import tracking.VerificationSuccessEvent
import app.analytics.verification.UserVerificationAnalyticsEvent

class VerifyViewModel @Inject constructor(
        private val verifyUseCase: VerifyPinUseCase,
        private val resendUseCase: ResendCodeUseCase,
        private val ivrCallUseCase: SendAuthTokenUseCase,
        private val sendToken: SendTokenUseCase,
        private val supportContact: FetchSupportContactUseCase,
        verifyResendDelayUseCase: VerifyResendDelayUseCase) : BaseViewModel() {

    /**
     * Holds the steps in the order init adds them; currentStep points at one of its nodes.
     */
    private val stepList = VerifyStepList()

    /**
     * Remaining wait in seconds; the interval in init lowers it by one per tick and stops at 0.
     */
    val countDown = MutableLiveData<Long>()

    val subtitleResLiveData = MutableLiveData<Int>()

    val isLoading = MutableLiveData<Boolean>()

    /**
     * Reading this while null sets it from stepList.head, and that runs the setter's posting logic.
     */
    var currentStep: VerifyStepNode? = null
        get() {
            if (field == null)
                currentStep = stepList.head
            return field
        }
        set(value) {
            field = value
            // When a next step exists, that step's subtitle and delay are shown. Otherwise the
            // countdown is forced to 0 and the current step's own subtitle is used.
            value?.also {

                it.next?.also {
                    val step = it.step
                    // If the next step has its timer disabled, countDown keeps its previous value.
                    if (step.timerEnabled)
                        countDown.postValue(step.resendDelay)

                    subtitleResLiveData.postValue(step.subTitle)
                } ?: kotlin.run {
                    countDown.postValue(0L)
                    subtitleResLiveData.postValue(it.step.subTitle)
                }

            }
        }

    /**
     * True only when countDown is exactly 0, after the ticks run out or once the last step is
     * reached.
     */
    val countDownFinished: LiveData<Boolean> = countDown.mapLiveData {
        return@mapLiveData it == 0L
    }

    val supportPhone = MutableLiveData<Event<String>>()

    init {

        // The delay result becomes a one-second interval, so ticking starts only after the steps
        // are rebuilt; every step gets the same delay.
        val timerDisposable = verifyResendDelayUseCase
                .convert(Unit)
                .flatMapObservable { delay ->
                    stepList.head = null
                    // Clearing the field makes the next read of currentStep fall back to the
                    // rebuilt head.
                    currentStep = null

                    stepList.add(VerifyStep("sms1", delay, R.string.verify_title_sms_1, R.string.verify_title_sms_1, false, null))

                    // Runs when the user leaves sms1: it resends the code for the token and keeps
                    // the subscription for disposal.
                    stepList.add(VerifyStep("sms2", delay, R.string.verify_title_sms_2, R.string.verify_msg_sms_2, true) {
                        val disposable = resendUseCase
                                .buildCompletable(it)
                                .handleCompletableError()
                                .subscribe()
                        addDisposable(disposable, null)
                    })

                    stepList.add(VerifyStep("voiceCall", delay, R.string.verify_title_call, R.string.verify_msg_call, true) {
                        val disposable = ivrCallUseCase
                                .buildCompletable(it)
                                .handleCompletableError()
                                .subscribe()
                        addDisposable(disposable, null)
                    })

                    // Its action fetches the support contact and posts its phone; as the last
                    // step, the setter then finds no next step and forces countDown to 0.
                    stepList.add(VerifyStep("supportCall", delay, R.string.verify_title_support, R.string.verify_msg_support, true) {
                        val disposable = supportContact
                                .convert(Unit)
                                .handleSingleError()
                                .subscribe(
                                        {
                                            supportPhone.postValue(Event((it as ContactObject).phone))
                                        },
                                        {
                                            it.printStackTrace()
                                        }
                                )
                        addDisposable(disposable, null)
                    })

                    // Reading currentStep runs the getter, which assigns the head and posts sms2's
                    // delay; with delay 30, countDown becomes 30 and sms2's subtitle is posted.
                    currentStep?.let { backEvent ->
                        subtitleResLiveData.postValue(backEvent.next?.step?.subTitle
                                ?: backEvent.step.subTitle)
                    }

                    Observable
                            .interval(1, TimeUnit.SECONDS, Schedulers.computation())
                }
                .subscribe({
                    // A null countDown counts as 0, so nothing happens; with 3 the ticks post 2,
                    // 1, 0, then stop.
                    var i = countDown.value ?: 0L
                    if (i > 0) {
                        i--
                        countDown.postValue(i)
                    }
                }, {
                    it.printStackTrace()
                })

        addDisposable(timerDisposable, null)
    }

    /**
     * Runs the next step's action (resend, call, support) with the token and moves on to that
     * step; at the last step nothing happens.
     */
    fun onClose(token: String) {
        // Example: at sms2, the voiceCall action runs with the token, currentStep moves to
        // voiceCall and supportCall's delay and subtitle are posted.
        currentStep?.next?.let { next ->
            next.step.action?.invoke(token)
            currentStep = next
        }
    }

    /** Moves back to the step before the current one; at the first step it stays. */
    fun showPreviousStep() {
        // Matches the predecessor by reference; when currentStep is the head, the walk ends at
        // null and nothing changes.
        var node = stepList.head
        while (node != null && node.next !== currentStep) node = node.next
        node?.let { currentStep = it }
    }

    fun attemptVerify(pin: String, token: String, source: String, isNewUser: Boolean) {
        // A result that is not a UserObject fails the cast in map and reaches the error handler.
        val verifyDisposable = verifyUseCase
                .convert(VerifyParams(pin, token))
                .handleSingleError().map { it as UserObject }
                .subscribe(
                        {
                            // The current step's value, such as sms2, is reported with both
                            // analytics events.
                            var stepType = currentStep?.step?.value ?: ""

                            analytics?.dispatch(VerificationSuccessEvent(stepType, 14))

                            if (isNewUser)
                                analytics?.dispatch(UserVerificationAnalyticsEvent(1,
                                        it.id.toString(),
                                        it.mobileNumber.orDefault("n/a"),
                                        stepType,
                                        source))
                            else
                                analytics?.dispatch(UserVerificationAnalyticsEvent(0,
                                        it.id.toString(),
                                        it.mobileNumber.orDefault("n/a"),
                                        stepType,
                                        source))
                            isLoading.postValue(true)
                            // A missing chat id is only reported; the loading state stays true.
                            if (it.chatId == null) {
                                val ex = Exception("Received null chat id after login. Mobile number: ${it.mobileNumber}")
                                CrashReportFilter.reportCrash(ex)
                            }
                        },
                        {
                            analytics?.dispatch(VerificationFailEvent(20))
                            isLoading.postValue(false)
                        }
                )
        addDisposable(verifyDisposable, null)
    }

    fun setFcmToken(token: String?) {
        GlobalScope.launch {
            try {
                // A null token throws into the catch and is only printed; if sending fails,
                // RudderClient gets nothing.
                token?.also {
                    sendToken.execute(it)

                    RudderClient.putDeviceToken(it)
                } ?: throw IllegalArgumentException()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
