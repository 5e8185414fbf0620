/*
 * Lists the preset contents for StateLayout's empty and error pages. Each constant holds a numeric
 * code plus drawable and string resource ids for the image, title, description and two action
 * buttons. StateLayout.findPage maps an integer layout attribute to one of these constants by the
 * same numbers. fillView then applies each resource id only when it is above zero, so a 0 here
 * leaves that part of the page as the layout already has it.
 */
package easi.customer.statelayout;

public enum StateEmptyPage {
    /**
     * Error presets use codes from 100 upward, apart from the empty-page codes 0 to 10 below. They
     * fill the title and the positive button, but not the description.
     */
    Error(100, R.drawable.common_state_no_net, R.string.state_title_network, 0, 0, R.string.state_pos_error),
    ErrorLocation(101, R.drawable.common_state_no_address, R.string.state_title_network, 0, 0, R.string.state_pos_error),

    Common(0, R.drawable.common_state_no_data, 0, R.string.state_title_none, 0, 0),
    ShopCart(1, R.drawable.common_state_no_cart, 0, R.string.state_title_cart, 0, 0),
    Coupon(2, R.drawable.common_state_no_coupon, R.string.state_title_coupon, R.string.state_desc_coupon, 0, R.string.state_pos_coupon),
    Shop(3, R.drawable.common_state_no_shop, 0, R.string.state_title_shop, 0, 0),
    Goods(4, R.drawable.common_state_no_goods, 0, R.string.state_title_goods, 0, 0),
    Collect(5, R.drawable.common_state_no_collect, 0, R.string.state_title_collect, 0, 0),
    Address(6, R.drawable.common_state_no_address, 0, R.string.state_title_address, 0, R.string.state_pos_address),

    Order(7, R.drawable.common_state_no_data, 0, R.string.state_title_order, 0, 0),
    HomeLocation(8, R.drawable.common_state_no_address, R.string.state_title_location, R.string.state_desc_location, R.string.state_nav_location
        , R.string.state_pos_location),
    SearchAddress(9, R.drawable.common_state_no_address, 0, R.string.state_title_address_relative, 0, 0)
    ,DeliveryFee(10, R.drawable.common_state_no_delivery_fee, 0, R.string.state_title_no_delivery_fee, 0, 0);



    /**
     * Argument order is code, image, title, description, nav button text, positive button text.
     * Any of the resource ids may be 0 to mean not set.
     */
    StateEmptyPage(int id, int drawableResId, int titleResId, int descResId, int navResId, int posResId) {
        this.id = id;
        this.drawableResId = drawableResId;
        this.titleResId = titleResId;
        this.descResId = descResId;
        this.navResId = navResId;
        this.posResId = posResId;
    }

    /**
     * Each field is set once by the constructor and only read through the getters.
     */
    private int id;
    private int drawableResId;
    private int titleResId;
    private int descResId;
    private int navResId;
    private int posResId;

    public int getDescResId() {
        return descResId;
    }

    public int getDrawableResId() {
        return drawableResId;
    }

    public int getId() {
        return id;
    }

    public int getNavResId() {
        return navResId;
    }

    public int getPosResId() {
        return posResId;
    }

    public int getTitleResId() {
        return titleResId;
    }

}
