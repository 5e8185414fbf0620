/*
 * Contract for promotional-slot events. These cover banner, delivery-fee promotion, notice and
 * strip notice clicks and exposures, plus strip notice closes. SourceServiceImpl forwards each
 * bean unchanged to BaseTrackService.track.
 */
package au.com.ralleria.component.track.service;

import au.com.ralleria.component.track.model.source.BannerClickTrackBean;
import au.com.ralleria.component.track.model.source.BannerExposureTrackBean;
import au.com.ralleria.component.track.model.source.DeliveryPromotionClickTrackBean;
import au.com.ralleria.component.track.model.source.DeliveryPromotionExposureTrackBean;
import au.com.ralleria.component.track.model.source.NoticeClickTrackBean;
import au.com.ralleria.component.track.model.source.NoticeShowTrackBean;
import au.com.ralleria.component.track.model.source.StripNoticeClickTrackBean;
import au.com.ralleria.component.track.model.source.StripNoticeCloseTrackBean;
import au.com.ralleria.component.track.model.source.StripNoticeExposureTrackBean;

/**
 * 来源位（banner、通知、小黄条、运费优惠）埋点
 */
public interface SourceService {

  /**
   * All methods return void. An event dropped in SourceServiceImpl, because of a null bean or
   * client, is therefore invisible to the caller.
   */
  void bannerClick(BannerClickTrackBean bean);

  void bannerExposure(BannerExposureTrackBean bean);

  void deliveryPromotionClick(DeliveryPromotionClickTrackBean bean);

  void deliveryPromotionExposure(DeliveryPromotionExposureTrackBean bean);

  void noticeClick(NoticeClickTrackBean bean);

  void noticeShow(NoticeShowTrackBean bean);

  void stripNoticeClick(StripNoticeClickTrackBean bean);

  /**
   * Only the strip notice has a close event in addition to its click and exposure.
   */
  void stripNoticeClose(StripNoticeCloseTrackBean bean);

  void stripNoticeExposure(StripNoticeExposureTrackBean bean);
}
