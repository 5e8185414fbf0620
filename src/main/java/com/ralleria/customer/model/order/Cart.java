/*
 * Holds one cart as a list of food lines, each with chosen option children, plus per-food
 * NodeRecord logs that add and remove keep in step. getTotalPrice prices lines unit by unit at
 * activity or normal price, copying each unit into actNode or normalNode, and getTotalOriginPrice
 * fills the undiscounted totals; lines giving -110 are left out of both. Trade-in ("change") lines
 * are capped by maxTradeInFoodCount on add. Cached totals and split lists hold only after
 * getTotalPrice or rebuildPrice.
 */
package com.ralleria.customer.model.order;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ralleria.customer.db.GlobalCartManager;
import com.ralleria.customer.sdk.model.shop.order.Food;
import com.ralleria.customer.sdk.model.shop.order.Option;
import com.ralleria.customer.sdk.model.shop.order.OptionGroup;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.utils.TextFormatUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Cart implements Serializable {
    public int id;

    public float totalPrice;
    public float totalOriginPrice;

    /**
     * Cart lines; adding a node equal to an existing line merges its count into that line.
     */
    public List<FoodNode> tree; // 真实订单
    /**
     * Per-unit copies at activity price, rebuilt on each getTotalPrice.
     */
    public List<FoodNode> actNode = new ArrayList<>(); // 活动节点
    public List<FoodNode> normalNode = new ArrayList<>(); // 普通节点
    /**
     * One food id per unit already priced in the current getTotalPrice pass; buildTreePrice counts
     * these to choose activity price.
     */
    public List<Integer> treeList = new ArrayList<>(); // 树结构
    /**
     * One NodeRecord per food id, with one Record per unit added.
     */
    public List<NodeRecord> records; // 所有加入的临时订单

    public int maxTradeInFoodCount = 1; //最大换购数量控制
    /**
     * When true, a trade-in over the limit replaces the first trade-in line instead of being
     * refused.
     */
    public boolean autoAddTradeInFood = true; //是否自动加入换购
    /**
     * When false, trade-in items skip the limit.
     */
    public boolean isCheckTradeInFood = true;

    public float totalTradeInPrice = 0;

    /**
     * Gives each Record its food's price: foods with options get 0 for both, others get
     * getPrice(i) for the i-th unit and the plain origin price; records whose food isn't found
     * stay unchanged.
     */
    @Deprecated
    public void buildRecordPrice() { // 构建记录时各个节点的价格
        for (NodeRecord record : records) {
            Food item = findFood(tree, record.id);
            if (item == null) continue;
            for (int i = 0; i < record.getSize(); i++) {
                if (item.hasOption()) {
                    record.records.get(i).price = 0;
                    record.records.get(i).origin = 0;
                } else {
                    record.records.get(i).price = item.getPrice(i);
                    record.records.get(i).origin = item.getOriginPrice();
                }
            }
        }
    }

    public Cart(int id) {
        this.id = id;
        tree = new ArrayList<>();
        records = new ArrayList<>();
    }

    /**
     * Appends the same Record node.count times to the NodeRecord for node.id, creating it when
     * none equal exists, and for each copy i recurses into the children with i as count. A line of
     * 2 with one option of count 1 gives the food two Records with count 0 and the option Records
     * with counts 0 and 1. node.childs must be non-null.
     */
    private void addRecord(FoodNode node, int count) {
        NodeRecord.Record record = new NodeRecord.Record(node.getKey(), count);
        NodeRecord nRecord = new NodeRecord(node.id);
        if (records.contains(nRecord)) {
            for (int i = 0; i < node.count; i++) {
                records.get(records.indexOf(nRecord)).add(record);
                for (FoodNode fNode : node.childs) {
                    addRecord(fNode, i);
                }
            }
        } else {
            for (int i = 0; i < node.count; i++) {
                nRecord.records.add(record);
                for (FoodNode fNode : node.childs) {
                    addRecord(fNode, i);
                }
            }
            records.add(nRecord);
        }
    }

    /**
     * Mirrors addRecord with removals; does nothing when the food has no NodeRecord.
     */
    private void removeRecord(FoodNode node, int count) {
        NodeRecord.Record record = new NodeRecord.Record(node.getKey(), count);
        NodeRecord nRecord = new NodeRecord(node.id);
        if (records.contains(nRecord)) {
            for (int i = 0; i < node.count; i++) {
                records.get(records.indexOf(nRecord)).remove(record);
                for (FoodNode fNode : node.childs) {
                    removeRecord(fNode, i);
                }
            }
        }
    }

    // -110 marks a food or option that is missing or out of stock
    public float checkFoodExist(FoodNode item) {
        if (item.data == null) return -110f;
        return buildTreeOriginPrice(item);
    }

    /**
     * Returns -23 without changing the cart when checkTradeInFood refuses, else 0. On a merge
     * item.globalCartCount gets the merged total, e.g. 3 in the cart plus 2 gives 5.
     */
    public float add(FoodNode item) {
        //可以先判断是否添加该换购，再加入购物车
        if (!checkTradeInFood(item)) {
            return -23f;
        }

        int globalCount = item.count;
        if (tree.contains(item)) {
            int added = item.count;
            globalCount = tree.get(tree.indexOf(item)).count += added;
        } else {
            tree.add(item);
        }
        // Records follow item's own count, not the merged total, so each add logs only its new
        // units.
        addRecord(item, 0);
        item.globalCartCount = globalCount;
        return 0f;
    }

    /**
     * Like add, but a new line goes in at index and no trade-in check runs.
     */
    public float add(int index, FoodNode item) {
        int globalCount = item.count;
        if (tree.contains(item)) {
            int added = item.count;
            globalCount = tree.get(tree.indexOf(item)).count += added;
        } else {
            tree.add(index, item);
        }
        addRecord(item, 0);
        item.globalCartCount = globalCount;
        return 0f;
    }

    //删除不做校验(是否超出购物车中真是存在的数量)   传10时 只要存在2 就删除掉
    public float remove(FoodNode item) {
        if (tree.contains(item)) {
            FoodNode foodNode = tree.get(tree.indexOf(item));
            int curCount = foodNode.count - item.count;
            foodNode.count = curCount;
            if (curCount <= 0) {
                tree.remove(foodNode);
                GlobalCartManager.getInstance().removeByFoodKey(item.getKey());
            } else {
                foodNode.globalCartCount = curCount;
                GlobalCartManager.getInstance().saveNode(foodNode);
            }
        }
        // Runs even when no equal line is in the tree, removing one Record per unit of item.
        removeRecord(item, 0);
        return 0f;
    }

    public int getNodeCountById(int id) {
        int count = 0;
        for (FoodNode node : tree) {
            if (node.id == id) count += node.count;
        }
        return count;
    }

    public List<FoodNode> getTreeByShopFoodId(int id) {
        List<FoodNode> nodeList = new ArrayList<>();
        for (FoodNode node : tree) {
            if (node.id == id) nodeList.add(node);
        }
        return nodeList;
    }

    public int getTotalCount() {
        int count = 0;
        for (FoodNode node : tree) {
            count += node.count;
        }
        return count;
    }

    public NodeRecord findNodeRecord(int fid) {
        for (NodeRecord nodeRecord : records) {
            if (nodeRecord.id == fid) {
                return nodeRecord;
            }
        }
        return null;
    }

    public int findNodeRecordSize(int fid) {
        NodeRecord record = findNodeRecord(fid);
        return record == null ? 0 : record.records.size();
    }

    /**
     * Sums price over the Records whose key equals node.getKey(); 0 when the food has no
     * NodeRecord.
     */
    private float findNodePrice(FoodNode node) {
        float result = 0;
        NodeRecord record = findNodeRecord(node.id);
        if (record == null) return result;
        for (NodeRecord.Record r : record.records) {
            if (r.key.equals(node.getKey())) {
                result += r.price;
            }
        }
        return result;
    }

    private float findNodeOriginPrice(FoodNode node) {
        float result = 0;
        NodeRecord record = findNodeRecord(node.id);
        if (record == null) return result;
        for (NodeRecord.Record r : record.records) {
            if (r.key.equals(node.getKey())) {
                result += r.origin;
            }
        }
        return result;
    }

    /**
     * 构建树原价格
     */
    private float buildTreeOriginPrice(FoodNode node) {
        ShopFood a = node.data;
        float countOriginPrice = 0;
        if (a == null) {
            return countOriginPrice;
        }
        if (a.stock == 0 || (a.stock > 0 && a.stock < node.count)) {
            return -110f;
        }
        if (node.childs != null && node.childs.size() > 0) {
            for (FoodNode child : node.childs) {
                // The food's own price counts only if a child carries its id, since findFood
                // matches the ShopFood before its options.
                Food b = findFood(node, child.id);
                if (b == null) {
                    return -110f;
                }
                if (b.getStock() == 0 || (b.getStock() > 0 && b.getStock() < child.count)) {
                    return -110f;
                }
                countOriginPrice += b.getPrice(false) * child.count;
            }
            node.originPrice = countOriginPrice;
            countOriginPrice *= node.count;
        } else {
            if (!a.hasOption()) {
                countOriginPrice = a.getPrice(false);
                node.originPrice = countOriginPrice;
                countOriginPrice *= node.count;
            } else {
                return -110f;
            }
        }
        node.originTotal = countOriginPrice;
        return countOriginPrice;
    }

    /**
     * 构建树价格
     */
    private float buildTreePrice(FoodNode node) {
        ShopFood a = node.data;
        if (a == null) {
            return 0f;
        }
        float count = 0;
        for (int i = 0; i < node.count; i++) {
            int k = 0;
            for (int j = 0; j < treeList.size(); j++) {
                if (treeList.get(j) == node.id) {
                    k++;
                }
            }
            if (a.isActPrice(k) >= 0) { // 活动
                float actPrice = 0;
                float originPrice = 0;
                if (node.childs != null && node.childs.size() > 0) {
                    for (FoodNode child : node.childs) {
                        Food b = findFood(node, child);
                        if (b == null) {
                            // Returns at once; units priced before this stay in the split lists
                            // and treeList.
                            return -110f;
                        }
                        actPrice += b.getPrice(true) * child.count;
                        originPrice += b.getPrice(false) * child.count;
                    }
                } else {
                    actPrice = a.getPrice(true);
                    originPrice = a.getPrice(false);
                }
                count += actPrice;
                makeSplitOrder(actNode, node, actPrice, originPrice);
            } else { // 非活动
                float normalPrice = 0;
                if (node.childs != null && node.childs.size() > 0) {
                    for (FoodNode child : node.childs) {
                        Food b = findFood(node, child);
                        if (b == null) {
                            return -110f;
                        }
                        normalPrice += b.getPrice(false) * child.count;
                    }
                } else {
                    normalPrice = a.getPrice(false);
                }
                count += normalPrice;
                makeSplitOrder(normalNode, node, normalPrice, normalPrice);
            }
            if (i == 0) {
                node.price = count;
            }
            treeList.add(node.id);
        }
        node.total = count;
        return count;
    }

    /**
     * Matches the root food, then each option; a matched option also writes its activity price and
     * item type onto node. root.data must be non-null.
     */
    private Food findFood(FoodNode root, FoodNode node) {
        ShopFood a = root.data;
        if (a.id == node.id) {
            return a;
        }
        if (a.hasOption()) {
            for (OptionGroup option : a.option_groups) {
                for (Option b : option.options) {
                    if (b.id == node.id) {
                        node.price = b.getPrice(true);
                        node.type = b.getItemType();
                        return b;
                    }
                }
            }
        }
        return null;
    }

    private Food findFood(FoodNode root, int id) {
        ShopFood a = root.data;
        if (a.id == id) {
            return a;
        }
        if (a.hasOption()) {
            for (OptionGroup option : a.option_groups) {
                for (Option b : option.options) {
                    if (b.id == id) {
                        return b;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Only the first node is searched, since the loop returns on its first pass; an empty list
     * gives null.
     */
    public Food findFood(List<FoodNode> root, int id) {
        for (FoodNode node : root) {
            return findFood(node, id);
        }
        return null;
    }

    /**
     * Lines whose type is null, empty or "normal"; every line needs non-null data.
     */
    public List<FoodNode> getNormalTreeList() {
        List<FoodNode> normalList = new ArrayList<>();
        for (FoodNode foodNode : tree) {
            if (TextUtils.isEmpty(foodNode.data.type) || TextUtils.equals(foodNode.data.type, "normal")) {
                normalList.add(foodNode);
            }
        }
        return normalList;
    }

    public List<FoodNode> getTradeInFoodTreeList() {
        List<FoodNode> changeList = new ArrayList<>();
        for (FoodNode foodNode : tree) {
            if (!TextUtils.isEmpty(foodNode.data.type) && TextUtils.equals(foodNode.data.type, "change")) {
                changeList.add(foodNode);
            }
        }
        return changeList;
    }

    public int getNodeSize() {
        int count = 0;
        for (FoodNode node : tree) count += node.count;
        return count;
    }

    /**
     * Counts trade-in lines, not units: one line of 3 counts once.
     */
    public int getTradeInCount(){
        int result =0;
        for (FoodNode foodNode : tree) {
            if (!TextUtils.isEmpty(foodNode.data.type) && TextUtils.equals(foodNode.data.type, "change")) {
                result ++;
            }
        }
        return result;
    }

    /**
     * Non-trade-in nodes always pass. With checking on and maxTradeInFoodCount trade-in lines
     * already present, auto mode removes the first and admits the new one, else it is refused;
     * with the default limit of 1, a second trade-in replaces the first.
     */
    public boolean checkTradeInFood(FoodNode node) {
        if (!TextUtils.isEmpty(node.data.type) && TextUtils.equals(node.data.type, "change") ) {
            if (!isCheckTradeInFood) {
                return true;
            }
            FoodNode first = null;
            int k = 0;
            for (FoodNode foodNode : tree) {
                if (!TextUtils.isEmpty(foodNode.data.type) && TextUtils.equals(foodNode.data.type, "change") ) {
                    if (first == null) {
                        first = foodNode;
                    }
                    k++;
                }
            }
            if (k >= maxTradeInFoodCount) {
                if (autoAddTradeInFood && first != null) {  //判斷 是否有自动添加
                    // remove subtracts first's own count from itself, so the whole line leaves the
                    // tree and the global cart.
                    remove(first);
                }
                return autoAddTradeInFood;
            }
        }

        return true;
    }

    public int getNodeCount(FoodNode node) {
        if (tree.contains(node)) {
            return tree.get(tree.indexOf(node)).count;
        }
        return 0;
    }

    public synchronized float getTradeInTotalPrice() {
        return totalTradeInPrice;
    }

    /**
     * Clears the split lists and treeList, prices each line with buildTreePrice, skips -110 lines
     * and sums trade-in lines separately into totalTradeInPrice. Both sums are rounded by
     * formatting them with TextFormatUtils.formatPrice and parsing the text back through
     * BigDecimal.
     */
    public synchronized float getTotalPrice() {
        treeList.clear();
        actNode.clear();
        normalNode.clear();
        totalPrice = 0;
        float tradeInPrice = 0;
        totalTradeInPrice = 0;
        for (FoodNode node : tree) {
            float treePrice = buildTreePrice(node);
            if (treePrice == -110f) continue;
            totalPrice = totalPrice + treePrice;
            if (!TextUtils.isEmpty(node.data.type) && TextUtils.equals(node.data.type, "change") ) {
                tradeInPrice = tradeInPrice + treePrice;
            }
        }
        totalTradeInPrice = new BigDecimal(TextFormatUtils.formatPrice(tradeInPrice)).floatValue();
        totalPrice = new BigDecimal(TextFormatUtils.formatPrice(totalPrice)).floatValue();

        return totalPrice;
    }

    /**
     * Uses cached totals; call getTotalPrice first.
     */
    public synchronized float getWithOutTradeInTotalPrice() {
        return totalPrice - totalTradeInPrice ;
    }

    /**
     * Sums buildTreeOriginPrice over all lines, skipping -110 ones, and caches the rounded result.
     */
    public synchronized float getTotalOriginPrice() {
        float originPrice = 0;
        for (FoodNode node : tree) {
            float treeOriginPrice = buildTreeOriginPrice(node);
            if (treeOriginPrice == -110f) continue;
            originPrice += treeOriginPrice;
        }
        totalOriginPrice = new BigDecimal(TextFormatUtils.formatPrice(originPrice)).floatValue();
        return totalOriginPrice;
    }

    class NodeIdComparator implements Comparator<FoodNode> {
        @Override
        public int compare(FoodNode o1, FoodNode o2) {
            return o1.id - o2.id;
        }
    }

    public void setMaxTradeInFoodCount(int maxTradeInFoodCount) {
        this.maxTradeInFoodCount = maxTradeInFoodCount;
    }

    public void setCheckTradeInFood(boolean checkTradeInFood) {
        isCheckTradeInFood = checkTradeInFood;
    }

    /**
     * Merges a priced unit into a split list: an equal entry gets count + 1 and the prices added,
     * otherwise a FoodNode(root) copy takes this unit's prices, leaving root's own totals
     * untouched.
     */
    private void makeSplitOrder(List<FoodNode> node, FoodNode root, float price, float origin) {
        if (node.contains(root)) {
            FoodNode a = node.get(node.indexOf(root));
            a.count++;
            a.total += price;
            a.originTotal += origin;
        } else {
            FoodNode a = new FoodNode(root);
            a.total = price;
            a.originTotal = origin;
            node.add(a);
        }
    }

    /**
     * Carts are equal when their ids match; other objects fall back to identity.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof Cart) {
            return id == ((Cart) obj).id;
        }
        return super.equals(obj);
    }

    /**
     * Joins the activity and normal copies from the last getTotalPrice and sorts by id; the sort
     * is stable, so for one id activity entries come first.
     */
    public List<FoodNode> getSplitActOrder() {
        List<FoodNode> result = new ArrayList<>();
        result.addAll(actNode);
        result.addAll(normalNode);
        Collections.sort(result, new NodeIdComparator());
        return result;
    }

    public synchronized void rebuildPrice() {
        getTotalPrice();
        getTotalOriginPrice();
    }
}
