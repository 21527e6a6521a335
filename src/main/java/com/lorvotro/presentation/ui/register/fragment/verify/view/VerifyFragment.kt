/*
 * Runs a full-screen verification screen where the user enters a code that was sent by SMS, and
 * hands that code to VerifyViewModel. There are two ways to submit: a complete pin entry or a tap
 * on detailView. Both show the progress view, disable detailView and call submitVerificationCode.
 * Observers registered in onCreate react to the view model's LiveData. They switch the toolbar
 * between the countdown timer and the action, show errors, open the dialer, and navigate away once
 * isLoading emits true. SMS retrieval starts in onStart, and the local receiver is registered only
 * from onResume to onPause.
 */
package com.lorvotro.presentation.ui.register.fragment.verify.view

import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.firebase.messaging.FirebaseMessaging
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.hideKeyboard
import com.lorvotro.presentation.common.extension.navigateToDeepLinkIfAt
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.extension.observeLiveDataWrapped
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setPreviousBackStackValue
import com.lorvotro.presentation.common.extension.setVisible
import com.lorvotro.presentation.common.extension.setVisibleOrGone
import com.lorvotro.presentation.common.toolbar.policy.ToolbarActionablePolicy
import com.lorvotro.presentation.ui.register.fragment.verify.viewmodel.VerifyStep
import com.lorvotro.presentation.ui.register.fragment.verify.viewmodel.VerifyViewModel
import com.lorvotro.presentation.databinding.FragmentVerifyBinding
import app.events.EventReceiver
import app.ui.toolbar.ToolbarFragment
import util.isNotNullOrEmpty
import com.lorvotro.core.common.presentation.view.ViewModelFactory
import app.ui.widget.PinEnteredListener
import app.ui.widget.setOnPinEnteredListener
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class VerifyFragment : ToolbarFragment(), ToolbarActionablePolicy,
        PinEnteredListener {

    /**
     * Non-null only from onCreateView until onDestroyView, yet every handler dereferences it with
     * !!, so a handler running outside that window throws.
     */
    var binding2: FragmentVerifyBinding? = null
    /**
     * token and source may be null and are replaced with empty strings before they reach the view
     * model.
     */
    private val args by navArgs<VerifyFragmentArgs>()
    override fun getScreenName(): String = "codeApprovalPage"

    /**
     * The toolbar action is visible only when currentStep has no next step, and the timer only when it
     * has one.
     */
    override val actionClickListener = { _: View ->
        viewModel.onClose(args.token.orEmpty())

        val toolbarBinding = binding2!!
        toolbarBinding.toolbarAction.setVisibleOrGone(viewModel.currentStep?.next == null)
        toolbarBinding.toolbarTimer.setVisibleOrGone(viewModel.currentStep?.next != null)
    }

    /**
     * Must be injected before onCreate runs, because reading a lateinit property that was never
     * set throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * Assigned in onCreate; actionClickListener and the view listeners read it, so they depend on
     * onCreate having run first.
     */
    lateinit var viewModel: VerifyViewModel

    // Receives the verification code broadcast once the SMS is detected
    private val smsReceiver = EventReceiver(this, 3)

    //region Life Cycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
                STYLE_NO_FRAME,
                R.style.FullScreenDialogStyle
        )

        // Scoped to this fragment, so a configuration change hands back the same VerifyViewModel
        // together with its countdown state.
        viewModel = ViewModelProvider(
                this,
                factory
        ).get(VerifyViewModel::class.java)

        with(viewModel) {
            observeLiveData(
                    countDown,
                    this@VerifyFragment
            ) {
                val toolbarBinding = binding2!!
                // Formats the countdown value into the title of the VerifyStep held in
                // currentStep's next step, or into change_auth_code_message when there is none.
                toolbarBinding.toolbarTimer.text = getString(
                        viewModel.currentStep?.next?.let { previous -> previous.step.title }
                                ?: R.string.change_auth_code_message, it
                )
            }
            observeLiveData(
                    subtitleResLiveData,
                    this@VerifyFragment
            ) {
                // The emitted value is a string resource id, which becomes the action text; the
                // timer text is cleared at the same time.
                binding2!!.run {
                    toolbarAction.text = getString(it)
                    toolbarTimer.text = ""
                }
            }
            observeLiveData(
                    errorEvent,
                    this@VerifyFragment
            ) {
                showResultMessage(it, -1)
            }
            observeLiveData(
                    countDownFinished,
                    this@VerifyFragment
            ) {
                // A value of true hides the timer and shows the action; false does the reverse.
                val toolbarBinding = binding2!!
                toolbarBinding.toolbarTimer.setVisibleOrGone(!it)
                toolbarBinding.toolbarAction.setVisibleOrGone(it)
            }
            observeLiveData(
                    isLoading,
                    this@VerifyFragment
            ) { isLoading ->
                binding2!!.fragmentVerifyButtonProgress.setGone()
                if (isLoading) {
                    GlobalScope.launch {
                        // The token arrives asynchronously and is passed on only when the task
                        // succeeds; a failed task leaves the view model without a token.
                        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                viewModel.setFcmToken(task.result)
                            }
                        }
                    }
                    view?.hideKeyboard()

                    // For this request code, the fragment follows the chats deep link and then
                    // pops back to loginFragment, keeping loginFragment on the stack. The isAdded
                    // check keeps findNavController from running on a detached fragment.
                    if (args.requestCode == 1013) {
                        this@VerifyFragment.navigateToDeepLinkIfAt(R.id.myChatsFragment, "android-app://app.example/myChatsFragment")
                        if (isAdded) {
                            findNavController().popBackStack(
                                    R.id.loginFragment,
                                    false
                            )
                        }
                    } else {
                        // For any other request code, args.requestCode is passed to
                        // setPreviousBackStackValue under KEY_REQUEST_CODE_LOGIN.
                        this@VerifyFragment.setPreviousBackStackValue(
                                "KEY_REQUEST_CODE_LOGIN",
                                args.requestCode
                        )
                    }
                } else {
                    // Re-enables the detailView that was disabled on submit, so the user can try
                    // again.
                    binding2!!.detailView.isEnabled = true
                }
            }
            observeLiveDataWrapped(
                    supportPhone,
                    this@VerifyFragment
            ) {
                it.let {
                    // A null or empty phone does nothing. The resolveActivity check skips
                    // startActivity when no app handles ACTION_DIAL, which would otherwise throw
                    // ActivityNotFoundException.
                    if (it.isNotNullOrEmpty()) {
                        val intent = Intent(
                                Intent.ACTION_DIAL,
                                Uri.parse("tel:$it")
                        )
                        context?.packageManager?.let { packageManager ->
                            if (intent.resolveActivity(packageManager) != null) {
                                startActivity(intent)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding2 = FragmentVerifyBinding.inflate(
                inflater,
                container,
                false
        )
        return binding2!!.root
    }

    override fun onStart() {
        super.onStart()
        // Calling this from onStart asks SmsRetriever to watch for the incoming message again each
        // time the screen becomes visible.
        watchSms()
    }

    override fun onResume() {
        super.onResume()
        listenSmsReceiver()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Reattached every time view state is restored and cleared in onDestroyView, so each new
        // view gets exactly one listener.
        binding2!!.footerView.setOnPinEnteredListener(this)

        // Follows the same path as onPinEntered, so a tap and a finished pin submit the code
        // identically.
        binding2!!.detailView.setOnClickListener {
            binding2!!.fragmentVerifyButtonProgress.setVisible()

            binding2!!.detailView.isEnabled = false

            submitVerificationCode()
        }

        // Inserts args.mobile into sentVerifyCodeMessage to show which number the code was sent
        // to.
        binding2!!.extraView.text = getString(
                R.string.sentVerifyCodeMessage,
                args.mobile
        )

        binding2!!.toolbarAction.setOnClickListener(actionClickListener)

        // First runs the close logic (onClose and the toolbar toggle) and then moves to the
        // previous step. The toggle is repeated because currentStep has changed since
        // actionClickListener read it.
        binding2!!.backButton.setOnClickListener {
            actionClickListener(it)
            viewModel.showPreviousStep()
            val toolbarBinding = binding2!!
            toolbarBinding.toolbarAction.setVisibleOrGone(viewModel.currentStep?.next == null)
            toolbarBinding.toolbarTimer.setVisibleOrGone(viewModel.currentStep?.next != null)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with listenSmsReceiver in onResume, so the receiver is registered at most once
        // while the fragment is resumed.
        unregisterSmsReceiver()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The pin listener is detached before the binding2 is dropped, so it no longer calls back
        // into a destroyed view.
        binding2!!.footerView.setOnPinEnteredListener(null)

        // After this every binding2!! access throws until onCreateView inflates a new one.
        binding2 = null
    }
    //endregion

    //region On Pin Entered Listener
    override fun onPinEntered() {
        binding2!!.fragmentVerifyButtonProgress.setVisible()

        binding2!!.detailView.isEnabled = false

        submitVerificationCode()
    }
    //endregion

    //region Submit Verification Code
    fun submitVerificationCode() {
        // Sends whatever the pin field holds right now, even if it is incomplete when detailView
        // is tapped.
        viewModel.attemptVerify(
                binding2!!.footerView.text.toString(),
                args.token ?: "",
                args.source ?: "",
                args.isNewUser
        )
    }
    //endregion


    //region Watch SMS
    private fun watchSms() {
        Log.d(
                "SmsReceiver",
                "watchSms: called"
        )

        // With no context attached, retrieval is not started. The returned Task is ignored, so a
        // failure to start goes unreported.
        context?.let { ctx ->
            SmsRetriever.getClient(ctx).startSmsRetriever()
        }
    }
    //endregion

    //region Listen To Sms
    private fun listenSmsReceiver() {
        Log.d(
                "SmsReceiver",
                "registerReceiver: called"
        )

        // Uses the application context both here and when unregistering, so both calls reach the
        // same LocalBroadcastManager. Only intents whose action matches this filter reach
        // smsReceiver.
        context?.applicationContext?.let {
            LocalBroadcastManager.getInstance(it)
                    .registerReceiver(
                            smsReceiver,
                            IntentFilter("app-verify-code-detected")
                    )
        }
    }
    //endregion

    //region Unregister Sms Receiver
    private fun unregisterSmsReceiver() {
        Log.d(
                "SmsReceiver",
                "unregisterReceiver: called"
        )

        context?.applicationContext?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(smsReceiver)
        }
    }
    //endregion
}
