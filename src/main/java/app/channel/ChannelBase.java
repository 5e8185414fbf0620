/*
 * Public fields shared by channel info builders: token, name, avatar, config, user, group and
 * tags.
 */
package app.channel;

abstract class ChannelBase {

    public String token;
    public String name;
    public String avatar;
    public ChannelConfigBuilder config;
    public String userId;
    public String groupId;
    public String tags;

}
