/*
 * Hands Firebase push callbacks off to other services. Each incoming message is wrapped in an
 * Intent under "BUNDLE_KEY_MESSAGE" and passed to MyFirebaseMessagingService.enqueue. A new token
 * enqueues an empty Intent through MyFirebaseInstanceIDService and, when non-empty, is posted on
 * the injected EventBus as a TokenEvent.
 */
package com.lorvotro.mobile.services

import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.lorvotro.mobile.events.TokenEvent
import com.lorvotro.mobile.di.Injector
import com.lorvotro.mobile.log.LoggerFactory
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class MyFirebaseMessagingServiceJobIntentService : FirebaseMessagingService() {

    @Inject
    lateinit var eventBus: EventBus

    override fun onCreate() {
        super.onCreate()
        // Injection must happen here, before any callback, because onNewToken reads the lateinit
        // eventBus and would throw if it were still unset.
        Injector.getInstance().component().inject(this)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val intent = Intent()

        intent.putExtra("BUNDLE_KEY_MESSAGE", message)
        MyFirebaseMessagingService.enqueue(this, intent)
    }

    override fun onNewToken(token: String) {
        val intent = Intent()
        MyFirebaseInstanceIDService.enqueue(this, intent)
        if (token?.isNotEmpty() == true) {
            eventBus.post(TokenEvent(token))
        }

    }

    companion object {

        /**
         * Logger tagged with this service's class.
         */
        private val logger = LoggerFactory.create(MyFirebaseMessagingServiceJobIntentService::class.java)
    }
}
