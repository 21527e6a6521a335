/*
 * Holds the verify screen's navigation arguments and rebuilds them from a Bundle. fromBundle reads
 * each key only when present. A missing string falls back to null, a missing requestCode to 0 and
 * a missing isNewUser to true. equals, hashCode and toString all cover the same five fields.
 */
package com.lorvotro.presentation.ui.register.fragment.verify.view

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The constructor order (mobile, requestCode, token, source, isNewUser) differs from the order in
 * equals and toString, so positional calls must follow this one.
 */
class VerifyFragmentArgs(
    val mobile: String?,
    val requestCode: Int,
    val token: String?,
    val source: String?,
    val isNewUser: Boolean
) : NavArgs {

    /**
     * Null strings add 0 and overflow wraps. With every string null, isNewUser true and
     * requestCode 0, the result goes 0, 0, 1231, 38161, 1182991.
     */
    override fun hashCode(): Int {
        var result = mobile?.hashCode() ?: 0
        result = 31 * result + (token?.hashCode() ?: 0)
        result = 31 * result + isNewUser.hashCode()
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + requestCode
        return result
    }

    override fun toString(): String =
        "VerifyFragmentArgs(mobile=$mobile, token=$token, isNewUser=$isNewUser, source=$source, requestCode=$requestCode)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerifyFragmentArgs) return false
        if (mobile != other.mobile) return false
        if (token != other.token) return false
        if (isNewUser != other.isNewUser) return false
        if (source != other.source) return false
        return requestCode == other.requestCode
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerifyFragmentArgs {
            // This lets any parcelled values in the bundle be read with this class's loader.
            bundle.setClassLoader(VerifyFragmentArgs::class.java.classLoader)
            val __mobile: String?
            if (bundle.containsKey("mobile")) {
                __mobile = bundle.getString("mobile")
            } else {
                __mobile = null
            }
            val __token: String?
            if (bundle.containsKey("token")) {
                __token = bundle.getString("token")
            } else {
                __token = null
            }
            val __isNewUser: Boolean
            if (bundle.containsKey("isNewUser")) {
                __isNewUser = bundle.getBoolean("isNewUser")
            } else {
                // An absent flag treats the user as new.
                __isNewUser = true
            }
            val __source: String?
            if (bundle.containsKey("source")) {
                __source = bundle.getString("source")
            } else {
                __source = null
            }
            val __requestCode: Int
            if (bundle.containsKey("requestCode")) {
                __requestCode = bundle.getInt("requestCode")
            } else {
                __requestCode = 0
            }
            // The arguments are passed in constructor order, not the order they were read.
            return VerifyFragmentArgs(__mobile, __requestCode, __token, __source, __isNewUser)
        }
    }
}
