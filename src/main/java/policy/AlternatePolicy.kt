/*
 * Supplies a fixed set of display settings. The first and fifth entries are enabled with a count
 * of 8 each, the second, third, fourth and sixth are disabled, the fourth count is 0 and the
 * second and third counts are 8.
 */
package policy

internal class AlternatePolicy : DisplaySettings {
    override val isFirstEnabled: Boolean
        get() = true
    override val firstCount: Int
        get() = 8
    override val isSecondEnabled: Boolean
        get() = false
    override val secondCount: Int
        get() = 8
    override val isThirdEnabled: Boolean
        get() = false
    override val thirdCount: Int
        get() = 8
    override val isFourthEnabled: Boolean
        get() = false
    override val fourthCount: Int
        get() = 0
    override val isFifthEnabled: Boolean
        get() = true
    override val fifthCount: Int
        get() = 8
    override val isSixthEnabled: Boolean
        get() = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing classes rather than the DisplaySettings type means an AlternatePolicy never
        // equals a DefaultPolicy or any other implementation, even one that returns the same
        // values.
        if (javaClass != other?.javaClass) return false

        other as AlternatePolicy

        // Every property is a constant getter, so these checks always pass and any two
        // AlternatePolicy instances are equal, which the fixed hashCode matches.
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
    override fun hashCode(): Int = 1628982667
}
