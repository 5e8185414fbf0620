/*
 * Configuration object that copies itself through clone.
 */
package au.com.ralleria.component.track.sdk;

/**
 * 埋点初始化配置；startWithConfigOptions 存的是它的副本
 */
public class TrackConfigOptions implements Cloneable {

  @Override
  public TrackConfigOptions clone() {
    try {
      return (TrackConfigOptions) super.clone();
    } catch (CloneNotSupportedException e) {
      return new TrackConfigOptions();
    }
  }
}
