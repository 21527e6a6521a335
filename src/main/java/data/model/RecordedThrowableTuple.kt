/*
 * Mutable record of one captured throwable: its id, tag, date, class name and message, all
 * nullable and unset until assigned. Equality, hashing and toString each cover all five fields, so
 * two tuples holding the same values compare equal and hash alike.
 */
package data.model

class RecordedThrowableTuple {
    var recordId: Long? = null

    var tag: String? = null

    var date: Long? = null

    var clazz: String? = null

    var message: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecordedThrowableTuple) return false
        if (recordId != other.recordId) return false
        if (tag != other.tag) return false
        if (date != other.date) return false
        if (clazz != other.clazz) return false
        if (message != other.message) return false
        return true
    }

    /**
     * Null fields hash as 0; since every field stays mutable, changing one while the tuple is
     * stored in a hash set or as a map key leaves it unfindable there.
     */
    override fun hashCode(): Int {
        var result = recordId?.hashCode() ?: 0
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (clazz?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RecordedThrowableTuple(" +
                "id=$recordId, " +
                "tag=$tag, " +
                "date=$date, " +
                "clazz=$clazz, " +
                "message=$message)"
    }
}
