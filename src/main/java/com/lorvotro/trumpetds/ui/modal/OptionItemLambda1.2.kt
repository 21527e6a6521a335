package com.lorvotro.trumpetds.ui.modal

// Default no-op click handler for OptionItem.
internal class OptionItemLambda1 : () -> Unit {

    override fun invoke() {
    }

    companion object {
        @JvmField
        val INSTANCE = OptionItemLambda1()
    }
}
