/*
 * Converts an integer status code into a ProfileImageStatus, and NONE covers any code without a
 * match.
 */
package com.lorvotro.domain.entity.profile

enum class ProfileImageStatus {
    EMPTY,
    PENDING,
    ACCEPTED,
    REJECTED,
    NONE;

    companion object {
        /**
         * For example, 0 gives EMPTY, -1 gives PENDING and 2 gives REJECTED, while null or 3 both
         * give NONE.
         */
        fun getStateById(value: Int?): ProfileImageStatus {
            return when (value) {
                0 -> EMPTY
                -1 -> PENDING
                1 -> ACCEPTED
                2 -> REJECTED
                else -> NONE
            }
        }
    }
}
