package com.lorvotro.core.common.data.preferences

/**
 * Type of the injected preference providers. Holds the members its callers use.
 */
interface PreferencesStore {
    fun getBoolean(key: String, defValue: Boolean): Boolean

    fun getString(key: String, defValue: String?): String?
}
