/*
 * Wraps a PostAdAction2 value so it can be handled as a PostAdAction.
 */
package com.lorvotro.postlisting.presentation.post_ad

data class ModalResult(val result: PostAdAction2) : PostAdAction
