/*
 * Stores a cart that spans several shops as rows of a greenDAO table, each row holding one
 * FoodNode as JSON along with its city, shop, food id, key and count. The single instance is
 * reached through getInstance, which must run first because it creates the Gson used by toJson and
 * getAllNodes and records the starting city. The writers addNode, saveNode and replaceAll first
 * call clearIfCityChanged, so a city change in the local provider wipes the table on the next
 * write; the removal methods do not. getAllNodes reads the rows back and copies the stored
 * globalCartCount into count. Each database method returns without acting, or with an empty list,
 * when the App has no DAO session.
 */
package com.ralleria.customer.db;

import android.text.TextUtils;
import android.util.Log;

import com.ralleria.customer.App;
import com.ralleria.customer.model.GlobalCart;
import com.ralleria.customer.model.order.FoodNode;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.search.db.GlobalCartDao;

import java.util.ArrayList;
import java.util.List;

public class GlobalCartManager {
    /**
     * Created eagerly, but gson stays null until the first getInstance call fills it in.
     */
    private static GlobalCartManager instance = new GlobalCartManager();
    private Gson gson;
    /**
     * The city the stored rows belong to; -1 when the provider's city id is empty or not a number.
     */
    private int lastCityId = 0;

    // The stored cart belongs to one city; switching city empties it.
    private void clearIfCityChanged() {
        // Compares against the shared instance's city. With lastCityId 3 and the provider now
        // giving "5", every row is deleted and 5 is remembered; an unchanged city leaves the rows
        // alone.
        int cityId = parseCityId();
        if (instance.lastCityId == cityId) {
            return;
        }
        clearAll();
        instance.lastCityId = cityId;
    }

    /**
     * Reads the city id fresh from the local provider each time: "12" gives 12, while an empty
     * value or one such as "abc" gives -1.
     */
    private int parseCityId() {
        String provider = App.getInstance().getLocalProvider().getCityId();
        if (!TextUtils.isEmpty(provider)) {
            try {
                return Integer.valueOf(provider);
            } catch (NumberFormatException nfe) {
                return -1;
            }
        }
        return -1;
    }

    /**
     * Returns an empty string for a null node or when Gson fails, and callers take an empty result
     * as a signal to store nothing.
     */
    private String toJson(FoodNode node) {
        String nodeJson;
        if (node == null) {
            return "";
        }
        try {
            nodeJson = gson.toJson(node);
        } catch (JsonIOException e) {
            nodeJson = "";
        }
        return nodeJson;
    }

    /**
     * On the first call, creates Gson and records the current city under the class lock, so this
     * setup runs once.
     */
    public static synchronized GlobalCartManager getInstance() {
        GlobalCartManager tmpCartManager;
        synchronized (GlobalCartManager.class) {
            if (instance.gson == null) {
                instance.gson = new Gson();
                instance.lastCityId = instance.parseCityId();
            }
            tmpCartManager = instance;
        }
        return tmpCartManager;
    }

    @Deprecated
    public synchronized void addNode(FoodNode node) {
        if (node == null || App.getInstance().getDaoSession() == null) {
            return;
        }
        String json = toJson(node);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        // Clearing before the insert keeps the new row from being mixed with rows of an earlier
        // city.
        clearIfCityChanged();

        GlobalCart globalCart = new GlobalCart();
        globalCart.setCity_id(parseCityId());
        globalCart.setFood_node_id(node.id);
        globalCart.setShop_id(node.shopId);
        globalCart.setFood_node_json(json);
        globalCart.setFood_node_key(node.getKey());
        globalCart.setFood_node_count(node.globalCartCount);
        App.getInstance().getDaoSession().getGlobalCartDao().insert(globalCart);
    }

    /**
     * Deletes every row regardless of city; clearIfCityChanged also relies on it.
     */
    public synchronized void clearAll() {
        if (App.getInstance().getDaoSession() == null) {
            return;
        }
        App.getInstance().getDaoSession().getGlobalCartDao().deleteAll();
    }

    /**
     * Not synchronized, unlike the writers. A row whose JSON cannot be parsed is skipped rather
     * than failing the whole read.
     */
    public List<FoodNode> getAllNodes() {
        List<FoodNode> nodes = new ArrayList<>();

        if (App.getInstance().getDaoSession() == null) {
            return nodes;
        }
        List<GlobalCart> globalCartList = App.getInstance().getDaoSession().getGlobalCartDao().queryBuilder().list();

        for (GlobalCart globalCart : globalCartList) {
            try {
                FoodNode foodNode = gson.fromJson(globalCart.getFood_node_json(), FoodNode.class);
                if (foodNode != null) {
                    // replaceAll copies count into globalCartCount before serializing, so this
                    // restores the quantity the node had when it was stored.
                    foodNode.count = foodNode.globalCartCount;
                    nodes.add(foodNode);
                }
            } catch (Exception ignored) {
            }
        }
        return nodes;
    }

    /**
     * Deletes all rows of one shop in a single transaction; nothing happens when the shop has no
     * rows.
     */
    public synchronized void removeByShopId(int shopId) {
        if (App.getInstance().getDaoSession() == null) {
            return;
        }
        List<GlobalCart> list = App.getInstance().getDaoSession().getGlobalCartDao().queryBuilder()
                .where(GlobalCartDao.Properties.Shop_id.eq(shopId)).build().list();
        if (list == null || list.size() == 0) {
            return;
        }
        App.getInstance().getDaoSession().getGlobalCartDao().deleteInTx(list);
    }

    public synchronized void removeByShopIds(Integer[] shopIds) {
        if (App.getInstance().getDaoSession() == null) {
            return;
        }
        List<GlobalCart> list = App.getInstance().getDaoSession().getGlobalCartDao().queryBuilder()
                .where(GlobalCartDao.Properties.Shop_id.in((Object[]) shopIds)).build().list();
        if (list == null || list.size() == 0) {
            return;
        }
        App.getInstance().getDaoSession().getGlobalCartDao().deleteInTx(list);
    }

    public synchronized void removeByFoodKey(String foodKey) {
        if (App.getInstance().getDaoSession() == null) {
            return;
        }
        List<GlobalCart> list = App.getInstance().getDaoSession().getGlobalCartDao().queryBuilder()
                .where(GlobalCartDao.Properties.Food_node_key.eq(foodKey)).build().list();
        if (list == null || list.size() == 0) {
            return;
        }
        App.getInstance().getDaoSession().getGlobalCartDao().deleteInTx(list);
    }

    /**
     * Upserts by food key, with three outcomes depending on how many rows share node.getKey().
     */
    public synchronized void saveNode(FoodNode node) {
        if (node == null || App.getInstance().getDaoSession() == null) {
            return;
        }
        String json = toJson(node);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        clearIfCityChanged();

        List<GlobalCart> list = App.getInstance().getDaoSession().getGlobalCartDao().queryBuilder()
                .where(GlobalCartDao.Properties.Food_node_key.eq(node.getKey())).build().list();
        if (list == null || list.size() == 0) {
            // No match: addNode inserts a full row, and its own city check does nothing because
            // the city was synced just above.
            addNode(node);
            return;
        }
        if (list.size() == 1) {
            // One match: only the JSON column is replaced, and the row's count column keeps its
            // earlier value.
            GlobalCart globalCart = list.get(0);
            globalCart.setFood_node_json(json);
            App.getInstance().getDaoSession().getGlobalCartDao().update(globalCart);
            return;
        }
        // Several matches: all of them are deleted and one new row is inserted, carrying only
        // city, food id, shop id and JSON.
        GlobalCart globalCart2 = new GlobalCart();
        globalCart2.setCity_id(parseCityId());
        globalCart2.setFood_node_id(node.id);
        globalCart2.setShop_id(node.shopId);
        globalCart2.setFood_node_json(json);
        App.getInstance().getDaoSession().getGlobalCartDao().deleteInTx(list);
        App.getInstance().getDaoSession().getGlobalCartDao().insert(globalCart2);
    }

    /**
     * Replaces one shop's part of the cart, with the first node's shop deciding which rows are
     * deleted, so the list is expected to hold nodes of a single shop. For example, a list for
     * shop 7 removes every shop 7 row and leaves other shops' rows in place before the new rows go
     * in. A null or empty list changes nothing.
     */
    public synchronized void replaceAll(List<FoodNode> foodNodeList) {
        if (foodNodeList == null || foodNodeList.size() == 0 || App.getInstance().getDaoSession() == null) {
            return;
        }
        clearIfCityChanged();
        // The copy keeps the loop independent of the caller's list. The FoodNode objects
        // themselves are shared, so the globalCartCount assignment below also changes the caller's
        // nodes.
        List<FoodNode> tmpList = new ArrayList<>(foodNodeList);
        removeByShopId(tmpList.get(0).shopId);
        List<GlobalCart> globalCartList = new ArrayList<>();
        for (FoodNode node : tmpList) {
            // A zero total is only logged, and the node is still stored.
            if (node.total == 0.0f) {
                Log.e("cartdebug", node.toString());
            }
            // Set before serializing so the JSON carries the quantity that getAllNodes later
            // restores into count.
            node.globalCartCount = node.count;
            GlobalCart globalCart = new GlobalCart();
            globalCart.setCity_id(parseCityId());
            globalCart.setFood_node_id(node.id);
            globalCart.setShop_id(node.shopId);
            globalCart.setFood_node_key(node.getKey());
            globalCart.setFood_node_count(node.globalCartCount);
            String json = toJson(node);
            // A node whose JSON comes back empty is left out, so fewer rows than input nodes may
            // be inserted.
            if (!TextUtils.isEmpty(json)) {
                globalCart.setFood_node_json(json);
                globalCartList.add(globalCart);
            }
        }
        // All new rows go in within one transaction.
        App.getInstance().getDaoSession().getGlobalCartDao().insertInTx(globalCartList);
    }
}
