package com.lorvotro.common.semver

/**
 * Semantic-version helpers; SemanticVersion's toString picks its output by Style.
 */
class Semver {

    /**
     * FULL: core, prerelease and build metadata; COMPARABLE: core and prerelease; COMPACT: core only.
     */
    enum class Style {
        FULL,
        COMPARABLE,
        COMPACT
    }
}
