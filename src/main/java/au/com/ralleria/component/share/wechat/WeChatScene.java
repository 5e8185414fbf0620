/*
 * Source-only annotation whose int constants are the scene values copied into a WeChat send
 * request.
 */
package au.com.ralleria.component.share.wechat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface WeChatScene {


    int SESSION = 0;

    int TIMELINE = 1;

    int FAVORITE = 2;
}
