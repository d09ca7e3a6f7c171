package unnamed;

import android.database.ContentObserver;
import android.os.Handler;
import android.support.v4.media.session.MediaSessionCompat;

/**
 * Watches the system 12/24-hour setting (registered by BaseTvPlayerApplication.onCreate): a change
 * drops the cached date formatters taken from the device's settings, so they are made again.
 */
public final class TimeFormatObserver extends ContentObserver {
    public TimeFormatObserver(Handler handler) {
        super(handler);
    }

    @Override
    public void onChange(boolean selfChange) {
        MediaSessionCompat.ޕ = null;
        MediaSessionCompat.dateFormatter = null;
    }
}
