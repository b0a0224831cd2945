package listener

/**
 * A child page that takes a video id handed to the tab (a video shared through the clipboard).
 */
interface MessageReceiver {
    fun onCutVideo(videoId: String)
}
