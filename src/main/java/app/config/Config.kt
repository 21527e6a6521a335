/*
 * Top-level configuration object that Gson builds from JSON. It groups the login, feature,
 * GalveLio, contact, rating, support, chat, image and analytics sections in one place.
 */
package app.config

import com.google.gson.annotations.SerializedName
import com.lorvotro.data.entity.model.remote.galvelio.GalveLio

/**
 * loginSettings and features default to fresh instances and the other sections default to null.
 * Because every section is declared nullable, readers must still handle null even where a default
 * exists.
 */
data class Config(
    @SerializedName("loginSettings") val loginSettings: LoginSettings? = LoginSettings(),
    @SerializedName("features") val features: Feature? = Feature(),
    @SerializedName("galveLio") val galveLio: List<GalveLio.Config>? = null,
    @SerializedName("contact") val contact: Contact? = null,
    @SerializedName("adDetailsRateSettings") val adDetailsRateSettings: AdDetailsRateDialogSettings? = null,
    @SerializedName("support") val supportSettings: SupportSettings? = null,
    @SerializedName("isDefaultConfig") val isDefaultConfig: Boolean = false,
    @SerializedName("chat") val chat: ChatConfig? = null,
    @SerializedName("image") val image: ImageConfig? = null,
    @SerializedName("matomo") val matomoConfig: MatomoConfig? = null,
) {

    /**
     * Declared empty, it gives extension functions a Config.Companion receiver to attach to.
     */
    companion object
}
