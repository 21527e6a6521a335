package app.zaldefen

/**
 * Emitted when the notice row's button is tapped: the user is sent to post a listing.
 */
class PostAdEvent
