package unnamed

/**
 * Whether a programme from [startSeconds] to [stopSeconds] (epoch seconds) can be played from the
 * archive: it has ended and started no more than [catchupDays] days ago.
 */
fun isCatchupAvailable(startSeconds: Long, stopSeconds: Long, catchupDays: Int): Boolean {
    val nowSeconds = System.currentTimeMillis() / 1000
    return catchupDays > 0 && stopSeconds <= nowSeconds && startSeconds >= nowSeconds - catchupDays * 86400L
}
