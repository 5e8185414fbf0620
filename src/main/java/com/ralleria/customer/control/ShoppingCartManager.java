/*
 * The maps are touched only inside synchronized methods of the single instance, so calls from
 * different threads do not interleave. Each change to a live cart recomputes its prices and then
 * rebuilds the backup, so the backup mirrors the last change; addBackupFood is the one path that
 * fills the backup directly, for restoring. Lookups on a shop without a cart answer 0, -1 or null
 * rather than creating one, while addFood and setTradeInFoods create it on demand through cartOf.
 */
package com.ralleria.customer.control;

import com.ralleria.customer.model.order.Cart;
import com.ralleria.customer.model.order.FoodNode;
import com.ralleria.customer.sdk.model.shop.TradeInShopFoodList;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * In-memory store of the carts, one per shop id. Beside each live cart it keeps a backup cart
 * holding copies of the nodes, so request bodies built from the backup are not changed when the
 * live nodes' shared food data is written to. It also keeps each shop's trade-in tiers and its
 * price settings. OrderCartManager persists and notifies on top of it.
 */
public class ShoppingCartManager {
    private static final ShoppingCartManager instance = new ShoppingCartManager();

    /**
     * Live carts by shop id; a cart appears on the first add or on setTradeInFoods.
     */
    private final HashMap<Integer, Cart> carts = new HashMap<>();
    /**
     * Copies made by backup after each change, plus nodes restored by addBackupFood; cleared
     * together with the live carts.
     */
    private final HashMap<Integer, Cart> backupCarts = new HashMap<>();
    /** Trade-in foods per shop, keyed by the cart total that unlocks them, lowest first. */
    private final HashMap<Integer, TreeMap<Float, TradeInShopFoodList>> tradeInFoods = new HashMap<>();
    /** The shop's minimum order amount, the last value of setShopConfig. */
    private final HashMap<Integer, Float> thresholds = new HashMap<>();

    public static ShoppingCartManager getInstance() {
        return instance;
    }

    private ShoppingCartManager() {
    }

    /**
     * Gets or creates the shop's cart; every caller already holds the lock.
     */
    private Cart cartOf(int shopId) {
        Cart cart = carts.get(shopId);
        if (cart == null) {
            cart = new Cart(shopId);
            carts.put(shopId, cart);
        }
        return cart;
    }

    /**
     * Replaces the shop's backup with copies of the live cart's nodes.
     */
    private void backup(Cart cart) {
        Cart copy = new Cart(cart.id);
        for (FoodNode node : cart.tree) {
            FoodNode nodeCopy = new FoodNode(node);
            // count is set after copying, so the backup holds the live quantity whatever the copy
            // constructor does with it.
            nodeCopy.count = node.count;
            // Appended at the end, so the backup keeps the live cart's order.
            copy.add(copy.tree.size(), nodeCopy);
        }
        backupCarts.put(cart.id, copy);
    }

    /**
     * Returns 0 when added, or the cart's refusal code (-23 when the trade-in limit is reached).
     */
    public synchronized float addFood(FoodNode node) {
        Cart cart = cartOf(node.shopId);
        float result = cart.add(node);
        // Prices and the backup are refreshed only on success; a refused add leaves both as they
        // were.
        if (result == 0) {
            cart.rebuildPrice();
            backup(cart);
        }
        return result;
    }

    /**
     * Puts a restored node straight into the backup cart, without any check, in place of an equal
     * node already there.
     */
    public synchronized void addBackupFood(FoodNode node) {
        Cart cart = backupCarts.get(node.shopId);
        if (cart == null) {
            cart = new Cart(node.shopId);
            backupCarts.put(node.shopId, cart);
        }
        // indexOf goes by FoodNode's equals, so a restored node replaces its match instead of
        // being added twice.
        int index = cart.tree.indexOf(node);
        if (index >= 0) {
            cart.tree.set(index, node);
        } else {
            cart.add(cart.tree.size(), node);
        }
    }

    /**
     * Returns 0 when removed, -1 when the shop has no cart.
     */
    public synchronized float removeFood(FoodNode node) {
        Cart cart = carts.get(node.shopId);
        if (cart == null) {
            return -1f;
        }
        // Unlike addFood, prices and the backup are refreshed whatever the result.
        float result = cart.remove(node);
        cart.rebuildPrice();
        backup(cart);
        return result;
    }

    /**
     * Removes one unit of the food.
     */
    public float removeFoodByShopFood(ShopFood shopFood) {
        return removeFood(new FoodNode(shopFood, 1));
    }

    /**
     * Recomputes every live cart's prices without touching the backups.
     */
    public synchronized void rebuildAllPrices() {
        for (Cart cart : carts.values()) {
            cart.rebuildPrice();
        }
    }

    public synchronized Cart getCart(int shopId) {
        return carts.get(shopId);
    }

    public synchronized Cart getBackupCart(int shopId) {
        return backupCarts.get(shopId);
    }

    public synchronized HashMap<Integer, Cart> getCarts() {
        // Returns the live map itself, not a copy.
        return carts;
    }

    public synchronized void clearCarts() {
        carts.clear();
        backupCarts.clear();
    }

    /**
     * Empties the shop's cart but keeps it, with its trade-in limit.
     */
    public synchronized void clearShopCart(int shopId) {
        Cart old = carts.get(shopId);
        if (old == null) {
            return;
        }
        Cart cart = new Cart(shopId);
        // Only the trade-in limit carries over; items and prices start fresh, and the backup is
        // dropped until the next change rebuilds it.
        cart.maxTradeInFoodCount = old.maxTradeInFoodCount;
        carts.put(shopId, cart);
        backupCarts.remove(shopId);
    }

    public synchronized void removeCart(int shopId) {
        carts.remove(shopId);
        backupCarts.remove(shopId);
    }

    public synchronized int getNodeSize(int shopId) {
        Cart cart = carts.get(shopId);
        return cart == null ? 0 : cart.getNodeSize();
    }

    public synchronized int getNodeCount(FoodNode node) {
        Cart cart = carts.get(node.shopId);
        return cart == null ? 0 : cart.getNodeCount(node);
    }

    public synchronized int getNodeCountById(int shopId, int foodId) {
        Cart cart = carts.get(shopId);
        return cart == null ? 0 : cart.getNodeCountById(foodId);
    }

    /**
     * The number of items in all carts.
     */
    public synchronized int getTotalCount() {
        int count = 0;
        // Adds each cart's getNodeSize: two carts reporting 2 and 3 give 5.
        for (Cart cart : carts.values()) {
            count += cart.getNodeSize();
        }
        return count;
    }

    public synchronized float getTotalPrice(int shopId) {
        Cart cart = carts.get(shopId);
        return cart == null ? 0 : cart.getTotalPrice();
    }

    public synchronized float getTotalOriginPrice(int shopId) {
        Cart cart = carts.get(shopId);
        return cart == null ? 0 : cart.getTotalOriginPrice();
    }

    /**
     * The cart total leaving out trade-in foods; prices are worked out again first.
     */
    public synchronized float getWithoutTradeInTotalPrice(int shopId) {
        Cart cart = carts.get(shopId);
        if (cart == null) {
            return 0;
        }
        cart.getTotalPrice();
        return cart.getWithOutTradeInTotalPrice();
    }

    /**
     * Stores the shop's price settings. Of them the cart uses the minimum order amount, which
     * getPackagingFee returns.
     */
    public synchronized void setShopConfig(int shopId, int deliveryFeeDiscountType, float deliveryFeeDiscount,
                                           float deliveryFeeDiscountCondition, float orderFeeDiscount, float thresholdAmount) {
        thresholds.put(shopId, thresholdAmount);
    }

    /**
     * The minimum order amount of the shop, 0 when none is set.
     */
    public synchronized float getPackagingFee(int shopId) {
        Float threshold = thresholds.get(shopId);
        // The null check avoids unboxing a missing entry, so an unset shop gives 0.
        return threshold == null ? 0 : threshold;
    }

    /**
     * Replaces the shop's trade-in tiers and sets how many trade-in foods its cart may hold.
     */
    public synchronized void setTradeInFoods(int shopId, List<TradeInShopFoodList> items, int maxTradeInFoodCount) {
        // Tiers are keyed by change_condition, so items with an equal condition keep only the
        // later one; items at 50, 30 and 50 leave two tiers, 30 then the second 50.
        TreeMap<Float, TradeInShopFoodList> tiers = new TreeMap<>();
        // A null list leaves the shop with an empty tier map.
        if (items != null) {
            for (TradeInShopFoodList item : items) {
                tiers.put(item.change_condition, item);
            }
        }
        tradeInFoods.put(shopId, tiers);
        // Creates the cart if needed, so the limit is in place before the first add.
        cartOf(shopId).setMaxTradeInFoodCount(maxTradeInFoodCount);
    }

    public synchronized Map<Float, TradeInShopFoodList> getTradeInFoodMap(int shopId) {
        TreeMap<Float, TradeInShopFoodList> tiers = tradeInFoods.get(shopId);
        // A shop without tiers gets a new empty map that is not stored, so writing to it changes
        // nothing here.
        return tiers == null ? new TreeMap<>() : tiers;
    }

    public synchronized boolean hasTradeInFoodMap(int shopId) {
        TreeMap<Float, TradeInShopFoodList> tiers = tradeInFoods.get(shopId);
        // setTradeInFoods with a null or empty list leaves an empty map, which counts as no tiers.
        return tiers != null && !tiers.isEmpty();
    }

    /**
     * Whether the shop's cart holds a trade-in food.
     */
    public synchronized boolean hasTradeInFood(int shopId) {
        Cart cart = carts.get(shopId);
        return cart != null && cart.getTradeInCount() > 0;
    }
}
