/*
 * A Host activity implements HasAndroidInjector, and its injector fills the dialog's analytics and
 * factory. The factory hands out the activity's own SecureActivationViewModel, so the test reads
 * click events straight from host.viewModel. Each test resets the shared isShowing flag, passes
 * its params under "object", shows the dialog and idles the main looper before it clicks.
 */
package com.lorvotro.presentation.common.dialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.viewmodel.ViewModelProviderFactory
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.dialog.secure.SecureActivationDialog
import com.lorvotro.presentation.common.dialog.secure.viewmodel.SecureActivationViewModel
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The secure-purchase activation sheet: its action titles, the clicks that report each action, and the close button. */
@RunWith(RobolectricTestRunner::class)
class SecureActivationDialogTest {

    class Host : AppCompatActivity(), HasAndroidInjector {
        val viewModel = SecureActivationViewModel()
        /**
         * Only SecureActivationDialog targets are filled; any other injection target is left
         * untouched.
         */
        override fun androidInjector() = AndroidInjector<Any> { target ->
            if (target is SecureActivationDialog) {
                target.analytics = EventDispatcher()
                // The provider always returns the same instance, so the dialog and the test
                // observe one view model.
                target.factory = ViewModelProviderFactory(mapOf(SecureActivationViewModel::class.java to Provider { viewModel }))
            }
        }
    }

    @Test
    fun showsOnlyTheGivenActionReportsItsClickAndClosesOnClose() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val params = SecureActivationDialog.SecureActivationDialogParams(
            firstAction = SecureActivationDialog.ActionInfo("Activate", dismissOnClick = false))
        // isShowing is read through the class, not an instance, so it is reset here to keep a
        // value left by another test from carrying over.
        SecureActivationDialog.isShowing = false
        // The params travel as a fragment argument under the key "object".
        val dialog = SecureActivationDialog().apply { arguments = bundleOf("object" to params) }
        dialog.show(host.supportFragmentManager, "secure")
        shadowOf(Looper.getMainLooper()).idle()

        val view = dialog.requireView()
        val first = view.findViewById<TextView>(R.id.secureActivationFirstAction)!!
        assertEquals("Activate", first.text.toString())
        // No second action was given, so its view must not be visible.
        assertFalse(view.findViewById<View>(R.id.secureActivationSecondAction)!!.visibility == View.VISIBLE)
        // With dismissOnClick false, the click records firstActionClickEvent and the dialog stays
        // open, which isShowing still being true confirms.
        first.performClick()
        assertTrue(host.viewModel.firstActionClickEvent.value != null)
        assertTrue(SecureActivationDialog.isShowing)

        // The action keeps the dialog open; the close button still closes it.
        view.findViewById<View>(R.id.secureActivationClose)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After the main looper runs, the fragment is removed and the shared flag is cleared.
        assertFalse(dialog.isAdded)
        assertFalse(SecureActivationDialog.isShowing)
    }

    @Test
    fun theSecondActionReportsItsClick() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val params = SecureActivationDialog.SecureActivationDialogParams(
            firstAction = SecureActivationDialog.ActionInfo("Close"), secondAction = SecureActivationDialog.ActionInfo("See results"))
        SecureActivationDialog.isShowing = false
        val dialog = SecureActivationDialog().apply { arguments = bundleOf("object" to params) }
        dialog.show(host.supportFragmentManager, "secure")
        shadowOf(Looper.getMainLooper()).idle()

        dialog.requireView().findViewById<View>(R.id.secureActivationSecondAction)!!.performClick()
        assertTrue(host.viewModel.secondActionClickEvent.value != null)
    }
}
