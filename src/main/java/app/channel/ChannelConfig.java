package app.channel;

/**
 * Plain user fields that ChannelConfigBuilder fills in.
 */
public class ChannelConfig {

    //用户户外标识
    public String key;

    //用户昵称
    public String name;

    //用户手机号
    public String phone;

    //用户邮箱
    public String email;

    //用户头像
    public String avatar;

    //token
    public String token;

}
