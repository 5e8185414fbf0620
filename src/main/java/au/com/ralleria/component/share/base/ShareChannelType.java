/*
 * Source-only annotation whose string constants name the share channels; the compiler discards it,
 * so it cannot be read at runtime.
 */
package au.com.ralleria.component.share.base;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ShareChannelType {

    /**
     * 调用系统分享
     */
    String SYSTEM = "system";
    /**
     * 微信分享
     */
    String WECHAT = "wechat";
    /**
     * facebook分享
     */
    String FACEBOOK = "facebook";
}
