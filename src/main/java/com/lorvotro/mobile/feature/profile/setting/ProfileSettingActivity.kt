/*
 * Hosts the profile settings screen, with rows for editing the profile, toggling chat
 * notifications, opening the laws page, rating, sharing and logging out. Taps arrive in onClick,
 * which matches the tapped row's id and mostly hands off to ProfileSettingPresenter. The presenter
 * answers through the ProfileSettingView methods here, which navigate, show or hide a loading
 * dialog and finish logout. Logout takes two steps: the row opens a confirmation
 * AlertDialogFragment, and a subscription made in onCreate calls presenter.logout only when that
 * dialog's event comes back confirmed with the matching key. The presenter is attached in onCreate
 * and detached in onDestroy, where the subscription is also disposed.
 */
package com.lorvotro.mobile.feature.profile.setting

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.support.annotation.StringRes
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.SwitchCompat
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.navigation.ScreenUtils

import com.lorvotro.mobile.R
import com.lorvotro.mobile.Lorvotro
import com.lorvotro.mobile.activities.LawActivity
import com.lorvotro.mobile.analytics.Analytics
import com.lorvotro.mobile.di.Injector
import com.lorvotro.mobile.dialogs.AlertDialogFragment
import com.lorvotro.mobile.feature.new_chat.events.ChatNotificationEvent
import com.lorvotro.mobile.feature.profile.edit.EditProfileActivity
import com.lorvotro.mobile.feature.profile.setting.widget.ProfileSettingRowView
import com.lorvotro.mobile.tools.ScreenTracker
import com.lorvotro.mobile.utils.AnalyticsTracker
import com.lorvotro.mobile.utils.AppSession
import com.lorvotro.mobile.utils.BrowserUtils
import com.lorvotro.mobile.utils.ChatSettings
import com.lorvotro.mobile.utils.LoadingDialog
import com.lorvotro.mobile.widgets.RtlToolbar

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject


class ProfileSettingActivity : AppCompatActivity(), ProfileSettingView, View.OnClickListener {

    /**
     * Injected in the init block; its isLoggedIn flag is cleared in onLogoutSuccess.
     */
    @Inject
    lateinit var mApiUtils: AnalyticsTracker

    /**
     * Read in initViews to set the notification switch's starting state.
     */
    @Inject
    lateinit var preferences: ChatSettings

    /**
     * Bound to this activity by attach in onCreate and unbound in onDestroy; onClick also reaches
     * its preferences and eventBus directly.
     */
    val presenter : ProfileSettingPresenter = ProfileSettingPresenter()

    /**
     * Holds the dialog-event subscription so that onDestroy can end it.
     */
    private val disposables = CompositeDisposable()

    /**
     * Null until the first showLogoutLoading call, and replaced on each later call.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * Each of these getters looks the view up on every access, so they only work after
     * setContentView in onCreate; requireViewById throws if the id is missing from the layout.
     */
    private val toolbar: RtlToolbar get() = requireViewById(R.id.toolbar)
    private val settingEditProfileButton: ProfileSettingRowView get() = requireViewById(R.id.settingEditProfileButton)
    private val settingEnableChatNotificationsButton: ProfileSettingRowView get() = requireViewById(R.id.settingEnableChatNotificationsButton)
    private val settingLawsButton: ProfileSettingRowView get() = requireViewById(R.id.settingLawsButton)
    private val settingRateButton: ProfileSettingRowView get() = requireViewById(R.id.settingRateButton)
    private val settingShareButton: ProfileSettingRowView get() = requireViewById(R.id.settingShareButton)
    private val settingLogoutButton: ProfileSettingRowView get() = requireViewById(R.id.settingLogoutButton)
    private val settingAppVersion: TextView get() = requireViewById(R.id.settingAppVersion)
    private val settingLorvotroLogo: ImageView get() = requireViewById(R.id.settingLorvotroLogo)

    init {
        Injector.getInstance().component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting_profile)

        toolbar.setNavigationOnClickListener { onBackPressed() }

        presenter.attach(this)

        Lorvotro.setAppSession(AppSession.getInstance())

        // The dialog reports its result through a shared event stream rather than a callback. The
        // key filter ignores events from other alert dialogs, and a declined dialog does nothing.
        disposables.add(AlertDialogFragment.getEvents().subscribe {
                if (it.key == "ALERT_KEY_LOG_OUT" && it.isConfirmed) {
                    presenter.logout()
                }
        })

    }

    override fun onClick(v: View?) {

        // A null view ends the call without doing anything.
        val id = v?.id ?: return

        // Rows are matched by id because the notifications row passes itself to onClick, so v.id
        // equals that row's id.
        if (id == settingEditProfileButton.id) {

            presenter.onEditProfileClicked()

        } else if (id == settingEnableChatNotificationsButton.id) {


            // This runs from the switch's checked-change listener, so isChecked already holds the
            // new state. For example, turning the switch off gives false, which is saved,
            // broadcast as ChatNotificationEvent(false) and logged.
            val preferenceChecked = settingEnableChatNotificationsButton
                    .requireViewById<SwitchCompat>(R.id.settingRowSwitch).isChecked

            presenter.preferences.setNotificationsEnabled(preferenceChecked)

            presenter.eventBus.post(ChatNotificationEvent(preferenceChecked))

            Analytics.logEvent("ChatSetting", "ChangeNotificationState")

        } else if (id == settingLawsButton.id) {

            presenter.onLawsClicked()

        } else if (id == settingRateButton.id) {

            presenter.onRateClicked()

        } else if (id == settingShareButton.id) {

            presenter.onShareClicked()

        } else if (id == settingLogoutButton.id) {

            // This only opens the confirmation dialog. Logout itself starts from the subscription
            // in onCreate, once the ALERT_KEY_LOG_OUT event returns confirmed.
            AlertDialogFragment.newInstance(AlertDialogFragment.AlertDialogEvent(
                    "ALERT_KEY_LOG_OUT",
                    0,
                    "",
                    getString(R.string.log_out_message),
                    getString(R.string.no),
                    getString(R.string.yes),
                    resources.getString(R.string.dialog_Negative_Content_desc),
                    resources.getString(R.string.dialog_Positive_Content_desc),
                    null
            ))
                    .show(supportFragmentManager)

        }
    }

    override fun initViews() {

        val preferenceEnabled = preferences.isNotificationsEnabled()


        // The switch is set to the saved value before the click listener is attached below.
        // Because of that order, this first assignment triggers no onClick and no save.
        settingEnableChatNotificationsButton.
                requireViewById<SwitchCompat>(R.id.settingRowSwitch).isChecked = preferenceEnabled

        settingAppVersion.typeface = Typeface.DEFAULT
        settingAppVersion.text = "app version 4.4.2"

        // Only this row gets the activity as its listener here; the row then calls onClick
        // whenever its switch changes.
        settingEnableChatNotificationsButton.setClickListener(this as View.OnClickListener)

        // Tints the logo with the n500 color.
        settingLorvotroLogo.setColorFilter(ContextCompat.getColor(this, R.color.n500))

    }

    override fun openEditProfile() {
        EditProfileActivity.start(this)
    }

    override fun openLaws() {
        LawActivity.start(this as Context)
    }

    override fun openStorePage() {
        BrowserUtils.openStorePage(this)
    }

    override fun shareApp() {
        BrowserUtils.shareApp(this)
    }

    /**
     * Dismisses any dialog still showing before creating a new one, so repeated calls leave a
     * single dialog on screen.
     */
    override fun showLogoutLoading(@StringRes messageId: Int) {
        loadingDialog?.dismiss()
        loadingDialog = LoadingDialog.create(this, messageId)
        loadingDialog?.show()
    }

    override fun hideLoading() {
        loadingDialog?.dismiss()
    }

    /**
     * Clears the logged-in flag and passes isUserInitiated both to ScreenTracker and to analytics
     * as the label "true" or "false". It then opens the home screen.
     */
    override fun onLogoutSuccess(isUserInitiated : Boolean) {
        mApiUtils.isLoggedIn = false
        ScreenUtils.a(this,(R.string.logout_success))
        ScreenTracker.setUserLoggedOut(isUserInitiated)
        Analytics.logEvent("UserSetting"
                , "LoginOut"
                , isUserInitiated.toString())
        Lorvotro.getInstance().openHome(this,0)
    }

    /**
     * Detaching the presenter and disposing the dialog subscription end both links set up in
     * onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.detach()
        disposables.dispose()
    }

    companion object

}
