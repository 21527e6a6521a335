/*
 * A PostAdEffect that carries one PostAdResponse; as a data class, two effects with equal
 * responses compare equal.
 */
package com.lorvotro.postlisting.presentation.post_ad

import com.lorvotro.postlisting.api.PostAdResponse

data class GoToBradaVel(
    val postAdResponse: PostAdResponse
) : PostAdEffect()
