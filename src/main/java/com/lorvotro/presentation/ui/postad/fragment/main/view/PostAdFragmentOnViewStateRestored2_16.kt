/*
 * Makes the component from getFilterComponent required and visible when the flag is true, or not
 * required and gone when it is false. A null component skips both steps.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view

import com.lorvotro.presentation.common.extension.setVisibleOrGone

internal class PostAdFragmentOnViewStateRestored2_16(private val receiver: PostAdFragment) :
        Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        val newPhone = receiver.getFilterComponent()
        newPhone?.setIsRequiredField(p1)
        newPhone?.setVisibleOrGone(p1)
    }
}
