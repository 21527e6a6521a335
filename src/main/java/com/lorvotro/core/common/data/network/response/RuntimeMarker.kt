package com.lorvotro.core.common.data.network.response

/**
 * Marker annotation retained at runtime.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class RuntimeMarker {
    /**
     * Holds no state; a single shared instance nested inside the annotation.
     */
    object Holder
}
