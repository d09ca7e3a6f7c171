/*
 * Builds per-locale calendar text and copies calendars. LocaleData reads the locale's short month
 * names from DateFormatSymbols, and createStrings produces zero-padded or plain numbers for a
 * range.
 */
package unnamed;

import android.content.res.Resources;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

public class CalendarUtils {
    public static final boolean ENABLED;
    public static class LocaleData{
        public final Locale locale;
        public final String[] shortMonths;
        public LocaleData(Locale locale){
            this.locale = locale;
            DateFormatSymbols dfs = DateFormatSymbols.getInstance(locale);
            this.shortMonths = dfs.getShortMonths();
            Calendar calendar = Calendar.getInstance(locale);
            int minDay = calendar.getMinimum(Calendar.DATE);
            int maxDay = calendar.getMaximum(Calendar.DATE);
            createStrings(minDay, maxDay, "%02d");
        }
    }
    public static String[] createStrings(int start, int finish, String format){
        // The range is inclusive: start 1 and finish 31 give 31 strings, "01" to "31" with format
        // "%02d", or "1" to "31" when format is null.
        String[] result = new String[finish - start + 1];
        for(int i = start; i <= finish; ++i){
            if(format != null){
                result[i - start] = String.format(format, i);
            }else{
                result[i - start] = String.valueOf(i);
            }
        }
        return result;
    }
    public static LocaleData createLocaleData(Locale locale, Resources resources){
        return new LocaleData(locale);
    }
    public static Calendar copyCalendar(Calendar calendar, Locale locale){
        // A null calendar yields the current time in the given locale. Otherwise only the instant
        // is copied, so time zone and other settings come from Calendar.getInstance.
        if(calendar == null)
            return Calendar.getInstance(locale);
        long timeInMillis = calendar.getTimeInMillis();
        Calendar result = Calendar.getInstance(locale);
        result.setTimeInMillis(timeInMillis);
        return result;
    }
    static{
        ENABLED = true;
    }
}
