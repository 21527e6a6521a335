/*
 * Holds one catalog placeholder entry with value equality: equals compares all five fields and
 * hashCode folds the same five, so equal entries always hash alike.
 */
package app.catalog.model

class PlaceholderData(
    val id: Long,
    val categoryId: Long,
    val title: String,
    val description: String,
    val image: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaceholderData) return false

        if (this.id != other.id) return false
        if (this.categoryId != other.categoryId) return false
        if (this.title != other.title) return false
        if (this.description != other.description) return false
        if (this.image != other.image) return false
        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running hash by 31 before adding the next field, so field order
        // matters: id comes first and image last.
        var result = id.hashCode()
        result = 31 * result + categoryId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + image.hashCode()

        return result
    }

    override fun toString(): String {
        return "PlaceHolderData(id=$id, categoryId=$categoryId, title=$title, description=$description, image=$image)"
    }
}
