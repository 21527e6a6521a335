/*
 * Immutable value object holding three long ids. Equality, hashing and the text form all use the
 * same three fields, so instances work as map keys or set members.
 */
package app.attributes;

public final class VirtualAttributeData {
    public final long id;
    public final long virtualId;
    public final long attributeId;
    public VirtualAttributeData(long id, long virtualId, long attributeId) {
        this.id = id; this.virtualId = virtualId; this.attributeId = attributeId;
    }
    @Override public final String toString() {
        final StringBuilder builder = new StringBuilder("VirtualAttributeData(id=").append(this.id);
        builder.append(", virtualId=").append(this.virtualId);
        builder.append(", attributeId=").append(this.attributeId);
        builder.append(')');
        return builder.toString();
    }
    @Override public final int hashCode() {
        final long idValue = this.id;
        final long virtualIdValue = this.virtualId;
        final long attributeIdValue = this.attributeId;
        // Each long is folded to an int the way Long.hashCode does, then the parts are combined
        // with multiplier 31. For ids 1, 2, 3 the hash is (1*31+2)*31+3 = 1026.
        final int partial = (((int) (idValue ^ (idValue >>> 32))) * 31) + ((int) (virtualIdValue ^ (virtualIdValue >>> 32)));
        return (partial * 31) + ((int) (attributeIdValue ^ (attributeIdValue >>> 32)));
    }
    @Override public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VirtualAttributeData)) return false;
        final VirtualAttributeData that = (VirtualAttributeData) other;
        // Two instances are equal only when all three ids match, which agrees with the fields
        // hashed above.
        if (this.id != that.id) return false;
        if (this.virtualId != that.virtualId) return false;
        return this.attributeId == that.attributeId;
    }
}
