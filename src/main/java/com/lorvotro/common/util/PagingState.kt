/*
 * Two paging modes, each carrying a fixed integer code: REFRESH is 0 and LOAD_MORE is 1.
 */
package com.lorvotro.common.util

enum class PagingState(val value: Int) {
    REFRESH(0),
    LOAD_MORE(1)
}
