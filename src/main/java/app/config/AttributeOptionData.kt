package app.config

/**
 * isSelected has three states: null (the default), true or false.
 */
data class AttributeOptionData(
    @J0.c("optionID") val id: Long,
    @J0.c("optionValue") val title: String,
    @J0.c("defaultPlace") val viewPlace: String?,
    @J0.c("optionSources") val optionSources: OptionSource?,
    @J0.c("selected") val isSelected: Boolean? = null,
)
