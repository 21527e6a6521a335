/*
 * Holds a rate prefix and optional submit and cancel analytics event descriptors as a Serializable
 * value.
 */
package com.lorvotro.presentation.ui.rate

import com.lorvotro.analytics.base.EventDescriptor
import java.io.Serializable

data class RateDialogEventParams(
    val ratePrefix: String,
    val submitButtonEvent: EventDescriptor? = null,
    val cancelButtonEvent: EventDescriptor? = null
) : Serializable
