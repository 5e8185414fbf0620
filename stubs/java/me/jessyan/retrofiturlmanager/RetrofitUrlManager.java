// Stand-in for RetrofitUrlManager (me.jessyan.retrofiturlmanager), which the registry does not serve.
package me.jessyan.retrofiturlmanager;

import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Points the requests of an OkHttp client at another server while the app runs. A request with
 * a "Domain-Name" header goes to the domain put under that name; any other request goes to the
 * global domain when one is set. The domain gives the scheme, host and port, and its path is put
 * in front of the request's path; the query is kept.
 */
public class RetrofitUrlManager {
  public static final String DOMAIN_NAME = "Domain-Name";
  private static final String TAG = "RetrofitUrlManager";
  private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

  private final Map<String, HttpUrl> domains = new HashMap<>();
  private final Interceptor interceptor = chain -> chain.proceed(processRequest(chain.request()));
  private volatile HttpUrl globalDomain;
  private boolean debug;

  private RetrofitUrlManager() {
  }

  public static RetrofitUrlManager getInstance() {
    return INSTANCE;
  }

  /** Adds the interceptor that rewrites the request URLs to the builder. */
  public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
    return builder.addInterceptor(interceptor);
  }

  public void setDebug(boolean debug) {
    this.debug = debug;
  }

  /** @throws IllegalArgumentException when url is not an http or https URL */
  public void setGlobalDomain(String url) {
    globalDomain = checkUrl(url);
  }

  public HttpUrl getGlobalDomain() {
    return globalDomain;
  }

  public void removeGlobalDomain() {
    globalDomain = null;
  }

  /** @throws IllegalArgumentException when url is not an http or https URL */
  public void putDomain(String domainName, String url) {
    HttpUrl domain = checkUrl(url);
    synchronized (domains) {
      domains.put(domainName, domain);
    }
  }

  private static HttpUrl checkUrl(String url) {
    HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
    if (parsed == null) {
      throw new IllegalArgumentException("invalid url: " + url);
    }
    return parsed;
  }

  /** The request sent to its domain, or the request itself when it has none. */
  public Request processRequest(Request request) throws IOException {
    String domainName = request.header(DOMAIN_NAME);
    HttpUrl domain;
    Request.Builder builder = request.newBuilder();
    if (domainName != null) {
      synchronized (domains) {
        domain = domains.get(domainName);
      }
      builder.removeHeader(DOMAIN_NAME);
    } else {
      domain = globalDomain;
    }
    if (domain == null) {
      return builder.build();
    }
    HttpUrl oldUrl = request.url();
    HttpUrl.Builder urlBuilder = oldUrl.newBuilder().encodedPath("/");
    List<String> segments = domain.encodedPathSegments();
    for (String segment : segments) {
      if (!segment.isEmpty()) {
        urlBuilder.addEncodedPathSegment(segment);
      }
    }
    for (String segment : oldUrl.encodedPathSegments()) {
      urlBuilder.addEncodedPathSegment(segment);
    }
    HttpUrl newUrl = urlBuilder.scheme(domain.scheme()).host(domain.host()).port(domain.port()).build();
    if (debug) {
      Log.d(TAG, "New Url is { " + newUrl + " }, Old Url is { " + oldUrl + " }");
    }
    return builder.url(newUrl).build();
  }
}
