/*
 * Two states, VISIBLE or GONE, with no data attached to either.
 */
package com.lorvotro.domain.entity

enum class FabState {
    VISIBLE, GONE
}
