/*
 * A serializable closed set of modes: Normal carries nothing, Edit an ad id, SendResume category
 * and parent ad ids.
 */
package com.lorvotro.presentation.ui.postad

import java.io.Serializable

sealed class PostAdParam : Serializable {

    object Normal : PostAdParam()

    data class Edit(val adId: Long) : PostAdParam()

    data class SendResume(
        val categoryId: Long,
        val parentAdId: Long
    ) : PostAdParam()

}
