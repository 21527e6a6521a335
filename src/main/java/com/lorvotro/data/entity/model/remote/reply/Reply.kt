/*
 * The class is sealed, so a when over Reply can cover all four subtypes without an else branch.
 */
package com.lorvotro.data.entity.model.remote.reply

sealed class Reply {

    /**
     * Success flag and message, both nullable.
     */
    data class Response(
        val success: Boolean?,
        val message: String?
    ) : Reply()

    /**
     * Wraps RateParams, which is itself a Reply subtype.
     */
    data class Request(
        val replyParams: RateParams
    ) : Reply()

    /**
     * One reply entry whose author name, text and date are raw nullable strings.
     */
    data class SingleReply(
        val userName: String?,
        val text: String?,
        val date: String?
    ) : Reply()

    /**
     * Pairs the rating id with non-null comment text.
     */
    data class RateParams(
        val rateId: Long,
        val comment: String
    ) : Reply()
}
