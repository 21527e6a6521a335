package action2

/**
 * A deep link to a user's public profile (MainViewModel resolves it, MainActivity opens sellerFragment).
 */
data class UserProfileNavigation(val userId: Long)
