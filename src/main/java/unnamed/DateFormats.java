package unnamed;

import java.time.format.DateTimeFormatter;

/**
 * Date formats of the portals' answers: DATE_TIME reads "2023-01-01 10:00:00".
 */
public final class DateFormats {
    public static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private DateFormats() {
    }
}
