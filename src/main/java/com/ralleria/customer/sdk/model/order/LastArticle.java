/*
 * Groups nine public string fields of an article record, all null until assigned, with no
 * accessors or logic.
 */
package com.ralleria.customer.sdk.model.order;

import java.io.Serializable;

public class LastArticle implements Serializable {

    public String action;
    public String action_url;
    public String content_desc;
    public String content_msg;
    public String content_title;
    public String image;
    public String next;
    public String report_url;
    public String title;
}
