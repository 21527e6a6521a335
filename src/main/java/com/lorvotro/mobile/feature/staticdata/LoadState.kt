package com.lorvotro.mobile.feature.staticdata

/** Where the app's static data (its category table) stands. */
enum class LoadState {
    LOADING,
    READY,
    ERROR
}
