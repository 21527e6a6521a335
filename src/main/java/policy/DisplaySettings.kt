package policy

/**
 * Read-only settings made of six enabled flags and five counts. (The Kotlin form of DisplaySettings.java, which
 * stays out of the build: AlternatePolicy and DefaultPolicy override these as properties.)
 */
interface DisplaySettings {
    val firstCount: Int
    val isFirstEnabled: Boolean
    val isSecondEnabled: Boolean
    val secondCount: Int
    val isThirdEnabled: Boolean
    val isFourthEnabled: Boolean
    val isFifthEnabled: Boolean
    val thirdCount: Int
    val isSixthEnabled: Boolean
    val fourthCount: Int
    val fifthCount: Int
}
