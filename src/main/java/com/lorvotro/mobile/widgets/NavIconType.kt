package com.lorvotro.mobile.widgets

/** The search bar's navigation icon: the drawer's burger, back, or the burger with news waiting. */
enum class NavIconType {
    BURGER,
    BACK,
    NOTIFY
}
