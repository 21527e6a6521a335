package geo

import app.location.model.FileInfo

interface GeoItem {
    /**
     * Null means the item has no parent, as for provinces and suggestions.
     */
    fun getParentId(): Long?

    // Builds the location model; the given parent, when present, overrides the item's own parent data.
    fun toLocation(parent: FileInfo?): FileInfo

    class Placeholder
}
