/*
 * Holds the Udesk option that ChannelHolder inspects, with a chaining setter. clone makes a
 * shallow Object.clone copy, so the copy shares the same UdeskIMChannelOption object; if cloning
 * throws, the original itself is returned.
 */
package app.channel;

import androidx.annotation.NonNull;

import au.com.ralleria.component.im.model.udesk.UdeskIMChannelOption;

public class ChannelOption extends ChannelOptionsHolder implements Cloneable {

    @Override
    @NonNull
    public ChannelOption clone() {
        ChannelOption option;
        try {
            option = (ChannelOption) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            option = this;
        }
        return option;
    }

    public ChannelOption setUdeskOption(UdeskIMChannelOption udeskOption) {
        this.udeskOption = udeskOption;
        return this;
    }
}
