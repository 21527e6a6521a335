/*
 * Routes clicks on the chat screen through one listener whose action code picks the behaviour,
 * each branch running against the fragment's own members. Action 1 is the send button. Typed text
 * goes to the terminal commands or the view model; otherwise gallery images selected in the
 * attachment keyboard are attached and sent; otherwise sendMessage runs. Other codes show a
 * confirm dialog wired to confirmChatUnblock, send a message, open the camera, dismiss the rating
 * bar, or open listing rating. binding must be non-null when actions 1 and 4 run.
 */
package com.lorvotro.presentation.ui.chat.fragment.view

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorvotro.domain.entity.chat.ChatImageSource
import com.lorvotro.domain.entity.rate.RateType
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.navigateToDeepLinkIfAt
import com.lorvotro.presentation.common.extension.setCurrentBackStackValue
import com.lorvotro.presentation.common.extension.setVisibleOrGone
import com.lorvotro.presentation.common.view.MessageData
import com.lorvotro.presentation.ui.chat.fragment.components.AttachmentKeyboard
import com.lorvotro.presentation.ui.chat.fragment.components.InputAwareLayout
import com.lorvotro.presentation.ui.rate.RateDialogEventParams
import com.lorvotro.presentation.ui.rate.SubmitRateDataObject
import events.ChatEvent

class ChatFragmentClickListener(private val fragment: ChatFragment, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // Any action outside 0 to 4 falls to the else branch, so the listing rating flow is the
        // default.
        when (action) {
            0 -> fragment.apply {
                showConfirmDialog(
                    2132017359,
                    2132017358,
                    2132017565,
                    confirmChatUnblock
                )
            }
            1 -> fragment.apply {
                with(fragment.binding!!) {
                    // Trimmed first, so input made only of spaces counts as empty and the click
                    // moves on to the image check.
                    val text = (headerView.extra as AppCompatEditText).text.toString().trim()
                    val imageList = viewModel.selectedImages
                    when {
                        text.isNotEmpty() -> {
                            //is text
                            with(terminalViewModel) {
                                // Only exact matches toggle logs through clearChatCache and post a
                                // confirmation message. Any other text, such as "\enable_logs "
                                // before trimming turned it into a match, is sent as a command by
                                // the chat view model.
                                when (text) {
                                    "\\enable_logs" -> {
                                        // The subscription is handed to addDisposable rather than
                                        // dropped.
                                        addDisposable(clearChatCache.setLogsEnabled(true).subscribe(), null)
                                        messages.value =
                                            MessageData("Logs are enabled :)")
                                    }
                                    "\\disable_logs" -> {
                                        addDisposable(clearChatCache.setLogsEnabled(false).subscribe(), null)
                                        messages.value =
                                            MessageData("Logs are disabled.")
                                    }
                                    else -> {
                                        viewModel.sendCommand(text)
                                    }
                                }

                            }
                            (headerView.extra as AppCompatEditText).setText("")
                        }
                        // Reached only when the trimmed text is empty, so text wins over pending
                        // images on the same click.
                        imageList.isNotEmpty() -> {
                            //is images
                            viewModel.selectedIds.value?.clear()
                            // The selected image strings pass through the image provider with
                            // request code 1004 and no intent, and the result is attached as
                            // gallery images.
                            viewModel.attachImages(
                                imageProvider.handleImageResultFromGallery(
                                    1004,
                                    null,
                                    imageList
                                ),
                                ChatImageSource.Gallery
                            )
                            (attachmentStub.view() as AttachmentKeyboard).clearSelection()
                            // The attachment panel is closed only if it is showing. With the soft
                            // keyboard up, the input is hidden through the edit text; otherwise
                            // the attachment keyboard is hidden directly.
                            with(footerView as InputAwareLayout) {
                                if (isAttachmentVisible) {
                                    if (keyboardVisible)
                                        hideInputThen(
                                            headerView.extra as AppCompatEditText,
                                            null
                                        )
                                    else hideAttachmentKeyboard(false)
                                }
                            }
                            // Called after the images are attached and the selection cleared.
                            fragment.sendAttachments()
                        }
                        else -> {
                            //is nothing!!
                            sendMessage()
                        }
                    }
                }
            }
            2 -> fragment.apply {
                sendMessage()
            }
            3 -> fragment.apply {
                eventDispatcher?.dispatch(ChatEvent(1))
                with(imageProvider) {
                    // Nothing starts when getCameraIntent returns null. The result returns to host
                    // under request code 1005.
                    getCameraIntent()?.let { host.startActivityForResult(it, 1005) }
                }
            }
            4 -> fragment.apply {
                (binding!!.countText.extra as ConstraintLayout).setVisibleOrGone(false)
                // The rating bar is hidden before the view model hears of the dismissal.
                viewModel.onRatingDismissed()
            }
            else -> fragment.apply {
                eventDispatcher?.dispatch(ChatEvent(13))
                // With no chat object loaded, the click only dispatches the event.
                viewModel.chatObjectLiveData.value?.let {
                    val parameters = RateDialogEventParams("")
                    val submitRateDataObject =
                        SubmitRateDataObject(it.listingId, null, true, parameters, RateType.LISTING)
                    // Stored on the current back stack entry under "submitRateObject" before
                    // navigating, so the rating screen can read it on arrival.
                    setCurrentBackStackValue("submitRateObject", submitRateDataObject)
                    navigateToDeepLinkIfAt(
                        R.id.actionChatFragmentToSubmitRateFragment,
                        "android-app://com.lorvotro.mobile/submitRateFragment"
                    )
                }
            }
        }
    }
}
