// Stands in for the app's REST backend (see BackendServer): cart lines and their prices, the cart
// check, order again, the all-shops cart and group orders (create, join, change, remove, list,
// lock, cancel).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubs.server.Router.V7;

/**
 * The app keeps the cart itself and sends it as lines (PreItemBody.items: item_id, count, type,
 * options of option_id/count; or the items-i-... form fields of the order form). The server prices
 * each line from the seed as the app does: the food's price, or, where options are chosen, each
 * chosen option's price times its count, per unit (a choice of size carries the whole price). A group order keeps each member's lines on the server.
 */
final class Cart implements Router.Area {

  @Override
  public void register(Router r, State s) {
    r.post(V7 + "items/shop/{id}/check", q -> {
      JsonObject shop = Shops.shop(s, q.p("id"));
      return orderItem(s, shop, lines(q.body(), J.i(shop, "id")), true);
    });
    r.get(V7 + "items/shop/{id}/order_duplicate", q -> {
      JsonObject out = Orders.orderAgain(s, q.needUser(), J.i(Shops.shop(s, q.p("id")), "id"), q.pi("order_id", 0));
      return out == null ? Env.fail(404, "Order not found") : out;
    });
    r.get(V7 + "items/shop/{shop_id}/friends_order", q -> {
      JsonObject out = groupItems(s, q.needUser(), J.i(Shops.shop(s, q.p("shop_id")), "id"), q.pi("friends_order_id", 0));
      return out == null ? Env.fail(801, "This group order has ended") : out;
    });
    r.post(V7 + "shops/global_shopping_cart", q -> globalCart(s, q));

    r.post(V7 + "friends_orders/create", q -> {
      JsonObject u = q.needUser();
      JsonObject shop = Shops.shop(s, J.s(q.body(), "shop_id", "0"));
      if (!J.b(shop, "open_friends_order")) {
        return Env.fail(400, "This shop does not take group orders");
      }
      JsonObject g = Orders.openGroupOrder(s, u, J.i(shop, "id"));
      if (g == null) {
        g = s.insert("group_orders", J.o("shop_id", J.i(shop, "id"), "originator_id", J.i(u, "id"), "status", "created",
            "create_ts", s.now(), "members", new JsonArray()));
      }
      setMember(s, g, u, lines(q.body(), J.i(shop, "id")));
      return groupOrder(s, g, u);
    });
    r.get(V7 + "friends_orders/last", q -> {
      JsonObject u = q.needUser();
      JsonObject last = null;
      for (JsonObject g : s.rows("group_orders")) {
        if (member(g, J.i(u, "id")) != null && isOpen(g)) {
          last = g;
        }
      }
      return last == null ? null : groupOrder(s, last, u);
    });
    r.get(V7 + "friends_orders/{order_id}", q -> groupOrder(s, group(s, q, false), q.needUser()));
    r.post(V7 + "friends_orders/{order_id}/canceled", q -> {
      JsonObject g = group(s, q, true);
      g.addProperty("status", "canceled");
      return null;
    });
    r.post(V7 + "friends_orders/{order_id}/delete_user", q -> {
      JsonObject u = q.needUser();
      JsonObject g = group(s, q, false);
      int target = q.pi("user_id", 0);
      if (target != J.i(u, "id") && J.i(g, "originator_id") != J.i(u, "id")) {
        return Env.fail(403, "Only the organiser can remove others");
      }
      if (target == J.i(g, "originator_id")) {
        // the organiser's own row: their items go, they and the group stay
        member(g, target).add("lines", new JsonArray());
        return groupOrder(s, g, u);
      }
      JsonArray members = g.getAsJsonArray("members");
      for (int i = members.size() - 1; i >= 0; i--) {
        if (J.i(members.get(i).getAsJsonObject(), "user_id") == target) {
          members.remove(i);
        }
      }
      return groupOrder(s, g, u);
    });
    r.post(V7 + "friends_orders/{order_id}/join", q -> {
      JsonObject u = q.needUser();
      JsonObject g = group(s, q, false);
      if (!"created".equals(J.s(g, "status"))) {
        return Env.fail(801, "The organiser is checking out; changes are closed");
      }
      setMember(s, g, u, lines(q.body(), J.i(g, "shop_id")));
      return groupOrder(s, g, u);
    });
    r.post(V7 + "friends_orders/{order_id}/lock", q -> {
      JsonObject u = q.needUser();
      JsonObject g = group(s, q, true);
      g.addProperty("status", "locked");
      JsonObject shop = s.find("shops", J.i(g, "shop_id"));
      List<JsonObject> all = allLines(g);
      List<String> changes = new ArrayList<>();
      boolean tobacco = false;
      for (JsonObject line : all) {
        JsonObject p = price(s, shop, line);
        if (p.has("problem")) {
          changes.add(J.s(p, "problem"));
        }
        tobacco |= J.i(s.find("foods", J.i(line, "item_id")), "tobacco_alcohol") == 1;
      }
      return J.o("friends_order_id", J.i(g, "id"), "shop_id", J.i(g, "shop_id"),
          "pre_data", Orders.preResult(s, u, shop, all), "is_change", !changes.isEmpty(),
          "change_message", String.join("\n", changes), "is_tobacco_alcohol", tobacco);
    });
    r.post(V7 + "friends_orders/{order_id}/unlock", q -> {
      JsonObject g = group(s, q, true);
      g.addProperty("status", "created");
      return groupOrder(s, g, q.needUser());
    });
  }

  // ---- lines ----

  /** Lines of a PreItemBody (its "items"); lines naming another shop_id are left out. */
  static List<JsonObject> lines(JsonObject body, int shopId) {
    List<JsonObject> list = new ArrayList<>();
    for (JsonObject it : J.objs(body, "items")) {
      if (J.i(it, "shop_id", shopId) != shopId && J.i(it, "shop_id") != 0) {
        continue;
      }
      JsonArray opts = new JsonArray();
      for (JsonObject o : J.objs(it, "options")) {
        opts.add(J.o("option_id", J.i(o, "option_id"), "count", Math.max(1, J.i(o, "count", 1))));
      }
      // unified_calc sends the cart's ShopFood objects: "id", and counts on option_groups' options
      for (JsonObject g : J.objs(it, "option_groups")) {
        for (JsonObject o : J.objs(g, "options")) {
          if (J.i(o, "count") > 0) {
            opts.add(J.o("option_id", J.i(o, "id"), "count", J.i(o, "count")));
          }
        }
      }
      list.add(J.o("item_id", it.has("item_id") ? J.i(it, "item_id") : J.i(it, "id"), "count", J.i(it, "count"), "type", J.s(it, "type", ""), "options", opts,
          "client_price", J.d(it, "price")));
    }
    return list;
  }

  /**
   * Lines of the order form: items-i-item_id, items-i-count, items-i-option_groups-g-options-k-option_id / -count.
   * The form has no type: a line takes it from the checkout's quoted line i of the same item.
   */
  static List<JsonObject> formLines(Map<String, String> form, List<JsonObject> quoted) {
    List<JsonObject> list = new ArrayList<>();
    for (int i = 0; form.containsKey("items-" + i + "-item_id"); i++) {
      String p = "items-" + i + "-";
      JsonArray opts = new JsonArray();
      for (int g = 0; form.containsKey(p + "option_groups-" + g + "-option_group_id"); g++) {
        for (int k = 0; form.containsKey(p + "option_groups-" + g + "-options-" + k + "-option_id"); k++) {
          String o = p + "option_groups-" + g + "-options-" + k + "-";
          opts.add(J.o("option_id", Integer.parseInt(form.get(o + "option_id")),
              "count", Math.max(1, Integer.parseInt(form.getOrDefault(o + "count", "1")))));
        }
      }
      int item = Integer.parseInt(form.get(p + "item_id"));
      String type = i < quoted.size() && J.i(quoted.get(i), "item_id") == item ? J.s(quoted.get(i), "type", "") : "";
      list.add(J.o("item_id", item, "count", Integer.parseInt(form.getOrDefault(p + "count", "1")), "type", type, "options", opts));
    }
    return list;
  }

  static Map<Integer, Integer> chosen(JsonObject line) {
    Map<Integer, Integer> map = new LinkedHashMap<>();
    for (JsonObject o : J.objs(line, "options")) {
      map.merge(J.i(o, "option_id"), J.i(o, "count"), Integer::sum);
    }
    return map;
  }

  /** The price before a trade-in, shown struck out: empty where it is the price. */
  static String original(JsonObject p) {
    return J.d(p, "original_total") > J.d(p, "total") ? Shops.money(J.d(p, "original_total")) : "";
  }

  /**
   * Prices one line: name, unit_price, total, package_fee, the chosen options (with their
   * groups), and "problem" when the line cannot be ordered as it is. A trade-in line (type
   * "change") costs the shop's trade-in price (original_total: what it costs otherwise);
   * change_condition is what the rest of the order must reach for it (checked by Orders.quote).
   */
  static JsonObject price(State s, JsonObject shop, JsonObject line) {
    JsonObject f = s.find("foods", J.i(line, "item_id"));
    int count = J.i(line, "count");
    if (f == null || J.i(f, "shop_id") != J.i(shop, "id")) {
      return J.o("item_id", J.i(line, "item_id"), "count", count, "name", "", "unit_price", 0, "total", 0,
          "package_fee", 0, "options", new JsonArray(), "problem", "An item is no longer on the menu");
    }
    String problem = null;
    int stock = J.i(f, "stock", -1);
    if (stock == 0) {
      problem = J.s(f, "name") + " is sold out";
    } else if (stock > 0 && count > stock) {
      problem = "Only " + stock + " left of " + J.s(f, "name");
    } else if (count <= 0) {
      problem = J.s(f, "name") + ": the quantity is not valid";
    }
    Map<Integer, Integer> chosen = chosen(line);
    double unit = chosen.isEmpty() ? J.d(f, "price") : 0;
    JsonArray opts = new JsonArray();
    int matched = 0;
    for (JsonObject g : J.objs(f, "option_groups")) {
      int picked = 0;
      for (JsonObject o : J.objs(g, "options")) {
        Integer n = chosen.get(J.i(o, "id"));
        if (n != null) {
          matched++;
          picked += n;
          unit += J.d(o, "price") * n;
          opts.add(J.o("group_id", J.i(g, "id"), "group_name", J.s(g, "name"), "mode", J.i(g, "mode"), "limit", J.i(g, "limit"),
              "option_id", J.i(o, "id"), "name", J.s(o, "name"), "price", J.d(o, "price"), "count", n));
          if (J.i(o, "stock", -1) == 0 && problem == null) {
            problem = J.s(f, "name") + ": " + J.s(o, "name") + " is sold out";
          }
        }
      }
      if (problem == null && (picked < J.i(g, "min") || (J.i(g, "limit") > 0 && picked > J.i(g, "limit")))) {
        problem = J.s(f, "name") + ": please choose " + J.s(g, "name");
      }
    }
    if (problem == null && matched < chosen.size()) {
      problem = J.s(f, "name") + ": an option is no longer available";
    }
    double condition = 0;
    double original = unit;
    if ("change".equals(J.s(line, "type"))) {
      JsonObject offer = null;
      for (JsonObject fc : J.objs(shop, "full_change")) {
        for (JsonElement id : J.arr(fc, "item_ids")) {
          offer = id.getAsInt() == J.i(f, "id") ? fc : offer;
        }
      }
      if (offer == null) {
        problem = J.s(f, "name") + " is no longer offered as a trade-in";
      } else {
        unit = J.d(offer, "price");
        condition = J.d(offer, "condition");
      }
    }
    JsonObject out = J.o("item_id", J.i(f, "id"), "count", count, "name", J.s(f, "name"), "type", J.s(line, "type", ""),
        "unit_price", J.money(unit), "total", J.money(unit * count), "package_fee", J.money(J.d(f, "package_fee") * count),
        "options", opts, "change_condition", condition, "original_total", J.money(original * count));
    if (problem != null) {
      out.addProperty("problem", problem);
    }
    return out;
  }

  /** "Large, Extra beef x2": the options of a priced line as one text. */
  static String describe(JsonObject priced) {
    List<String> parts = new ArrayList<>();
    for (JsonObject o : J.objs(priced, "options")) {
      parts.add(J.s(o, "name") + (J.i(o, "count") > 1 ? " x" + J.i(o, "count") : ""));
    }
    return String.join(", ", parts);
  }

  /** The line as a ShopFood with its count and chosen options, priced as the server prices it. */
  static JsonObject cartFood(State s, JsonObject line, JsonObject priced) {
    JsonObject food = Shops.food(s, s.find("foods", J.i(line, "item_id")), J.i(line, "count"), chosen(line));
    food.addProperty("total_price", J.d(priced, "total"));
    food.addProperty("total_org_price", J.d(priced, "total"));
    if ("change".equals(J.s(priced, "type"))) {
      // a trade-in stays one at its trade-in price, as the app's cart takes these foods back
      food.addProperty("type", "change");
      food.addProperty("price", J.d(priced, "unit_price"));
    }
    return food;
  }

  /**
   * ShopData.OrderItem for a cart: the lines still orderable, as ShopFoods with their counts and
   * options, and changes_text telling what was dropped or repriced (when check is set, the
   * client's price per unit is compared with the server's).
   */
  static JsonObject orderItem(State s, JsonObject shop, List<JsonObject> lines, boolean check) {
    JsonArray items = new JsonArray();
    List<String> changes = new ArrayList<>();
    boolean repriced = false;
    for (JsonObject line : lines) {
      JsonObject p = price(s, shop, line);
      if (p.has("problem")) {
        changes.add(J.s(p, "problem"));
        continue;
      }
      items.add(cartFood(s, line, p));
      repriced |= check && J.d(line, "client_price") > 0 && Math.abs(J.d(line, "client_price") - J.d(p, "unit_price")) > 0.005;
    }
    if (repriced) {
      changes.add("Some prices have changed");
    }
    return J.o("changes_text", String.join("\n", changes), "shopId", J.i(shop, "id"), "items", items);
  }

  // ---- all-shops cart ----

  private static JsonObject globalCart(State s, Req q) {
    Set<Integer> shopIds = new LinkedHashSet<>();
    for (JsonObject it : J.objs(q.body(), "items")) {
      shopIds.add(J.i(it, "shop_id", J.i(q.body(), "shop_id")));
    }
    JsonArray canBuy = new JsonArray();
    JsonArray cannotBuy = new JsonArray();
    JsonArray invalid = new JsonArray();
    for (int shopId : shopIds) {
      JsonObject shop = s.find("shops", shopId);
      if (shop == null) {
        invalid.add(shopId);
        continue;
      }
      JsonObject body = J.o("items", J.arr(q.body(), "items"));
      JsonArray items = new JsonArray();
      double total = 0;
      String message = Shops.open(s, shop) ? "" : "The shop is closed now";
      boolean tobacco = false;
      for (JsonObject line : lines(body, shopId)) {
        JsonObject p = price(s, shop, line);
        JsonObject f = s.find("foods", J.i(line, "item_id"));
        total += J.d(p, "total");
        tobacco |= J.i(f, "tobacco_alcohol") == 1;
        items.add(J.o("item_id", J.i(line, "item_id"), "shop_id", shopId, "name", J.s(p, "name"), "type", J.s(p, "type"),
            "item_describe", describe(p), "total_price", Shops.money(J.d(p, "total")),
            "original_total_price", original(p), "image", J.s(f, "image", ""), "count", J.i(line, "count"),
            "change_message", J.s(p, "problem", ""), "change_structure", false));
        if (p.has("problem") && message.isEmpty()) {
          message = J.s(p, "problem");
        }
      }
      if (message.isEmpty() && total < J.d(shop, "threshold_amount")) {
        message = Shops.money(J.d(shop, "threshold_amount") - total) + " more to reach the minimum order";
      }
      JsonObject o = J.o("shop_id", shopId, "disable_fee", false, "shop_name", J.s(shop, "name"),
          "total_fee", Shops.money(total), "discount_fee", "", "can_order", message.isEmpty(),
          "cannot_order_message", message, "shop_message", null, "coupons", new JsonArray(), "items", items,
          "total_fee_message", "", "is_tobacco_alcohol", tobacco);
      (message.isEmpty() ? canBuy : cannotBuy).add(o);
    }
    return J.o("message", "", "can_buy", canBuy, "cannot_buy", cannotBuy, "invalid_shop_ids", invalid);
  }

  // ---- group orders ----

  static boolean isOpen(JsonObject g) {
    return "created".equals(J.s(g, "status")) || "locked".equals(J.s(g, "status"));
  }

  static JsonObject member(JsonObject g, int userId) {
    for (JsonObject m : J.objs(g, "members")) {
      if (J.i(m, "user_id") == userId) {
        return m;
      }
    }
    return null;
  }

  /** Every member's lines together. */
  static List<JsonObject> allLines(JsonObject g) {
    List<JsonObject> all = new ArrayList<>();
    for (JsonObject m : J.objs(g, "members")) {
      all.addAll(J.objs(m, "lines"));
    }
    return all;
  }

  private static void setMember(State s, JsonObject g, JsonObject u, List<JsonObject> lines) {
    JsonObject m = member(g, J.i(u, "id"));
    if (m == null) {
      m = J.o("user_id", J.i(u, "id"), "join_ts", s.now());
      g.getAsJsonArray("members").add(m);
    }
    m.add("lines", J.el(lines));
  }

  /** The group order of the path; organiserOnly refuses anyone but its organiser. */
  private static JsonObject group(State s, Req q, boolean organiserOnly) {
    JsonObject u = q.needUser();
    JsonObject g = s.find("group_orders", q.pi("order_id", 0));
    if (g == null || !isOpen(g)) {
      throw new Env.Fail(801, g != null && "ordered".equals(J.s(g, "status"))
          ? "This group order has been placed" : "This group order has ended");
    }
    if (organiserOnly && J.i(g, "originator_id") != J.i(u, "id")) {
      throw new Env.Fail(403, "Only the organiser can do this");
    }
    return g;
  }

  /** ShopData.OrderItem of the user's own lines in a group order (to edit them), or null. */
  static JsonObject groupItems(State s, JsonObject u, int shopId, int groupId) {
    JsonObject g = s.find("group_orders", groupId);
    if (g == null || !isOpen(g) || J.i(g, "shop_id") != shopId) {
      return null;
    }
    JsonObject m = member(g, J.i(u, "id"));
    return orderItem(s, s.find("shops", shopId), m == null ? List.of() : J.objs(m, "lines"), false);
  }

  /** GroupOrder as the group-order screen reads it, seen by the given user. */
  static JsonObject groupOrder(State s, JsonObject g, JsonObject viewer) {
    JsonObject shop = s.find("shops", J.i(g, "shop_id"));
    JsonArray members = new JsonArray();
    JsonObject self = null;
    double total = 0;
    for (JsonObject m : J.objs(g, "members")) {
      JsonObject user = s.find("users", J.i(m, "user_id"));
      JsonArray items = new JsonArray();
      for (JsonObject line : J.objs(m, "lines")) {
        JsonObject p = price(s, shop, line);
        total += J.d(p, "total");
        items.add(J.o("name", J.s(p, "name"), "count", J.i(line, "count"), "item_describe", describe(p),
            "total_price", Shops.money(J.d(p, "total")), "original_total_price", original(p)));
      }
      boolean organiser = J.i(m, "user_id") == J.i(g, "originator_id");
      JsonObject gi = J.o("user_id", J.i(m, "user_id"), "user_type", organiser ? "originator" : "participant",
          "user_nick_name", J.s(user, "nick_name", ""), "user_head_icon", J.s(user, "head_icon", ""), "items", items,
          "has_change_message", "", "is_originator", organiser, "has_change", false, "create_time", s.time(J.l(m, "join_ts")));
      if (J.i(m, "user_id") == J.i(viewer, "id")) {
        self = gi;
      } else {
        members.add(gi);
      }
    }
    boolean open = Shops.open(s, shop);
    String why = !open ? "The shop is closed now"
        : total < J.d(shop, "threshold_amount") ? Shops.money(J.d(shop, "threshold_amount") - total) + " more to reach the minimum order"
        : "";
    String text = "Join my group order at " + J.s(shop, "name");
    String invite = "au.com.ralleria.customer://shop/" + J.i(shop, "id") + "?friends_order_id=" + J.i(g, "id");
    return J.o("friends_order_id", J.i(g, "id"), "order_status_name", 0, "next_query_sleep_time", 5,
        "currency_symbol_abbr", "AUD", "friends_order_status", J.s(g, "status"), "shop_id", J.i(shop, "id"),
        "shop_threshold_amount", J.d(shop, "threshold_amount"), "self_items", self, "user_items_list", members,
        "pre_originator_info", J.o("can_order", why.isEmpty() && J.i(viewer, "id") == J.i(g, "originator_id"),
            "can_order_message", why, "total_price", Shops.money(total), "discount_tip", "",
            "shop_business_status", open, "shop_business_status_message", open ? "" : "Closed",
            "share_config", J.a(J.o("icon_type", "link", "title", "Invite friends", "content", text,
                "scheme_url", "au.com.ralleria.customer://share/text?channel=3&title=Invite+friends&text="
                    + URLEncoder.encode(text, StandardCharsets.UTF_8) + "&url=" + URLEncoder.encode(invite, StandardCharsets.UTF_8)))));
  }
}
