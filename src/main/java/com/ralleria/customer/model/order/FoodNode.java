/*
 * Models one cart entry as a tree: the top node holds the food, its quantity and a copy of the
 * menu data, and its childs hold the chosen options with their own counts. getKey builds an
 * identity from the node id plus each child's key and count. equals, add, remove and
 * makeSplitOrder all use it to merge nodes with the same id and the same option choices.
 * buildTreePrice prices unit by unit through findFood and can split units into activity-priced and
 * regular lists. buildTreeOriginPrice fills the origin fields in one pass.
 */
package com.ralleria.customer.model.order;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ralleria.customer.sdk.model.shop.order.Food;
import com.ralleria.customer.sdk.model.shop.order.Option;
import com.ralleria.customer.sdk.model.shop.order.OptionGroup;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.utils.TextFormatUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FoodNode implements Serializable {

    @Expose
    public int id;
    @Expose
    public int shopId;
    @Expose
    public String name;
    @Expose
    public int pId;
    @Expose
    public int count;
    @Expose
    public float price;//单价
    @Expose
    public float originPrice;
    @Expose
    public float total;//总价
    @Expose
    public float originTotal;

    @Expose
    public List<FoodNode> childs;

    /**
     * Filled by setNewData with a Gson copy, so later edits to the caller's ShopFood do not reach
     * this node.
     */
    @Expose
    public ShopFood data;// 如果是套餐包含/单品/子单品的数据
    @Expose
    public int type;
    public int globalCartCount = 0;
    public String localFoodNodeKey = "";

    public FoodNode(int id, int shopId, String name, int pId) {
        childs = new ArrayList<>();
        this.count = 1;
        this.id = id;
        this.shopId = shopId;
        this.name = name;
        this.pId = pId;
    }

    public FoodNode(ShopFood newData, int count) {
        this(newData);
        this.count = count;
    }

    /**
     * newData must not be null: setNewData skips a null, but id, shop and name are read from it
     * right after; pId keeps its default of 0.
     */
    public FoodNode(ShopFood newData) {
        childs = new ArrayList<>();
        setNewData(newData);
        this.id = newData.id;
        this.shopId = newData.shop_id;
        this.name = newData.name;
        this.count = 1;
    }

    /**
     * Builds the one-unit copy used by makeSplitOrder: data is copied again from the source, but
     * childs is the same list object as the source's, so option changes on either node show in
     * both.
     */
    public FoodNode(FoodNode newData) {
        childs = new ArrayList<>();
        setNewData(newData.data);
        this.id = newData.id;
        this.shopId = newData.shopId;
        this.name = newData.name;
        this.childs = newData.childs;
        this.pId = newData.pId;
        this.count = 1;
    }

    public FoodNode(int foodId) {
        childs = new ArrayList<>();
        this.id = foodId;
        this.count = 1;
    }

    /**
     * Here the first argument becomes count, not an id; id stays 0.
     */
    public FoodNode(int cartIt, int type, String name, float price) {
        childs = new ArrayList<>();
        this.count = cartIt;
        this.type = type;
        this.name = name;
        this.price = price;
    }

    /**
     * getKey returns this preset key as is, so the node equals any node with the same key string;
     * count stays at its default 0.
     */
    public FoodNode(String key) {
        childs = new ArrayList<>();
        this.localFoodNodeKey = key;
    }


    private void setNewData(ShopFood newDateFood) {
        if (newDateFood == null) return;
        // Serializing only @Expose fields and parsing back gives data its own object;
        // serializeNulls keeps null fields in the intermediate JSON.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().serializeNulls().create();
        data = gson.fromJson(gson.toJson(newDateFood), ShopFood.class);
        // Mode and the parent link are set on the options of the passed-in ShopFood, not on the
        // copy stored in data.
        List<OptionGroup> option_groups = newDateFood.option_groups;
        if (option_groups != null && option_groups.size() > 0) {
            for (OptionGroup group : newDateFood.option_groups) {
                for (Option option : group.options) {
                    option.setMode(group.mode);
                    option.mParent = group;
                }
            }
        }
    }

    /**
     * 对节点进行价格补全运算和填充
     *
     * @return 节点的总价
     */
    public float buildTreePrice(int cartFoodIndex, List<FoodNode> actPriceLinkedHashMap, List<FoodNode> myActPriceLinkedHashMap) {
        // Without menu data it returns 0 and leaves price and total as they were.
        if (data == null) {
            return 0;
        }

        float tempPrice = 0;
        // 逐份判断是否有活动价格
        for (int i = 0; i < this.count; i++) {
            // Each unit gets its own cart position: for cartFoodIndex 2 and count 3 the checks use
            // 2, 3 and 4. A negative isActPrice result means that unit has no activity price.
            int cartCount = cartFoodIndex + i;
            float actPrice = data.isActPrice(cartCount);
            if (actPrice < 0) {
                //无活动价格
                float myActPrice = 0;
                if (childs != null && childs.size() > 0) {// 有选项组
                    for (FoodNode node : childs) {
                        Food other = findFood(this, node);
                        if (other != null) {
                            myActPrice += other.getPrice(false) * node.count;
                        } else {
                            // An early -110 leaves price and total unchanged, but units already
                            // handled may already sit in the split lists.
                            return -110;// 找不到对应的食物数据
                        }
                    }
                } else {
                    myActPrice = data.getPrice(false);
                }
                tempPrice += myActPrice;
                if (myActPriceLinkedHashMap != null) {
                    makeSplitOrder(myActPriceLinkedHashMap, this, myActPrice, myActPrice);
                }
            } else {
                // claim sums the true-flag prices and is what the unit adds to the total. claim2
                // sums the false-flag prices and is recorded as the split node's origin.
                float claim = 0;
                float claim2 = 0;
                if (childs != null && childs.size() > 0) {// 有选项组
                    for (FoodNode node : childs) {
                        Food other = findFood(this, node);
                        if (other != null) {
                            claim += other.getPrice(true) * node.count;
                            claim2 += other.getPrice(false) * node.count;
                        } else {
                            return -110;// 找不到对应的食物数据
                        }
                    }
                } else {
                    claim = data.getPrice(true);
                    claim2 = data.getPrice(false);
                }
                tempPrice += claim;
                if (actPriceLinkedHashMap != null) {
                    makeSplitOrder(actPriceLinkedHashMap, this, claim, claim2);
                }
            }

            // price keeps only the first unit's amount: count 3 with activity price 5 on the first
            // unit and regular 8 on the others gives price 5 and total 21.
            if (i == 0) {
                this.price = tempPrice;
            }
        }

        this.total = new BigDecimal(TextFormatUtils.formatPrice(tempPrice)).floatValue();

        return this.total;
    }

    // 计算结果填充到拆单数据
    private void makeSplitOrder(List<FoodNode> splitOrderList, FoodNode node, float price, float originPrice) {
        // contains and indexOf match by getKey, so a unit with the same id and options joins the
        // existing bucket: count rises by one, the amount is added to total, and originTotal is
        // re-rounded after each addition.
        if (splitOrderList.contains(node)) {
            FoodNode tempNode = splitOrderList.get(splitOrderList.indexOf(node));
            tempNode.count++;//数量+1
            tempNode.total = tempNode.total + price;
            tempNode.originTotal = tempNode.originTotal + originPrice;
            tempNode.originTotal = new BigDecimal(TextFormatUtils.formatPrice(tempNode.originTotal)).floatValue();
        } else {
            // A new bucket starts as a one-unit copy whose key is built from the same id and
            // shared childs, so later units match it.
            FoodNode myActPriceNode = new FoodNode(node);
            myActPriceNode.total = price;
            myActPriceNode.originTotal = new BigDecimal(TextFormatUtils.formatPrice(originPrice)).floatValue();
            splitOrderList.add(myActPriceNode);
        }
    }

    /**
     * 对节点进行原价运算和填充
     *
     * @return 节点的原价总价
     */
    public float buildTreeOriginPrice() {
        if (data == null) {
            return 0;
        }
        float tempPrice = 0;
        // This uses the id lookup, which writes nothing back to children. Example: children 2.5
        // with count 2 and 1 with count 1 give originPrice 6; count 3 then gives originTotal 18,
        // unrounded.
        if (childs != null && childs.size() > 0) {// 有选项组
            for (FoodNode node : childs) {
                Food other = findFood(this, node.id);
                if (other != null) {
                    tempPrice += other.getPrice(false) * node.count;
                } else {
                    return -110;// 找不到对应的食物数据
                }
            }
            this.originPrice = tempPrice;
            this.originTotal = this.originPrice * this.count;
        } else {
            tempPrice = data.getPrice(false);
            this.originPrice = tempPrice;
            this.originTotal = this.originPrice * this.count;
        }

        return this.originTotal;
    }

    /**
     * Checks the food itself first, then each option of each group in order, and returns the first
     * id match or null; data must be non-null.
     */
    public Food findFood(int id) {
        if (this.data.id == id) {
            return this.data;
        }
        if (this.data.hasOption()) {
            for (OptionGroup group : this.data.option_groups) {
                for (Option option : group.options) {
                    if (option.id == id) {
                        return option;
                    }
                }
            }
        }
        return null;
    }

    private Food findFood(FoodNode parent, int id) {
        if (parent.data.id == id) {
            return parent.data;
        }
        if (parent.data.hasOption()) {
            for (OptionGroup group : parent.data.option_groups) {
                for (Option option : group.options) {
                    if (option.id == id) {
                        return option;
                    }
                }
            }
        }
        return null;
    }

    /**
     * A match among the options also stores that option's true-flag price and item type on the
     * child; a match on the parent food writes nothing.
     */
    private Food findFood(FoodNode parent, FoodNode child) {
        if (parent.data.id == child.id) {
            return parent.data;
        }
        if (parent.data.hasOption()) {
            for (OptionGroup group : parent.data.option_groups) {
                for (Option option : group.options) {
                    if (option.id == child.id) {
                        child.price = option.getPrice(true);
                        child.type = option.getItemType();
                        return option;
                    }
                }
            }
        }
        return null;
    }

    public float buildTreePrice(int cartFoodIndex) {
        return buildTreePrice(cartFoodIndex, null, null);
    }

    public void add(FoodNode node) {
        if (childs == null) {
            childs = new ArrayList<>();
        }

        // A child with the same key only has its count raised, so adding an option twice keeps one
        // child. The list is then sorted by ascending pId, and the stable sort keeps insertion
        // order among equal pIds.
        if (childs.contains(node)) {
            FoodNode targetNode = childs.get(childs.indexOf(node));
            targetNode.count = targetNode.count + node.count;
        } else {
            childs.add(node);
        }
        Collections.sort(childs, new PIdComparator());
    }

    public void remove(FoodNode node) {
        if (childs == null) {
            return;
        }
        // The matching child loses node.count units and is dropped at zero or below; a node with
        // no match is ignored.
        if (childs.contains(node)) {
            FoodNode targetNode = childs.get(childs.indexOf(node));
            targetNode.count = targetNode.count - node.count;
            if (targetNode.count <= 0) {
                childs.remove(node);
            }
        }
    }

    public void setData(ShopFood newDateFood) {
        setNewData(newDateFood);
        this.id = newDateFood.id;
        this.shopId = newDateFood.shop_id;
        this.name = newDateFood.name;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Keys include the options, so two nodes of one food with different options are unequal;
        // other objects fall back to identity.
        if (obj instanceof FoodNode) {
            return getKey().equals(((FoodNode) obj).getKey());
        }
        return super.equals(obj);
    }

    public String getKey() {
        // Example: id 12 with leaf children 5 (count 1) and 3 (count 2) sorts the child keys to 3
        // then 5 and yields 123251.
        if (TextUtils.isEmpty(localFoodNodeKey)) {
            StringBuilder builder = new StringBuilder();
            builder.append(this.id);
            if (childs != null) {
                List<FoodNode> tempChilds = new ArrayList<>();
                tempChilds.addAll(childs);
                Collections.sort(tempChilds, new KeyComparator());
                for (FoodNode node : tempChilds) {
                    builder.append(node.getKey());
                    builder.append(node.count);
                }
            }

            // Once stored, the key is returned unchanged; children or counts changed after the
            // first call do not alter it.
            localFoodNodeKey = builder.toString();
        }
        return localFoodNodeKey;
    }

    @Override
    public String toString() {
        return "FoodNode{" +
                "id=" + id +
                ", shopId=" + shopId +
                ", name='" + name + '\'' +
                ", pId=" + pId +
                ", count=" + count +
                ", price=" + price +
                ", originPrice=" + originPrice +
                ", total=" + total +
                ", originTotal=" + originTotal +
                ", childs=" + childs +
                ", data=" + data +
                ", type=" + type +
                ", globalCartCount=" + globalCartCount +
                ", localFoodNodeKey='" + localFoodNodeKey + '\'' +
                '}';
    }

    /**
     * These four getters read limits and stock from the menu copy and return 0 when no data is
     * attached.
     */
    public int getFoodLimit() {
        if (this.data != null) return this.data.max_buy_num;
        return 0;
    }

    public int getFoodStock() {
        if (this.data != null) return this.data.stock;
        return 0;
    }

    public int getFoodActStock() {
        if (this.data != null) return this.data.act_stock;
        return 0;
    }

    public int getFoodActLimit() {
        if (this.data != null) return this.data.act_limit;
        return 0;
    }

    class KeyComparator implements Comparator<FoodNode> {
        @Override
        public int compare(FoodNode o1, FoodNode o2) {
            // Sorting by key text, ignoring case, makes getKey independent of the order of childs.
            return o1.getKey().compareToIgnoreCase(o2.getKey());
        }
    }

    class PIdComparator implements Comparator<FoodNode> {
        @Override
        public int compare(FoodNode o1, FoodNode o2) {
            return o1.pId - o2.pId;
        }
    }
}
