/*
 * A single shared function that takes no arguments and does nothing, for places that require a
 * callback.
 */
package com.lorvotro.trumpetds.ui.image

object UploadImagePlaceholderNoOp : Function0<Unit> {

    override fun invoke() {
    }
}
