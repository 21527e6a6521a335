/*
 * Names a group of form attributes, with a description and an integer sort order.
 */
package app.listing.model

data class FormGroup(val id: Long,
                     val name: String,
                     val description: String,
                     val sortOrder: Int)
