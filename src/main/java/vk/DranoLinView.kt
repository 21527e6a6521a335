package vk

/** What the secure-purchase host does for its page: opens a web page over it. */
interface DranoLinView {
    fun showWebPage(url: String)
}
