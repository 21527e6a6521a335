/*
 * Maps the remote app configuration onto a Gson data class and offers companion helpers to build
 * default JSON, parse JSON into a Config and test whether a string parses. Each helper creates its
 * own Gson instance. defaultJson is the only code shown that sets isDefaultConfig to true, so a
 * config parsed from its output also carries that flag.
 */
package com.lorvotro.data.entity.model.remote.staticdata.config

import app.config.AdDetailsRateDialogSettings
import app.config.ChatConfig
import app.config.Contact
import app.config.Feature
import app.config.ImageConfig
import app.config.LoginSettings
import app.config.MatomoConfig
import app.config.SupportSettings
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.lorvotro.data.entity.model.remote.galvelio.GalveLio
import com.google.gson.annotations.SerializedName

/**
 * This class is deprecated and will be removed in the future. Use [Config] instead.
 */
@Deprecated(
    message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.data.dto.Config instead.",
    ReplaceWith(
        expression = "Config",
        "com.lorvotro.core.common.data.dto.Config"
    )
)
data class Config(
    val loginSettings: LoginSettings? = LoginSettings(),
    val features: Feature? = Feature(),
    val galveLio: MutableList<GalveLio.Config>? = null,
    val contact: Contact? = null,
    val adDetailsRateSettings: AdDetailsRateDialogSettings? = null,
    @field:SerializedName("support")
    val supportSettings: SupportSettings? = null,
    val isDefaultConfig: Boolean = false,
    @field:SerializedName("chat")
    val chat: ChatConfig? = null,
    @field:SerializedName("image")
    val image: ImageConfig? = null,
    @field:SerializedName("matomo")
    val matomoConfig: MatomoConfig? = null,
    @field:SerializedName("listing_share_text")
    val shareListingText: String? = null,
) {

    companion object {
        // JSON of a config that keeps all its default fields
        fun defaultJson(): String = Gson().toJson(Config(isDefaultConfig = true))

        /**
         * Any exception yields null, after printing a stack trace that includes the raw input, so
         * callers cannot tell malformed JSON from other failures; a null input also gives null.
         */
        fun fromJsonStringToConfig(json: String?): Config? {
            return try {
                Gson().fromJson(json, Config::class.java)
            } catch (e: Exception) {
                Exception("Couldn't parse json \"$json\" into config: ${e.message}", e).printStackTrace()
                null
            }
        }

        fun isParsableToConfig(json: String): Boolean {
            return try {
                // The parsed value is discarded, and only a JsonSyntaxException turns into false;
                // any other exception propagates to the caller.
                Gson().fromJson(json, Config::class.java)
                true
            } catch (exception: JsonSyntaxException) {
                false
            }
        }
    }
}
