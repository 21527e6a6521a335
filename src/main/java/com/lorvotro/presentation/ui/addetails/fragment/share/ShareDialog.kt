/*
 * Presents a bottom sheet of share options for an ad and sends the ad's link to other apps.
 * onCreateView inflates the layout, checks that every required child is present and stores them in
 * binding. onViewCreated reads the ADS_LINK, ADS_IMAGE and ADS_TITLE arguments and attaches a
 * click listener to each option view, handing this dialog to each listener. shareWithOptionalApp
 * builds an ACTION_SEND intent, aims it at one app's package when that app is installed, and falls
 * back to a system chooser when no activity accepts it. trackShare dispatches an analytics event
 * whose number depends on the FROM argument.
 */
package com.lorvotro.presentation.ui.addetails.fragment.share

import analytics.event.EventProperty
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.DetailCardBinding
import clickhandlers.DispatchingClickListener
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.dialog.BaseBottomSheetDialogFragment
import com.lorvotro.presentation.common.extension.isPackageInstalled
import javax.inject.Inject

/**
 * Shows the user sharing options (other apps).
 */
class ShareDialog : BaseBottomSheetDialogFragment() {

    /**
     * View binding of the dialog, cleared when the view is destroyed.
     */
    var binding: DetailCardBinding? = null

    /**
     * Must be injected before trackShare runs, since reading an uninitialized lateinit property
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var analytics: EventDispatcher

    /**
     * Shares the [content] with [app]s or chooses an app from dialog.
     */
    fun shareWithOptionalApp(
            context: Context,
            content: String?,
            app: ShareApp? = null,
            uri: Uri? = null
    ) {
        // Ensure the content is not empty.
        if (content.isNullOrEmpty()) {
            // Null and "" both end up here: the user sees an error toast, and the method returns
            // without building an intent or dismissing the dialog.
            val result = getString(R.string.ad_details_components_error_empty_link)
            showToast(result)
            return
        }
        // Start sharing the content depending on the app.
        val shareIntent = Intent(Intent.ACTION_SEND)
        // Plain text is the default type, so a share without a uri carries only EXTRA_TEXT.
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, content)
        if (uri != null) {
            shareIntent.type = "image/*"
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        }

        // start intent with a package name.
        when (app) {
            // The package is set only when the app is installed. For example, ShareApp.TELEGRAM
            // without that package leaves the intent implicit, and the system resolves it like a
            // null app does through the else branch.
            ShareApp.TELEGRAM -> {
                if (context.isPackageInstalled("org.telegram.messenger")) shareIntent.setPackage(
                        "org.telegram.messenger")
            }
            ShareApp.WHATSAPP -> {
                if (context.isPackageInstalled("com.whatsapp")) shareIntent.setPackage(
                        "com.whatsapp")
            }
            ShareApp.INSTAGRAM -> {
                if (context.isPackageInstalled("com.instagram.android")) shareIntent.setPackage(
                        "com.instagram.android")
            }
            else -> {
            }
        }

        // Launch the intent app and dismiss the dialog.
        try {
            // If a package was set but no activity in it accepts this intent, startActivity throws
            // ActivityNotFoundException and control moves to the catch block. The dialog is
            // dismissed only after the launch returns.
            context.startActivity(shareIntent)
            dialog?.dismiss()
        } catch (e: ActivityNotFoundException) {
            // The same intent, with any package already set, is wrapped in a chooser titled with
            // the share string.
            e.printStackTrace()
            // If no app can handle the intent, show the sharing dialog.
            context.startActivity(
                    Intent.createChooser(
                            shareIntent,
                            getString(R.string.common_item_action_share)))
            dialog?.dismiss()
        }
    }

    /**
     * Dispatch analytics for share events.
     */
    fun trackShare(content: String) {
        // Null arguments or a missing FROM key give null here, which takes the else branch.
        val from = arguments?.getString("FROM")
        if (from == "details") {
            // Only the exact string "details" selects 12. Every other value, including null,
            // dispatches 0.
            analytics.dispatch(EventProperty(content, 12))
        } else {
            analytics.dispatch(EventProperty(content, 0))
        }
    }

    /**
     * Builds the binding by hand and returns the inflated root view. It throws instead of
     * returning when any looked-up child is absent.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.detail_card, container, false)

        // Every child looked up here is required; the first missing one is reported by its ID.
        var missingId = 2131362625
        // missingId always holds the ID being checked at the moment, so the exception below names
        // the first child that is absent. This image view is only checked for presence and is not
        // kept in the binding.
        if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362625) != null) {
            missingId = 2131363999
            val headerText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363999)
            if (headerText != null) {
                missingId = 2131364000
                val firstDivider = ViewBindings.findChildViewById<View>(view, 2131364000)
                if (firstDivider != null) {
                    missingId = 2131364001
                    val secondDivider = ViewBindings.findChildViewById<View>(view, 2131364001)
                    if (secondDivider != null) {
                        missingId = 2131364002
                        val thirdDivider = ViewBindings.findChildViewById<View>(view, 2131364002)
                        if (thirdDivider != null) {
                            missingId = 2131364003
                            val fourthDivider = ViewBindings.findChildViewById<View>(view, 2131364003)
                            if (fourthDivider != null) {
                                missingId = 2131364004
                                val firstOptionText =
                                        ViewBindings.findChildViewById<AppCompatTextView>(view, 2131364004)
                                if (firstOptionText != null) {
                                    missingId = 2131364005
                                    val secondOptionText =
                                            ViewBindings.findChildViewById<AppCompatTextView>(view, 2131364005)
                                    if (secondOptionText != null) {
                                        missingId = 2131364006
                                        val thirdOptionText =
                                                ViewBindings.findChildViewById<AppCompatTextView>(view, 2131364006)
                                        if (thirdOptionText != null) {
                                            missingId = 2131364007
                                            // Also required, but only checked for presence and not
                                            // passed to the binding.
                                            if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131364007)
                                                    != null) {
                                                missingId = 2131364008
                                                val lastOptionText =
                                                        ViewBindings.findChildViewById<AppCompatTextView>(view,
                                                                2131364008)
                                                if (lastOptionText != null) {
                                                    // The root must be a ConstraintLayout, or this cast
                                                    // throws ClassCastException.
                                                    val layout = view as ConstraintLayout
                                                    // The arguments follow DetailCardBinding's
                                                    // constructor order: the root first, then the
                                                    // header, four dividers and four option texts.
                                                    binding = DetailCardBinding(layout,
                                                            headerText, firstDivider, secondDivider, thirdDivider,
                                                            fourthDivider, firstOptionText, secondOptionText,
                                                            thirdOptionText, lastOptionText)
                                                    return layout
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns missingId into its
        // resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the destroyed view hierarchy is no longer referenced. The next
        // onCreateView builds a new binding.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each value is null when arguments are absent or the key is missing. The nulls are passed
        // to the listeners unchanged.
        val link = arguments?.getString("ADS_LINK")
        val imageLink = arguments?.getString("ADS_IMAGE")
        val adTitle = arguments?.getString("ADS_TITLE")

        // The !! depends on onCreateView having set binding, and throws NullPointerException
        // otherwise. titleText gets a DispatchingClickListener with 20. Three views get
        // ShareOptionsClickListener with the same link and indexes 0, 1 and 2. subtitleText gets
        // InstagramShareClickListener with the link, the image link and the title.
        binding!!.run {
            (titleText as View).setOnClickListener(DispatchingClickListener(this@ShareDialog, 20))

            (detailsText as View).setOnClickListener(ShareOptionsClickListener(this@ShareDialog, link, 0))

            (iconView as View).setOnClickListener(ShareOptionsClickListener(this@ShareDialog, link, 1))

            (imageView as View).setOnClickListener(ShareOptionsClickListener(this@ShareDialog, link, 2))
            (subtitleText as View).setOnClickListener(InstagramShareClickListener(this@ShareDialog,
                    link, imageLink, adTitle))
        }
    }

}
