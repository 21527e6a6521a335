package com.lorvotro.data.entity.model.remote.ad

import com.lorvotro.domain.entity.MyAdLocationObject

@Deprecated(
    message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.data.network.response.AdLocation instead.",
    replaceWith = ReplaceWith(
        expression = "AdLocation",
        imports = ["com.lorvotro.core.common.data.network.response.AdLocation"]
    )
)
typealias AdLocation = com.lorvotro.core.common.data.network.response.AdLocation

/**
 * Extends the shared type rather than the alias, so it does not depend on the deprecated name;
 * each field keeps its name, the neighbourhood included.
 */
fun com.lorvotro.core.common.data.network.response.AdLocation.mapToMyAdLocationObject(): MyAdLocationObject =
    MyAdLocationObject(
        region = region,
        regionId = regionId,
        city = city,
        cityId = cityId,
        neighbourhood = neighbourhood,
        locationId = locationID,
        locationType = locationType
    )
