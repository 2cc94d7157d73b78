/*
 * Performs one HTTP exchange over HttpURLConnection and hands its outcome to an analytics report.
 * execute normalizes the address and applies the timeouts, method and requestHeaders. When method
 * matches mode 3 it writes a body through the listener's Uploader writer, then records
 * responseCode and responseHeaders. For modes 2 and 3 it reads the body through the Uploader
 * reader into the Uploader's responseBody, and it disconnects on every path once the URL is built.
 * dispatchResponse reads the Uploader's status and body and posts failure, success, flush or error
 * tasks to the report's AnalyticsClient.
 */
package app.core;

import android.net.TrafficStats;
import android.net.Uri;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import app.log.AppUtils;
import util.HttpMode;

public class HttpRequest extends BaseTask
{
  /**
   * These are copied onto the connection with addRequestProperty before the request is sent.
   */
  public final MultiValueMap<String, String> requestHeaders = new MultiValueMap<>();
  public final MultiValueMap<String, String> responseHeaders = new MultiValueMap<>();

  public final Object lock = new Object();
  public HttpRequest.Listener        listener;
  public    HttpURLConnection        connection;
  public    boolean                  disconnected;
  public final int                   connectTimeout = 10000;
  public final int readTimeout    = 15000;
  public String                  url;
  public int                     method;
  public final boolean              followRedirects     = true;
  /**
   * Stays -1 if execute fails before a status is received.
   */
  public int                        responseCode        = -1;
  public boolean                    secure              = false;
  public final RequestCallbacks     callbacks           = new RequestCallbacks(this);

  public interface Listener
  {
  }

  public final void dispatchResponse()
  {
    if (listener == null)
    {
      return;
    }
    synchronized (lock)
    {

    }

    // listener is cast to Uploader.Callback, so any other Listener implementation throws
    // ClassCastException here.
    Uploader uploader = ((Uploader.Callback)listener).owner;
    if (uploader.report != null) {
      synchronized (uploader.lock) {
      }
      AnalyticsClient.ReportTask report = uploader.report;
      String response = (String) uploader.responseBody;
      int rc = uploader.statusCode;
      AnalyticsClient client = report.client;
      // A Failure is posted for every code other than 200, and the branch below still runs. For
      // example, 204 or 400 post Failure, then SuccessTask and FlushRunnable, while 500 posts
      // Failure, then ErrorTask.
      if (rc != 200) {
        client.post(new AnalyticsClient.ReportTask.Failure(report, rc, response));
      }
      String id = report.id;
      String name = report.name;
      if (rc >= 200 && rc < 300 || rc == 400) {
        String tag = client.tag;
        AppUtils.logChunked(5, "Analytics report sent to " + name);
        AnalyticsClient.handleResponse(response);
        if (response != null) {
          "HTTP response: ".concat(response);
        }
        client.post(new AnalyticsClient.SuccessTask(client, rc, id, report.data));
        client.post(new FlushRunnable(client));

      } else {
        String tag = client.tag;
        AppUtils.logChunked(5, "Analytics report sent with error " + name);
        client.post(new AnalyticsClient.ErrorTask(client, id));
      }
    }
  }

  public final void execute() throws MalformedURLException
  {
    // Default to http when the address has no scheme
    String address = this.url;
    this.url = !TextUtils.isEmpty(address) && Uri.parse(address).getScheme() == null ? "http://".concat(String.valueOf(address)) : address;
    URL url = new URL(this.url);
    try
    {
      connection = (HttpURLConnection) url.openConnection();
      connection.setConnectTimeout(connectTimeout);
      connection.setReadTimeout(readTimeout);
      connection.setRequestMethod(androidx.activity.q_2.b(method));
      connection.setInstanceFollowRedirects(followRedirects);
      final boolean hasOutput = HttpMode.matches(3, method);
      connection.setDoOutput(hasOutput);
      connection.setDoInput(true);
      // Tags this thread's socket traffic for Android's per-tag network statistics.
      TrafficStats.setThreadStatsTag(1234);

      Iterator<Map.Entry<String, String>> iterator;
      for (iterator = requestHeaders.entrySet().iterator() ; iterator.hasNext() ; )
      {
        Map.Entry<String, String> entry = iterator.next();
        connection.addRequestProperty(entry.getKey(), entry.getValue());
      }

      // Ask for an uncompressed response
      if (!HttpMode.matches(2, method) && !HttpMode.matches(3, method))
      {
        // setRequestProperty replaces any Accept-Encoding that was added from requestHeaders
        // above.
        connection.setRequestProperty("Accept-Encoding", "");
      }
      if (secure && connection instanceof HttpsURLConnection)
      {
        // connect runs before SslConfigurer only when secure is set and the URL is https.
        connection.connect();
        SslConfigurer.configure((HttpsURLConnection) connection);
      }

      if (HttpMode.matches(3, method))
      {
        OutputStream outputStream = null;
        BufferedOutputStream bufferedOutputStream = null;

        // The streams close in finally even if the writer throws; the exception then reaches the
        // outer catch and no response is read.
        try
        {
          outputStream = connection.getOutputStream();
          bufferedOutputStream = new BufferedOutputStream(outputStream);
          if (listener != null)
          {
            synchronized (lock)
            {

            }
            Uploader uploader = ((Uploader.Callback)listener).owner;
            byte[] requestBody = uploader.requestBody;
            if (requestBody != null && uploader.writer != null) {
              uploader.writer.b(bufferedOutputStream, requestBody);
            }
          }
        }
        finally
        {
          IoUtils.closeQuietly(bufferedOutputStream);
          IoUtils.closeQuietly(outputStream);
        }
      }

      // Sends the request if it is not yet sent and blocks within the timeouts;
      // callbacks.onHeaders runs only once a status is received.
      responseCode = connection.getResponseCode();
      callbacks.onHeaders();
      Iterator<Map.Entry<String, List<String>>> headerIterator;
      for (headerIterator = connection.getHeaderFields().entrySet().iterator() ; headerIterator.hasNext() ;)
      {
        Map.Entry<String, List<String>> entry2 = headerIterator.next();
        Iterator<String> values = entry2.getValue().iterator();

        while (values.hasNext())
        {
          String value = values.next();
          String key = entry2.getKey();
          // HttpURLConnection reports the status line under a null key, which is skipped here.
          if (key == null)
          {
            continue;
          }
          // Values for a repeated header name append to the same list, which is created on first
          // use.
          HashMap map = responseHeaders.map;
          List list = (List) map.get(key);
          if (list == null)
          {
            list = new ArrayList<>();
            map.put(key, list);
          }
          list.add(value);
        }
      }

      // Other modes stop after the headers; the return still passes through finally and
      // disconnects.
      if (!HttpMode.matches(2, method) && !HttpMode.matches(3, method))
      {
        return;
      }

      InputStream inputStream = null;
      BufferedInputStream bufferedInputStream = null;

      try
      {
        // Any code other than 200, including other 2xx codes, is read from getErrorStream, which
        // can return null when the server sent no body.
        if (responseCode == HttpURLConnection.HTTP_OK)
        {
          inputStream = connection.getInputStream();
        }
        else
        {
          inputStream = connection.getErrorStream();
        }
        bufferedInputStream = new BufferedInputStream(inputStream);

        if (listener != null)
        {
          synchronized (lock)
          {

          }
          Uploader uploader = ((Uploader.Callback)listener).owner;
          if (uploader.reader != null)
          {
            uploader.responseBody = uploader.reader.read(bufferedInputStream);
          }
        }
      }
      finally
      {
        IoUtils.closeQuietly(bufferedInputStream);
        IoUtils.closeQuietly(inputStream);
      }
    }
    catch (Exception exception)
    {
      exception.getLocalizedMessage();
    } finally {
      disconnect();
    }
  }

  /**
   * Only the first call acts. If connection is still null at that point, the flag is set anyway
   * and later calls return at once.
   */
  public final void disconnect()
  {
    if (disconnected)
    {
      return;
    }
    disconnected = true;

    if (connection != null)
    {
      connection.disconnect();
    }
  }
}
