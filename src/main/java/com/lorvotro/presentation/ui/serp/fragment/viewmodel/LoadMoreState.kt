/*
 * Lists three load-more states, LOAD, NOT_LOAD and FINISH, with no extra data.
 */
package com.lorvotro.presentation.ui.serp.fragment.viewmodel

enum class LoadMoreState {
    LOAD,
    NOT_LOAD,
    FINISH
}
