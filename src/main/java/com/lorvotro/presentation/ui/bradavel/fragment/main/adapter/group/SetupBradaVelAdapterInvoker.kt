/*
 * Adapts a ZaldeFenGroupViewHolder into a function that forwards each ViewHolderBase to
 * holder.listener, which is read anew on every call.
 */
package com.lorvotro.presentation.ui.bradavel.fragment.main.adapter.group

import com.lorvotro.presentation.adapter.ViewHolderBase

private class SetupBradaVelAdapterInvoker(
    private val holder: ZaldeFenGroupViewHolder
) : Function1<ViewHolderBase, Unit> {
    override fun invoke(base: ViewHolderBase) {
        holder.listener.invoke(base)
    }
}
