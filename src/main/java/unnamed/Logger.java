/*
 * Provides one shared logger with a replaceable backend. Callers fetch it through getLogger, which
 * lazily creates a Logcat-backed instance at DEBUG level unless setLogger has already installed
 * another, then log through the four level methods. Both accessors synchronize on the class, so a
 * lazy creation and a replacement can't interleave. LogcatLogger forwards to android.util.Log,
 * drops messages below its threshold and passes on only the first throwable.
 */
package unnamed;

import android.util.Log;

public abstract class Logger {

  public static Logger sLogger;

  public static synchronized void setLogger(Logger logger) {
    sLogger = logger;
  }

  public static synchronized Logger getLogger() {
    if (sLogger == null) {
      sLogger = new LogcatLogger(Log.DEBUG);
    }
    return sLogger;
  }

  /**
   * Prefixes "WM-" and keeps at most the first 20 characters of the name, so a tag has at most 23
   * characters; a 25-character name keeps characters 0 to 19. A null name throws
   * NullPointerException at length().
   */
  public static String createTag(String s) {
    final int maxSize = 20;
    int tagSize = s.length();
    StringBuilder sb = new StringBuilder(maxSize + 3);
    sb.append("WM-");
    if (tagSize >= maxSize) {
      String tempString = s.substring(0, maxSize);
      sb.append(tempString);
    } else {
      sb.append(s);
    }
    return sb.toString();
  }

  public abstract void debug(String tag, String message, Throwable... throwables);

  public abstract void error(String tag, String message, Throwable... throwables);

  public abstract void info(String tag, String message, Throwable... throwables);

  public abstract void warning(String tag, String message, Throwable... throwables);

  public static class LogcatLogger extends Logger {

    public int mLoggingLevel;

    public LogcatLogger(int level) {
      super();
      mLoggingLevel = level;
    }

    @Override public void debug(String tag, String message, Throwable... throwables) {
      // Log constants rise with severity (DEBUG 3, INFO 4, WARN 5, ERROR 6), so a message passes
      // when the threshold is at or below its level; the default DEBUG threshold lets all four
      // methods through.
      if (mLoggingLevel <= Log.DEBUG) {
        // A null or empty varargs array logs the message alone; any throwable after the first is
        // ignored.
        if (throwables != null && throwables.length >= 1) {
          Log.d(tag, message, throwables[0]);
        } else {
          Log.d(tag, message);
        }
      }
    }

    @Override public void error(String tag, String message, Throwable... throwables) {
      if (mLoggingLevel <= Log.ERROR) {
        if (throwables != null && throwables.length >= 1) {
          Log.e(tag, message, throwables[0]);
        } else {
          Log.e(tag, message);
        }
      }
    }

    @Override public void info(String tag, String message, Throwable... throwables) {
      if (mLoggingLevel <= Log.INFO) {
        if (throwables != null && throwables.length >= 1) {
          Log.i(tag, message, throwables[0]);
        } else {
          Log.i(tag, message);
        }
      }
    }

    @Override public void warning(String tag, String message, Throwable... throwables) {
      if (mLoggingLevel <= Log.WARN) {
        if (throwables != null && throwables.length >= 1) {
          Log.w(tag, message, throwables[0]);
        } else {
          Log.w(tag, message);
        }
      }
    }
  }
}
