/*
 * Runs the chat-block screen: getReasons loads block reasons, observeClicks tracks which reason is
 * picked, and blockChat sends roomId with that reason to the block use case. Both requests switch
 * stateSource on. For blocking, ChatBlockAction kind 0 switches it off when the request ends, and
 * kind 1 sets blockSuccessLiveData on success. The backing MutableLiveData keep the values that
 * selection needs, while the screen sees them through single-event wrappers.
 */
package com.lorvotro.presentation.ui.chat.fragment.viewmodel

import androidx.lifecycle.MutableLiveData
import app.chat.adapter.AdFavoriteEvent
import com.lorvotro.domain.entity.chat.ChatBlockReasonObject
import com.lorvotro.domain.entity.chat.ChatBlockReasonsObject
import com.lorvotro.domain.entity.chat.ChatBlockRequestObject
import com.lorvotro.presentation.common.extension.toSingleEvent
import com.lorvotro.presentation.common.view.BaseViewModel
import events.ChatEvent
import extensions.execute
import io.reactivex.Observable
import javax.inject.Inject
import chat.BlockChatUseCase
import chat.GetBlockReasonsUseCase

class ChatBlockViewModel @Inject constructor(
    private val getChatBlockReasonsUseCase: GetBlockReasonsUseCase,
    private val chatBlockUseCase: BlockChatUseCase
) : BaseViewModel() {

    /**
     * Must be assigned before blockChat runs, which reads it without a check.
     */
    lateinit var roomId: String

    /**
     * Keeps the last loaded reasons; observeClicks reads this list to rewrite each reason's
     * isSelected flag.
     */
    private val reasonsLiveData = MutableLiveData<List<ChatBlockReasonObject>?>()
    @JvmField
    val reasons =
        reasonsLiveData.toSingleEvent()

    private val selectedReasonLiveData = MutableLiveData<ChatBlockReasonObject?>()
    val selectedReason =
        selectedReasonLiveData.toSingleEvent()

    /**
     * Set to true only by ChatBlockAction kind 1, once the block request completes.
     */
    val blockSuccessLiveData = MutableLiveData<Boolean>()

    fun blockChat() {
        // With no reason selected the call does nothing: no loading, no analytics event and no
        // request.
        selectedReasonLiveData.value?.let { reason ->
            stateSource.value = true
            analytics?.dispatch(ChatEvent(7))
            val request = ChatBlockRequestObject(
                roomId,
                reason
            )
            // doOnTerminate fires on both completion and error, so loading is switched off either
            // way; errors reach an empty consumer.
            val disposable = chatBlockUseCase.block(request).handleCompletableError()
                .doOnTerminate(
                    ChatBlockAction(
                        this,
                        0
                    )
                )
                .subscribe(
                    ChatBlockAction(
                        this,
                        1
                    ),
                    ChatViewModelConsumer(
                        { },
                        5
                    )
                )
            addDisposable(disposable, null)
        }
    }

    /** Loading on (true) while the reasons or the block request run, off (false) after. */
    val blockState: androidx.lifecycle.LiveData<Any> get() = state

    fun stopLoading() {
        stateSource.value = false
    }

    fun getReasons() {
        stateSource.value = true
        val request = getChatBlockReasonsUseCase.execute()
        // The consumer hands back an untyped value: the repository's ChatBlockReasonsObject, whose
        // reason list is kept; a null result is stored as is.
        val disposable = request.handleSingleError()
            .subscribe(ChatViewModelConsumer({ result ->
                reasonsLiveData.value = (result as ChatBlockReasonsObject?)?.reasons
            },
                3
            ),
                ChatViewModelConsumer({ },
                    4
                )
            )
        addDisposable(disposable, null)
    }

    fun observeClicks(actions: Observable<Any>) {
        val disposable = actions.subscribe(ChatViewModelConsumer({ action ->
            if (action is ChatBlockReasonObject) {
                // A reason object is stored as the selection directly, without touching any
                // isSelected flags.
                selectedReasonLiveData.value = action
            }
            // A reason row reports the tapped reason's id: that reason becomes the only selected one.
            if (action is AdFavoriteEvent) {
                val reasons = reasonsLiveData.value.orEmpty()
                // E.g. reasons with ids 1, 2, 3 and an event with id 2 give flags false, true,
                // false and select reason 2; an id with no match clears the selection to null.
                reasons.forEach { it.isSelected = it.id == action.id }
                selectedReasonLiveData.value = reasons.firstOrNull { it.id == action.id }
            }
        },
            2
        ))
        addDisposable(disposable, null)
    }
}
