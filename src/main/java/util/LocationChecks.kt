package util

/** A city id counts as passed when it is present and positive (a missing Bundle long reads 0). */
fun isValidCityId(cityId: Long?): Boolean = cityId != null && cityId > 0
