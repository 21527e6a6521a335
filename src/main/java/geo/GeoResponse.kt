package geo

/**
 * Level ids may be null. Suggestion ids are Int, not Long.
 */
data class GeoResponse(
    @J0.c("province")
    val province: Long?,
    @J0.c("city")
    val city: Long?,
    @J0.c("district")
    val district: Long?,
    @J0.c("districtSuggests")
    private val districtSuggests: List<Int>,
    @J0.c("address")
    private var address: CompactAddress?,
    @J0.c("snapshotUrl")
    private var snapshotUrl: String?,
)
