/*
 * Navigates up from the fragment when the pair's second flag is true; the first flag is not read
 * here.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view

import androidx.navigation.fragment.findNavController

internal class PostAdFragmentOnViewStateRestored2_13(private val receiver: PostAdFragment) :
        Function1<Pair<Boolean, Boolean>, Unit> {
    override fun invoke(p1: Pair<Boolean, Boolean>) {
        if (p1.second) receiver.findNavController().navigateUp()
    }
}
