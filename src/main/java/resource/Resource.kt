package resource

/** Something held open while an image source is read, closed with it (image/decode/SnapshotSource). */
interface Resource {
    fun close()
}
