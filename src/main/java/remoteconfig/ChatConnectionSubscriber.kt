package remoteconfig

import com.lorvotro.data.network.remoteconfig.LorvotroRemoteConfigImpl
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/** Fetches and activates the remote values; a failed fetch goes on with the values already active. */
class ChatConnectionSubscriber(private val remoteConfig: LorvotroRemoteConfigImpl) : SingleOnSubscribe<Boolean> {
    override fun subscribe(emitter: SingleEmitter<Boolean>) {
        remoteConfig.firebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener({ it.run() }) { emitter.onSuccess(it.isSuccessful) }
    }
}
