package app.data.model

/** The player's state as the screens show it; [state] is a PlaybackStateCompat state. */
data class PlaybackState(
    @JvmField val position: Int = 0,
    @JvmField val shuffleMode: Int = 0,
    @JvmField val repeatMode: Int = 0,
    @JvmField val state: Int = 0
)
