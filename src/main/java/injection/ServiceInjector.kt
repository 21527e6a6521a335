package injection

import android.app.Service
import dagger.android.AndroidInjection

/**
 * Injects a service from the application's injector (the older token job, MyFirebaseInstanceIdService, calls it).
 */
object ServiceInjector {
    fun inject(service: Service) = AndroidInjection.inject(service)
}
