/*
 * Sends each contact action from the ad details list to its result: a call, an SMS, checkout,
 * chat, sending a resume, or a refreshed description. Each branch reads or changes state on the
 * owning fragment, its adapter or its view models. Most navigation calls pass the post-ad
 * destination id, which is read once on entry. Actions that match no branch do nothing.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.view

import com.google.android.material.snackbar.Snackbar
import app.action.CallAction
import app.action.ChatAction
import app.action.CheckoutAction
import app.action.DescriptionResolveAndCallAction
import app.action.EmailAction
import app.action.SendResumeAction
import app.action.SmsAction
import app.analytics.ProviderAttribute
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.lorvotro.core.common.general.extension.orFalse
import com.lorvotro.domain.entity.addetails.AdDetailsObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.BaseAction
import com.lorvotro.presentation.common.dialog.infodialog.InfoDialogParams
import com.lorvotro.presentation.common.extension.navigateIfCurrent
import com.lorvotro.presentation.common.extension.navigateToDeepLinkIfAt
import com.lorvotro.presentation.common.extension.navigateToLogin
import com.lorvotro.presentation.common.extension.observeForeverAction
import com.lorvotro.presentation.common.extension.setCurrentBackStackValue
import com.lorvotro.presentation.common.extension.showSnackbar
import navigation.AdDetailsToChatWebViewDirections
import org.osmdroid.tileprovider.modules.f

/**
 * Takes one action per call, and all the state it reads or changes belongs to the fragment it
 * receives.
 */
class ContactTypesActionHandler(
    private val receiver: AdDetailsChildFragment
) : (BaseAction) -> Unit {

    override fun invoke(p1: BaseAction) {

        // Read once up front, so every branch that navigates uses the same destination id.
        val postAdDestinationId = receiver.postAdDestinationId

        when (p1) {

            is CallAction -> {
                // Writes the action's phone number into each details object in the adapter,
                // changing it in place, and redraws each of those rows.
                receiver.detailsAdapter.items.forEachIndexed { index, domainObject ->
                    if (domainObject is AdDetailsObject) {
                        domainObject.originalPhoneNumber = p1.phone
                        receiver.detailsAdapter.notifyItemChanged(index)
                    }
                }
                // The call goes on through the page's contact runner, which dials the number.
                receiver.runContactAction(
                    ContactPhoneCallAction(
                        receiver,
                        p1
                    )
                )
            }

            is SmsAction -> {
                try {
                    // Builds an sms URI that has the action's data as its recipient and asks the
                    // system to view it. For example, data 555 gives sms:555.
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        (Uri.fromParts(
                            "sms",
                            p1.data,
                            null
                        ))
                    )
                    receiver.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // When no app can handle the intent, a long generic error snackbar is shown
                    // and the exception goes no further.
                    receiver.activity?.showSnackbar(receiver.getString(R.string.error), Snackbar.LENGTH_LONG)
                }
            }

            is CheckoutAction -> {
                // A signed-in user gets checkout once currentUser emits to the observer. Otherwise
                // the login screen opens with fixed source arguments and the post-ad destination
                // id.
                if (receiver.viewModel.hasUser)
                    receiver.viewModel.currentUser.observeForeverAction(
                        CheckoutWebViewObserver(
                            receiver.viewModel,
                            receiver
                        )
                    )
                else receiver.navigateToLogin(
                    true,
                    "listingDetail",
                    1017,
                    postAdDestinationId
                )
            }

            is ChatAction -> {
                val chat = p1.chat
                // Web chat opens in a web view; otherwise the in-app chat opens unless the ad is the user's own
                if (receiver.viewModel.preferencesHelper.getIsWebChatEnabled() == true) {
                    // trimEnd removes every trailing slash before the path is added. For example,
                    // a base ending in two slashes still leaves a single slash in front of the
                    // path.
                    var url = receiver.mainViewModel
                        .baseUrl
                        .trimEnd('/')
                        .plus("/session/myChats?listingId=")
                        .plus(chat.listingId)
                        .plus("&fromApp=true")
                    // The extra parameter is added only when the stored value is neither null nor
                    // empty, and the value is read from preferences again when it is appended.
                    val xTicket = receiver.mainViewModel.preferencesHelper.getXTicket()
                    if (xTicket.isNullOrEmpty().not()) {
                        url = url.plus("&xTicket=")
                            .plus(receiver.mainViewModel.preferencesHelper.getXTicket())
                    }
                    // Navigation goes through the parent fragment, so a missing parent drops it.
                    receiver.parentFragment?.navigateIfCurrent(
                        AdDetailsToChatWebViewDirections.adDetailsToChatWebView(
                            url
                        ), postAdDestinationId
                    )
                } else if (receiver.viewModel.isOwner.value.orFalse().not()) {
                    // For users who don't own the ad, the chat object and the secure-mode flag are
                    // placed on the current back stack entry before the deep link is followed.
                    receiver.setCurrentBackStackValue(
                        "chatObject",
                        chat
                    )
                    receiver.setCurrentBackStackValue(
                        "isC2C", receiver.viewModel.isSecureMode
                    )
                    navigateToDeepLinkIfAt(
                        destinationId = postAdDestinationId,
                        fragment = receiver,
                        "android-app://com.lorvotro.mobile/chatFragment"
                    )
                }
            }

            is EmailAction -> {

            }

            is DescriptionResolveAndCallAction -> {
                // A null description skips the whole branch, including the dial.
                p1.data?.let { receivedDescription ->
                    receiver.detailsAdapter.items.forEachIndexed { index, domainObject ->
                        if (domainObject is AdDetailsObject) {
                            // Unlike the call branch, each details object is replaced by a copy
                            // that carries the new description, and its row is redrawn.
                            receiver.detailsAdapter.items[index] =
                                domainObject.copy(description = receivedDescription)
                            receiver.detailsAdapter.notifyItemChanged(index)
                        }
                    }
                    // Dialing runs only after the description update, and only when the action
                    // carries a phone number.
                    p1.phoneNumber?.let {
                        receiver.runContactAction(
                            DialPhoneAction(
                                receiver,
                                it
                            )
                        )
                    }
                }
            }

            is SendResumeAction -> {
                // The analytics event is sent before the type switch, so it fires for every resume
                // action, including unknown type names. A null analytics skips it.
                receiver.analytics?.dispatch(ProviderAttribute(15))
                // Only the type names new and resend do anything; any other value is ignored.
                when (p1.typeName) {

                    "new" -> {
                        receiver.navigateToPostAd()
                    }

                    "resend" -> {
                        // The payload's first value is the dialog's items and its second the
                        // buttons, and a null payload shows nothing.
                        p1.payload?.let { payload ->
                            f.infoDialogDirections(
                                InfoDialogParams(
                                    items = payload.first,
                                    buttons = payload.second
                                )
                            ).also {
                                // The dialog is opened from three fragment levels up and guarded
                                // by the resume fragment id. A missing ancestor at any level drops
                                // the navigation.
                                receiver.parentFragment?.parentFragment?.parentFragment?.navigateIfCurrent(
                                    it,
                                    R.id.resumeFragment
                                )
                            }
                        }
                    }

                }
            }

            else -> {

            }
        }
    }
}
