package geo

/**
 * Every field is nullable and mutable, so any may be absent.
 */
data class CompactAddress(
    @J0.c("address")
    private var address: String?,
    @J0.c("plaque")
    private var plaque: String?,
    @J0.c("postalCode")
    private var postalCode: String?,
)
