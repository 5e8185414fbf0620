/*
 * Base class carrying the public Udesk option field that ChannelHolder.getClient checks.
 */
package app.channel;

import au.com.ralleria.component.im.model.udesk.UdeskIMChannelOption;

abstract class ChannelOptionsHolder {
    public UdeskIMChannelOption udeskOption;

}
