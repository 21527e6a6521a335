/*
 * Describes one navigation step from my chats to the login screen, which the Navigation component
 * resolves through actionId and the arguments Bundle.
 */
package com.lorvotro.presentation.ui.mychats.view.mychat

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorvotro.presentation.R

class ActionToLoginFragment(val source: String?) :
    NavDirections {
    override val arguments: Bundle
        get() {
            // Each read builds a fresh Bundle, and a null source is still put under its key as a
            // null string.
            return Bundle().apply {
                putInt("requestCode", 1013)
                putString("source", source)
            }
        }

    override val actionId: Int
        get() = R.id.actionMyChatsFragmentToLoginFragment

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ActionToLoginFragment

        // Only source is compared, since requestCode is the fixed 1013 in every instance.
        if (source != other.source) return false

        return true
    }

    override fun hashCode(): Int {
        // The fixed request code takes part in the hash
        return 1013 * 31 + (source?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "ActionMyChatsFragmentToLoginFragment(requestCode=1013, source=$source)"
    }
}
