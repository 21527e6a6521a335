package com.lorvotro.domain.entity

/** The shape of a search's location: one place, or several cities and provinces together. */
sealed class SerpLocationShapes {
    object Single : SerpLocationShapes()
    object Multiple : SerpLocationShapes()
}
