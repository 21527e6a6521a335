/*
 * Lists component kinds, each with the integer type codes it stands for.
 */
package com.lorvotro.postlisting.presentation.post_ad.model

enum class ComponentType(val types: List<Int>) {
    TextView(listOf(0)),
    EditText(listOf(1)),
    Switch(listOf(2, 13)),
    DropDown(listOf(5)),
    Checkbox(listOf(7)),
    RadioButton(listOf(8)),
    Image(listOf(21)),
    /**
     * Holds no codes.
     */
    NotDefined(listOf());

    companion object
}
