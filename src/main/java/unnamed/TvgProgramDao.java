/*
 * Declares the operations on stored guide programmes: bulk insert and update of TvgProgram lists,
 * lookups by id, reads over a time window per guide channel, and deletes by channel, by time or of
 * everything. The windowed reads share one shape: channel id, two epoch-second bounds, an override
 * value and a row limit. getProgramsDesc takes exactly the same arguments as getPrograms.
 */
package unnamed;

import java.util.List;

/**
 * Room DAO of the tvg_programs table (the TV guide programmes of each guide channel). ProgramDao
 * implements it.
 */
public interface TvgProgramDao {
    void insertAll(List<TvgProgram> values);

    void updateAll(List<TvgProgram> values);

    TvgProgram getProgramById(long id, long playlistStartOverride);

    String getTitleById(long id);

    List<TvgProgram> getPrograms(long tvgChannelId, long epochSeconds, long until, long playlistStartOverride, int limit);

    List<TvgProgram> getProgramsDesc(long tvgChannelId, long epochSeconds, long until, long playlistStartOverride, int limit);

    List<ProgramSummary> getProgramSummaries(long tvgChannelId, long epochSeconds);

    List<ProgramTimeSpan> getProgramTimeSpans(long tvgChannelId, long after, long until, long playlistStartOverride);

    int deleteByChannelBefore(long tvgChannelId, long epochSeconds);

    int deleteBefore(long epochSeconds);

    List<Long> getTvgChannelIds();

    void deleteByChannelIds(List<Long> tvgChannelIds);

    int deleteStartedBefore(List<Long> tvgChannelIds, long epochSeconds);

    void deleteAll();

    void updateStopSeconds(long tvgChannelId, long epochSeconds);

    List<ProgramTitle> getTitlesByIds(List<Long> programIds);
}
