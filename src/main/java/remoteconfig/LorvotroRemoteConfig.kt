/*
 * One call that yields the chat connection info as a Single.
 */
package remoteconfig

import io.reactivex.Single
import model.ChatConnectionInfo

interface LorvotroRemoteConfig {
    fun fetchAndActivateChatConnectionInfo(): Single<ChatConnectionInfo>
}
