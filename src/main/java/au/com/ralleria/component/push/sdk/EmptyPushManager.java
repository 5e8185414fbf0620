package au.com.ralleria.component.push.sdk;

import app.push.PushManager;

/**
 * Manager handed out before any is initialised, or for a null context: it has no context, so its
 * channel is the default one that never registers.
 */
public class EmptyPushManager extends PushManager {
}
