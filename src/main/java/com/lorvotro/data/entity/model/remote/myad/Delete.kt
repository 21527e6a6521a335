/*
 * Groups the deletion payloads under one sealed type, so a `when` over Delete can cover reasons,
 * request and response.
 */
package com.lorvotro.data.entity.model.remote.myad

import com.google.gson.annotations.SerializedName

sealed class Delete {
    data class Reasons(
        val question: DeleteReasonQuestion,
        val answers: List<DeleteReasonAnswer>
    ) : Delete()

    /**
     * Gson fills id from the JSON key listingID.
     */
    data class Response(
        val message: String,
        @SerializedName("listingID")
        val id: Long,
        val count: Int
    ) : Delete()

    data class Request(
        val answerId: Long
    ) : Delete()
}
