@file:JvmName("Semvers")

package i5

import app.version.SemanticVersion

/**
 * Reads a version written major.minor.patch, with an optional "-" prerelease and "+" build
 * metadata, each a dot-separated list ("7.0.7", "6.9.9-beta.1+42"). A missing minor or patch
 * reads as 0.
 */
fun String.toSemver(): SemanticVersion {
    val build = substringAfter('+', "")
    val withoutBuild = substringBefore('+')
    val prerelease = withoutBuild.substringAfter('-', "")
    val core = withoutBuild.substringBefore('-').split('.')
    return SemanticVersion(
        core.getOrElse(0) { "0" },
        core.getOrElse(1) { "0" },
        core.getOrElse(2) { "0" },
        if (prerelease.isEmpty()) emptyList() else prerelease.split('.'),
        if (build.isEmpty()) emptyList() else build.split('.')
    )
}
