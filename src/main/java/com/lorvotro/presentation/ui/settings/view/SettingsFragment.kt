/*
 * Shows the settings screen and keeps it in step with an activity-scoped SettingsViewModel.
 * onCreate fetches the view model, and onViewStateRestored then wires its LiveData to the chat
 * switch, the profile sections and error snackbars. It also fills the version and dark-mode labels
 * and attaches the click listeners. Editing the profile sends unauthorized users to login first,
 * and the login result returns through the back stack to checkUserIsAuthorized.
 */
package com.lorvotro.presentation.ui.settings.view

import com.google.android.material.snackbar.Snackbar
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import app.ui.toolbar.ToolbarBaseFragment
import com.lorvotro.common.util.NightModeHelper
import com.lorvotro.presentation.common.extension.navigateIfCurrent
import com.lorvotro.presentation.common.extension.navigateToLogin
import com.lorvotro.presentation.common.extension.observeCurrentBackStackValue
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.extension.setVisibleOrGone
import com.lorvotro.presentation.common.toolbar.policy.ToolbarActionablePolicy
import com.lorvotro.presentation.ui.addetails.fragment.base.view.ObserverFunctionAdapter
import com.lorvotro.presentation.ui.settings.viewmodel.SettingsViewModel
import app.binding.SettingsBinding
import com.lorvotro.core.common.presentation.view.ViewModelFactory as ViewModelFactory2
import javax.inject.Inject

class SettingsFragment : ToolbarBaseFragment(), ToolbarActionablePolicy {

    @Inject
    lateinit var factory: ViewModelFactory2
    @Inject
    lateinit var themeHelper: NightModeHelper
    /**
     * Non-null only between onCreateView and onDestroyView, so every binding!! access assumes a
     * live view.
     */
    var binding: SettingsBinding? = null
    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SettingsViewModel
    private val screenName = "settings"
    /**
     * Passed to both navigation calls in openEditProfile.
     */
    val requestCode = 2131363984

    override val title: Int? get() = 2132018227

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to requireActivity(), so all fragments of that activity share one
        // SettingsViewModel, built by the injected factory.
        viewModel = ViewModelProvider(requireActivity(), factory).get(
            SettingsViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SettingsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Every observer is bound to viewLifecycleOwner, so it stops when the view is destroyed
        // and is registered again for the next view.
        observeLiveData(viewModel.errorEvent, viewLifecycleOwner) {
            showResultMessage(it, Snackbar.LENGTH_SHORT)
        }
        observeLiveData(viewModel.chatNotifications, viewLifecycleOwner) {
            // isChecked is set before the change listener is installed, so the first emission does
            // not call updateChatPreferences.
            binding!!.chatNotificationsSwitch.isChecked = it
            binding!!.chatNotificationsButton.setOnClickListener(SettingsClickListener(this, 0))
            binding!!.chatNotificationsSwitch.setOnCheckedChangeListener { _, isChecked -> viewModel.updateChatPreferences(isChecked) }
        }
        observeLiveData(viewModel.authorizedState, viewLifecycleOwner) {
            // A null value counts as unauthorized and hides both profile views.
            val state = it == true
            binding!!.settingsEditProfile.setVisibleOrGone(state)
            binding!!.settingsProfileSection.setVisibleOrGone(state)
        }
        observeLiveData(viewModel.errorState, viewLifecycleOwner) {
            // 2010 is the request code handed to the login screen by openEditProfile
            if (it == 2010) {
                openEditProfile()
            }
        }
        // The back-stack value is cast to Int?, so a missing login result reaches
        // checkUserIsAuthorized as null.
        observeCurrentBackStackValue<Int>("KEY_REQUEST_CODE_LOGIN")
            ?.observe(
                viewLifecycleOwner,
                ObserverFunctionAdapter { code: Any? -> viewModel.checkUserIsAuthorized(code as Int?) }
            )
        // getString fills the resource's format placeholder with viewModel.version.
        binding!!.versionText.text = getString(2132017255, viewModel.version)
        // Labels are read from themeHelper's context, not the fragment's.
        val context = themeHelper.context
        // Only an explicit off or on mode gets its own label; follow-system and every other
        // default mode share the third.
        binding!!.darkModeButton.text = when (AppCompatDelegate.getDefaultNightMode()) {
            AppCompatDelegate.MODE_NIGHT_NO -> context.getString(2132017738)
            AppCompatDelegate.MODE_NIGHT_YES -> context.getString(2132017512)
            else -> context.getString(2132017486)
        }
        // Each button gets its own SettingsClickListener index from 0 to 5, with 0 set inside the
        // chat notifications observer.
        binding!!.settingsEditProfile.setOnClickListener(SettingsClickListener(this, 1))
        binding!!.contactUsButton.setOnClickListener(SettingsClickListener(this, 2))
        binding!!.guideButton.setOnClickListener(SettingsClickListener(this, 3))
        binding!!.webPageButton.setOnClickListener(SettingsClickListener(this, 4))
        binding!!.darkModeButton.setOnClickListener(SettingsClickListener(this, 5))
        // The dark mode section is hidden on Xiaomi devices
        binding!!.settingsDarkModeSection.setVisibleOrGone(!(Build.MANUFACTURER.startsWith("Xiaomi", true) ||
                Build.BRAND.startsWith("Xiaomi", true)))
    }

    /**
     * If authorizedState is false or null, it opens login with 2010 and returns; otherwise it
     * navigates to the edit destination. The errorState observer calls this again when it sees
     * 2010.
     */
    fun openEditProfile() {

        if (viewModel.authorizedState.value != true) {
            navigateToLogin(
                true, "EditProfile", 2010,
                requestCode
            )
            return
        }
        navigateIfCurrent(ActionOnlyNavDirections(2131361987), requestCode)
    }

    override fun getScreenName(): String = screenName
}
