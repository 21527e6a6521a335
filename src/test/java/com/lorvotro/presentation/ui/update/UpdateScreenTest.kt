/*
 * Drives the update flow in three cases: a full app start against a local API server whose seed
 * names a newer release, the browser download path of AppUpdateDownloader on a bare fragment, and
 * the required-field check of InfoDialogViewModel. The first case writes an edited seed to a temp
 * file, exposes its path through the stubs.seed system property only while the server starts, and
 * stores the server's base URL in default shared preferences under APP_URL before MainActivity is
 * built. The prompt's buttons are then tapped by their visible text.
 */
package com.lorvotro.presentation.ui.update

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.lorvotro.domain.entity.AppVersionObject
import com.lorvotro.domain.entity.infoDialog.InfoDialogInputTextObject
import com.lorvotro.presentation.common.dialog.infodialog.viewmodel.InfoDialogViewModel
import com.lorvotro.presentation.ui.updateDialog.AppUpdateDownloader
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.JsonParser
import com.lorvotro.presentation.R
import android.preference.PreferenceManager
import com.lorvotro.presentation.nav.idle
import com.lorvotro.presentation.nav.shownTexts
import com.lorvotro.presentation.nav.tap
import com.lorvotro.presentation.ui.main.MainActivity
import org.robolectric.RuntimeEnvironment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer

@RunWith(RobolectricTestRunner::class)
class UpdateScreenTest {

    /**
     * When the stand-in server names a newer release (this version in its update range), the started app shows the
     * prompt with the server's texts; its first button opens the download link and Later closes it.
     */
    @Test
    fun aNewerVersionOnTheServerShowsTheUpdatePrompt() {
        // Reads the seed relative to the working directory; only its appVersion object is edited.
        val seed = JsonParser.parseString(File("stubs/server/seed.json").readText()).asJsonObject
        seed.getAsJsonObject("appVersion").apply {
            addProperty("latestVersion", "7.2.0"); addProperty("maximumSupportedVersion", "7.0.9")
            // The action text and download URL set here are the exact strings the prompt
            // assertions look for.
            addProperty("action", "Get 7.2.0"); addProperty("downloadURL", "https://dl.example/app-7.2.0.apk")
        }
        // Written to a temp file deleted at JVM exit, so the seed file read above is left
        // unchanged.
        val file = File.createTempFile("seed", ".json").apply { writeText(seed.toString()); deleteOnExit() }
        System.setProperty("stubs.seed", file.path)
        // The property is cleared in finally even if start throws, so servers started after this
        // one do not see it.
        val server = try { ApiServer.start(0) } finally { System.clearProperty("stubs.seed") }
        try {
            // As startApp starts the app; the prompt then stands in the shell's place, so no tabs are looked up.
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("APP_URL", server.baseUrl()).commit()
            // setup brings the activity to resumed; idle then lets the startup requests and
            // navigation finish.
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            idle()
            val shell = activity.supportFragmentManager.findFragmentById(R.id.nav_container) as NavHostFragment
            // The update destination must be current on the nav host straight after start.
            assertEquals(R.id.updateFragment, shell.navController.currentDestination?.id)
            // The prompt's view belongs to the nav host's primary navigation fragment.
            val prompt = shell.childFragmentManager.primaryNavigationFragment!!.requireView()
            assertTrue(shownTexts(prompt).containsAll(listOf("A new version is out", "Update to get the latest features.", "Get 7.2.0", "Later")))
            // Tapping the action button starts an ACTION_VIEW intent on the seeded download URL.
            tap(prompt, "Get 7.2.0")
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, started.action)
            assertEquals("https://dl.example/app-7.2.0.apk", started.dataString)
            tap(prompt, "Later")
            // Later leaves the prompt, and mainFragmentNavigation becomes the current destination.
            assertEquals(R.id.mainFragmentNavigation, shell.navController.currentDestination?.id)
        } finally {
            // Stopped in finally so a failed assertion does not leave the server running.
            server.stop()
        }
    }

    @Test
    fun downloadByBrowserOpensTheVersionsDownloadUrl() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        // commitNow attaches the fragment at once, so it is in the activity before the downloader
        // starts an intent from it.
        activity.supportFragmentManager.beginTransaction().add(fragment, "update").commitNow()
        val updater = AppUpdateDownloader(fragment)
        // The fourth argument is the URL the browser intent is expected to carry.
        updater.appVersion = AppVersionObject(emptyList(), "update", "2.0", "https://dl.example/app.apk", null, null, true)

        updater.downloadByBrowser()

        // The intent is read from the activity's started-activity queue.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://dl.example/app.apk", started.dataString)
    }

    @Test
    fun requiredEmptyInputFailsValidationAndShowsItsError() {
        val viewModel = InfoDialogViewModel()
        val empty = InfoDialogInputTextObject("name", null, "Name", isRequired = true, showError = false)
        val filled = InfoDialogInputTextObject("city", "Tehran", "City", isRequired = true, showError = false)
        // The filled input comes first, so the check must pass over it and still flag the empty
        // one.
        viewModel.setItems(listOf(filled, empty))

        // One required input without text makes validation fail and sets showError on that input
        // only.
        assertFalse(viewModel.validateRequiredFields())
        assertTrue(empty.showError)
        assertFalse(filled.showError)

        viewModel.setItems(listOf(filled))
        // With only the filled input left, validation passes.
        assertTrue(viewModel.validateRequiredFields())
    }
}
