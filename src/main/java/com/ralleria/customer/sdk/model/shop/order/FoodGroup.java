/*
 * Food made up of child foods, with the selections held in childs. Counts, totals, keys and
 * validation are derived from the children whenever any are present, and otherwise fall back to
 * the group's own stack. Children are found with contains and indexOf, which rely on Food.equals
 * and so on getKey. Two distinct child instances with the same key are therefore treated as one
 * entry.
 */
package com.ralleria.customer.sdk.model.shop.order;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 饭分组
 */

public abstract class FoodGroup<T extends Food> extends Food {
    public List<T> childs = new ArrayList<>();

    /**
     * 添加数量
     */
    public float add(T food) {
        // The child's own add applies its limit and stock checks. The child is recorded only when
        // the result is above Nan (-1), that is, a price rather than a failure code.
        float temp = food.add();
        if (temp > Food.Nan) {
            if (!childs.contains(food)) {
                childs.add(food);
            } else {
                int pos = childs.indexOf(food);
                T t = childs.get(pos);
                // When an equal but different instance is already stored, the stored one also gets
                // a unit so its count follows the new selection.
                if (t != food) {
                    t.add();
                }
            }
        }

        return temp;
    }

    /**
     * 遍历所有
     *
     * @return 价格
     */
    public float getChildPrice(int pos) {
        float price = 0;
        // Returns Nan (-1) rather than 0 when no child is selected; the getters in OptionGroup map
        // that back to 0.
        if (childs != null && childs.size() > 0) {
            for (T t : childs) {
                price += t.getTotalPrice(pos);
            }
            return price;
        }
        return Nan;
    }

    /**
     * 遍历所有
     *
     * @return 价格
     */
    public float getChildPrice() {
        float price = 0;
        if (childs != null && childs.size() > 0) {
            for (T t : childs) {
                price += t.getTotalPrice();
            }
            return price;
        }
        return Nan;
    }


    /**
     * 遍历所有
     *
     * @return 价格
     */
    public float getChildOriginPrice() {
        float price = 0;
        if (childs != null && childs.size() > 0) {
            for (T t : childs) {
                price += t.getTotalOriginPrice();
            }
            return price;
        }
        return Nan;
    }

    /**
     * 遍历所有
     *
     * @return 价格
     */
    public float getChildActPrice() {
        float price = 0;
        if (childs != null && childs.size() > 0) {
            for (T t : childs) {
                price += t.getTotalPrice();
            }
            return price;
        }
        return Nan;
    }

    @Override
    public String getKey() {
        StringBuilder sb = new StringBuilder();
        sb.append(id);
        if (childs != null) {
            List<T> list = new ArrayList<>();
            list.addAll(childs);
            // Child keys are sorted case-insensitively so the group key does not depend on the
            // order of selection. Id 5 with child keys 3122 and 311 gives 53113122.
            Collections.sort(list, new Comparator<Food>() {
                @Override
                public int compare(Food o1, Food o2) {
                    String key1 = o1.getKey();
                    String key2 = o2.getKey();
                    return key1.compareToIgnoreCase(key2);
                }
            });
            for (Food food : list) {
                sb.append(food.getKey());
            }
        }
        return sb.toString();
    }

    /**
     * 遍历所有
     */
    @Override
    public int getSelSize() {
        int size = 0;
        if (childs != null && childs.size() > 0) {
            for (T t : childs) {
                size += t.getSelSize();
            }
            return size;
        }

        // With no selected children, the group's own price stack gives the count.
        return super.getSelSize();
    }

    /**
     * 遍历所有
     *
     * @return 价格
     */
    @Override
    public float getTotalPrice() {
        float price = 0;
        if (childs != null && childs.size() > 0) {
            for (T t : childs) {
                price += t.getTotalPrice();
            }
            return price;
        }
        return super.getTotalPrice();
    }


    @Override
    public void clear() {
        for (T t : childs) {
            t.clear();
        }

        super.clear();
    }

    public boolean remove(T food) {
        boolean remove = false;
        if (childs.contains(food)) {
            float temp = childs.get(childs.indexOf(food)).remove();
            // The child is dropped once its count reaches zero. The result is true when a unit was
            // actually popped.
            T t = childs.get(childs.indexOf(food));
            if (t.getSelSize() == 0) {
                childs.remove(food);
            }
            remove = temp != Nan;
        }
        return remove;
    }

    public boolean removeAll(T food) {
        // Starts as true, so a food that is not in the list also reports success.
        boolean delete = true;
        if (childs.contains(food)) {
            childs.get(childs.indexOf(food)).clear();
            delete = childs.remove(food);
            if (delete) {
                // The passed food is cleared as well, since it may be a different instance from
                // the stored one.
                food.clear();
            }
        }
        return delete;
    }

    @Override
    public boolean verify() {
        if (childs != null && childs.size() > 0) {
            boolean result = true;
            for (T t : childs) {
                // Every child is checked, and one failing child makes the whole group fail.
                result &= t.verify();
            }
            return result;
        }
        return super.verify();
    }
}
