/*
 * Enum of four selection contexts, used as the type of
 * SelectedLocationObject.selectedLocationType.
 */
package com.lorvotro.domain.entity

enum class SelectedLocationType { POST_LISTING, DELIVERY, NOT_POST_LISTING, GPS }
