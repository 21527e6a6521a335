package app.entity

/**
 * A listing's badge, stored flattened in the badge_* columns of ads and serp.
 */
data class AdBadge(
    @JvmField val icon: String?,
    @JvmField val title: String?,
    @JvmField val color: String?,
    @JvmField val backgroundColor: String?
)
