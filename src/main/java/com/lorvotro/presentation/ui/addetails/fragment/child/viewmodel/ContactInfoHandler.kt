/*
 * Turns a contact-info answer for one contact type into UI state on the model: an error message,
 * an email-app event, and a secureState action chosen by contactType. The steps run in a fixed
 * order, so later writes to secureState replace earlier ones, and callState is cleared last.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel

import app.action.SendResumeAction
import app.action.SmsAction
import app.action.CheckoutAction
import app.action.DescriptionResolveAndCallAction
import app.action.EmailAction
import app.action.PriceSuggestionAction
import app.action.CallAction
import app.action.ChatAction
import app.events.OpenEmailAppEvent
import app.crypto.isAppVersionValid
import com.lorvotro.core.common.general.extension.isNotNullOrEmpty
import app.text.DescriptionParser
import ads.analytics.ProviderFieldEvent

import com.lorvotro.domain.entity.addetails.ContactInfoObject
import com.lorvotro.domain.entity.addetails.ContactInfoType
import com.lorvotro.domain.entity.infoDialog.InfoDialogTitleObject
import com.lorvotro.domain.entity.zaldefen.toProperDialogList
import com.lorvotro.presentation.common.view.MessageData
import org.osmdroid.tileprovider.modules.f

internal class ContactInfoHandler(
    private val contactType: ContactInfoType,
    private val model: AdDetailsChildViewModel,
    private val index: Int
) : (ContactInfoObject) -> Unit {
    override fun invoke(contactInfo: ContactInfoObject) {
        contactInfo.message?.run {
            model.errorEvent.value = MessageData(this)
        }
        contactInfo.feature?.also {
            model.analytics?.dispatch(ProviderFieldEvent(13))
            model.smsState.value = OpenEmailAppEvent(it)
        }
        // The action is built even when it cannot be sent; secureState gets it only if
        // sendResumeType is non-empty, and null otherwise. SendResume has no branch in the when
        // below, so a non-null contactInfo.contactInfo later overwrites this with null.
        if (contactType == ContactInfoType.SendResume) {
            val isSendable = contactInfo.sendResumeType.isNotNullOrEmpty()
            val action = SendResumeAction(
                isAppVersionValid(contactInfo.sendResumeType),
                contactInfo.info?.toProperDialogList(
                    InfoDialogTitleObject.Alignment.Center,
                    2132083345
                )
            )
            model.secureState.value = if (isSendable) action else null
        }

        // This only runs when the answer carries contact data; without it, secureState keeps
        // whatever the SendResume step or earlier calls left.
        contactInfo.contactInfo?.let {
            model.secureState.value = when (contactType) {
                ContactInfoType.Chat -> ChatAction(
                    // The listing's room as the server created it, where the answer names one.
                    model.buildChatObject(it).let { chat -> contactInfo.roomId?.let { room -> chat.copy(roomId = room) } ?: chat },
                    model.isSecureMode
                )
                ContactInfoType.Email -> EmailAction(it)
                ContactInfoType.Sms -> SmsAction(it)
                ContactInfoType.Description -> {
                    val parser = DescriptionParser(it)
                    if (!parser.isParsed) {
                        parser.parse()
                    }
                    // This takes the second element of the pending detection at index; index must
                    // lie within pendingDetections, or the list access throws.
                    DescriptionResolveAndCallAction(
                        it,
                        parser.pendingDetections[index].second
                    )
                }
                ContactInfoType.Call -> {
                    // Subscribes to f.runWithoutParam with setNpsShouldBeShownUseCase and hands
                    // the disposable to the model before the call action is returned.
                    val disposable = f.runWithoutParam(model.setNpsShouldBeShownUseCase).subscribe()
                    model.addDisposable(disposable, null)
                    CallAction(it, null)
                }
                ContactInfoType.PriceSuggestion -> PriceSuggestionAction(
                    model.buildChatObject(it)
                )
                // Checkout reuses the chat object built from the contact data and carries the
                // secure-mode flag set by AdDetailLoadedHandler.
                ContactInfoType.DranoLin -> {
                    model.analytics?.dispatch(ProviderFieldEvent(9))
                    CheckoutAction(
                        model.buildChatObject(it),
                        model.isSecureMode
                    )
                }
                else -> null
            }
        }
        // Cleared on every path that does not throw, whichever contact type was handled.
        model.callState.value = false
    }
}
