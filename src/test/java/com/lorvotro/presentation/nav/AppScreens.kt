package com.lorvotro.presentation.nav

import android.os.Bundle
import android.os.Looper
import android.preference.PreferenceManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import analytics2.AnalyticsEventNames
import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDispatcher
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lorvotro.core.common.data.db.entity.UserEntity
import com.lorvotro.core.common.data.di.EntityModule
import com.lorvotro.presentation.R
import com.lorvotro.presentation.ui.main.MainActivity
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer

/**
 * Starts the app as Android does (the manifest's Lorvotro, then MainActivity) against the stand-in server named by the
 * APP_URL setting, optionally signed in first with [mobile], and answers the tabs' NavHostFragment.
 */
fun startApp(server: ApiServer, mobile: String? = null): NavHostFragment {
    val app = RuntimeEnvironment.getApplication()
    val prefs = PreferenceManager.getDefaultSharedPreferences(app).edit().putString("APP_URL", server.baseUrl())
    if (mobile != null) {
        // The verify screen's path: the one-time code the server logs, then the ticket and the user row it keeps.
        fun post(path: String, body: String): JsonObject = (URL(server.baseUrl() + path).openConnection() as HttpURLConnection).run {
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write(body.toByteArray()) }
            JsonParser.parseString(inputStream.reader().readText()).asJsonObject
        }
        val out = System.out
        val log = ByteArrayOutputStream().also { System.setOut(PrintStream(it, true)) }
        val token = try { post("auth/state-request", """{"username":"$mobile"}""")["token"].asString } finally { System.setOut(out) }
        val code = Regex("code for $mobile: (\\d+)").find(log.toString())!!.groupValues[1]
        val user = post("auth/number-verification", """{"token":"$token","mobilePIN":"$code"}""")
        val chat = user["chat"].asJsonObject
        val ticket = user["x-ticket"].asString
        thread {
            EntityModule.database(app).apply {
                userDao().insert(UserEntity(user["userID"].asLong, mobile, null, ticket, null, chat["id"].asString,
                    chat["nickname"].asString, true, true, "", 0))
            }.close()
        }.join()
        prefs.putString("X_TICKET", ticket)
    }
    prefs.commit()
    // A snackbar that an earlier test left on screen stays current in Material's snackbar manager (its timeout went
    // with that test's looper), so a new one would wait behind it, held only weakly: each start gets a fresh manager.
    Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
        .apply { isAccessible = true }.set(null, null)
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idle()
    return all(activity.supportFragmentManager.fragments).filterIsInstance<NavHostFragment>().single { it.id == R.id.navHostContainer }
}

private fun all(fs: List<Fragment>): List<Fragment> = fs + fs.flatMap { all(it.childFragmentManager.fragments) }

/**
 * Earlier tests in this JVM leave their activities open, and a night mode is applied to every activity AppCompat
 * holds: its own teardown takes them out, so a mode then picked recreates only [current].
 */
fun closeEarlierApps(current: AppCompatActivity? = null) {
    @Suppress("UNCHECKED_CAST")
    val open = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
        .get(null) as Collection<WeakReference<AppCompatDelegate>>
    open.mapNotNull { it.get() }.filter { it !== current?.delegate }.forEach { it.onDestroy() }
}

/** The screen the tabs' graph shows. */
val NavHostFragment.screen: Fragment get() = childFragmentManager.primaryNavigationFragment!!

/** Navigates by an id of the tabs' graph (a destination or a global action) with the screen's arguments; answers the screen. */
fun NavHostFragment.open(id: Int, args: Bundle? = null): Fragment {
    navController.navigate(id, args)
    idle()
    return screen
}

/** What the stand-in server logs while [block] runs (its standard output, passed on as well), e.g. a one-time code. */
fun serverLog(block: () -> Unit): String {
    val out = System.out
    val log = ByteArrayOutputStream()
    System.setOut(PrintStream(object : java.io.OutputStream() {
        override fun write(b: Int) { log.write(b); out.write(b) }
    }, true))
    try { block() } finally { System.setOut(out) }
    return log.toString()
}

fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }

/** The shown texts under [view], in order. */
fun shownTexts(view: android.view.View): List<String> = when (view) {
    is android.view.ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    is android.widget.TextView -> if (view.isShown && view.text.isNotEmpty()) listOf(view.text.toString()) else emptyList()
    else -> emptyList()
}

/** Taps the view under [view] that shows [text], or the nearest of its parents that takes taps. */
fun tap(view: android.view.View, text: String) {
    fun find(v: android.view.View): android.view.View? = when (v) {
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        is android.widget.TextView -> v.takeIf { it.text.toString() == text }
        else -> null
    }
    var target = find(view)!!
    while (!target.hasOnClickListeners() && target.parent is android.view.View) target = target.parent as android.view.View
    target.performClick()
    idle()
}

/** The names of the events [analytics] dispatches from now on, in order. */
fun loggedEvents(analytics: EventDispatcher): List<String> = mutableListOf<String>().also { logged ->
    analytics.addProvider(object : AnalyticsTracker {
        override fun getKeys() = AnalyticsEventNames.secondary
        override fun getSession() = AnalyticsEventNames.primary
        override fun setUserProperty(name: String, value: String) = Unit
        override fun trackEvent(name: String, params: Map<*, *>?) { logged += name }
    })
}
