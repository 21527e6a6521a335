/*
 * Turns one settings row tap into its action, picked by an integer code fixed when the listener is
 * built. Codes 0 to 4 toggle the chat switch, open profile editing, share an invite, open the
 * store rating page and go to bug feedback. Any other code opens the problem screen. Each branch
 * reads its views, strings and context from the SettingsFragment it holds, so the fragment must
 * still be attached when the tap arrives.
 */
package com.lorvotro.presentation.ui.settings.view

import com.google.android.material.snackbar.Snackbar
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.navigateIfCurrent
import io.sentry.android.core.SentryLogcatAdapter

/**
 * One instance serves one row, so clickAction never changes after construction and the same code
 * runs on every tap.
 */
class SettingsClickListener(private val fragment: SettingsFragment, private val clickAction: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (clickAction) {
            0 -> {
                // Flipping the switch only changes its checked state; binding is force-unwrapped
                // and throws if the fragment's views are already gone.
                fragment.binding!!.chatNotificationsSwitch.isChecked = !fragment.binding!!.chatNotificationsSwitch.isChecked
            }

            1 -> fragment.openEditProfile()
            2 -> {
                val message = fragment.getString(R.string.txt_invite_friends_share_description)
                // Any exception while building or launching the chooser, such as no app accepting
                // text/plain, ends in a short snackbar instead of a crash.
                try {
                    val share = Intent(Intent.ACTION_SEND)
                    share.type = "text/plain"
                    share.putExtra(Intent.EXTRA_TEXT, message)
                    fragment.activityContext.startActivity(
                        Intent.createChooser(
                            share,
                            fragment.activityContext.resources.getString(R.string.txt_invite_friends_share_title)
                        )
                    )
                } catch (e: Exception) {
                    fragment.showMessage(Snackbar.LENGTH_SHORT, "متاسفانه در اجرای درخواست شما خطایی رخ داد")
                }
            }
            3 -> {
                // With a null activityContext the rating tap does nothing.
                fragment.activityContext?.let { context ->
                    try {
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.txt_rate_app_link)))
                            // resolveActivity returns null when no installed app handles the store
                            // link, and the run block then opens the web link.
                            intent.resolveActivity(context.packageManager)?.let {
                                context.startActivity(intent)
                            } ?: kotlin.run {
                                // No market app can handle the link, open the web page instead
                                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.txt_rate_app_web_link))))
                            }
                        } catch (e: ActivityNotFoundException) {
                            // Resolution can succeed and the launch still fail, so
                            // ActivityNotFoundException gets the same web-link fallback.
                            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.txt_rate_app_web_link))))
                        }
                    } catch (e: Exception) {
                        // Any other failure, including the fallback itself failing, is only logged
                        // and the user sees nothing.
                        SentryLogcatAdapter.e("Open App In Market", e.toString())
                    }
                }
            }

            // requestCode goes with the directions to navigateIfCurrent, which receives the
            // fragment as its receiver.
            4 -> fragment.navigateIfCurrent(
                ActionOnlyNavDirections(R.id.actionSettingsToFeedbackBug),
                fragment.requestCode
            )
            else -> fragment.navigateIfCurrent(
                ActionOnlyNavDirections(R.id.actionSettingsToProblem),
                fragment.requestCode
            )
        }
    }
}
