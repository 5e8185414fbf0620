/*
 * Chooses the chat channel client and caches it. getClient reads the Udesk option from the static
 * instance; if that option is present and passes checkConfig, it builds a UdeskImChannel with this
 * holder's context, and otherwise it builds a NoOpImChannel. The first result is kept, so option
 * changes made after that call do not affect this holder.
 */
package app.channel;

import android.content.Context;

import im.channel.NoOpImChannel;
import im.channel.udesk.UdeskImChannel;

import au.com.ralleria.component.im.model.udesk.UdeskIMChannelOption;

public class ChannelHolder {


    Context context;
    ChannelClient channel;

    protected ChannelHolder() {

    }

    /**
     * This is shared by all holders and must be set before a holder's first getClient call if
     * Udesk is to be chosen.
     */
    protected static ChannelOption instance;

    public ChannelHolder(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }


    public ChannelClient getClient() {
        if (this.channel != null) return this.channel;
        if (instance != null) {
            ChannelOptionsHolder options = instance;
            UdeskIMChannelOption udeskOption = options.udeskOption;
            //检测是否配置
            if (udeskOption != null && udeskOption.checkConfig()) {
                //udesk
                return this.channel = new UdeskImChannel(getContext(), instance.udeskOption);
            }
        }
        return this.channel = new NoOpImChannel();
    }
}
