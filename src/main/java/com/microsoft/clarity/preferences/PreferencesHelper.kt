package com.microsoft.clarity.preferences

import com.lorvotro.core.common.data.preferences.PreferencesStore

/**
 * The settings the data sources read besides the store's own: the NPS survey flags, the payment ticket
 * and the venture package flag.
 */
interface PreferencesHelper : PreferencesStore {

    /** The ticket the payment SDK sends: the signed-in user's ticket. */
    val truePaymentSDKSecurityTicket: String?
        get() = getXTicket()

    fun isNpsConditionSatisfied(): Boolean

    fun npsShown(): Boolean

    fun setNpsShown(shown: Boolean)

    fun resetNpsConditionParams()

    fun isVentureInitPackEnabled(): Boolean
}
