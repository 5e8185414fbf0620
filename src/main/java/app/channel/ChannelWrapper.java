package app.channel;

import im.core.ImManager;

/**
 * Empty subclass that exposes ImManager under this package.
 */
public class ChannelWrapper extends ImManager {
}
