/*
 * Shows the account screen: a header with the user's nickname, mobile number and avatar, a
 * night-mode switch, and buttons that open profile, packages, payments, shop, notifications,
 * feedback and settings. Profile data, login state and loading come from an activity-scoped
 * MyAccountViewModel through LiveData observers set up in onCreate, while click listeners are
 * wired each time the view state is restored. Protected screens first check
 * viewModel.isLoggedIn(); if the user is logged out they go to login with a numeric request code.
 * When login reports back, checkUserIsAuthorized turns that code into an authorization result, and
 * the matching open method runs again.
 */
package com.lorvotro.presentation.ui.myaccount.view

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import app.binding.ButtonPanelBinding
import app.ui.toolbar.ToolbarBaseFragment
import com.lorvotro.core.common.presentation.view.ViewModelFactory
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.lorvotro.common.util.NightModeHelper
import com.lorvotro.core.common.data.preferences.AppPreferences
import com.lorvotro.core.common.data.preferences.PreferencesStore
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.observeCurrentBackStackValue
import com.lorvotro.presentation.common.extension.loadImageWithOptions
import com.lorvotro.presentation.common.extension.navigateIfCurrent
import com.lorvotro.presentation.common.extension.navigateToDeepLinkIfAt
import com.lorvotro.presentation.common.extension.navigateToLogin
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.extension.setCurrentBackStackValue
import com.lorvotro.presentation.common.extension.setVisibleOrGone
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
import com.lorvotro.presentation.ui.myaccount.viewmodel.MyAccountViewModel
import analytics.events3.ScreenNameSource
import javax.inject.Inject

/**
 * Acts as its own toolbar policy, so the toolbar takes icon visibilities and click listeners from
 * the overrides near the end of the class.
 */
class MyAccountFragment :
    ToolbarBaseFragment(),
    ToolbarActionablePolicy {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var binding: ButtonPanelBinding? = null

    @Inject
    lateinit var preferencesHelper: PreferencesStore

    @Inject
    lateinit var factory: ViewModelFactory

    @Inject
    lateinit var utils: NightModeHelper

    internal lateinit var viewModel: MyAccountViewModel

    /** This screen's destination, where its click listeners navigate from. */
    val requestCode = R.id.myAccountFragment

    override fun getScreenName(): String? {
        return "myAccount"
    }

    override val title: Int?
        get() = R.string.myAccount

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping the ViewModel to the activity lets it outlive this fragment's view and be shared
        // with other fragments of the same activity.
        viewModel = ViewModelProvider(requireActivity(), factory)[MyAccountViewModel::class.java]

        // The emitted value is a pair whose first element is the user, and a null user counts as
        // logged out: placeholders are shown, the avatar falls back to its default drawable, and
        // the first button and the logout row are hidden.
        viewModel.userLiveData.observeLiveData(this) {
            if (it?.first != null) {
                val user = it.first!!
                setNickname(user.nickname, true)
                setMobileNumber(user.mobileNumber, true)
                loadAvatar(user.avatar)
                binding!!.firstButton.visibility = View.VISIBLE
                binding!!.rootLayout.findViewById<View>(R.id.myAccountLogout)!!.visibility = View.VISIBLE
            } else {
                setNickname(null, false)
                setMobileNumber(null, false)
                loadAvatar(null)
                binding!!.firstButton.visibility = View.GONE
                binding!!.rootLayout.findViewById<View>(R.id.myAccountLogout)!!.visibility = View.GONE
            }
        }

        // Each code here is the same one the matching open method passes to navigateToScreen. For
        // example, tapping the shop while logged out sends 1020 to login, and an authorization
        // result of 1020 calls openMyShop again, which repeats its login check.
        viewModel.authorizationResultLiveData.observeLiveData(this) { code ->
            when (code) {
                2011 -> openMyProfile()
                1001 -> openProfile()
                1018 -> openMyPayments()
                2034 -> openMyPackages()
                2014 -> openDranoLin()
                1020 -> openMyShop()
            }
        }

        // The bottom divider appears only when the count is above zero: a count of 3 shows it, and
        // 0 hides it.
        viewModel.unreadNotificationCount.observeLiveData(this) {
            binding!!.bottomDivider.visibility = if (it > 0) View.VISIBLE else View.GONE
        }

        viewModel.isLoading.observeLiveData(this) {
            binding!!.progressBar.setVisibleOrGone(it!!)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The layout is not attached here; the fragment container attaches the returned root.
        binding = ButtonPanelBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be released after the view is gone.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the profile is reloaded each time the screen becomes visible
        // again, not just on first creation.
        viewModel.refreshProfileInfo()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Login writes its request code to the back stack under this key, and the ViewModel turns
        // it into an authorizationResultLiveData emission. Observing with viewLifecycleOwner ties
        // this observer to the current view.
        observeCurrentBackStackValue<Int>("KEY_REQUEST_CODE_LOGIN")
            ?.observe(viewLifecycleOwner) { viewModel.checkUserIsAuthorized(it) }

        val version = viewModel.version
        binding!!.let {
            it.titleView.text = getString(R.string.build_version, version)

            // Tapping the placeholder, the nickname or the first button all lead to openProfile,
            // which goes either to the user's ads or to login.
            it.footerHolder.placeholderView.setOnClickListener {
                openProfile()
            }

            it.footerHolder.nicknameView.setOnClickListener {
                openProfile()
            }

            it.seventhButton.setOnClickListener {
                navigateIfCurrent(ActionOnlyNavDirections(R.id.action_myAccountFragment_to_feedbackFragment), R.id.myAccountFragment)
            }

            it.eighthButton.setOnClickListener {
                navigateIfCurrent(ActionOnlyNavDirections(R.id.action_myAccountFragment_to_appSettingFragment), R.id.myAccountFragment)
            }

            it.actionRow.setOnClickListener {
                openMyProfile()
            }

            it.fifthButton.setOnClickListener {
                openMyPackages()
            }

            it.secondButton.setOnClickListener {
                openMyPayments()
            }

            it.fourthButton.setOnClickListener {
                openMyShop()
            }

            it.sixthButton.setOnClickListener {
                openDranoLin()
            }

            it.thirdButton.setOnClickListener {
                navigateIfCurrent(ActionOnlyNavDirections(R.id.action_myAccountFragment_to_notificationsFragment), R.id.myAccountFragment)
            }

            // The shop button follows the self-service shop creation toggle the config stores.
            binding!!.fourthButton.setVisibleOrGone((preferencesHelper as AppPreferences).sharedPreferences.getBoolean("SELF_SERVICE_CREATION_TOGGLE", false))
            // The header holding the night-mode switch is hidden when either the manufacturer or
            // the brand equals "Xiaomi", compared without regard to case.
            binding!!.headerHolder.root.setVisibleOrGone(!(Build.MANUFACTURER.equals("Xiaomi", true) || Build.BRAND.equals("Xiaomi", true)))

            (binding!!.headerHolder.secondary as SwitchCompat).apply {
                // The switch starts from the night flag of the current configuration and is off
                // when no context is attached.
                isChecked = if (this@MyAccountFragment.context != null) {
                    (this@MyAccountFragment.requireContext().resources.configuration.uiMode and
                            Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                } else {
                    false
                }
                // The listener is attached only after isChecked is set, so the initial state does
                // not trigger setNightMode. After that, each toggle passes MODE_NIGHT_YES or
                // MODE_NIGHT_NO to the helper.
                setOnCheckedChangeListener { v, isChecked ->
                    utils.setNightMode(requireActivity(), if (isChecked) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)
                }
            }

            it.firstButton.setOnClickListener {
                openProfile()
            }

            // The logout listener receives this fragment; the row is found by id inside
            // rootLayout.
            it.rootLayout.findViewById<View>(R.id.myAccountLogout)!!.setOnClickListener(MyAccountClickListener.LogoutAction(this))

        }
    }

    /**
     * Shows the nickname only when the user is logged in and it is non-empty; otherwise it shows
     * the no-username string, or null text if no context is attached.
     */
    private fun setNickname(nickname: String?, isUserLoggedIn: Boolean) {
        binding!!.footerHolder.nicknameView.text =
            if (isUserLoggedIn && !nickname.isNullOrEmpty()) {
                nickname
            } else {
                context?.getString(R.string.noUsername)
            }
    }

    /**
     * The number view and the placeholder swap visibility, with exactly one of them visible.
     * INVISIBLE rather than GONE keeps the hidden view's space, so the layout does not shift.
     */
    private fun setMobileNumber(mobileNumber: String?, isUserLoggedIn: Boolean) {
        binding!!.footerHolder.let {
            val placeHolderView = it.placeholderView
            val mobileNumberTextView = it.mobileNumberTextView

            if (isUserLoggedIn && !mobileNumber.isNullOrEmpty()) {
                mobileNumberTextView.visibility = View.VISIBLE
                placeHolderView.visibility = View.INVISIBLE
                mobileNumberTextView.text = mobileNumber
            } else {
                mobileNumberTextView.visibility = View.INVISIBLE
                placeHolderView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * A null URL shows the default avatar drawable, and any loaded image is cropped to a circle.
     */
    private fun loadAvatar(imageUrl: String?) {
        with(binding!!.footerHolder.avatarImageView) {
            loadImageWithOptions(
                imageUrl,
                placeholder = R.drawable.img_avatar_default_user,
                transformation = CircleCrop()
            )
        }
    }

    // The toolbar reads these as visibilities: the search, close, help, more, menu and action
    // views are hidden.
    override val searchIconVisibility: Int
        get() = View.GONE

    override val closeIconVisibility: Int
        get() = View.GONE

    override val helpIconVisibility: Int
        get() = View.GONE

    override val moreIconVisibility: Int
        get() = View.GONE

    override val menuRes: Int
        get() = View.GONE

    override val actionIconVisibility: Int
        get() = View.GONE

    /**
     * Each listener is delegated to the shared ToolbarActionablePolicy helper of the same name.
     */
    override val shareClickListener get() = getActionableShareClickListener()

    override val settingsClickListener get() = getActionableSettingsClickListener()

    override val helpClickListener get() = getActionableHelpClickListener()

    override val moreClickListener get() = getActionableMoreClickListener()

    override val notNowClickListener get() = getActionableNotNowClickListener()

    override val clearClickListener get() = getActionableClearClickListener()

    override val clearFormClickListener get() = getActionableClearFormClickListener()

    override val closeClickListener get() = getActionableCloseClickListener()

    override val actionClickListener get() = getActionableActionClickListener()

    /**
     * Utilities
     */

    internal fun navigateToScreen(loginCode: Int, screenName: String) {
        // The true flag, the screen name, the request code and this screen's destination id are
        // all passed through to navigateToLogin.
        navigateToLogin(true, screenName, loginCode, R.id.myAccountFragment)
    }

    internal fun openProfile() {
        // The analytics event is sent before the login check, so it fires whether the user goes on
        // to the ads screen or to login.
        analytics.dispatch(ScreenNameSource(14))

        if (viewModel.isLoggedIn()) {
            navigateIfCurrent(
                ActionMyAccountFragmentToMyAdsFragment(),
                R.id.myAccountFragment
            )
        } else {
            // Code 1001 comes back through authorizationResultLiveData and calls openProfile
            // again.
            navigateToScreen(1001, "Profile")
        }
    }

    internal fun openMyProfile() {
        analytics.dispatch(ScreenNameSource(15))

        if (viewModel.isLoggedIn()) {
            navigateIfCurrent(
                MyAccountToProfileDetailsDirections(),
                R.id.myAccountFragment
            )
        } else {
            navigateToScreen(2011, "MyProfile")
        }
    }

    internal fun openDranoLin() {
        if (viewModel.isLoggedIn()) {
            navigateIfCurrent(
                ActionOnlyNavDirections(R.id.action_myAccountFragment_to_dranoLinFragment),
                R.id.myAccountFragment
            )
        } else {
            navigateToScreen(2014, "dranoLin")
        }
    }

    internal fun openMyShop() {
        analytics.dispatch(ScreenNameSource(16))

        if (viewModel.isLoggedIn()) {
            // The URL is built from the ViewModel's base URL, the shopRegister path, the stored
            // xTicket, fromApp=true and the current dark-theme flag.
            openWebView("${viewModel.baseUrl.value}session/shopRegister?&xTicket=${preferencesHelper.getXTicket()}&fromApp=true&darkMode=${viewModel.isDarkTheme()}")
        } else {
            navigateToScreen(1020, "MyShop")
        }
    }

    internal fun openMyPayments() {
        if (viewModel.isLoggedIn()) {
            navigateIfCurrent(
                ActionOnlyNavDirections(R.id.action_myAccountFragment_to_myPaymentsFragment),
                R.id.myAccountFragment
            )
        } else {
            navigateToScreen(1018, "myPayments")
        }
    }

    internal fun openMyPackages() {
        if (viewModel.isLoggedIn()) {
            navigateIfCurrent(
                ActionMyAccountFragmentToMyPackagesFragment(),
                R.id.myAccountFragment
            )
        } else {
            navigateToScreen(2034, "MyPackages")
        }
    }

    internal fun openWebView(url: String?) {
        // These values go onto the current back stack entry before navigating, while this screen's
        // entry is still current. A null URL is stored as an empty string.
        setCurrentBackStackValue("url", url ?: "")
        setCurrentBackStackValue("showUrl", false)
        setCurrentBackStackValue("isDeepLinkDisabled", true)
        setCurrentBackStackValue("isFromCheckout", false)
        setCurrentBackStackValue("fromDranoLinOrMyShop", true)

        // The web view is reached by a deep-link URI instead of a navigation action, and the
        // account destination id is passed along with it.
        navigateToDeepLinkIfAt(
            R.id.myAccountFragment,
            "android-app://com.lorvotro.mobile/webViewFragment"
        )
    }
}
