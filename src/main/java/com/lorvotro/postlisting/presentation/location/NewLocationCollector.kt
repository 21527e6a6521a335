/*
 * Turns a location model into a LocationItem that already has its parents attached and opens the
 * picker there through getChildren. Provinces and cities are looked up by id to build those
 * parents.
 */
package com.lorvotro.postlisting.presentation.location

import app.location.model.City
import app.location.model.District
import app.location.model.FileInfo
import app.location.model.Province
import com.lorvotro.postlisting.api.model.mapToPresentation

// Opens the picker at the location reported for the device, with its parents attached
internal fun LocationPickViewModel.collectNewLocation(it: FileInfo) {
    getChildren(when(it) {
        is Province -> it.mapToPresentation()
        is City -> it.mapToPresentation(getProvinceUseCase(it.provinceId)?.mapToPresentation())
        is District -> {
            // The district's city is built with the province as its parent, which gives the chain
            // district → city → province. A lookup that returns null leaves that link empty.
            val province = getProvinceUseCase(it.provinceId)?.mapToPresentation()
            it.mapToPresentation(getCityUseCase(it.cityId)?.mapToPresentation(province))
        }
        else -> null
    })
}
