/*
 * Supplies a fragment's arguments Bundle on demand. The Bundle is read at each invoke rather than
 * at construction, and IllegalStateException is thrown while it is null.
 */
package com.lorvotro.presentation.ui.filter.fragment.view

import android.os.Bundle
import androidx.fragment.app.Fragment

class FilterFragmentNavArgsLambda(val fragment: Fragment) :
    Function0<Bundle> {
    override fun invoke(): Bundle {
        val result = fragment.arguments
        if (result != null) {
            return result
        }
        throw IllegalStateException("Fragment " + fragment + " has null arguments")
    }
}
