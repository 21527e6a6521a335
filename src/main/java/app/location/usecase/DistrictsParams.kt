package app.location.usecase

/**
 * The city whose districts are paged, and the entry point the districts are asked for.
 */
data class DistrictsParams(val cityId: Long, val entryPoint: Int)
