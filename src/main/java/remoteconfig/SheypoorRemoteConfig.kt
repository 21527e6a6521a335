package remoteconfig

import io.reactivex.Single
import model.ChatConnectionInfo

interface SheypoorRemoteConfig {
    fun fetchAndActivateChatConnectionInfo(): Single<ChatConnectionInfo>
}
