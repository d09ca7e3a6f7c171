package unnamed

/**
 * Whether a programme from [startSeconds] to [stopSeconds] (epoch seconds) can be played from the
 * archive: it has ended and started no more than [catchupDays] days ago. A negative [catchupDays]
 * means an archive of unknown length, which sets no limit on the start.
 */
fun isCatchupAvailable(startSeconds: Long, stopSeconds: Long, catchupDays: Int): Boolean {
    val nowSeconds = System.currentTimeMillis() / 1000
    return catchupDays != 0 && stopSeconds <= nowSeconds &&
        (catchupDays < 0 || startSeconds >= nowSeconds - catchupDays * 86400L)
}
