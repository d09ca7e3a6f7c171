/*
 * Module that checks network connectivity, opens configured HTTP connections and reads whole
 * response bodies into byte arrays. The connectivity check needs the module to be initialized
 * first, because it goes through checkInitialized. Opening a connection and reading its stream are
 * separate steps: the caller opens with openConnection, then passes the connection to readStream.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public final class HttpDownloader extends MeasurementModule {

  public final SSLSocketFactory sslSocketFactory;

  public HttpDownloader(TaskRunner taskRunner) {
    super(taskRunner);
    int sdk = Build.VERSION.SDK_INT;

    sslSocketFactory = null;
  }

  @Override
  public final boolean onInitialize() {
    // The return value is ignored by MeasurementModule.initialize, so returning false does not
    // block initialization.
    return false;
  }

  /**
   * Copies the stream in 1024-byte chunks until read returns no bytes (-1 at end of stream); an
   * empty body yields a zero-length array. Only the input stream is closed, not the connection.
   */
  public static byte[] readStream(HttpURLConnection urlConnection) throws IOException {
    InputStream inputStream = null;
    try {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        inputStream = urlConnection.getInputStream();
        byte[] buffer = new byte[1024];
        while (true) {
            int len;
            len = inputStream.read(buffer);
            if (len > 0) {
                output.write(buffer, 0, len);
            } else {
                return output.toByteArray();
            }
        }
    } finally {
        if (inputStream != null) {
            inputStream.close();
        }
    }
}

  public final boolean isNetworkAvailable() {
    checkInitialized();
    ConnectivityManager connectivityManager = (ConnectivityManager) runtime.context.getSystemService("connectivity");
    NetworkInfo networkInfo = null;
    try {
      networkInfo = connectivityManager.getActiveNetworkInfo();
    } catch (SecurityException e) {
    }
    return networkInfo != null && networkInfo.isConnected();
  }

  /**
   * Anything that is not an HttpURLConnection, such as a file: URL, ends in an IOException.
   * Redirects are not followed, so a 3xx response reaches the caller as is.
   */
  public final HttpURLConnection openConnection(URL url) throws IOException {
    URLConnection openConnection = url.openConnection();
    if (openConnection instanceof HttpURLConnection) {
      HttpURLConnection urlConnection = (HttpURLConnection) openConnection;
      if (this.sslSocketFactory != null && openConnection instanceof HttpsURLConnection) {
        ((HttpsURLConnection) urlConnection).setSSLSocketFactory(this.sslSocketFactory);
      }
      urlConnection.setDefaultUseCaches(false);
      // Connect timeout is 60000 ms (60 s) and read timeout is 61000 ms (61 s).
      urlConnection.setConnectTimeout(60000);
      urlConnection.setReadTimeout(61000);
      urlConnection.setInstanceFollowRedirects(false);
      urlConnection.setDoInput(true);
      return urlConnection;
    }
    throw new IOException("Failed to obtain HTTP connection");
  }
}
