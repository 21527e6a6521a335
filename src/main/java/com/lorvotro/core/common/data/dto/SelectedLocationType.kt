/*
 * Four location-selection kinds; ordinal() and values() follow this declaration order.
 */
package com.lorvotro.core.common.data.dto

enum class SelectedLocationType {
    POST_LISTING, DELIVERY, NOT_POST_LISTING, GPS
}
