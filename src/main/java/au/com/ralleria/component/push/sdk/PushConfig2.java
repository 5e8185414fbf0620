/*
 * Holds the raw configuration fields and their defaults: both channels enabled and no app id.
 */
package au.com.ralleria.component.push.sdk;

abstract class PushConfig2 {
    /**
     * 是否可以用GooglePlay
     */
    public boolean pushEnabled = true;
    /**
     * 是否启用华为推送
     */
    public boolean hmsEnabled = true;
    public String appId;
}
