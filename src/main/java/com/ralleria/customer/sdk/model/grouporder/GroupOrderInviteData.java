/*
 * One share entry made of an icon type, title, content and a scheme URL.
 */
package com.ralleria.customer.sdk.model.grouporder;

public class GroupOrderInviteData {
    public String icon_type;
    public String title;
    public String content;
    public String scheme_url;
}
