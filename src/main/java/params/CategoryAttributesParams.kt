package params

/** The category whose post-ad attributes are read, and whether the send-resume set is asked for. */
data class CategoryAttributesParams(val adId: Long, val flag: Boolean)
