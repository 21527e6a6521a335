/*
 * Supplies a fixed set of display settings whose six flags are each the opposite of
 * AlternatePolicy's. Second, third, fourth and sixth are enabled, first and fifth are off, and the
 * fourth count of 8 is the only nonzero count.
 */
package policy

internal class DefaultPolicy : DisplaySettings {
    override val isFirstEnabled: Boolean
        get() = false
    override val firstCount: Int
        get() = 0
    override val isSecondEnabled: Boolean
        get() = true
    override val secondCount: Int
        get() = 0
    override val isThirdEnabled: Boolean
        get() = true
    override val thirdCount: Int
        get() = 0
    override val isFourthEnabled: Boolean
        get() = true
    override val fourthCount: Int
        get() = 8
    override val isFifthEnabled: Boolean
        get() = false
    override val fifthCount: Int
        get() = 0
    override val isSixthEnabled: Boolean
        get() = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class check rules out equality with AlternatePolicy or any other DisplaySettings
        // implementation, whatever values they return.
        if (javaClass != other?.javaClass) return false

        other as DefaultPolicy

        // Since every getter returns a constant, these comparisons always succeed between two
        // DefaultPolicy instances, so all of them are equal.
        if (isFirstEnabled != other.isFirstEnabled) return false
        if (firstCount != other.firstCount) return false
        if (isSecondEnabled != other.isSecondEnabled) return false
        if (secondCount != other.secondCount) return false
        if (isThirdEnabled != other.isThirdEnabled) return false
        if (thirdCount != other.thirdCount) return false
        if (isFourthEnabled != other.isFourthEnabled) return false
        if (fourthCount != other.fourthCount) return false
        if (isFifthEnabled != other.isFifthEnabled) return false
        if (fifthCount != other.fifthCount) return false
        if (isSixthEnabled != other.isSixthEnabled) return false

        return true
    }

    // All properties are constant, so the hash is fixed
    override fun hashCode(): Int = 1845348441
}
