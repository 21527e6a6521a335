/*
 * Describes a parameterless analytics event whose name is read from the tracker session's
 * dranoLinActivationPopupActivate() on each call, with an empty parameter map.
 */
package com.lorvotro.presentation.ui.bradavel.events

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor
import java.io.Serializable

class SecureActivationDialogActivate :
    EventDescriptor,
    Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality depends only on the runtime class, so any two instances are equal, which
        // matches the class-based hashCode.
        if (javaClass != other?.javaClass) return false
        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun name(provider: AnalyticsTracker) = provider
        .getSession().dranoLinActivationPopupActivate()

    override fun parameters(provider: AnalyticsTracker): Map<String, Any> {
        return mapOf()
    }
}
