/*
 * Wraps a suspend submit lambda in a single object, so it must be invoked from a coroutine.
 */
package com.lorvotro.promotion.presentation.bradavel

class SubmitActionHolder(
    val submitAction: suspend () -> Unit,
)
