/*
 * Holds one selectable choice of an attribute: its id, its title and whether it is selected.
 */
package app.listing.model

data class AttributeOption(val id: Long, val title: String, val isSelected: Boolean)
