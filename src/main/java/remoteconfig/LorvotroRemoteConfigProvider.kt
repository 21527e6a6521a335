package remoteconfig

import app.config.ChatConfig

/**
 * The remote config's defaults: the chat server of the stored config; chatServicePort is the port used
 * when the remote value is missing.
 */
class LorvotroRemoteConfigProvider(val chatSettings: ChatConfig) {
    var chatServicePort: Int = 0
}
