/*
 * Maps install outcomes to integer codes and event titles, and back from a code.
 */
package com.lorvotro.domain.entity.install

enum class InstallationState(val value: Int, val eventTitle: String) {

    NEW_INSTALL(-1, "new install"),
    UPDATE(1, "update"),
    NONE(0, "none");

    companion object {

        /**
         * Any code other than -1 or 1 yields NONE; for example, 7 gives NONE.
         */
        fun getState(value: Int): InstallationState {
            return when (value) {
                NEW_INSTALL.value -> NEW_INSTALL
                UPDATE.value -> UPDATE
                else -> NONE
            }
        }
    }
}
