package appinfo

/**
 * Facts about the running app that code without a Context reads; MainActivity sets the package name first thing.
 */
class AppInfo private constructor() {

    var packageName: String? = null

    companion object {
        private val instance = AppInfo()

        @JvmStatic
        fun getInstance(): AppInfo = instance
    }
}
