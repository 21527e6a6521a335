package com.lorvotro.presentation.ui.update

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.lorvotro.domain.entity.AppVersionObject
import com.lorvotro.domain.entity.infoDialog.InfoDialogInputTextObject
import com.lorvotro.presentation.common.dialog.infodialog.viewmodel.InfoDialogViewModel
import com.lorvotro.presentation.ui.updateDialog.AppUpdateDownloader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UpdateScreenTest {

    @Test
    fun downloadByBrowserOpensTheVersionsDownloadUrl() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "update").commitNow()
        val updater = AppUpdateDownloader(fragment)
        updater.appVersion = AppVersionObject(emptyList(), "update", "2.0", "https://dl.example/app.apk", null, null, true)

        updater.downloadByBrowser()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://dl.example/app.apk", started.dataString)
    }

    @Test
    fun requiredEmptyInputFailsValidationAndShowsItsError() {
        val viewModel = InfoDialogViewModel()
        val empty = InfoDialogInputTextObject("name", null, "Name", isRequired = true, showError = false)
        val filled = InfoDialogInputTextObject("city", "Tehran", "City", isRequired = true, showError = false)
        viewModel.setItems(listOf(filled, empty))

        assertFalse(viewModel.validateRequiredFields())
        assertTrue(empty.showError)
        assertFalse(filled.showError)

        viewModel.setItems(listOf(filled))
        assertTrue(viewModel.validateRequiredFields())
    }
}
