package unnamed

/**
 * The guide channels (tvg_channels ids) a parsed programme belongs to.
 */
class ProgramIdReader(private val index: TvGuideIndex) {
    fun extractIds(program: XmltvProgramme): List<Long> = listOfNotNull(index.channels[program.channelId])
}
