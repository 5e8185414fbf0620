package app.channel;

import app.im.ImBase;

/**
 * Empty subclass that exposes ImBase under this package.
 */
public class ChannelWrapper extends ImBase {
}
