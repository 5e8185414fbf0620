/*
 * Acts as the app-wide front for shopping carts. It forwards counts, prices and trade-in tiers to
 * the ShoppingCartManager store, mirrors changes into the persisted GlobalCartManager nodes, and
 * tells registered CartChangeListeners after changes. The first getInstance call rebuilds the
 * in-memory carts from the persisted nodes, so the store starts out matching what was saved. Add
 * paths report a failing store result through showErrorToast. removeFood and removeShopFood prune
 * trade-in items whose spending tier is no longer reached before notifying. The build methods turn
 * a shop's cart tree, its split-activity order or its backup cart into request bodies for
 * pre-ordering.
 */
package com.ralleria.customer.control;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.jalretra.utils.GsonUtils;
import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.db.GlobalCartManager;
import com.ralleria.customer.model.order.Cart;
import com.ralleria.customer.model.order.FoodNode;
import com.ralleria.customer.model.order.FoodSelection;
import com.ralleria.customer.sdk.model.order.OrderPreSult;
import com.ralleria.customer.sdk.model.order.PreItemBody;
import com.ralleria.customer.sdk.model.order.PreOrderBody;
import com.ralleria.customer.sdk.model.shop.TradeInShopFoodList;
import com.ralleria.customer.sdk.model.shop.order.FoodClickManager;
import com.ralleria.customer.sdk.model.shop.order.Option;
import com.ralleria.customer.sdk.model.shop.order.OptionGroup;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.uiwest.shop.OptionValidator;
import com.ralleria.customer.utils.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class OrderCartManager {
    /**
     * Created lazily in getInstance; restoreCarts runs only when it is created.
     */
    private static OrderCartManager instance;
    /**
     * In-memory store holding carts and backup carts per shop id; nearly every count, price and
     * trade-in query here delegates to it.
     */
    private final ShoppingCartManager cartStore;
    /**
     * Last pre-order result handed in by callers; this class only stores it and returns it.
     */
    private OrderPreSult preOrderResult;
    /**
     * addListener keeps entries unique, and notifyListeners drops any listener whose callback
     * throws.
     */
    private List<CartChangeListener> listeners = new ArrayList<>();

    /**
     * Null or unregistered listeners are ignored.
     */
    public void removeListener(CartChangeListener listener) {
        if (listener != null && listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    private OrderCartManager() {
        cartStore = ShoppingCartManager.getInstance();
    }

    /**
     * Each persisted node goes into the live cart, and a separate copy goes into the backup cart.
     * The copy is made by a Gson JSON round trip, so later changes to the live node do not alter
     * the backup. Prices are rebuilt once after all nodes are in, not per node. An empty persisted
     * list leaves the store untouched.
     */
    private void restoreCarts() {
        List<FoodNode> list = GlobalCartManager.getInstance().getAllNodes();
        if (list.isEmpty()) {
            return;
        }
        for (FoodNode node : list) {
            cartStore.addFood(node);
            cartStore.addBackupFood(GsonUtils.fromJson(GsonUtils.toJson(node), FoodNode.class));
        }
        cartStore.rebuildAllPrices();
    }

    /**
     * Uses double-checked locking. restoreCarts runs inside the lock, so only the call that
     * creates the instance loads persisted carts.
     */
    public static OrderCartManager getInstance() {
        if (instance == null) {
            synchronized (OrderCartManager.class) {
                if (instance == null) {
                    instance = new OrderCartManager();
                    // 还原购物车
                    instance.restoreCarts();
                }
            }
        }
        return instance;
    }

    /**
     * Iterates over a copy of the list, so removing a listener in the catch block does not disturb
     * the loop. The same holds for a listener that unregisters itself in its callback. A listener
     * whose callback throws is removed and the rest still run. Each callback gets the shop's item
     * count and the store's total count at the time of the call.
     */
    private void notifyListeners(View animationView, int shopId) {
        CartChangeListener listener = null;
        for (Iterator<CartChangeListener> it = new ArrayList<>(listeners).iterator(); it.hasNext(); ) {
            try {
                listener = it.next();
                listener.onFoodAdded(animationView, getCartItemCount(shopId), cartStore.getTotalCount());
            } catch (Exception e) {
                listeners.remove(listener);
            }
        }
    }

    /**
     * Duplicates are ignored, so a listener added twice is still notified once per change.
     */
    public void addListener(CartChangeListener cartChangeListener) {
        if (listeners.contains(cartChangeListener)) {
            return;
        }
        listeners.add(cartChangeListener);
    }

    public int getCartItemCount(int shopId) {
        return cartStore.getNodeSize(shopId);
    }

    public float getPayableTotal(int shopId) {
        return cartStore.getTotalPrice(shopId);
    }

    /**
     * Returns the shop's packaging fee from the store, not the item total.
     */
    public float getCartPrice(int shopId) {
        return cartStore.getPackagingFee(shopId);
    }

    public int getRemainingCount(FoodNode node) {
        return cartStore.getNodeCount(node);
    }

    public int getTotalCount() {
        return cartStore.getTotalCount();
    }

    public void updateTradeInFoods(int shopId, List<TradeInShopFoodList> items, int maxTradeInFoodCount) {
        cartStore.setTradeInFoods(shopId, items, maxTradeInFoodCount);
    }

    /**
     * The float code is truncated to int before matching, so -21.0 maps to -21. Codes -21 and -22
     * show the init_money string, -23 shows a fixed trade-in over-limit message and -1 shows
     * unknown_error. Any other code shows nothing.
     */
    private void showErrorToast(float code) {
        switch ((int) code) {
            case -22:
            case -21:
                ToastHelper.showToastIfNotEmpty(App.getInstance(), App.getInstance().getString(R.string.init_money), Toast.LENGTH_SHORT);
                break;
            case -23:
                ToastHelper.showToastIfNotEmpty(App.getInstance(), "换购超额了", Toast.LENGTH_SHORT);
                break;
            case -1:
                ToastHelper.showToastIfNotEmpty(App.getInstance(), App.getInstance().getString(R.string.unknown_error), Toast.LENGTH_SHORT);
                break;
        }
    }

    /**
     * A store result greater than -1 counts as success: listeners get the view for the add
     * animation, then the node is persisted. A result of -1 or below shows a toast and neither
     * notifies nor persists.
     */
    public void addFoodWithAnimation(View animationView, FoodNode foodNode) {
        float result = cartStore.addFood(foodNode);
        if (result > -1) {
            notifyListeners(animationView, foodNode.shopId);
            GlobalCartManager.getInstance().saveNode(foodNode);
        } else {
            showErrorToast(result);
        }
    }

    /**
     * Refreshes listeners without changing the cart, passing a null view.
     */
    public void notifyCartChanged(int shopId) {
        notifyListeners(null, shopId);
    }

    /**
     * Same flow as addFoodWithAnimation but notifies with a null view.
     */
    public void addFood(FoodNode foodNode) {
        float result = cartStore.addFood(foodNode);
        if (result > -1) {
            notifyListeners(null, foodNode.shopId);
            GlobalCartManager.getInstance().saveNode(foodNode);
        } else {
            showErrorToast(result);
        }
    }

    /**
     * Adds to the store only, with no listener call and no persistence. Callers must rebuild,
     * persist and notify themselves, as addFoodsToCart does after its loop.
     */
    public void tryAddFood(FoodNode foodNode) {
        float result = cartStore.addFood(foodNode);
        if (!(result > -1)) {
            showErrorToast(result);
        }
    }

    /**
     * Returns the first key of the trade-in map in its iteration order. Returns 0 when the shop
     * has no trade-in map or the map is empty.
     */
    public float getFirstTier(int shopId) {
        if (!hasTradeIn(shopId))
            return 0;
        List<Float> key = new ArrayList<>();
        key.addAll(cartStore.getTradeInFoodMap(shopId).keySet());
        if (key.size() > 0) {
            return key.get(0);
        }
        return 0f;
    }

    /**
     * Subtracts the first trade-in key from nextThreshold: a first key of 30 and a nextThreshold
     * of 50 give 20. Returns 0 without a trade-in map or keys.
     */
    public float getDiffFromFirstTier(int shopId, float nextThreshold) {
        if (!hasTradeIn(shopId))
            return 0;
        List<Float> key = new ArrayList<>();
        key.addAll(cartStore.getTradeInFoodMap(shopId).keySet());
        if (key.size() > 0) {
            float change_condition = key.get(0);
            return nextThreshold - change_condition;
        }
        return 0f;
    }

    /**
     * Walks the trade-in keys in iteration order and returns the gap to the first key above
     * currentTotal. With keys 30 and 50 and a total of 35, 30 is skipped and the result is 15. A
     * total at or above every key, or no trade-in map, gives -1.
     */
    public float getAmountToNextTier(int shopId, float currentTotal) {
        if (!hasTradeIn(shopId))
            return -1;
        float nextTotal = -1f;
        List<Float> key = new ArrayList<>();
        key.addAll(cartStore.getTradeInFoodMap(shopId).keySet());
        for (float number : key) {
            if (number > currentTotal) {
                float needToSpentMore = number - currentTotal;
                nextTotal = needToSpentMore;
                break;
            }
        }
        return nextTotal;
    }

    /**
     * Rebuilds cart nodes from ShopFood entries and adds them without per-item notification.
     * Entries with a count of zero or below, or a count above a stock other than -1, are skipped
     * and count as failures, as do entries that fail option validation. Returns true only when
     * every entry was added, which includes an empty list.
     */
    public boolean addFoodsToCart(Context context, List<ShopFood> shopFoods) {
        int addedCount = 0;
        int shopId = -1;
        for (ShopFood shopFood : shopFoods) {
            // Assigned before the skip checks, so the last entry, even a skipped one, decides
            // which shop's cart is rebuilt and persisted below.
            shopId = shopFood.shop_id;
            if (shopFood.count <= 0)
                continue;
            if (shopFood.stock != -1 && shopFood.count > shopFood.stock)
                continue;
            int count = shopFood.stock != -1 && shopFood.count > shopFood.stock ? shopFood.stock : shopFood.count;
            FoodNode foodNode = new FoodNode(shopFood, count);
            // Each option with a positive count becomes a child node carrying that count. The
            // option is also added to its group once per unit before validateOptions inspects the
            // food: a count of 3 gives three group.add calls.
            if (shopFood.isOption()) {
                for (OptionGroup group : shopFood.option_groups) {
                    for (Option option : group.options) {
                        if (option.count <= 0) {
                            continue;
                        }
                        FoodNode child = new FoodNode(option.id, foodNode.shopId, option.name, option.option_group_id);
                        child.count = option.count;
                        foodNode.add(child);
                        for (int i = 0; i < option.count; i++) {
                            group.add(option);
                        }
                    }
                }
            }
            if (OptionValidator.validateOptions(context, shopFood)) {
                getInstance().tryAddFood(foodNode);
                addedCount++;
            }
        }

        // After the loop, prices are rebuilt once, the persisted nodes are replaced by the cart's
        // current tree, and listeners get a single notification. For an empty list shopId stays -1
        // and this step is skipped.
        if (shopId != -1) {
            Cart cart = getInstance().getCart(shopId);
            if (cart != null) {
                cart.rebuildPrice();
                GlobalCartManager.getInstance().replaceAll(cart.tree);
            }
            notifyCartChanged(shopId);
        }
        return addedCount == shopFoods.size();
    }

    /**
     * Drops trade-in items the cart no longer qualifies for. If the shop has lost its trade-in
     * map, all trade-in nodes go. Otherwise a node goes when its food id matches a food from
     * getTradeInFoods(shopId, false), meaning its tier threshold is above the cart price without
     * trade-in items.
     */
    public synchronized void removeTradeInFoods(int shopId) {
        Cart shopCart = cartStore.getCart(shopId);
        if (shopCart == null)
            return;
        List<FoodNode> tradeInFoodTreeList = shopCart.getTradeInFoodTreeList();
        if (tradeInFoodTreeList == null || tradeInFoodTreeList.size() == 0) {
            return;
        }

        shopCart.getTotalPrice();
        if (!hasTradeIn(shopId)) {
            for (FoodNode tradeInNode : tradeInFoodTreeList) {
                // Removes a new FoodNode built from the trade-in node rather than the node itself.
                shopCart.remove(new FoodNode(tradeInNode));
            }
            return;
        }
        List<FoodSelection> eligibleFoods = getTradeInFoods(shopId, false);
        for (FoodNode tradeInNode : tradeInFoodTreeList) {
            for (FoodSelection selection : eligibleFoods) {
                if (tradeInNode.id == selection.food.id) {
                    shopCart.remove(new FoodNode(tradeInNode));
                }
            }
        }

    }

    /**
     * Splits trade-in foods by tier: a food is eligible when the cart price excluding trade-in
     * items reaches its tier's change_condition. With a price of 40 and tiers of 30 and 50, foods
     * of the 30 tier are eligible and foods of the 50 tier are not. Passing false for showEligible
     * returns the non-eligible list; null foods are skipped.
     */
    public List<FoodSelection> getTradeInFoods(int shopId, boolean showEligible) {
        if (!hasTradeIn(shopId))
            return new ArrayList<>();
        float shopCartPrice = cartStore.getWithoutTradeInTotalPrice(shopId);
        List<FoodSelection> listEligible = new ArrayList<>();
        List<FoodSelection> listOther = new ArrayList<>();
        List<TradeInShopFoodList> tradeInFoodList = new ArrayList<>();
        tradeInFoodList.addAll(cartStore.getTradeInFoodMap(shopId).values());
        for (TradeInShopFoodList inShopFoodList : tradeInFoodList) {
            for (ShopFood food : inShopFoodList.item_data) {
                if (food == null) {
                    continue;
                }
                FoodSelection foodSelection = new FoodSelection();
                foodSelection.food = food;
                foodSelection.price = inShopFoodList.change_condition;
                if (shopCartPrice >= foodSelection.price) {
                    listEligible.add(foodSelection);
                } else {
                    listOther.add(foodSelection);
                }
            }
        }
        if (!showEligible) {
            return listOther;
        }
        return listEligible;
    }

    /**
     * Returns -1 when the shop has no trade-in map or no cart.
     */
    public int getMaxTradeInFoodCount(int shopId) {
        if (!hasTradeIn(shopId))
            return -1;
        Cart shopCart = cartStore.getCart(shopId);
        if (shopCart != null) {
            return shopCart.maxTradeInFoodCount;
        }
        return -1;
    }

    /**
     * Shop ids are copied before clearCarts empties the store, because they are needed afterwards
     * to delete the persisted nodes. Listeners are notified with shop id 0.
     */
    public void clearAllCarts() {
        Integer[] shopIds = cartStore.getCarts().keySet().toArray(new Integer[0]);
        cartStore.clearCarts();
        if (shopIds.length > 0) {
            GlobalCartManager.getInstance().removeByShopIds(shopIds);
        }
        FoodClickManager.clear();
        notifyCartChanged(0);
    }

    public void clearShopCart(int shopId) {
        cartStore.clearShopCart(shopId);
        GlobalCartManager.getInstance().removeByShopId(shopId);
        FoodClickManager.clear();
        notifyCartChanged(shopId);
    }

    /**
     * Clears each listed shop's cart in the store, then deletes their persisted nodes in one call.
     * An empty array does nothing, not even a notification.
     */
    public void clearCarts(Integer[] shopIdList) {
        if (shopIdList.length < 1)
            return;
        for (int i = 0; i < shopIdList.length; i++) {
            cartStore.clearShopCart(shopIdList[i]);
        }
        GlobalCartManager.getInstance().removeByShopIds(shopIdList);
        FoodClickManager.clear();
        notifyCartChanged(0);
    }

    /**
     * Calls removeCart on the store instead of clearShopCart, then deletes persisted nodes and
     * notifies as clearShopCart does.
     */
    public void removeShopCart(int shopId) {
        cartStore.removeCart(shopId);
        GlobalCartManager.getInstance().removeByShopId(shopId);
        FoodClickManager.clear();
        notifyCartChanged(shopId);
    }

    /**
     * A store result of exactly 0 counts as success. Trade-in items no longer reached are pruned
     * first, so listeners see counts after the pruning. Any other result shows the unknown_error
     * toast.
     */
    public void removeFood(FoodNode foodNode) {
        float result = cartStore.removeFood(foodNode);
        if (result == 0) {
            removeTradeInFoods(foodNode.shopId);
            notifyListeners(null, foodNode.shopId);
        } else {
            ToastHelper.showToastIfNotEmpty(App.getInstance(), App.getInstance().getString(R.string.unknown_error), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Same flow as removeFood, removing by ShopFood.
     */
    public void removeShopFood(ShopFood shopFood) {
        float result = cartStore.removeFoodByShopFood(shopFood);
        if (result == 0) {
            removeTradeInFoods(shopFood.shop_id);
            notifyListeners(null, shopFood.shop_id);
        } else {
            ToastHelper.showToastIfNotEmpty(App.getInstance(), App.getInstance().getString(R.string.unknown_error), Toast.LENGTH_SHORT);
        }
    }

    public float getTotalOriginPrice(int shopId) {
        return cartStore.getTotalOriginPrice(shopId);
    }

    /**
     * Writes the cart state back into the ShopFood objects held by the nodes and adds those
     * objects as items. Each food's count is set from its node. Each option's count is reset to 0,
     * then set from a child node with the same id, so an option not chosen in the cart ends at 0.
     * Returns null when the shop has no cart.
     */
    public PreOrderBody buildPreOrderBody(int shopId) {
        Cart cart = OrderCartManager.getInstance().getCart(shopId);
        if (cart == null)
            return null;
        PreOrderBody preOrderBody = new PreOrderBody<ShopFood>(shopId);
        preOrderBody.shop_id = shopId;
        for (FoodNode node : cart.tree) {
            ShopFood food = node.data;
            food.count = node.count;
            for (OptionGroup optionGroup : food.option_groups) {
                for (Option option : optionGroup.options) {
                    option.count = 0;
                    if (node.childs == null || node.childs.size() <= 0) {
                        continue;
                    }
                    for (FoodNode item : node.childs) {
                        if (option.id == item.id) {
                            option.count = item.count;

                        }
                    }
                }
            }
            preOrderBody.addItem(food);
        }
        return preOrderBody;
    }

    public PreOrderBody buildSplitPreOrderBody(int shopId) {
        Cart cart = OrderCartManager.getInstance().getCart(shopId);
        if (cart == null)
            return null;
        PreOrderBody preOrderBody = new PreOrderBody<ShopFood>(shopId);
        preOrderBody.shop_id = shopId;
        // Items of type "change" are left out of this body; buildSplitOrderBody keeps them.
        for (FoodNode node : cart.getSplitActOrder()) {
            if (TextUtils.equals(node.data.type, "change"))
                continue;
            PreItemBody.ItemsBean itemBean = new PreItemBody.ItemsBean();
            itemBean.item_id = node.id;
            itemBean.count = node.count;
            itemBean.name = node.name;
            itemBean.total_price = node.total;
            // Unit prices are derived from node totals: a total of 12 over a count of 3 gives a
            // price of 4. A count of 0 leaves both unit prices unset instead of dividing by zero.
            if (itemBean.count > 0) {
                itemBean.origin_price = node.originTotal / (float) itemBean.count;
                itemBean.price = itemBean.total_price / (float) itemBean.count;
            }
            ShopFood food = node.data;
            itemBean.is_registered_for_vat = food.is_registered_for_vat;
            itemBean.is_vat_included = food.is_vat_included;
            itemBean.vat_rate = food.vat_rate;
            itemBean.type = food.type;
            // Items without child nodes go in without options. Otherwise each child becomes an
            // option whose group id comes from the child's pId.
            if (node.childs == null || node.childs.size() <= 0) {
                preOrderBody.addItem(itemBean);
                continue;
            }
            for (FoodNode foodNode : node.childs) {
                PreItemBody.ItemsBean.OptionsBean optionBean = new PreItemBody.ItemsBean.OptionsBean();
                optionBean.option_group = foodNode.pId;
                optionBean.option_id = foodNode.id;
                optionBean.count = foodNode.count;
                optionBean.name = foodNode.name;
                itemBean.addOption(optionBean);
            }
            preOrderBody.addItem(itemBean);
        }
        return preOrderBody;
    }

    /**
     * Same mapping as buildSplitPreOrderBody, but items of type "change" are kept.
     */
    public PreOrderBody buildSplitOrderBody(int shopId) {
        Cart cart = OrderCartManager.getInstance().getCart(shopId);
        if (cart == null)
            return null;
        PreOrderBody preOrderBody = new PreOrderBody<ShopFood>(shopId);
        preOrderBody.shop_id = shopId;
        for (FoodNode node : cart.getSplitActOrder()) {
            PreItemBody.ItemsBean itemBean = new PreItemBody.ItemsBean();
            itemBean.item_id = node.id;
            itemBean.count = node.count;
            itemBean.name = node.name;
            itemBean.total_price = node.total;
            if (itemBean.count > 0) {
                itemBean.origin_price = node.originTotal / (float) itemBean.count;
                itemBean.price = itemBean.total_price / (float) itemBean.count;
            }
            ShopFood food = node.data;
            itemBean.is_registered_for_vat = food.is_registered_for_vat;
            itemBean.is_vat_included = food.is_vat_included;
            itemBean.vat_rate = food.vat_rate;
            itemBean.type = food.type;
            if (node.childs == null || node.childs.size() <= 0) {
                preOrderBody.addItem(itemBean);
                continue;
            }
            for (FoodNode foodNode : node.childs) {
                PreItemBody.ItemsBean.OptionsBean optionBean = new PreItemBody.ItemsBean.OptionsBean();
                optionBean.option_group = foodNode.pId;
                optionBean.option_id = foodNode.id;
                optionBean.count = foodNode.count;
                optionBean.name = foodNode.name;
                itemBean.addOption(optionBean);
            }
            preOrderBody.addItem(itemBean);
        }
        return preOrderBody;
    }

    public Cart getCart(int shopId) {
        return cartStore.getCart(shopId);
    }

    public int getFoodCount(int shopId, int foodId) {
        return cartStore.getNodeCountById(shopId, foodId);
    }

    /**
     * Returns the first node found for the food's id in its shop's cart. Returns null when the
     * food, the cart or a matching node is missing.
     */
    public FoodNode findFoodNode(ShopFood food) {
        if (food == null)
            return null;
        Cart cart = cartStore.getCart(food.shop_id);
        if (cart == null)
            return null;
        List<FoodNode> tree = cart.getTreeByShopFoodId(food.id);
        if (tree == null || tree.size() == 0) {
            return null;
        }
        return tree.get(0);
    }

    /**
     * Combines the trees of all carts into one body created with shop id -1, and each item carries
     * its own node's shop id. Unlike the split builders, it sets no unit or origin price.
     */
    public PreItemBody buildAllPreItemBody() {
        HashMap<Integer, Cart> cartHashMap = cartStore.getCarts();
        PreItemBody preItemBody = new PreItemBody<ShopFood>(-1);
        for (Cart cart : cartHashMap.values()) {
            if (cart == null)
                continue;
            for (FoodNode node : cart.tree) {
                PreItemBody.ItemsBean itemBean = new PreItemBody.ItemsBean();
                itemBean.item_id = node.id;
                itemBean.count = node.count;
                itemBean.name = node.name;
                itemBean.total_price = node.total;
                ShopFood food = node.data;
                itemBean.is_registered_for_vat = food.is_registered_for_vat;
                itemBean.is_vat_included = food.is_vat_included;
                itemBean.vat_rate = food.vat_rate;
                itemBean.shop_id = node.shopId;
                itemBean.type = food.type;
                if (node.childs == null || node.childs.size() <= 0) {
                    preItemBody.addItem(itemBean);
                    continue;
                }
                for (FoodNode foodNode : node.childs) {
                    PreItemBody.ItemsBean.OptionsBean optionBean = new PreItemBody.ItemsBean.OptionsBean();
                    optionBean.option_group = foodNode.pId;
                    optionBean.option_id = foodNode.id;
                    optionBean.count = foodNode.count;
                    optionBean.name = foodNode.name;
                    itemBean.addOption(optionBean);
                }
                preItemBody.addItem(itemBean);
            }
        }
        return preItemBody;
    }

    /**
     * Reads the backup cart, not the live one. Returns an empty body rather than null when there
     * is no backup cart or tree.
     */
    public PreItemBody buildPreItemBody(int shopId) {
        Cart cart = cartStore.getBackupCart(shopId);
        PreItemBody preItemBody = new PreItemBody<ShopFood>(shopId);
        if (cart == null || cart.tree == null)
            return preItemBody;
        for (FoodNode node : cart.tree) {
            PreItemBody.ItemsBean itemBean = new PreItemBody.ItemsBean();
            itemBean.item_id = node.id;
            itemBean.count = node.count;
            itemBean.name = node.name;
            itemBean.total_price = node.total;
            ShopFood food = node.data;
            itemBean.is_registered_for_vat = food.is_registered_for_vat;
            itemBean.is_vat_included = food.is_vat_included;
            itemBean.vat_rate = food.vat_rate;
            itemBean.shop_id = node.shopId;
            itemBean.type = food.type;
            if (node.childs == null || node.childs.size() <= 0) {
                preItemBody.addItem(itemBean);
                continue;
            }
            for (FoodNode foodNode : node.childs) {
                PreItemBody.ItemsBean.OptionsBean optionBean = new PreItemBody.ItemsBean.OptionsBean();
                optionBean.option_group = foodNode.pId;
                optionBean.option_id = foodNode.id;
                optionBean.count = foodNode.count;
                optionBean.name = foodNode.name;
                itemBean.addOption(optionBean);
            }
            preItemBody.addItem(itemBean);
        }
        return preItemBody;
    }


    /**
     * True when the store holds a trade-in map for the shop. Without one, the trade-in getters
     * above return defaults such as 0 or -1.
     */
    public boolean hasTradeIn(int shopId) {
        return cartStore.hasTradeInFoodMap(shopId);
    }

    /**
     * Delegates to hasTradeInFood on the store.
     */
    public boolean isCartAvailable(int shopId) {
        return cartStore.hasTradeInFood(shopId);
    }

    public void setPreOrderResult(OrderPreSult preResult) {
        preOrderResult = preResult;
    }

    public OrderPreSult getPreOrderResult() {
        return preOrderResult;
    }

    /**
     * animationView is null for changes without an animation. cartItemCount is the shop's node
     * count and allCartItemCount is the store's total count.
     */
    public interface CartChangeListener {
        void onFoodAdded(View animationView, int cartItemCount, int allCartItemCount);
    }

    /**
     * Forwards the shop's fee and reward settings to the store unchanged.
     */
    public void updateItemPrice(int shopId, int boxServicePrice, float deliveryPrice, float pickOrderPrice, float serviceFee, float reward) {
        cartStore.setShopConfig(shopId, boxServicePrice, deliveryPrice, pickOrderPrice, serviceFee, reward);
    }
}
