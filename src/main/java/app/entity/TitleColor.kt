package app.entity

/**
 * Display text paired with its colour; both are kept as plain strings.
 */
class TitleColor(
    val title: String,
    val color: String
)
