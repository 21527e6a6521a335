/*
 * Holds a form group's id, name, description and the sortOrder used to order the groups.
 */
package app.attributes

data class FormGroupData(
    val id: Long,
    val name: String,
    val description: String,
    val sortOrder: Int
)
