package unnamed;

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

    List<Recording> getScheduledRecordings();
}
