/*
 * Lists the two choice modes, Single and Multiple, for selecting items.
 */
package com.lorvotro.presentation.ui.location.fragment.district.adapter

enum class ChoiceMode {
    Single,
    Multiple
}
