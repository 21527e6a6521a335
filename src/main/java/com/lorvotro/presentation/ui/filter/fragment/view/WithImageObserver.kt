/*
 * Keeps the with-image switch's checked state equal to the latest observed value.
 */
package com.lorvotro.presentation.ui.filter.fragment.view

class WithImageObserver(private val fragment: FilterFragment) : ((Boolean) -> Unit) {

    override fun invoke(withImage: Boolean) {
        fragment.binding!!.withImageSwitch.isChecked = withImage
    }
}
