package com.lorvotro.domain.entity

import serialization.CameraOverlayImage

/**
 * Every flag defaults to off except chat, which defaults to on.
 */
data class FeatureObject(
    @field:CameraOverlayImage(value = "leads") val isLeadsEnabled: Boolean = false,
    @field:CameraOverlayImage(value = "views") val isViewsEnabled: Boolean = false,
    @field:CameraOverlayImage(value = "https") val isHttpsEnabled: Boolean = false,
    @field:CameraOverlayImage(value = "newChat") val isChatEnabled: Boolean = true
)
