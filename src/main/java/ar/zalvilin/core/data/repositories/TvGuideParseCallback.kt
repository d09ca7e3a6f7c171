/*
 * Receives XMLTV parser events and writes them into a TvGuideIndex. Every channel id is accepted
 * and added, a programme's channel passes only if index.channels already holds it, and the worker
 * decides when parsing stops.
 */
package ar.zalvilin.core.data.repositories

import unnamed.ProgramIdReader
import unnamed.TvGuideIndex
import unnamed.XmltvChannel
import unnamed.XmltvParser
import unnamed.XmltvProgramme

// Feeds parsed channels and programs into the guide index
class TvGuideParseCallback(
  private val worker: TvGuideWorker,
  private val index: TvGuideIndex,
  private val idReader: ProgramIdReader,
) : XmltvParser.XmltvCallbacks {

  /**
   * Ensures the index is loaded before answering, then accepts every channel id.
   */
  override suspend fun shouldIncludeChannel(xmltvChannelId: String): Boolean {
    index.ensureLoaded()
    return true
  }

  /**
   * Channels are loaded before the membership test, and an id missing from index.channels returns
   * false.
   */
  override suspend fun shouldIncludeProgrammeChannel(xmltvChannelId: String): Boolean {
    index.ensureChannelsLoaded()
    return index.channels.contains(xmltvChannelId)
  }

  /**
   * The extracted ids are passed to addPrograms together with the programme.
   */
  override suspend fun onProgramme(program: XmltvProgramme) {
    val ids = idReader.extractIds(program)
    index.addPrograms(ids, program)
  }

  override suspend fun onChannel(channel: XmltvChannel) {
    index.addChannel(channel)
  }

  /**
   * This returns true as soon as the worker reports that parsing should not continue.
   */
  override suspend fun shouldStop(): Boolean {
    return !worker.shouldContinueParsing()
  }
}
