package app.data.model

/** The queue's state as saved under queue_info_key. */
data class QueueInfo(
    @JvmField val id: Long = 0,
    @JvmField val title: String = "",
    @JvmField val repeatMode: Int = 0,
    @JvmField val shuffleMode: Int = 0,
    @JvmField val position: Long = 0,
    @JvmField val state: Int = 0
)
