/*
 * Base for dagger-injected screens that sends a screen analytics event on first creation,
 * refreshes an activity-scoped chat unread-count view model on every start, and clears
 * subscriptions registered through addDisposable when destroyed. It also offers helpers for up
 * navigation, child fragment swaps with vertical slide animations, captcha prompts, snackbar
 * messages and a retry prompt.
 */
package com.lorvotro.presentation.common.view

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.error.Captcha
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.dialog.CaptchaDialog
import com.lorvotro.presentation.common.dialog.CaptchaSendAction
import com.lorvotro.presentation.common.extension.addFragmentWithAnimation
import com.lorvotro.presentation.common.extension.showSnackbar
import com.lorvotro.presentation.ui.chat.count.ChatUnreadCountViewModel
import dagger.android.support.AndroidSupportInjection
import dagger.android.support.DaggerFragment
import analytics.events.ScreenAnalyticsEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import app.myads.info.MyAdsInfoFragment2
import util.isNotNullOrEmpty
import app.viewmodel.ViewModelProviderFactory

abstract class BaseFragment : DaggerFragment() {

    @Inject
    lateinit var viewModelProviderFactory: ViewModelProviderFactory

    @Inject
    lateinit var analytics: EventDispatcher

    lateinit var activityContext: Context

    /**
     * Cleared in onDestroy rather than when the view goes, so registered subscriptions live for
     * the fragment's whole life.
     */
    private val disposables = CompositeDisposable()

    /**
     * Scoped to the activity, so all fragments of one activity share one instance; requireActivity
     * throws before attach, and the first use is in onStart.
     */
    private val chatUnreadCountViewModel: ChatUnreadCountViewModel by lazy {
        val owner = requireActivity()
        ViewModelProvider(owner, viewModelProviderFactory)[ChatUnreadCountViewModel::class.java]
    }

    companion object {
        @JvmStatic
        fun BaseFragment.addDisposable(disposable: Disposable) {
            disposables.add(disposable)
        }
    }

    final override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on a fresh creation, not on a restore after recreation.
        if (savedInstanceState == null) activity?.let {
            getScreenName()?.let { screenName ->
                analytics.dispatch(ScreenAnalyticsEvent(it, screenName))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes every registered subscription but leaves the container usable.
        disposables.clear()
    }

    /**
     * Screen name reported to analytics when the screen is first created; null reports nothing.
     */
    abstract fun getScreenName(): String?

    override fun onStart() {
        super.onStart()
        // Refreshes on every start, including a return from the background.
        chatUnreadCountViewModel.refreshUnreadCount()
    }

    fun navigateUp() = findNavController().navigateUp()

    fun replaceChildFragment(fragment: BaseFragment, addToBackStack: Boolean) {
        // The four animations are used for enter, exit, pop-enter and pop-exit in that order; the
        // fragment replaces whatever is in rawContainer.
        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.vertical_slide_in,
                R.anim.vertical_slide_out,
                R.anim.vertical_slide_in_pop,
                R.anim.vertical_slide_out_pop
            )
            .replace(R.id.rawContainer, fragment)
            .apply {
                // An unnamed back stack entry lets the back button undo the swap.
                if (addToBackStack)
                    addToBackStack(null)
            }
            .commitAllowingStateLoss()
    }

    fun showConfirmDialog(captcha: Captcha?, check: (String) -> Unit) {
        // A null captcha shows nothing.
        captcha?.let {
            // Only a CaptchaSendAction reaches check, with the entered code; other dialog actions
            // are dropped.
            CaptchaDialog(
                it.image,
                getString(R.string.captcha_dialog_title),
                getString(R.string.captcha_dialog_description),
                getString(R.string.ok_button)
            ) { if (it is CaptchaSendAction) check(it.code) }.show(
                parentFragmentManager,
                CaptchaDialog::class.java.simpleName
            )
        }
    }

    fun showMessageRes(messageRes: Int, duration: Int) {
        getString(messageRes).let {
            showMessage(duration, it)
        }
    }

    fun showMessage(duration: Int, message: String) {
        // Shown on the activity; when detached, nothing appears.
        activity?.let { it.showSnackbar(message, duration) }
    }

    fun showResultMessage(
        message: MessageData,
        duration: Int
    ) {
        // Same precedence as in the dialog base: non-empty text first, then textRes.
        if (message.text.isNotNullOrEmpty())
            showMessage(duration, message.text!!)
        else message.textRes?.let { showMessageRes(it, duration) }
    }

    fun showRetryPrompt(containerId: Int, kind: Int, retryAction: () -> Unit) {
        val fragmentManager = childFragmentManager
        // The kind travels in the arguments under the key "object", and the retry lambda becomes
        // the prompt's action.
        val bottomSheetDialog = MyAdsInfoFragment2().apply {
            onActionClick = retryAction
            arguments = Bundle().apply { putInt("object", kind) }
        }
        fragmentManager.addFragmentWithAnimation(containerId, bottomSheetDialog)
    }
}
