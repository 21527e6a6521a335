/*
 * Represents a semantic version whose core parts are stored as strings but compared, equated and
 * hashed as numbers through BigDecimal. compareTo delegates to compareVersions, which ranks the
 * core parts first and then the prerelease identifiers. equals and hashCode apply the same
 * numeric-or-text rule to each identifier. Build metadata is used only by toString.
 */
package app.version

import com.lorvotro.common.semver.Semver
import java.math.BigDecimal

class SemanticVersion(
    val major: String,
    val minor: String,
    val patch: String,
    val prereleaseIdentifiers: List<String>,
    val buildMetadataIdentifiers: List<String>
) : Comparable<SemanticVersion> {
    fun compareVersions(other: SemanticVersion): Int {
        val thisParts = this.toBigDecimalList()
        val otherParts = other.toBigDecimalList()
        val otherPrerelease = other.prereleaseIdentifiers

        // The first differing core part decides, compared numerically, so 1.4.0 against 1.10.0
        // stops at 4 versus 10 and returns -1.
        val diff = thisParts.zip(otherParts).firstOrNull { it.first != it.second }

        if (diff != null) {
            return diff.first.compareTo(diff.second)
        } else {
            val thisPrerelease = this.prereleaseIdentifiers

            // With equal cores a release ranks above any prerelease, so 1.0.0 against 1.0.0-alpha
            // returns 1.
            if (thisPrerelease.isEmpty()) {
                return if (otherPrerelease.isEmpty()) 0 else 1
            } else if (otherPrerelease.isEmpty()) {
                return -1
            }

            // Numeric identifiers rank below alphanumeric ones; two alphanumeric ones compare as text
            for ((first, second) in thisPrerelease.zip(otherPrerelease)) {
                val firstNumber = first.toBigDecimalOrNull()
                val secondNumber = second.toBigDecimalOrNull()

                when {
                    firstNumber != null && secondNumber != null -> {
                        if (firstNumber != secondNumber) {
                            return firstNumber.compareTo(secondNumber)
                        }
                    }

                    firstNumber != null -> {
                        return -1
                    }

                    secondNumber != null -> {
                        return 1
                    }

                    // Both identifiers are text and compare lexically, so alpha against beta
                    // returns a negative value.
                    first != second -> {
                        return first.compareTo(second)
                    }
                }
            }

            // All shared identifiers matched, so the longer list ranks higher: 1.0.0-alpha against
            // 1.0.0-alpha.1 gives -1.
            return thisPrerelease.size.compareTo(otherPrerelease.size)
        }
    }


    override fun compareTo(other: SemanticVersion): Int = compareVersions(other)

    override fun equals(other: Any?): Boolean {
        if (other is SemanticVersion) {
            // Core parts must parse as numbers, or toBigDecimal throws NumberFormatException; the
            // prerelease lists must also have equal size before any pairs are checked.
            val majorEqual = this.major.toBigDecimal() == other.major.toBigDecimal()
            val minorEqual = this.minor.toBigDecimal() == other.minor.toBigDecimal()
            val patchEqual = this.patch.toBigDecimal() == other.patch.toBigDecimal()

            return if (majorEqual && minorEqual && patchEqual && this.prereleaseIdentifiers.size == other.prereleaseIdentifiers.size) {
                this.prereleaseIdentifiers
                    .zip(other.prereleaseIdentifiers)
                    .fold(true) { acc, pair ->
                        val (first, second) = pair.first.toBigDecimalOrNull() to pair.second.toBigDecimalOrNull()

                        // A numeric identifier never matches a text one; two numbers must be equal
                        // BigDecimals and two texts equal strings.
                        acc && when {
                            first != null && second != null -> first == second
                            first == null && second == null -> pair.first == pair.second
                            else -> false
                        }
                    }
            } else false
        }

        return false
    }

    /**
     * Numeric strings map to BigDecimal and other strings stay as text, the same split equals
     * uses; build metadata is left out.
     */
    override fun hashCode(): Int = (listOf(major, minor, patch) + prereleaseIdentifiers).map { it.toBigDecimalOrNull() ?: it }.hashCode()

    /**
     * Prints the core parts joined by dots, then the prerelease identifiers after a hyphen and the
     * build metadata after a plus: 1.2.3 with rc and 1 and b7 becomes 1.2.3-rc.1+b7.
     */
    override fun toString(): String = Semver.Style.FULL.run {
        val coreVersion = listOf(major, minor, patch).joinToString(".")
        val suffix = when (this) {
            Semver.Style.FULL -> {
                coreVersion.plus(
                    prereleaseIdentifiers
                        .takeIf { it.isNotEmpty() }
                        ?.run { joinToString(".", "-") }
                        .orEmpty()
                ).plus(
                    buildMetadataIdentifiers
                        .takeIf { it.isNotEmpty() }
                        ?.run { joinToString(".", "+") }
                        .orEmpty()
                )
            }

            Semver.Style.COMPARABLE -> {
                coreVersion.plus(
                    prereleaseIdentifiers
                        .takeIf { it.isNotEmpty() }
                        ?.run { joinToString(".", "-") }
                        .orEmpty()
                )
            }

            Semver.Style.COMPACT -> {
                coreVersion
            }
        }

        suffix
    }

    companion object {
        /**
         * Parses major, minor and patch for compareVersions; a part that is not a number throws
         * NumberFormatException.
         */
        fun SemanticVersion.toBigDecimalList(): List<BigDecimal> {
            val versionParts = listOf(major, minor, patch)
            return versionParts.map { it.toBigDecimal() }
        }
    }
}
