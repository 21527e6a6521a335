/*
 * Holder wrapping a container view that reports R.layout.adapter_container as its layout id.
 */
package com.lorvotro.presentation.adapter

import android.view.View

import com.lorvotro.presentation.R

class ContainerViewHolder(val containerView: View) : ViewHolderBase(containerView) {
    override fun getLayoutId(): Int {
        return R.layout.adapter_container
    }
}
