/*
 * Holds one mutable int with value equality: equal counts mean equal objects, and the hash is the
 * count, so changing the count of a hashed key misplaces it.
 */
package app.metrics;

public final class DeltaCounter {

    public int count;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeltaCounter)) {
            return false;
        }
        DeltaCounter other = (DeltaCounter) o;
        return count == other.count;
    }

    @Override
    public final int hashCode() {
        return count;
    }

    @Override
    public final String toString() {
        return "DeltaCounter(count=" + count + ')';
    }
}
