package com.ralleria.customer.ui.danmu;

/**
 * One line of the barrage: its text, and the avatar and name of who wrote it (empty when unknown).
 */
public class BarrageViewBean {

    public String content;
    public String avatar;
    public String name;

    public BarrageViewBean(String content, String avatar, String name) {
        this.content = content;
        this.avatar = avatar;
        this.name = name;
    }
}
