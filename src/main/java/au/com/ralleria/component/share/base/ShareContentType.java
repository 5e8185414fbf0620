/*
 * Source-only annotation whose string constants name the kinds of content; WeChatSender.share
 * switches on these exact values, and the APPLETS value also serves as the mini-program
 * transaction prefix.
 */
package au.com.ralleria.component.share.base;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ShareContentType {

    /**
     * 文本信息
     */
    String TEXT = "text";
    /**
     * 图片
     */
    String IMAGE = "image";
    /**
     * 网页
     */
    String WEB = "web";
    /**
     * 视频
     */
    String VIDEO = "video";
    /**
     * 音乐
     */
    String MUSIC = "music";
    /**
     * 小程序
     */
    String APPLETS = "miniProgram";
}
