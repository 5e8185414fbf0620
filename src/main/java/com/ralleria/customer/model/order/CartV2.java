/*
 * Keeps a cart, identified by id, as food lines, and prices them unit by unit. Each unit goes
 * either to an activity-priced list or to a normal list. add and remove first update records,
 * which hold one entry per unit for each food id. They then merge or drop the line in tree and
 * call buildTreePriceAndOrigin, which clears that id's old split lines and totals and rebuilds
 * them from the records in order. totalPrice and totalOriginPrice are running sums, so records,
 * tree and the split lists must change together.
 */
package com.ralleria.customer.model.order;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ralleria.customer.db.GlobalCartManager;
import com.ralleria.customer.sdk.model.shop.order.Food;
import com.ralleria.customer.sdk.model.shop.order.Option;
import com.ralleria.customer.sdk.model.shop.order.OptionGroup;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartV2 implements Serializable {
    public int id;
    /**
     * Distinct cart lines; add merges an equal node into the existing line by raising its count
     * instead of adding a second entry.
     */
    public List<FoodNode> tree;

    //活动订单
    public List<FoodNode> actNode = new ArrayList<>();
    //普通订单
    public List<FoodNode> normalNode = new ArrayList<>();
    /**
     * Written only by buildTreePrice, which maps a food id to the line count.
     */
    public Map<Integer, Integer> treeList = new HashMap<>();
    /**
     * Running sums over the split lines: totalPrice charges activity units at their activity
     * price, while totalOriginPrice charges every unit at its normal price.
     */
    public float totalOriginPrice;
    public float totalPrice;
    //记录
    public List<NodeRecord> records;


    public CartV2(int id) {
        this.id      = id;
        this.tree    = new ArrayList<>();
        this.records = new ArrayList<>();
    }

    /**
     * Appends node.count records carrying the passed index to the NodeRecord for node.id, creating
     * and appending that NodeRecord if none matches. For each unit i it recurses into every child
     * with index i, so 2 units with one child of count 3 add 2 records under the food id and 6
     * under the child id. When count is positive, node.childs must be non-null even if empty, or
     * the loop throws.
     */
    private void addRecord(FoodNode node, int index) {
        NodeRecord.Record record    = new NodeRecord.Record(node.getKey(), index);
        NodeRecord        dbRecord = new NodeRecord(node.id);
        // New records go to the end of the id's list, and that order is what
        // buildTreePriceAndOrigin uses to hand out activity slots.
        if (this.records.contains(dbRecord)) {
            for (int i = 0; i < node.count; i++) {
                this.records.get(this.records.indexOf(dbRecord)).add(record);
                for (FoodNode childNode : node.childs) {
                    addRecord(childNode, i);
                }
            }
        } else {
            for (int i = 0; i < node.count; i++) {
                dbRecord.records.add(record);
                for (FoodNode childNode : node.childs) {
                    addRecord(childNode, i);
                }
            }
            this.records.add(dbRecord);
        }
    }

    /**
     * Writes price and origin onto each record: foods with options get 0 for both, others get
     * getPrice(i) by record position and getOriginPrice(). Only the first tree line is searched,
     * so records of other foods find null and are skipped.
     */
    @Deprecated
    public void buildRecordPrice() {
        for (NodeRecord nodeRecord : this.records) {
            Food food = findFood(this.tree, nodeRecord.id);
            if (food == null) continue;
            for (int i = 0; i < nodeRecord.getSize(); i++) {
                if (food.hasOption()) {
                    nodeRecord.records.get(i).price = 0;
                    nodeRecord.records.get(i).origin = 0;
                } else {
                    nodeRecord.records.get(i).price  = food.getPrice(i);
                    nodeRecord.records.get(i).origin = food.getOriginPrice();
                }
            }
        }
    }

    /**
     * Returns the line's undiscounted total and stores the per-unit and total origin on the node,
     * or returns -110 when the food cannot be supplied. With children, one unit costs each child's
     * normal price times its count: children at 3.0 × 2 and 1.5 × 1 give 7.5 per unit and 15.0 for
     * count 2.
     */
    private float buildTreeOriginPrice(FoodNode node) {
        ShopFood data = node.data;
        if (data == null) return 0;
        // Stock 0, or a positive stock below the count, fails; a negative stock passes this check.
        if (data.stock == 0 || (data.stock > 0 && data.stock < node.count)) return -110;
        float allPrice = 0;
        if (node.childs != null && node.childs.size() > 0) {
            for (FoodNode child : node.childs) {
                Food food = findFood(node, child.id);
                if (food == null || food.getStock() == 0 || (food.getStock() > 0 && food.getStock() < child.count)) {
                    return -110;
                }
                allPrice += food.getPrice(false) * child.count;
            }
            node.originPrice = allPrice;
            node.originTotal = allPrice * node.count;
            return allPrice * node.count;
        } else {
            // A food that has options but no chosen children cannot be priced, so it fails too.
            if (data.hasOption()) return -110;
            allPrice         = data.getPrice(false);
            node.originPrice = allPrice;
            node.originTotal = allPrice * node.count;
            return allPrice * node.count;
        }
    }

    /**
     * A line without data gives -110 here rather than the 0 that buildTreeOriginPrice returns, so
     * every failure comes back as -110.
     */
    public float checkFoodExist(FoodNode node) {
        ShopFood data = node.data;
        if (data == null) return -110;
        return buildTreeOriginPrice(node);
    }

    /**
     * Prices the node's units one at a time, choosing activity or normal price from isActPrice at
     * an index counted from treeList entries that match the node id. Each unit is added to actNode
     * or normalNode, and the node keeps the first unit's price and the line total. The cart totals
     * are left untouched, and a child option missing from the food returns -110 at once.
     */
    private float buildTreePrice(FoodNode node) {
        float   allPrice = 0;
        ShopFood data     = node.data;
        if (data == null) return 0;
        for (int i = 0; i < node.count; i++) {
            int newIndex = 0;
            for (int j = 0; j < this.treeList.size(); j++) {
                if (this.treeList.get(j) == node.id) {
                    newIndex++;
                }
            }
            if (data.isActPrice(newIndex) < 0) {
                float originPrice = 0;
                float totalpRice  = 0;
                if (node.childs != null && node.childs.size() > 0) {
                    for (FoodNode child : node.childs) {
                        Food food = findFood(node, child);
                        if (food == null) {
                            allPrice = -110;
                            return allPrice;
                        }
                        originPrice += food.getPrice(false) * child.count;
                        totalpRice += food.getPrice(false) * child.count;
                    }
                } else {
                    originPrice += data.getPrice(false);
                    totalpRice += data.getPrice(false);
                }
                allPrice += originPrice;
                makeSplitOrder(this.normalNode, node, originPrice, totalpRice);
            } else {
                float originPrice = 0;
                float totalpRice  = 0;
                if (node.childs != null && node.childs.size() > 0) {
                    for (FoodNode child : node.childs) {
                        Food food = findFood(node, child);
                        if (food == null) {
                            allPrice = -110;
                            return allPrice;
                        }
                        totalpRice += food.getPrice(true) * child.count;
                        originPrice += food.getPrice(false) * child.count;
                    }
                } else {
                    totalpRice += data.getPrice(true);
                    originPrice += data.getPrice(false);
                }
                makeSplitOrder(this.actNode, node, totalpRice, originPrice);
                allPrice += totalpRice;
            }
            if (i == 0) {
                node.price = allPrice;
            }
            this.treeList.put(node.id, node.count);
        }
        node.total = allPrice;
        return allPrice;
    }

    /**
     * Reprices every unit recorded under node.id, across all lines sharing that id, using this
     * node's food data, and adds the result to the cart totals. For example, if isActPrice(0) is 0
     * or more and isActPrice(1) and isActPrice(2) are negative, records A, A, B put the first A
     * unit in actNode and the other two in normalNode.
     */
    private float buildTreePriceAndOrigin(FoodNode node) {
        float   allPrice       = 0;
        float   allOriginPrice = 0;
        ShopFood data           = node.data;
        if (data == null) return 0;
        // Requires a NodeRecord for node.id and a tree line for each record key; a miss yields
        // index -1 and get throws.
        List<NodeRecord.Record> customers = this.records.get(this.records.indexOf(new NodeRecord(node.id))).records;
        for (NodeRecord.Record customer : customers) {
            FoodNode checkNode = this.tree.get(this.tree.indexOf(new FoodNode(customer.key)));
            // Lines with no children list skip the option check.
            if (checkNode.childs == null) continue;
            for (FoodNode child : checkNode.childs) {
                if (findFood(checkNode, child.id) == null) return -110;
            }
        }
        // Removes every split line for these keys and subtracts them from the totals, so the loop
        // below can add each unit back once without counting it twice.
        resetItemNodes(node);
        for (int i = 0; i < customers.size(); i++) {
            NodeRecord.Record        customer = customers.get(i);
            FoodNode newNode  = this.tree.get(this.tree.indexOf(new FoodNode(customer.key)));
            // Unit i is the i-th record across all lines with this id, so every line of the food
            // shares one activity quota.
            if (data.isActPrice(i) < 0) {
                float originPrice = 0;
                float totalpRice  = 0;
                if (newNode.childs != null && newNode.childs.size() > 0) {
                    for (FoodNode child : newNode.childs) {
                        Food food = findFood(newNode, child);
                        if (food == null) {
                            // A missing option aborts with -110; the check before resetItemNodes
                            // catches it first, so the cart totals and lines stay intact.
                            allPrice = -110;
                            return allPrice;
                        }
                        originPrice += food.getPrice(false) * child.count;
                        totalpRice += food.getPrice(false) * child.count;
                    }
                } else {
                    originPrice += data.getPrice(false);
                    totalpRice += data.getPrice(false);
                }
                // Both sums use the normal price here, so the charged and original totals grow by
                // the same amount.
                allPrice += originPrice;
                allOriginPrice += totalpRice;

                newNode.total += originPrice;
                newNode.originTotal += totalpRice;
                makeSplitOrder(this.normalNode, newNode, originPrice, totalpRice);
            } else {
                float originPrice = 0;
                float totalpRice  = 0;
                if (newNode.childs != null && newNode.childs.size() > 0) {
                    for (FoodNode child : newNode.childs) {
                        Food food = findFood(newNode, child);
                        if (food == null) {
                            allPrice = -110;
                            return allPrice;
                        }
                        // The activity price goes to the charged sum and the normal price to the
                        // original sum, and makeSplitOrder below takes them in that order.
                        totalpRice += food.getPrice(true) * child.count;
                        originPrice += food.getPrice(false) * child.count;
                    }
                } else {
                    totalpRice += data.getPrice(true);
                    originPrice += data.getPrice(false);
                }
                allPrice += totalpRice;
                allOriginPrice += originPrice;

                newNode.total += totalpRice;
                newNode.originTotal += originPrice;
                makeSplitOrder(this.actNode, newNode, totalpRice, originPrice);
            }
            // Since allPrice holds only the first unit when i is 0, the first record's line stores
            // that single unit's charged amount.
            if (i == 0) {
                newNode.price = allPrice;
            }
        }
        // The cart totals grow by this id's whole repriced sum, which replaces what resetItemNodes
        // subtracted.
        this.totalPrice += allPrice;
        this.totalOriginPrice += allOriginPrice;
        return allPrice;
    }

    /**
     * Sums the price on records for node.id whose key matches this node, giving the line's share
     * of that id, or 0 when the id has no records. In this class, record prices are written by
     * buildRecordPrice.
     */
    private float findNodePrice(FoodNode node) {
        float result = 0;
        NodeRecord nodeRecord = findNodeRecord(node.id);
        if (nodeRecord == null) return 0;
        for(NodeRecord.Record record: nodeRecord.records) {
            if (record.key.equals(node.getKey())) {
                result += record.price;
            }
        }
        return result;
    }

    /**
     * Same walk as findNodePrice, summing origin instead of price.
     */
    private float findNodeOriginPrice(FoodNode node) {
        float        result     = 0;
        NodeRecord nodeRecord = findNodeRecord(node.id);
        if (nodeRecord == null) return 0;
        for(NodeRecord.Record record: nodeRecord.records) {
            if (record.key.equals(node.getKey())) {
                result += record.origin;
            }
        }
        return result;
    }

    /**
     * Adds one unit to a split list: if an equal line is already there, its count rises by 1 and
     * price and origin are added. Otherwise a copy made by new FoodNode(node) is appended with
     * price and origin as its totals, so each list holds at most one entry per equal line.
     */
    private void makeSplitOrder(List<FoodNode> nodeList, FoodNode node, float price, float origin) {
        FoodNode newNode = null;
        if (nodeList.contains(node)) {
            newNode = nodeList.get(nodeList.indexOf(node));
            newNode.count++;
            newNode.total += price;
            newNode.originTotal += origin;
        } else {
            newNode = new FoodNode(node);
            newNode.total = price;
            newNode.originTotal = origin;

            nodeList.add(newNode);
        }
    }

    /**
     * Mirrors addRecord by removing node.count matching records and, for each unit, the children's
     * records. If the id has no NodeRecord, nothing is removed, children included.
     */
    private void removeRecord(FoodNode node, int index) {
        NodeRecord.Record record    = new NodeRecord.Record(node.getKey(), index);
        NodeRecord        dbRecord = new NodeRecord(node.id);
        if (this.records.contains(dbRecord)) {
            for (int i = 0; i < node.count; i++) {
                this.records.get(this.records.indexOf(dbRecord)).remove(record);
                for (FoodNode childNode : node.childs) {
                    removeRecord(childNode, i);
                }
            }
        }
    }

    /**
     * Records the units first so that repricing sees them, then merges into an equal line by
     * summing counts or appends the node, and reprices every line of that food id. The merged
     * count is written to the passed node's globalCartCount. The return value is always 0, so
     * prices are read through getTotalPrice.
     */
    public float add(FoodNode node) {
        addRecord(node, 0);
        int count = node.count;
        if (this.tree.contains(node)) {
            FoodNode newNode = this.tree.get(this.tree.indexOf(node));
            count = newNode.count = newNode.count + node.count;
            buildTreePriceAndOrigin(newNode);
        } else {
            this.tree.add(node);
            buildTreePriceAndOrigin(node);
        }

        node.globalCartCount = count;

        return 0;
    }

    /**
     * Same as add, except a new line is inserted at position, which must lie in 0..tree size or
     * the list throws; merged lines keep their place.
     */
    public float add(int position, FoodNode node) {
        addRecord(node, 0);
        int count = node.count;
        if (this.tree.contains(node)) {
            FoodNode newNode = this.tree.get(this.tree.indexOf(node));
            count = newNode.count = newNode.count + node.count;
            buildTreePriceAndOrigin(newNode);
        } else {
            this.tree.add(position, node);
            buildTreePriceAndOrigin(node);
        }

        node.globalCartCount = count;

        return 0;
    }

    /**
     * Drops the node's records and lowers the matching line's count by node.count. At zero or
     * below, it subtracts the line's totals and removes the line from both split lists, the tree
     * and GlobalCartManager; otherwise it saves the new count there. The remaining units of the id
     * are then repriced by their new record positions, so the unit that was second becomes first
     * and is priced with isActPrice(0). If the line is absent, only the records change.
     */
    public float remove(FoodNode node) {
        removeRecord(node, 0);
        if (this.tree.contains(node)) {
            FoodNode newNode = this.tree.get(this.tree.indexOf(node));
            newNode.count = newNode.count - node.count;
            if (newNode.count <= 0) {
                this.totalPrice -= newNode.total;
                this.totalOriginPrice -= newNode.originTotal;
                this.normalNode.remove(newNode);
                this.actNode.remove(newNode);
                this.tree.remove(newNode);
                resetItemNodes(newNode);
                GlobalCartManager.getInstance().removeByFoodKey(node.getKey());
            } else {
                newNode.globalCartCount = newNode.count;
                GlobalCartManager.getInstance().saveNode(newNode);
            }
            buildTreePriceAndOrigin(newNode);
        }

        return 0;
    }

    /**
     * Sums unit counts over the lines without counting child options; getTotalCount computes the
     * same sum.
     */
    public int getNodeSize() {
        int size = 0;
        for (FoodNode node: this.tree) {
            size += node.count;
        }

        return size;
    }
    public int getTotalCount() {
        int size = 0;
        for (FoodNode node: this.tree) {
            size += node.count;
        }

        return size;
    }

    /**
     * Returns the unit count of the equal line, or 0 when the cart has none.
     */
    public int getNodeCount(FoodNode node) {
        int size = 0;
        if (this.tree.contains(node)) {
            FoodNode node1 = this.tree.get(this.tree.indexOf(node));
            size += node1.count;
        }

        return size;
    }

    //根据 id 符合相同标准去查询
    public int getNodeCountById(int id) {
        // Adds the counts of every line with this food id whatever its options, so two such lines
        // with counts 2 and 1 give 3.
        int size = 0;
        for (FoodNode node: this.tree) {
            if (node.id == id) {
                size += node.count;
            }
        }

        return size;
    }

    /**
     * Counts the unit records for the id, including units added as children of other lines, or
     * returns 0 when there are none.
     */
    public int findNodeRecordSize(int nodeId) {
        for (NodeRecord nodeRecord: this.records) {
            if (nodeRecord.id == nodeId) {
                return nodeRecord.records.size();
            }
        }

        return 0;
    }

    /**
     * Returns the first NodeRecord with the id, or null; findNodePrice and findNodeOriginPrice
     * turn the null into 0.
     */
    public NodeRecord findNodeRecord(int nodeId) {
        for (NodeRecord nodeRecord: this.records) {
            if (nodeRecord.id == nodeId) {
                return nodeRecord;
            }
        }

        return null;
    }

    /**
     * Carts are equal by id; any other argument, null included, goes to Object.equals and compares
     * unequal.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof CartV2) {
            return this.id == ((CartV2)obj).id;
        }
        return super.equals(obj);
    }

    public void rebuildPrice() {
        float totalPrice = getTotalPrice();
        float totalOriginPrice = getTotalOriginPrice();
    }

    /**
     * Builds a new list of the activity lines followed by the normal lines, sorted by food id
     * ascending. Collections.sort is stable, so within one id the activity lines stay ahead of the
     * normal ones. The entries are the split-list nodes themselves.
     */
    public List<FoodNode> getSplitActOrder() {
        List<FoodNode> result = new ArrayList<>();
        result.addAll(this.actNode);
        result.addAll(this.normalNode);
        Collections.sort(result, new Comparator<FoodNode>() {
            @Override
            public int compare(FoodNode o1, FoodNode o2) {
                return o1.id - o2.id;
            }
        });
        return result;
    }

    /**
     * For each key recorded under newNode.id, removes its line from normalNode and actNode,
     * subtracts each removed line's totals from the cart totals, and zeroes the tree line's
     * totals. Adjacent records with the same key are handled once. The id's NodeRecord must exist,
     * or get(-1) throws.
     */
    private void resetItemNodes(FoodNode newNode) {
        String key = "";
        List<NodeRecord.Record> records = this.records.get(this.records.indexOf(new NodeRecord(newNode.id))).records;
        for(NodeRecord.Record record: records) {
            if (TextUtils.equals(key, record.key)) continue;
            key = record.key;
            FoodNode node = new FoodNode(key);
            if (this.normalNode.contains(node)) {
                node = this.normalNode.get(this.normalNode.indexOf(node));
                this.totalPrice -= node.total;
                this.totalOriginPrice -= node.originTotal;
                this.normalNode.remove(node);
            }
            if (this.actNode.contains(node)) {
                node = this.actNode.get(this.actNode.indexOf(node));
                this.totalPrice -= node.total;
                this.totalOriginPrice -= node.originTotal;
                this.actNode.remove(node);
            }
            if (this.tree.contains(node)) {
                node = this.tree.get(this.tree.indexOf(node));
                node.total = 0;
                node.originTotal = 0;
            }
        }
    }

    public float getTotalOriginPrice() {
        return totalOriginPrice;
    }
    public float getTotalPrice() {
        return totalPrice;
    }

    /**
     * Resolves customer's id to the line's own food or to one of its options. On an option match
     * it also writes that option's activity price and item type onto customer, so pricing
     * refreshes the child nodes; node.data must not be null.
     */
    private Food findFood(FoodNode node, FoodNode customer) {
        ShopFood data = node.data;
        if (data.id == customer.id) {
            return data;
        }
        if (data.hasOption()) {
            for (OptionGroup optionGroup: data.option_groups) {
                for (Option option: optionGroup.options) {
                    if (option.id == customer.id) {
                        customer.price = option.getPrice(true);
                        customer.type = option.getItemType();
                        return option;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Looks only at the first node, because the loop returns on its first pass; an empty list
     * gives null.
     */
    public Food findFood(List<FoodNode> nodes, int foodId) {
        for (FoodNode node: nodes) {
            return findFood(node, foodId);
        }
        return null;
    }

    /**
     * Same lookup as the overload above but without writing to any node; the stock and child
     * checks use it.
     */
    private Food findFood(FoodNode node, int id) {
        ShopFood data = node.data;
        if (data.id == id) {
            return data;
        }
        if (data.hasOption()) {
            for (OptionGroup optionGroup: data.option_groups) {
                for (Option option: optionGroup.options) {
                    if (option.id == id) {
                        return option;
                    }
                }
            }
        }

        return null;
    }
}
