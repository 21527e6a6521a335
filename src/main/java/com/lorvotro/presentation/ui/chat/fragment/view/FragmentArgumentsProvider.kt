/*
 * Supplies a fragment's arguments bundle on demand, and throws IllegalStateException instead of
 * returning null when no arguments were set.
 */
package com.lorvotro.presentation.ui.chat.fragment.view

import android.os.Bundle

import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {

    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
