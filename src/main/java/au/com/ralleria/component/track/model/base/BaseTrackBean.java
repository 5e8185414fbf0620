/*
 * Root of every tracking bean: each subclass supplies its exposed fields as event properties and
 * names one fixed event constant.
 */
package au.com.ralleria.component.track.model.base;

import au.com.ralleria.component.track.sensor.SensorTrackEvent;

/**
 * 埋点数据基类：子类的 @Expose 字段即事件属性，getSensorTrackEvent 给出事件名
 */
public abstract class BaseTrackBean {

  public abstract SensorTrackEvent getSensorTrackEvent();
}
