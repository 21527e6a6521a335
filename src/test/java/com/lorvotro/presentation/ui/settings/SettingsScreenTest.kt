/*
 * Runs the settings screen in a Robolectric activity whose injector fills the fragment's fields,
 * including a factory that builds its view models. The settings view model uses a real chat
 * repository over a shared-preferences file, so the switch reads and writes an actual stored
 * value. A user repository proxy answers only the marker call, emitting 1L. The test checks the
 * initial rows, clicks the notification row and reads the file back.
 */
package com.lorvotro.presentation.ui.settings

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.Navigation
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModel
import app.repository.DataRepository
import app.rx.CompletableTransformerBase
import app.rx.FlowableTransformerBase
import app.rx.SingleTransformerBase
import app.settings.store.PreferencesStore
import app.usecase4.FetchDataUseCase
import app.usecase4.SetNotificationEnabledUseCase
import app.usecase6.CountUseCase
import app.viewmodel.ViewModelProviderFactory
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.common.util.NightModeHelper
import com.lorvotro.core.common.data.preferences.AppPreferences
import com.lorvotro.data.datasource.mychats.MyChatsMarker
import com.lorvotro.data.repository.ChatsRepositoryImpl
import com.lorvotro.presentation.R
import com.lorvotro.presentation.ui.chat.count.ChatUnreadCountViewModel
import com.lorvotro.presentation.ui.ScreenRulesTest
import com.lorvotro.presentation.ui.settings.view.SettingsFragment
import com.lorvotro.presentation.ui.settings.viewmodel.SettingsViewModel
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleSource
import java.lang.reflect.Proxy
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.reactivestreams.Publisher
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Settings: the chat-notification switch shows and stores the setting; a signed-in user sees the profile rows. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {

    /**
     * Held in the companion so the injector, the view model factory and the test's assertion all
     * use the same preferences file.
     */
    companion object {
        /**
         * Mode 0 is Context.MODE_PRIVATE.
         */
        val shared = RuntimeEnvironment.getApplication().getSharedPreferences("settings-test", 0)
        val preferences = AppPreferences(shared, "{}", "{}")

        /**
         * Each call builds a new view model with its own repositories, and all of them sit over
         * the shared preferences above.
         */
        fun viewModel(): SettingsViewModel {
            val chats = ChatsRepositoryImpl(PreferencesStore(preferences), object : MyChatsMarker {
                // No-op: clearing notifications has nothing to act on in this test.
                override fun removeCurrentNotifications(deviceId: String?) {}
            })
            // Only getUserMarker is answered; every method of the returned marker emits 1L, and
            // any other repository call throws, so unexpected use fails the test.
            val users = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DataRepository::class.java)) { _, m, _ ->
                if (m.name == "getUserMarker") Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DataRepository.UserMarker::class.java)) { _, _, _ ->
                    Flowable.just(1L)
                } else error("unexpected ${m.name}")
            } as DataRepository
            // Each transformer returns its upstream unchanged, so the use cases add no operators
            // of their own here.
            return SettingsViewModel(
                FetchDataUseCase(chats, object : SingleTransformerBase() {
                    override fun apply(upstream: Single<Any?>): SingleSource<Any?> = upstream
                }),
                SetNotificationEnabledUseCase(chats, object : CompletableTransformerBase() {
                    override fun apply(upstream: Completable): CompletableSource = upstream
                }),
                CountUseCase(users, object : FlowableTransformerBase() {
                    override fun apply(upstream: Flowable<Any>): Publisher<Any> = upstream
                })
            )
        }
    }

    /**
     * Only a SettingsFragment target gets fields set; any other injection target is left
     * untouched.
     */
    class Host : AppCompatActivity(), HasAndroidInjector {
        override fun androidInjector() = AndroidInjector<Any> { target ->
            if (target is SettingsFragment) {
                // Each provider builds a new view model when asked; the unread-count one comes
                // from the shared screen-rules test helper.
                val factory = ViewModelProviderFactory(mapOf(
                    ChatUnreadCountViewModel::class.java to Provider<ViewModel> { ScreenRulesTest.unreadCount() },
                    SettingsViewModel::class.java to Provider<ViewModel> { viewModel() }
                ))
                target.analytics = EventDispatcher()
                target.activityContext = this
                target.viewModelProviderFactory = factory
                target.factory = factory
                // The fragment serves as its own policy.
                target.policy = target
                target.themeHelper = NightModeHelper(this, preferences)
            }
        }
    }

    @Test
    fun theSwitchShowsAndStoresTheChatSettingAndASignedInUserSeesTheProfileRows() {
        val fragment = SettingsFragment()
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        // The screen reads the login result from its navigation entry: a controller without a graph has none.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                Navigation.setViewNavController(v, NavController(activity))
            }
        }, false)
        // commitNow adds the fragment synchronously, so its view exists on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Runs the main-looper tasks posted during creation, such as view model emissions, before
        // the view is inspected.
        shadowOf(Looper.getMainLooper()).idle()
        val root = fragment.requireView()

        val switch = root.findViewById<SwitchCompat>(R.id.chatNotificationsSwitch)!!
        // Starts checked and the profile row is visible, matching the 1L marker the user proxy
        // emits.
        assertEquals(true, switch.isChecked)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.settingsEditProfile)!!.visibility)
        assertEquals("Version 7.0.7", root.findViewById<android.widget.TextView>(R.id.versionText)!!.text.toString())

        // The click goes to the row button, not to the switch itself.
        root.findViewById<View>(R.id.chatNotificationsButton)!!.performClick()
        // Runs the posted work from the click before reading the switch and the file.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, switch.isChecked)
        // The default true means a false reading proves that false was actually written under
        // CHAT_NOTIFICATIONS.
        assertEquals(false, shared.getBoolean("CHAT_NOTIFICATIONS", true))
    }
}
