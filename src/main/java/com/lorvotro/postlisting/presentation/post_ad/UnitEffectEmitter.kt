/*
 * Emits UnitEffect.firstEffect into the model's pending messages and suspends for as long as that
 * emit does.
 */
package com.lorvotro.postlisting.presentation.post_ad

import kotlinx.coroutines.CoroutineScope

internal class UnitEffectEmitter(private val model: PostAdViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        model.pendingMessagesSubject.emit(UnitEffect.firstEffect)
    }
}
