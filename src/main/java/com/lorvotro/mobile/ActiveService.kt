package com.lorvotro.mobile

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.util.Log

import app.chat.usecase2.ObserveChatListUseCase
import app.chat.usecase2.ObserveChatStateUseCase
import app.chat.usecase2.StopChatServiceUseCase
import app.usecase4.FetchDataUseCase
import usecase.observeUseCase
import com.lorvotro.presentation.ui.notifications.service.NotificationHandler
import com.lorvotro.domain.entity.chat.MessageObject
import com.lorvotro.domain.entity.chat.XmppLogObject

import dagger.android.AndroidInjection

import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ActiveService : Service() {

    @Inject
    lateinit var getChatNotificationsUseCase: FetchDataUseCase

    @Inject
    lateinit var monitorUnreadMessagesUseCase: ObserveChatListUseCase

    @Inject
    lateinit var notificationHandler: NotificationHandler

    @Inject
    lateinit var monitorXmppLogsUseCase: ObserveChatStateUseCase

    @Inject
    lateinit var stopChatUseCase: StopChatServiceUseCase

    private val disposables = CompositeDisposable()

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        Log.d("ActiveService", "onCreate()")
        super.onCreate()
        AndroidInjection.inject(this)
        disposables.add(
            monitorUnreadMessagesUseCase.observeUseCase<MessageObject>()
                .flatMapSingle(UnreadMessageToNotification(this))
                .subscribe(ShowChatSummaryAction(this), IgnoreErrors)
        )
        disposables.add(
            monitorXmppLogsUseCase.observeUseCase<XmppLogObject>()
                .subscribe(XmppLogNotifier(this), XmppLogErrorLogger)
        )
    }

    override fun onDestroy() {
        Log.d("ActiveService", "onDestroy()")
        super.onDestroy()
        disposables.clear()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        Log.d("ActiveService", "onTaskRemoved()")
        stopChatUseCase.execute(Unit)
            .doOnError(StopChatErrorLogger)
            .blockingAwait(2000, TimeUnit.MILLISECONDS)
        stopSelf()
    }

    companion object {
        /** The flag SavedSearchMapper reads (nothing sets another). */
        const val DEFAULT_FLAG = 0

        /** Starts the service as the app comes to the foreground (not allowed while it is in the background). */
        fun start(context: Context) {
            Log.d("ActiveService", "start()")
            try {
                context.startService(Intent(context, ActiveService::class.java))
            } catch (e: IllegalStateException) {
                Log.w("ActiveService", "Couldn't start active service, because: ${e.message}")
            }
        }

        /** Stops the service; ChatLifecycleCallbacks calls it once the chat has stopped in the background. */
        fun stop(context: Context) {
            Log.d("ActiveService", "stop()")
            context.stopService(Intent(context, ActiveService::class.java))
        }
    }
}
