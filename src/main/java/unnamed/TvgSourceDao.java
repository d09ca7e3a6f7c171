package unnamed;

import androidx.lifecycle.LiveData;
import java.util.List;

/**
 * Room DAO of the tvg_sources table (the XMLTV guide sources). TvgSourceDaoImpl implements it.
 */
public interface TvgSourceDao {
    LiveData<TvgSource> observeById(long id);

    String getUrlById(long id);

    long insert(TvgSource source);

    LiveData<List<TvgSource>> observeAll();

    void updateUrl(long id, String url);

    void setName(long id, String name);

    void updateTvgSourceTimeOffset(int timeOffset, long id);

    void delete(long id);

    Long getIdByUrl(String url);

    int count();
}
