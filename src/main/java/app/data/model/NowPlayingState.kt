package app.data.model

/** The session's queue: its title, its song ids and the id playing now. */
data class NowPlayingState(
    @JvmField val title: String = "",
    @JvmField val ids: LongArray = LongArray(0),
    @JvmField val currentId: Long = 0
)
