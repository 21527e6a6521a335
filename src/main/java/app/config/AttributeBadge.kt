package app.config

/**
 * Both fields are non-null, and color stays unparsed text.
 */
data class AttributeBadge(
    @J0.c("title") val title: String,
    @J0.c("color") val color: String,
)
