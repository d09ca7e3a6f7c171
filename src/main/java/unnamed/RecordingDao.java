package unnamed;

import ar.zalvilin.core.data.database.entities.RecordingForPush;

import java.util.List;

/**
 * Room DAO of the recordings table. RecordingDaoImpl implements it.
 */
public interface RecordingDao {
    Recording getRecording(long id);

    String getFilePath(long id);

    void setFilePath(long id, String path);

    void setFinished(long id, boolean success);

    void update(Recording recording);

    long insert(Recording recording);

    void insert(List<Recording> recordings);

    /** The finished recordings whose files are in the folder, as the shared index lists them. */
    List<RecordingForPush> getRecordingsForPush(String folder);

    /** The recordings whose files are in the folder. */
    List<Recording> getRecordings(String folder);

    void deleteByIds(List<Long> ids);

    List<Recording> getScheduledRecordings();
}
