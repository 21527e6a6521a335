package com.lorvotro.presentation.ui.notifications.service

import android.content.Intent
import java.util.concurrent.CountDownLatch
import androidx.core.app.JobIntentService
import com.google.firebase.iid.FirebaseInstanceId
import injection.ServiceInjector
import io.adtrace.sdk.AdTrace
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable as DisposableBag
import com.lorvotro.domain.usecases.notifications.SendTokenUseCase

/**
 * Passes the Firebase push token to AdTrace and sends it to the server.
 */
class MyFirebaseInstanceIdService : JobIntentService() {

    @Inject
    lateinit var sendToken: SendTokenUseCase

    private val disposables = DisposableBag()

    /**
     * Injects the dependencies of this service
     */
    override fun onCreate() {
        super.onCreate()
        // Injection has to finish here, before onHandleWork, which calls sendToken.
        ServiceInjector.inject(this)
    }

    override fun onHandleWork(intent: Intent) {
        // The token arrives later in this listener; only a successful lookup reaches AdTrace and
        // the server.
        val done = CountDownLatch(1)
        FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener {
            AdTrace.setPushToken(it.token, applicationContext)
            // Kept in the bag so onDestroy disposes a send still in flight.
            disposables.add(sendToken(it.token)
                .doFinally { done.countDown() }
                .subscribe())
        }.addOnCompleteListener { if (!it.isSuccessful) done.countDown() }
        // The work stays open until the lookup, and the send after it, have finished.
        done.await()
    }

    /**
     * Clear all disposables when the service is destroyed
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    companion object
}
