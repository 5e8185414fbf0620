package au.com.ralleria.component.track.service;

/**
 * 通用埋点
 */
public interface CommonTrackService {
}
