/*
 * Supplies one View.OnClickListener per action on the my-account screen, each keeping the
 * MyAccountFragment it was built with and passing the click on to it. Most subclasses call a
 * single fragment method. A few first dispatch a ScreenNameSource analytics event and then
 * navigate. The logout action asks for confirmation first, and the FAQ action checks login before
 * acting. The class is sealed, so every subclass is declared here.
 */
package com.lorvotro.presentation.ui.myaccount.view

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.ActionOnlyNavDirections
import com.lorvotro.core.common.data.preferences.AppPreferences
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.navigateIfCurrent
import app.ui.common.ButtonClickListener
import analytics.events3.ScreenNameSource

sealed class MyAccountClickListener(private val fragment: MyAccountFragment):View.OnClickListener{

    internal class OpenScreenFromMyAccount(private val fragment: MyAccountFragment): MyAccountClickListener(fragment){
        override fun onClick(v: View?) {
            fragment.navigateToScreen(2011, "myAccount")
        }
    }

    internal class EditProfile(private val fragment: MyAccountFragment): MyAccountClickListener(fragment){
        override fun onClick(v: View?) {
            fragment.openProfile()
        }
    }

    internal class OpenWebViewProfile(private val fragment: MyAccountFragment): MyAccountClickListener(fragment){
        override fun onClick(v: View?) {
            // The safe call skips the event when the fragment has no analytics object, but
            // navigation still runs.
            fragment.analytics?.dispatch(ScreenNameSource(18))
            fragment.navigateIfCurrent(ActionOnlyNavDirections(2131361932),
                fragment.requestCode)
        }
    }

    /**
     * The click is routed to openMyPackages, not to a my-ads method.
     */
    internal class OpenMyAdsFragment(private val fragment: MyAccountFragment): MyAccountClickListener(fragment){
        override fun onClick(v: View?) {
            fragment.openMyPackages()
        }
    }

    internal class OpenMyAdsFragmentFromSpecialCases(private val fragment: MyAccountFragment): MyAccountClickListener(fragment){
        override fun onClick(v: View?) {
            fragment.openMyProfile()
        }
    }

    internal class OpenMyPayments(private val fragment: MyAccountFragment): MyAccountClickListener(fragment){
        override fun onClick(v: View?) {
            fragment.openMyPayments()
        }
    }

    internal class OpenMyPackages(private val fragment: MyAccountFragment): MyAccountClickListener(fragment){
        override fun onClick(v: View?) {
            fragment.analytics?.dispatch(ScreenNameSource(17))
            fragment.navigateIfCurrent(ActionOnlyNavDirections(2131361929),
                fragment.requestCode)
        }
    }

    internal class LogoutAction(private val fragment: MyAccountFragment):MyAccountClickListener(fragment){
        override fun onClick(v: View?) {
            // Context is null while the fragment is detached; the click then does nothing.
            val context = fragment.context
            if (context != null) {
                // Confirming runs MyAccountDialogListener, which calls viewModel.logout() and
                // dismisses the dialog; Cancel goes to a ButtonClickListener instead.
                AlertDialog.Builder(context,R.style.app_theme_dialog)
                    .setTitle(R.string.logout)
                    .setMessage(R.string.areYouSureYouWantToQuit)
                    .setPositiveButton(R.string.okay, MyAccountDialogListener(fragment))
                    .setNegativeButton(R.string.cancel, ButtonClickListener(5)).show()
            }
        }

    }

    internal class FaqAction(private val fragment: MyAccountFragment):MyAccountClickListener(fragment){
        override fun onClick(v: View?) {
            fragment.analytics?.dispatch(ScreenNameSource(13))
            // Only a logged-in user gets the FAQ web page; anyone else is sent to
            // navigateToScreen.
            if (fragment.viewModel.isLoggedIn()) {
                // The URL joins the view model's base URL, the faq path, the ticket from
                // preferences, fromApp=true and the current dark-theme flag. The cast throws
                // ClassCastException if preferencesHelper is not an AppPreferences.
                fragment.openWebView(fragment.viewModel.baseUrl.value +
                        "faq?&xTicket=${(fragment.preferencesHelper as AppPreferences).getXTicket()}" +
                        "&fromApp=true" +
                        "&darkMode=${fragment.viewModel.isDarkTheme()}")
            } else {
                fragment.navigateToScreen(1025, "MyShop")
            }
        }
    }

    internal class DynamicButtonAction(private val fragment: MyAccountFragment):MyAccountClickListener(fragment){
        override fun onClick(v: View?) {
            fragment.openMyShop()
        }
    }

    internal class DranoLinAction(private val fragment: MyAccountFragment):MyAccountClickListener(fragment){
        override fun onClick(v: View?) {
            fragment.openDranoLin()
        }
    }
}
