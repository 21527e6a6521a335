// The library tasks (WorkManager id generator, Firebase heartbeat, in-app messaging, installations and remote config)
// the shrinker had merged into BackgroundTask; nothing in the app runs them, kept out of the build.
package app.camera

import androidx.work.impl.utils.IdGenerator
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.heartbeatinfo.DefaultHeartBeatInfo
import com.google.firebase.inappmessaging.internal.CampaignCacheClient
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import java.util.concurrent.Callable

/** BackgroundTask's library kinds, 2 to 8. */
internal class BackgroundTaskLibInternals(
    private val owner: Any?,
    private val type: Int
) : Callable<Any?> {

    override fun call(): Any? {
        return when (type) {
            2 -> IdGenerator.b(owner as IdGenerator)

            3 -> DefaultHeartBeatInfo.d(owner as DefaultHeartBeatInfo)

            4 -> CampaignCacheClient.a(owner as CampaignCacheClient)

            5 -> DisplayCallbacksImpl.e(owner as TaskCompletionSource<*>)

            6 -> FirebaseInstallations.b(owner as FirebaseInstallations)

            7 -> (owner as RemoteConfigComponent).default

            8 -> (owner as ConfigStorageClient).read()

            else -> null
        }
    }
}
