/*
 * Generic pair of a channel string and a request payload of type T; the WeChat-named getter and
 * setter read and write that single generic payload, whatever the channel is.
 */
package au.com.ralleria.component.share.base;

public class ShareBean<T> {

    private String channel;
    private T ReqBean;

    public ShareBean(String channel, T ReqBean) {
        this.channel = channel;
        this.ReqBean = ReqBean;
    }

    public String getChannel() {
        return channel;
    }

    public T getWeChatReqBean() {
        return ReqBean;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setWeChatReqBean(T weChatReqBean) {
        this.ReqBean = weChatReqBean;
    }


}
