package player

import xyz.doikki.videoplayer.player.AndroidMediaPlayer
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory
import xyz.doikki.videoplayer.player.PlayerFactory

/**
 * The player the short-video feed plays with: DKPlayer's wrapper of the platform MediaPlayer.
 */
object PlayerFactories {
    @JvmStatic
    fun create(): PlayerFactory<AndroidMediaPlayer> = AndroidMediaPlayerFactory.create()
}
