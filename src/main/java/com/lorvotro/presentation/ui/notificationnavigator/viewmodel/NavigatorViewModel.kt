/*
 * Holds state for a notification-navigation screen, filled by reactive use cases. Creation starts
 * loading the user's chat id into userChatId. getBasicRoom then uses that id to load a room into
 * basicRoomData. Posting a ButtonObject to buttonObjectLiveData drives filterObjectLiveData
 * through the button-handling use case.
 */
package com.lorvotro.presentation.ui.notificationnavigator.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import app.chat.usecase.BasicRoomParams
import app.chat.usecase.GetChatBasicItemUseCase
import app.chat.usecase.GetUserChatIdUseCase
import com.lorvotro.domain.entity.chat.ChatObject
import com.lorvotro.domain.entity.notifications.ButtonObject
import com.lorvotro.domain.entity.serp.SerpFilterObject
import com.lorvotro.domain.usecases.notifications.HandleNotificationButtonUseCase
import com.lorvotro.domain.usecases.notifications.SaveNotificationUseCase
import com.lorvotro.presentation.common.extension.switchMapLiveData
import com.lorvotro.presentation.common.extension.toSingleEvent
import com.lorvotro.presentation.common.view.BaseViewModel
import io.reactivex.Flowable
import io.reactivex.functions.Consumer
import javax.inject.Inject

@Suppress("UNCHECKED_CAST")
class NavigatorViewModel @Inject constructor(
    val saveNotificationUseCase: SaveNotificationUseCase,
    private val parseSerpQueryUseCase: HandleNotificationButtonUseCase,
    getUserChatIdUseCase: GetUserChatIdUseCase,
    private val chatBasicItemUseCase: GetChatBasicItemUseCase
) :
    BaseViewModel() {


    val buttonObjectLiveData = MutableLiveData<ButtonObject>()
    val userChatId = MutableLiveData<String>()
    val basicRoomData = MutableLiveData<ChatObject>()

    val basicRoomLiveData = basicRoomData.toSingleEvent()

    init {
        // Failures are only printed, and userChatId then stays null.
        addDisposable(getUserChatIdUseCase.asSingle().subscribe(
            Consumer { userChatId.value = it },
            Consumer { it.printStackTrace() }
        ), null)
    }

    fun getBasicRoom(roomId: String) {
        // If the chat id has not arrived yet, an empty string is sent in its place, so call this
        // only after userChatId holds a value.
        addDisposable(chatBasicItemUseCase.execute(BasicRoomParams(roomId, userChatId.value?:"")).subscribe(
            Consumer { basicRoomData.value = it as ChatObject? },
            Consumer { it.printStackTrace() }
        ), null)
    }


    val filterObjectLiveData: LiveData<SerpFilterObject> =
        buttonObjectLiveData.switchMapLiveData {
            // switchMap drops the previous button's source each time a new button is posted. The
            // cast to Flowable<SerpFilterObject> is unchecked, which is why the class carries its
            // suppression.
            LiveDataReactiveStreams.fromPublisher(parseSerpQueryUseCase.execute(it).toFlowable().handleFlowableError() as Flowable<SerpFilterObject>)
        }


}
