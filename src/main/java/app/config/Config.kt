package app.config

/**
 * loginSettings and features default to fresh instances and the rest to null, yet all stay
 * nullable.
 */
data class Config(
    @J0.c("loginSettings") val loginSettings: LoginSettings? = LoginSettings(),
    @J0.c("features") val features: Feature? = Feature(),
    @J0.c("galveLio") val galveLio: List<Rate.GalveLio2>? = null,
    @J0.c("contact") val contact: Contact? = null,
    @J0.c("adDetailsRateSettings") val adDetailsRateSettings: AdDetailsRateDialogSettings? = null,
    @J0.c("support") val supportSettings: SupportSettings? = null,
    @J0.c("isDefaultConfig") val isDefaultConfig: Boolean = false,
    @J0.c("chat") val chat: ChatConfig? = null,
    @J0.c("image") val image: ImageConfig? = null,
    @J0.c("matomo") val matomoConfig: MatomoConfig? = null,
) {

    /**
     * The empty companion lets extension functions use Config.Companion as their receiver.
     */
    companion object
}
