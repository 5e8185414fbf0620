/*
 * Holds the top and task messages, a task link and the list of bonus items.
 */
package com.ralleria.customer.sdk.model.user;

import java.io.Serializable;
import java.util.List;

public class EASIPlusBonusInfo implements Serializable {
    public String top_meassge;
    public String task_meassge;
    public String task_url;
    public List<EASIPlusBonus> bonus_item_list;
}
