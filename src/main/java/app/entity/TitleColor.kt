/*
 * Two non-null strings exposed as plain Java fields; equality is by identity.
 */
package app.entity

class TitleColor(
    @JvmField val title: String,
    @JvmField val color: String
)
