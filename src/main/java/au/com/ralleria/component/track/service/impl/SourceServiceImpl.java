/*
 * Promotional-slot service that forwards banner, delivery promotion, notice and strip notice beans
 * to BaseTrackService.track one by one. Every method is the same single call and differs only in
 * its parameter type, which decides the event name.
 */
package au.com.ralleria.component.track.service.impl;

import au.com.ralleria.component.track.model.source.BannerClickTrackBean;
import au.com.ralleria.component.track.model.source.BannerExposureTrackBean;
import au.com.ralleria.component.track.model.source.DeliveryPromotionClickTrackBean;
import au.com.ralleria.component.track.model.source.DeliveryPromotionExposureTrackBean;
import au.com.ralleria.component.track.model.source.NoticeClickTrackBean;
import au.com.ralleria.component.track.model.source.NoticeShowTrackBean;
import au.com.ralleria.component.track.model.source.StripNoticeClickTrackBean;
import au.com.ralleria.component.track.model.source.StripNoticeCloseTrackBean;
import au.com.ralleria.component.track.model.source.StripNoticeExposureTrackBean;

import au.com.ralleria.component.track.service.SourceService;
import au.com.ralleria.component.track.service.base.BaseTrackClient;
import au.com.ralleria.component.track.service.base.BaseTrackService;

public class SourceServiceImpl extends BaseTrackService implements SourceService {

  /**
   * Passing a null client turns all nine methods into no-ops.
   */
  public SourceServiceImpl(BaseTrackClient client) {
    super(client);
  }

  @Override
  public void bannerClick(BannerClickTrackBean bean) {
    track(bean);
  }

  @Override
  public void bannerExposure(BannerExposureTrackBean bean) {
    // Each exposure is one event, and no check stops the same banner from being reported twice.
    track(bean);
  }

  @Override
  public void deliveryPromotionClick(DeliveryPromotionClickTrackBean bean) {
    track(bean);
  }

  @Override
  public void deliveryPromotionExposure(DeliveryPromotionExposureTrackBean bean) {
    track(bean);
  }

  @Override
  public void noticeClick(NoticeClickTrackBean bean) {
    track(bean);
  }

  @Override
  public void noticeShow(NoticeShowTrackBean bean) {
    // track drops a null bean silently, so callers see no error for it.
    track(bean);
  }

  @Override
  public void stripNoticeClick(StripNoticeClickTrackBean bean) {
    track(bean);
  }

  @Override
  public void stripNoticeClose(StripNoticeCloseTrackBean bean) {
    // Closing a strip notice is reported on its own and does not also send a click.
    track(bean);
  }

  @Override
  public void stripNoticeExposure(StripNoticeExposureTrackBean bean) {
    track(bean);
  }
}
