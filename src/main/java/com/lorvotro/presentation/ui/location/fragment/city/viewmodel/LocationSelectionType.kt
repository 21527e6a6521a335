/*
 * Lists the steps a location choice can reach; the city view model emits SelectDistrict and
 * FinishCity.
 */
package com.lorvotro.presentation.ui.location.fragment.city.viewmodel

enum class LocationSelectionType {
    FinishCountry,
    FinishProvince,
    SelectCity,
    FinishCity,
    SelectDistrict,
    FinishDistrict
}
