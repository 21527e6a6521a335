/*
 * Bundles a location with its selection type and a nested action type that has two values.
 */
package com.lorvotro.domain.entity

data class SelectedLocationObject(
    val locationObject: LocationObject,
    val selectedLocationType: SelectedLocationType,
    val actionType: ActionType
) {
    enum class ActionType {
        DISTRICT, LOCATION_SUGGESTION
    }
}
