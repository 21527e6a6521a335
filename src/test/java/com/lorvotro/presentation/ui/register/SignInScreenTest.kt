package com.lorvotro.presentation.ui.register

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.preference.PreferenceManager
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lorvotro.presentation.R
import com.lorvotro.presentation.nav.idle
import com.lorvotro.presentation.nav.screen
import com.lorvotro.presentation.nav.serverLog
import com.lorvotro.presentation.nav.shownTexts
import com.lorvotro.presentation.nav.startApp
import com.lorvotro.presentation.nav.tap
import com.lorvotro.presentation.ui.register.fragment.login.view.LoginFragment
import com.lorvotro.presentation.ui.register.fragment.verify.view.VerifyFragment
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer

/** Sign-in from My account: phone, a wrong code, then the server's code by SMS; the user row and ticket stay. */
@RunWith(RobolectricTestRunner::class)
class SignInScreenTest {
    private val server = ApiServer.start(0)

    @After
    fun stop() = server.stop()

    /** On the code screen each countdown ends in the next way to get the code; the last, Call support, dials the server's phone. */
    @Test
    fun codeScreenActionLeadsToCallingSupport() {
        val app = RuntimeEnvironment.getApplication()
        val dialer = ComponentName("dialer.example", "dialer.example.Dial")
        shadowOf(app.packageManager).addActivityIfNotPresent(dialer)
        shadowOf(app.packageManager).addIntentFilterForActivity(dialer,
            IntentFilter(Intent.ACTION_DIAL).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("tel") })
        val host = startApp(server)
        host.requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.fragmentProfile
        idle()
        tap(host.screen.requireView(), "Sign in")
        val login = host.childFragmentManager.fragments.filterIsInstance<LoginFragment>().single()
        login.requireView().findViewById<EditText>(R.id.tertiaryView)!!.setText("09120000001")
        idle()
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            login.requireView().findViewById<View>(R.id.primaryView)!!.performClick()
            idle()
            val screen = host.childFragmentManager.fragments.filterIsInstance<VerifyFragment>().single().dialog!!.window!!.decorView
            for (action in listOf("Send the code again by SMS", "Get the code by phone call", "Call support")) {
                // The server's delay is 10 seconds: the action shows once they have passed.
                repeat(10) { clock.advanceTimeBy(1, TimeUnit.SECONDS); shadowOf(Looper.getMainLooper()).idle() }
                assertTrue(action in shownTexts(screen))
                tap(screen, action)
            }
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null)
        }
        val dial = generateSequence { shadowOf(app).nextStartedActivity }.first { it.action == Intent.ACTION_DIAL }
        assertEquals("tel:02100000000", dial.dataString)
    }

    @Test
    fun signsInThroughThePhoneAndCodeScreens() {
        val host = startApp(server)
        val tabs = host.requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!
        tabs.selectedItemId = R.id.fragmentProfile
        idle()
        tap(host.screen.requireView(), "Sign in")
        val login = host.childFragmentManager.fragments.filterIsInstance<LoginFragment>().single()
        val number = login.requireView().findViewById<EditText>(R.id.tertiaryView)!!
        val enter = login.requireView().findViewById<View>(R.id.primaryView)!!
        // Continue touched before a number is typed does nothing and the sign-in screen stays; a short number keeps it off.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) enter.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
        idle()
        assertEquals(R.id.loginFragment, host.navController.currentDestination!!.id)
        number.setText("0912")
        idle()
        assertFalse(enter.isEnabled)
        number.setText("09120000001")
        idle()
        assertTrue(enter.isEnabled)
        // The server logs the one-time code it sends.
        val log = serverLog {
            enter.performClick()
            idle()
        }
        val code = Regex("code for 09120000001: (\\d+)").find(log.toString())!!.groupValues[1]

        val verify = host.childFragmentManager.fragments.filterIsInstance<VerifyFragment>().single()
        // The code field and its button are laid out where they can be seen and tapped.
        val field = verify.requireView().findViewById<EditText>(R.id.footerView)!!
        assertTrue(field.height > 0 && verify.requireView().findViewById<View>(R.id.detailView)!!.height > 0)
        // A whole code submits itself; a wrong one shows the server's message, once.
        field.setText("0000")
        idle()
        assertEquals(1, shownTexts(verify.dialog!!.window!!.decorView).count { it == "wrong code" })

        // The SMS retriever hands over the code's message: the field takes the code and submits it; both
        // dialogs close and the app goes on to what Sign in asked for (My ads); My account shows the user.
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your sign-in code: $code"))
        idle()
        idle()
        assertEquals(R.id.myAdsFragment, host.navController.currentDestination!!.id)
        host.navController.popBackStack()
        idle()
        val account = shownTexts(host.screen.requireView())
        assertTrue(account.containsAll(listOf("Sam Seller", "09120000001")))
        // My ads opens once: the My account tab tapped twice, then another tab and back, stays on My account.
        for (tab in listOf(R.id.fragmentProfile, R.id.fragmentProfile, R.id.fragmentHome, R.id.fragmentProfile)) { tabs.selectedItemId = tab; idle() }
        assertEquals(R.id.myAccountFragment, host.navController.currentDestination!!.id)
        // Later requests carry the stored ticket: the server answers the profile as this user.
        val ticket = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("X_TICKET", null)!!
        val profile = (java.net.URL(server.baseUrl() + "user/profile").openConnection() as java.net.HttpURLConnection)
            .apply { setRequestProperty("x-ticket", ticket) }.inputStream.reader().readText()
        assertTrue(profile.contains("Sam Seller"))
        // The signed-in mobile is kept for the app's other readers (analytics, the main screen).
        assertEquals("09120000001", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("USER_MOBILE_NUMBER", null))
    }
}
