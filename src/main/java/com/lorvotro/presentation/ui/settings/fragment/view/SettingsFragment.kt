/*
 * Builds the settings screen: onCreate creates the view model through the injected factory, and
 * the view model supplies user messages, the chat-notification flag and the version name. Each
 * button passes its click to a listener object that is given this fragment. onCreate must run
 * before onViewStateRestored reads viewModel. The chat-notification observer finds its views
 * through requireView, so a view must exist whenever that observer fires. The fragment also
 * reports to the base class and toolbar policy which parts of the screen to show, and openMarket
 * opens the store listing, with a web fallback.
 */
package com.lorvotro.presentation.ui.settings.fragment.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import fragments.BaseFragment
import fragments.DarkModeClickListener
import fragments.EditProfileClickListener
import fragments.LegalClickListener
import fragments.RateAppClickListener
import fragments.ShareAppClickListener
import io.sentry.android.core.i0_2
import listeners.PostAdClickListener
import navigation.Navigator
import notifications.ReceiveChatNotificationsListener
import observers.LiveDataObserver
import resources.IdRes
import resources.LayoutRes2
import resources.R_string
import settings.SettingsViewModel
import toolbar.IToolbarPolicyActionable
import com.lorvotro.core.common.presentation.view.ViewModelFactory

class SettingsFragment : BaseFragment(), IToolbarPolicyActionable {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val screenName = "settings"

    lateinit var viewModel: SettingsViewModel
    /**
     * factory is lateinit and is not assigned in this class, so it must be set from outside before
     * onCreate; otherwise the get call below throws UninitializedPropertyAccessException.
     */
    lateinit var factory: ViewModelFactory
    lateinit var navigator: Navigator

    /**
     * Only the toolbar and the content area are visible on this screen; every other element
     * reported to the base class is GONE, and there is no subtitle.
     */
    override fun getSubtitle(): Int? = null

    override fun getTitle(): Int? = R_string.settings

    override fun floatingActionButtonVisibility(): Int = View.GONE

    override fun progressVisibility(): Int = View.GONE

    override fun contentVisibility(): Int = View.VISIBLE

    override fun toolbarVisibility(): Int = View.VISIBLE

    override fun errorVisibility(): Int = View.GONE

    override fun emptyViewVisibility(): Int = View.GONE

    override fun subtitleVisibility(): Int = View.GONE

    override fun navigationVisibility(): Int = View.GONE

    override fun searchBarVisibility(): Int = View.GONE

    override fun filterButtonVisibility(): Int = View.GONE

    override fun bottomBarVisibility(): Int = View.GONE

    override fun adVisibility(): Int = View.GONE

    override fun bannerVisibility(): Int = View.GONE

    override fun getScreenName(): String = screenName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, factory).get(SettingsViewModel::class.java)

        LiveDataObserver.observe(this, viewModel.messages) { message ->
            showMessage(message)
        }
        // Runs on each emission. On the first emission the switch state is set before the change
        // listener is attached, so that programmatic update does not reach
        // ReceiveChatNotificationsListener. Later emissions attach fresh listeners to the same
        // views.
        LiveDataObserver.observe(
            lifecycleOwner = this,
            liveData = viewModel.receiveChatNotifications,
            observer = { activated ->
                requireView().findViewById<SwitchCompat>(IdRes.settingsChatNotifications)
                    .isChecked = activated
                requireView().findViewById<AppCompatButton>(IdRes.settingsChatNotificationsTitle)
                    .setOnClickListener {
                        // Tapping the title row toggles the switch, which fires the same
                        // checked-change listener that a tap on the switch fires.
                        requireView().findViewById<SwitchCompat>(IdRes.settingsChatNotifications)
                            .toggle()
                    }
                requireView().findViewById<SwitchCompat>(IdRes.settingsChatNotifications)
                    .setOnCheckedChangeListener(ReceiveChatNotificationsListener(this))
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(LayoutRes2.fragment_settings, container, false)

    /**
     * Runs each time a view is created, after it is inflated, so the version text, the mode label
     * and all click listeners are applied again to every new view.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val version = viewModel.versionName
        requireView().findViewById<AppCompatTextView>(IdRes.settingsVersion).text =
            getString(R_string.app_version_name, version)

        // Only the three modes checked here change the label. Any other default night mode keeps
        // whatever text the layout gives the button.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            requireView().findViewById<AppCompatButton>(IdRes.settingsDarkMode).text =
                getString(R_string.dark_mode)
        } else if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO) {
            requireView().findViewById<AppCompatButton>(IdRes.settingsDarkMode).text =
                getString(R_string.light_mode)
        } else if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) {
            requireView().findViewById<AppCompatButton>(IdRes.settingsDarkMode).text =
                getString(R_string.compatible_with_device_setting)
        }

        // Each listener is built with this fragment, so all click handling goes back through it.
        requireView().findViewById<AppCompatButton>(IdRes.settingsEditProfile)
            .setOnClickListener(EditProfileClickListener(this))
        requireView().findViewById<AppCompatButton>(IdRes.settingsShareLorvotro)
            .setOnClickListener(ShareAppClickListener(this))
        requireView().findViewById<AppCompatButton>(IdRes.settingsRateLorvotro)
            .setOnClickListener(RateAppClickListener(this))
        requireView().findViewById<AppCompatButton>(IdRes.settingsLegal)
            .setOnClickListener(LegalClickListener(this))
        requireView().findViewById<AppCompatButton>(IdRes.settingsDarkMode)
            .setOnClickListener(DarkModeClickListener(this))
    }

    /**
     * A null context does nothing. Otherwise the store link is tried first, and then the web
     * download link.
     */
    fun openMarket(context: Context?) {
        context?.let {
            try {
                // The inner try covers the case where resolveActivity finds a handler but the
                // start still throws ActivityNotFoundException; the web link is tried in that case
                // too.
                try {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse((getString(R_string.market_link)))
                    )
                    // A null result means no installed app handles the store URI, so the web link
                    // is opened directly instead of throwing.
                    if (intent.resolveActivity(it.packageManager) != null) {
                        it.startActivity(intent)
                    } else {
                        it.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(getString(R_string.googlePlay_download_app))
                            )
                        )
                    }
                } catch (e: ActivityNotFoundException) {
                    it.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(getString(R_string.googlePlay_download_app))
                        )
                    )
                }

            } catch (e: Exception) {
                // Any other exception, including a failure of the fallback start or of getString
                // while detached, is caught here and does not propagate out of openMarket.
                i0_2.b("Open App In Market", e.toString())
            }
        }
    }

}
