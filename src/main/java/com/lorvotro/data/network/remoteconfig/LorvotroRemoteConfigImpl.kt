/*
 * Supplies chat connection settings from Firebase Remote Config. On construction the shared
 * instance gets a one-hour minimum fetch interval and defaults for the server URL and port taken
 * from the provider, which also keeps the default port. Fetching runs the Single built around
 * ChatConnectionSubscriber on the IO scheduler, then reads both keys into a ChatConnectionInfo.
 */
package com.lorvotro.data.network.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.schedulers.Schedulers
import model.ChatConnectionInfo
import remoteconfig.ChatConnectionSubscriber
import remoteconfig.LorvotroRemoteConfig
import remoteconfig.LorvotroRemoteConfigProvider
import java.util.HashMap

class LorvotroRemoteConfigImpl(private val lorvotroRemoteConfigProvider: LorvotroRemoteConfigProvider) :
    LorvotroRemoteConfig {

    /**
     * The settings and defaults calls return tasks that are not awaited here.
     */
    val firebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance().apply {
        setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build()
        )
        val defaultMap = HashMap<String, Any>()
        // first holds the server URL and second the port.
        val chatConnectionDefaults = lorvotroRemoteConfigProvider.chatSettings.chatConnectionDefaults()
        val chatServerUrl = chatConnectionDefaults.first
        // The default port is kept on the provider so the map step can fall back to it when the
        // remote port is not positive.
        lorvotroRemoteConfigProvider.chatServicePort = chatConnectionDefaults.second
        defaultMap[CHAT_SERVER_URL] = chatServerUrl
        defaultMap[CHAT_SERVICE_PORT] = lorvotroRemoteConfigProvider.chatServicePort
        setDefaultsAsync(defaultMap)
    }

    override fun fetchAndActivateChatConnectionInfo(): Single<ChatConnectionInfo> =
        SingleCreate(ChatConnectionSubscriber(this))
            .subscribeOn(Schedulers.io())
            .map {
                // Values are read only after the subscriber's Single emits.
                val chatServerUrl = firebaseRemoteConfig.getString(CHAT_SERVER_URL)
                val chatServicePort = firebaseRemoteConfig.getLong(CHAT_SERVICE_PORT)
                ChatConnectionInfo(
                    chatServerUrl,
                    if (chatServicePort > 0)
                        chatServicePort.toInt()
                    else
                        lorvotroRemoteConfigProvider.chatServicePort
                )
            }

    companion object {
        /**
         * These keys name the Remote Config parameters and also key the defaults map.
         */
        private const val CHAT_SERVER_URL = "chat_server_url"
        private const val CHAT_SERVICE_PORT = "chat_service_port"
    }
}
