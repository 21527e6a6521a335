/*
 * Holds one long value whose equality, hashing and text come from static helpers, so code holding
 * a bare long gets the same results.
 */
package app.location.model;

public final class FileName2 {
    public final long value;

    // Static forms of equals, hashCode and toString for a bare long value.
    public static final boolean areEqual(long j, long j2) {
        return j == j2;
    }

    public boolean equals(Object o) {
        return (o instanceof FileName2) && this.value == ((FileName2) o).value;
    }

    public int hashCode() {
        return hashOf(this.value);
    }

    public String toString() {
        return describe(this.value);
    }

    public static int hashOf(long j) {
        // XORs the upper half into the lower: 1L<<32 hashes to 1 and 7 to 7, while describe(7)
        // gives "FileName(name=7)".
        return (int) ((j >>> 32) ^ j);
    }

    public static String describe(long j) {
        return "FileName(name=" + j + ")";
    }

    public FileName2(long j) {
        this.value = j;
    }
}
