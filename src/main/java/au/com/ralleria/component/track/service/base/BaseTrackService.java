/*
 * Subclasses call track with a bean. The bean is converted to org.json properties via Gson and
 * sent through the shared client.
 */
package au.com.ralleria.component.track.service.base;

import au.com.ralleria.component.track.model.base.BaseTrackBean;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * service 基类：把 bean 的 @Expose 字段转成事件属性，以 bean 的事件名上报
 */
public class BaseTrackService {

  /**
   * One static Gson serves every service, and Gson omits null fields by default.
   */
  private static final Gson GSON = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

  protected final BaseTrackClient mClient;

  public BaseTrackService(BaseTrackClient client) {
    mClient = client;
  }

  protected JSONObject toProperties(BaseTrackBean bean) {
    try {
      // Gson writes a JSON string that org.json parses back. If parsing fails, the event is still
      // sent, with empty properties.
      return new JSONObject(GSON.toJson(bean));
    } catch (JSONException e) {
      return new JSONObject();
    }
  }

  protected void track(BaseTrackBean bean) {
    // Either value being null makes the call a no-op instead of throwing.
    if (mClient == null || bean == null) {
      return;
    }
    mClient.track(bean.getSensorTrackEvent().getTrackName(), toProperties(bean));
  }
}
