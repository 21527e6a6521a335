/*
 * Shows the mobile-number login screen as a frameless dialog and moves on to verification once
 * login succeeds. Each keystroke in tertiaryView is posted into the view model's mobileNumber,
 * canEnter drives whether primaryView is enabled, and tapping primaryView calls login(). A
 * loginResult pair of token and new-user flag, joined with the current mobile number, becomes an
 * ActionLoginFragmentToVerifyFragment. A request code arriving under KEY_REQUEST_CODE_LOGIN is
 * handed to the previous back-stack entry before leaving, while cancelling hands back 0 instead.
 */
package com.lorvotro.presentation.ui.register.fragment.login.view

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.toolbar.ToolbarFragment
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.getPreviousBackStackValue
import com.lorvotro.presentation.common.extension.hideKeyboard
import com.lorvotro.presentation.common.extension.navigateIfCurrent
import com.lorvotro.presentation.common.extension.observeCurrentBackStackValue
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.extension.observeLiveDataWrapped
import com.lorvotro.presentation.common.extension.removeCurrentBackStackValue
import com.lorvotro.presentation.common.extension.setPreviousBackStackValue
import com.lorvotro.presentation.common.toolbar.policy.ToolbarActionablePolicy
import com.lorvotro.presentation.common.toolbar.policy.getActionableActionClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableClearClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableClearFormClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableCloseClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableHelpClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableMoreClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableNotNowClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableSettingsClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableShareClickListener
import com.lorvotro.presentation.ui.register.fragment.login.viewmodel.LoginViewModel
import com.lorvotro.presentation.databinding.FragmentLoginBinding
import analytics.events3.ScreenNameSource
import javax.inject.Inject
import com.lorvotro.core.common.presentation.view.ViewModelFactory

class LoginFragment : ToolbarFragment(), ToolbarActionablePolicy, TextWatcher {

    private val pageName = "loginPage"

    private val navArgs: LoginFragmentArgs by navArgs()

    @Inject
    lateinit var factory: ViewModelFactory

    private lateinit var viewModel: LoginViewModel

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists, and every !! in this class assumes that window.
     */
    private var loginBinding: FragmentLoginBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.LorvotroDialogFragmentTheme)
        analytics?.dispatch(ScreenNameSource(21))
        // factory must already be injected here; the view model and both observers below are tied
        // to the fragment, not its view, so they are set up once per fragment instance.
        viewModel = ViewModelProvider(this, factory)[LoginViewModel::class.java]

        viewModel.errorEvent.observeLiveData(this) { showResultMessage(it, -1) }

        observeLiveDataWrapped(viewModel.loginResult, ::observeAuthToken)
    }

    /**
     * Does nothing while mobileNumber has no value. Values stored on the previous back-stack entry
     * win over launch arguments: with no "source" stored and navArgs.source "home", source is
     * "home", and with no stored requestCode it falls back to navArgs.requestCode, 0 by default.
     */
    private fun observeAuthToken(pair: Pair<String?, Boolean>) {
        val mobile = viewModel.mobileNumber.value
        mobile?.let {
            val token = pair.first
            val isNewUser = pair.second

            val source = getPreviousBackStackValue<String>("source")
                ?: navArgs.source

            val requestCode = getPreviousBackStackValue<Int>("requestCode")
                ?: navArgs.requestCode

            navigateIfCurrent(
                ActionLoginFragmentToVerifyFragment(
                    it,
                    token,
                    isNewUser,
                    source,
                    requestCode
                ), R.id.loginFragment
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_login, container, false)
        loginBinding = FragmentLoginBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment does not keep a destroyed view hierarchy reachable until the
        // next onCreateView.
        loginBinding = null
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Copies canEnter onto primaryView's enabled state, so login can only be tapped while the view
     * model allows it.
     */
    private fun observeMobileNumber(isEnabled: Boolean) {
        loginBinding!!.primaryView.isEnabled = isEnabled
    }

    /**
     * Wiring sits here so it runs once per created view, and observers use viewLifecycleOwner so
     * they stop with that view.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // A received request code is copied to the previous entry before navigateUp so the screen
        // below can read it, and only then removed from this entry.
        observeCurrentBackStackValue<Int>("KEY_REQUEST_CODE_LOGIN")?.observe(viewLifecycleOwner) { value ->
            setPreviousBackStackValue("KEY_REQUEST_CODE_LOGIN", value)
            findNavController().navigateUp()
            removeCurrentBackStackValue("KEY_REQUEST_CODE_LOGIN")
        }
        viewModel.canEnter.observe(viewLifecycleOwner) { observeMobileNumber(it) }
        loginBinding!!.tertiaryView.addTextChangedListener(this)
        loginBinding!!.primaryView.setOnClickListener { viewModel.login() }
        // Runs the same cleanup as a cancel, which reports 0 to the previous entry, then pops the
        // stack up to and including loginFragment.
        loginBinding!!.secondaryView.toolbar.toolbarBack.setOnClickListener {
            dialog?.let { onCancel(it) }
            findNavController().popBackStack(R.id.loginFragment, true)
        }
    }

    override fun afterTextChanged(s: Editable?) {
        Unit
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        Unit
    }

    /**
     * postValue hands the text to the main thread asynchronously, so mobileNumber updates just
     * after the keystroke; a null s would become the string "null".
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        viewModel.mobileNumber.postValue(s.toString())
    }

    /**
     * Hides the keyboard through the toolbar back view, then reports 0 to the previous back-stack
     * entry and clears this entry's value; it reads the binding, so the view must still exist.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        loginBinding!!.secondaryView.toolbar.toolbarBack.hideKeyboard()
        setPreviousBackStackValue("KEY_REQUEST_CODE_LOGIN", 0)
        removeCurrentBackStackValue("KEY_REQUEST_CODE_LOGIN")
    }

    override fun getScreenName() = pageName

    override val title: Int? get() = null

    override val closeClickListener get() = getActionableCloseClickListener()

    override val shareClickListener get() = getActionableShareClickListener()

    override val clearClickListener get() = getActionableClearClickListener()

    override val clearFormClickListener get() = getActionableClearFormClickListener()

    override val helpClickListener get() = getActionableHelpClickListener()

    override val moreClickListener get() = getActionableMoreClickListener()

    override val actionClickListener get() = getActionableActionClickListener()

    override val settingsClickListener get() = getActionableSettingsClickListener()

    override val notNowClickListener get() = getActionableNotNowClickListener()

    /**
     * Each visibility property here returns 8, the value of View.GONE, and menuRes 0 names no menu
     * resource.
     */
    override val searchIconVisibility get() = 8

    override val closeIconVisibility get() = 8

    override val helpIconVisibility get() = 8

    override val menuRes get() = 0

    override val moreIconVisibility get() = 8

    override val actionIconVisibility get() = 8

    override val settingsIconVisibility get() = 8

}
