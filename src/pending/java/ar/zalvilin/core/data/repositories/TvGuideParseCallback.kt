package ar.zalvilin.core.data.repositories

import unnamed.ProgramIdReader
import unnamed.TvChannel
import unnamed.TvGuideIndex
import unnamed.TvProgram
import unnamed.XmltvParser

// Feeds parsed channels and programs into the guide index
class TvGuideParseCallback(
  private val worker: TvGuideWorker,
  private val index: TvGuideIndex,
  private val idReader: ProgramIdReader,
) : XmltvParser.ParseCallback {

  /**
   * Every channel is read; the call only makes sure the index is loaded first.
   */
  override suspend fun shouldReadChannel(xmltvChannelId: String): Boolean {
    index.ensureLoaded()
    return true
  }

  override suspend fun shouldReadProgram(xmltvChannelId: String): Boolean {
    // Channels must be loaded before the lookup. Programs for channels missing from the index are
    // skipped.
    index.ensureChannelsLoaded()
    return index.channels.contains(xmltvChannelId)
  }

  override suspend fun onProgram(program: TvProgram) {
    val ids = idReader.extractIds(program)
    index.addPrograms(ids, program)
  }

  override suspend fun onChannel(channel: TvChannel) {
    index.addChannel(channel)
  }

  override suspend fun shouldContinue(): Boolean {
    // The worker can stop parsing partway through.
    return worker.shouldContinueParsing()
  }
}
