package au.com.ralleria.component.track.service;

/**
 * 配送员端埋点
 */
public interface CourierService {
}
