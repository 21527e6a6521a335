/*
 * Returns the fragment's arguments when asked and throws IllegalStateException if they are null,
 * instead of returning an empty Bundle.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view

import android.os.Bundle
import androidx.fragment.app.Fragment

class PostAdArgumentsProvider(
    private val fragment: Fragment
) : Function0<Bundle> {

    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }

}
