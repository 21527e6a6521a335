/*
 * Holds field validation rules read by Gson and turns them into domain validation objects. Each
 * subtype declares its own exposed message field, and regex, min and max also carry a value.
 * mapToDomain checks which subtype it is and builds the matching domain object from the message
 * and, where present, the value.
 */
package com.lorvotro.postlisting.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.listing.model.DomainValidation
import app.listing.model.MaxValidation as MaxDomainValidation
import app.listing.model.MinValidation as MinDomainValidation
import app.listing.model.RegexValidation as RegexDomainValidation
import app.listing.model.RequiredValidation as RequiredDomainValidation

// The base message is never (de)serialized; each subtype maps its own field.
sealed class ValidationData(
    @Expose(deserialize = false, serialize = false) open val message: String?
) {
    /**
     * The when needs no else branch because the class is sealed, so adding a subtype forces a new
     * branch here.
     */
    fun mapToDomain(): DomainValidation {
        return when (this) {
            is RequiredValidation -> {
                // This branch turns a null message into an empty string. The other branches pass
                // message unchanged because their subtypes declare it non-null.
                RequiredDomainValidation(message ?: "")
            }

            is RegexValidation -> {
                RegexDomainValidation(
                    message,
                    value
                )
            }

            is MinValidation -> {
                MinDomainValidation(
                    message,
                    value
                )
            }

            is MaxValidation -> {
                MaxDomainValidation(
                    message,
                    value
                )
            }
        }
    }

    /**
     * Only this subtype accepts a null message, and it hands the superclass an empty string in
     * that case.
     */
    data class RequiredValidation(
        @Expose @SerializedName("message") override val message: String?
    ) : ValidationData(message ?: "")

    data class RegexValidation(
        @Expose @SerializedName("message") override val message: String,
        @Expose @SerializedName("value") val value: String
    ) : ValidationData(message)


    /**
     * Min and max values are read as Long, so the JSON value is taken as a whole number.
     */
    data class MinValidation(
        @Expose @SerializedName("message") override val message: String,
        @Expose @SerializedName("value") val value: Long
    ) : ValidationData(message)

    data class MaxValidation(
        @Expose @SerializedName("message") override val message: String,
        @Expose @SerializedName("value") val value: Long
    ) : ValidationData(message)
}
