/*
 * Marks the fragment as submitting or not, and swaps the cardView button text between two string
 * resources to match that state.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view

import com.google.android.material.button.MaterialButton

internal class PostAdFragmentOnViewStateRestored2_17(private val receiver: PostAdFragment) :
        Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        receiver.setSubmitting(p1)
        (receiver.binding!!.cardView as MaterialButton).text = receiver.getString(
                if (p1) 2132018328 else 2132018055
        )
    }
}
