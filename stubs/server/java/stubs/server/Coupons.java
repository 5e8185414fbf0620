// Stands in for the app's REST backend (see BackendServer): the user's coupons (lists, promo codes,
// shop coupons to collect, coupons bought with bonus points), delivery-fee vouchers, the half
// delivery fee shop list and the membership (VIP) banners.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubs.server.Router.V7;

/**
 * Coupons are rows of "user_coupons" made from the "coupons" templates (status 0 unused, 1 used,
 * 2 expired; an unused one past its expire_time reads as expired). A coupon list read with a shop
 * and an item fee splits the unused coupons into those usable for that order and those not.
 * Delivery vouchers are rows of "user_delivery_vouchers" (status 0 unused, 1 used by an order);
 * their list read with an order's items_total holds only the user's own that the order can use.
 */
final class Coupons implements Router.Area {

  @Override
  public void register(Router r, State s) {
    r.post(V7 + "coupons", q -> {
      JsonObject u = q.needUser();
      String code = q.p("promo_code", "").trim();
      for (JsonObject pc : s.rows("promo_codes")) {
        if (J.s(pc, "code").equalsIgnoreCase(code)) {
          for (JsonObject uc : s.rows("user_coupons")) {
            if (J.i(uc, "user_id") == J.i(u, "id") && code.equalsIgnoreCase(J.s(uc, "promo_code", ""))) {
              return Env.fail(400, "You have already used this code");
            }
          }
          JsonObject uc = Orders.giveCoupon(s, u, s.find("coupons", J.i(pc, "coupon_id")));
          uc.addProperty("promo_code", J.s(pc, "code"));
          return Env.ok(null, "Coupon added");
        }
      }
      return Env.fail(400, "This code is not valid");
    });
    r.get(V7 + "coupons/v2", q -> Env.page(list(s, q, null, q.pi("is_usable", 1) == 1), q, 20));
    r.get(V7 + "coupons/merchant", q -> Env.page(list(s, q, "merchant", q.pi("is_usable", 1) == 1), q, 20));
    r.get(V7 + "coupons/v3/history", q -> Env.page(list(s, q, "platform", false), q, 20));
    r.get(V7 + "coupons/v3", q -> {
      JsonObject u = q.needUser();
      JsonObject shop = q.pi("shop_id", 0) > 0 ? s.find("shops", q.pi("shop_id", 0)) : null;
      double items = q.pd("item_fee", 0);
      List<JsonObject> usable = new ArrayList<>();
      List<JsonObject> not = new ArrayList<>();
      for (JsonObject uc : mine(s, u)) {
        if (J.i(uc, "status") != 0 || !"platform".equals(J.s(s.find("coupons", J.i(uc, "coupon_id")), "kind"))) {
          continue;
        }
        String why = shop == null ? null : why(s, uc, shop, items);
        JsonObject c = Orders.couponJson(s, uc);
        if (why == null) {
          usable.add(c);
        } else {
          c.add("not_use_cause", J.a(why));
          c.addProperty("is_can_use", 0);
          not.add(c);
        }
      }
      JsonArray bonus = new JsonArray();
      for (JsonObject b : s.rows("bonus_items")) {
        JsonObject c = Orders.templateJson(s, s.find("coupons", J.i(b, "coupon_id")), u);
        c.addProperty("bonus_coupon_id", J.i(b, "id"));
        c.addProperty("bonus_amount_text", J.i(b, "points") + " points");
        c.addProperty("change_text", J.i(u, "bonus_points") >= J.i(b, "points") ? "Swap" : "Not enough points");
        bonus.add(c);
      }
      return J.o("usable_coupon_list", usable, "not_use_time_coupon_list", not, "bonus_coupon_list", bonus,
          "not_use_time_coupon_num", not.size(), "vip_open_info", vip(s, u) ? null : plusOpen(s));
    });
    r.post(V7 + "coupons/merchant/{id}", q -> {
      JsonObject u = q.needUser();
      JsonObject c = s.find("coupons", q.pi("id", 0));
      if (c == null || !"merchant".equals(J.s(c, "kind"))) {
        return Env.fail(404, "Coupon not found");
      }
      if (!J.b(Orders.templateJson(s, c, u), "is_can_get")) {
        return Env.fail(400, "You already have this coupon");
      }
      Orders.giveCoupon(s, u, c);
      return Env.ok(null, "Coupon collected");
    });

    r.get(V7 + "delivery_fee_discount", q -> {
      JsonObject u = q.needUser();
      JsonArray mine = new JsonArray();
      List<Integer> got = new ArrayList<>();
      for (JsonObject uv : deliveryVouchers(s, u, q.pd("items_total", Double.MAX_VALUE))) {
        got.add(J.i(uv, "voucher_id"));
        mine.add(voucher(s.find("delivery_vouchers", J.i(uv, "voucher_id")), J.i(uv, "id"),
            "Use by " + J.s(uv, "expire_time").split(" ")[0]));
      }
      JsonArray open = new JsonArray();
      for (JsonObject v : s.rows("delivery_vouchers")) {
        if (!got.contains(J.i(v, "id")) && q.p("items_total") == null) {
          open.add(voucher(v, J.i(v, "id"), "Valid " + J.i(v, "valid_days") + " days after collecting"));
        }
      }
      List<JsonObject> groups = new ArrayList<>();
      if (mine.size() > 0) {
        groups.add(J.o("title", "Your vouchers", "type", "in_choose", "data", mine));
      }
      if (open.size() > 0) {
        groups.add(J.o("title", "To collect", "type", "to_be_collected", "data", open));
      }
      return Env.list(groups);
    });
    r.post(V7 + "delivery_fee_discount/collect", q -> {
      JsonObject u = q.needUser();
      JsonObject v = s.find("delivery_vouchers", q.pi("id", 0));
      if (v == null) {
        return Env.fail(404, "Voucher not found");
      }
      for (JsonObject uv : s.rows("user_delivery_vouchers")) {
        if (J.i(uv, "user_id") == J.i(u, "id") && J.i(uv, "voucher_id") == J.i(v, "id") && J.i(uv, "status") == 0) {
          return Env.fail(400, "You already have this voucher");
        }
      }
      s.insert("user_delivery_vouchers", J.o("user_id", J.i(u, "id"), "voucher_id", J.i(v, "id"), "status", 0,
          "expire_time", s.time(s.now() + J.i(v, "valid_days") * 86_400_000L)));
      return Env.ok(null, "Voucher collected");
    });
    r.get(V7 + "half_delivery_fee/shops/v3", q -> {
      q.needUser();
      int city = J.i(Launch.city(s, q), "id");
      List<JsonObject> list = new ArrayList<>();
      for (JsonElement id : J.arr(s.data, "half_fee_shop_ids")) {
        JsonObject shop = s.find("shops", id.getAsInt());
        if (shop != null && J.i(shop, "city_id") == city && J.b(shop, "support_delivery")) {
          list.add(Shops.shopV2(s, shop, q.location()));
        }
      }
      return Env.page(list, q, 20);
    });

    r.get("/api/v7/vip/user/status/banner/v2", q -> {
      JsonObject u = q.user();
      JsonObject vip = s.setting("vip");
      boolean member = vip(s, u);
      return J.o("show", u != null, "vip_title_name", member ? J.s(vip, "name") + " member" : "Join " + J.s(vip, "name"),
          "template1", J.o("left_text", J.s(vip, "perk"), "right_text", member ? "Member until "
              + s.time(J.l(u, "vip_until")).split(" ")[0] : J.s(vip, "fee_text"), "left_text2", "",
              "button_text", member ? "View" : "Join", "button_url", s.url(J.s(vip, "url")), "url", s.url(J.s(vip, "url"))),
          "template2", null);
    });
    r.get("/api/v7/vip/mini_open", q -> plusOpen(s));
    r.get("/api/v7/vip/user/status/banner/mini", q -> {
      JsonObject vip = s.setting("vip");
      boolean member = vip(s, q.user());
      return J.o("is_vip", member, "show_message", member ? J.s(vip, "perk") : "Join " + J.s(vip, "name") + ": "
          + J.s(vip, "perk"), "open_type", member ? "bonus" : "vip");
    });
    r.get("/api/v7/vip/mini_bonus_item", q -> {
      JsonObject u = q.needUser();
      int points = J.i(u, "bonus_points");
      JsonArray items = new JsonArray();
      for (JsonObject b : s.rows("bonus_items")) {
        JsonObject c = s.find("coupons", J.i(b, "coupon_id"));
        boolean can = points >= J.i(b, "points");
        items.add(J.o("exchange_msg", can ? "Swap" : "Need " + (J.i(b, "points") - points) + " more points", "can_convert", can,
            "bonus_coupon_id", J.i(b, "id"), "bonus_info", J.i(b, "points") + " points", "coupon_info", J.s(c, "name"),
            "bonus_amount_info", J.s(Orders.templateJson(s, c, u), "discount_text")));
      }
      return J.o("top_meassge", "You have " + points + " points", "task_meassge", "Earn points with every order",
          "task_url", "", "bonus_item_list", items);
    });
    r.post(V7 + "vip/bonus_item", q -> {
      JsonObject u = q.needUser();
      JsonObject b = s.find("bonus_items", q.pi("item_id", 0));
      if (b == null) {
        return Env.fail(404, "This reward is not available");
      }
      if (J.i(u, "bonus_points") < J.i(b, "points")) {
        return Env.fail(400, "You do not have enough points");
      }
      u.addProperty("bonus_points", J.i(u, "bonus_points") - J.i(b, "points"));
      Orders.giveCoupon(s, u, s.find("coupons", J.i(b, "coupon_id")));
      return Env.ok(null, "Coupon added");
    });
  }

  /** The user's coupons, newest first, unused ones past their time marked expired. */
  private static List<JsonObject> mine(State s, JsonObject u) {
    List<JsonObject> list = new ArrayList<>();
    for (JsonObject uc : s.rows("user_coupons")) {
      if (J.i(uc, "user_id") == J.i(u, "id")) {
        if (J.i(uc, "status") == 0 && J.s(uc, "expire_time", "9999").compareTo(s.time(s.now())) < 0) {
          uc.addProperty("status", 2);
        }
        list.add(0, uc);
      }
    }
    return list;
  }

  /** Why the coupon cannot be used for these items at this shop, or null when it can. */
  private static String why(State s, JsonObject uc, JsonObject shop, double items) {
    JsonObject c = s.find("coupons", J.i(uc, "coupon_id"));
    if (J.i(c, "shop_id") != 0 && J.i(c, "shop_id") != J.i(shop, "id")) {
      return "Only at " + J.s(s.find("shops", J.i(c, "shop_id")), "name", "another shop");
    }
    // as the quote judges it: on the items less the shop's offer
    double base = items - Orders.shopOff(shop, items);
    return Orders.couponValue(s, uc, shop, base) < 0 ? "Orders over " + Shops.money(J.d(c, "threshold_fee")) + " only" : null;
  }

  /** Unused coupons (usable for the shop and item fee when given) or the used and expired ones. */
  private static List<JsonObject> list(State s, Req q, String kind, boolean usable) {
    JsonObject u = q.needUser();
    JsonObject shop = q.pi("shop_id", 0) > 0 ? s.find("shops", q.pi("shop_id", 0)) : null;
    List<JsonObject> list = new ArrayList<>();
    for (JsonObject uc : mine(s, u)) {
      boolean unused = J.i(uc, "status") == 0;
      if ((kind == null || kind.equals(J.s(s.find("coupons", J.i(uc, "coupon_id")), "kind"))) && unused == usable
          && (!usable || shop == null || why(s, uc, shop, q.pd("item_fee", 0)) == null)) {
        list.add(Orders.couponJson(s, uc));
      }
    }
    return list;
  }

  /** The user's unused delivery vouchers that an order of these items can use, the biggest first. */
  static List<JsonObject> deliveryVouchers(State s, JsonObject u, double items) {
    List<JsonObject> list = new ArrayList<>();
    for (JsonObject uv : s.rows("user_delivery_vouchers")) {
      if (J.i(uv, "user_id") == J.i(u, "id") && J.i(uv, "status") == 0 && J.s(uv, "expire_time").compareTo(s.time(s.now())) > 0
          && items >= J.d(s.find("delivery_vouchers", J.i(uv, "voucher_id")), "condition")) {
        list.add(uv);
      }
    }
    list.sort((a, b) -> Double.compare(J.d(s.find("delivery_vouchers", J.i(b, "voucher_id")), "discount"),
        J.d(s.find("delivery_vouchers", J.i(a, "voucher_id")), "discount")));
    return list;
  }

  private static JsonObject voucher(JsonObject v, int id, String when) {
    return J.o("id", id, "title", J.s(v, "title"), "sub_title", J.s(v, "sub_title"), "more_info", "",
        "text_one", J.o("text", when, "click", ""), "text_two", J.o("text", "Orders over " + Shops.money(J.d(v, "condition")),
            "click", ""), "tips", J.arr(v, "tips"));
  }

  static boolean vip(State s, JsonObject u) {
    return u != null && J.l(u, "vip_until") > s.now();
  }

  private static JsonObject plusOpen(State s) {
    JsonObject vip = s.setting("vip");
    return J.o("top_text", J.s(vip, "perk"), "image_url", "", "bottom_text", "Join " + J.s(vip, "name") + " for "
        + J.s(vip, "fee_text"), "bottom_url", s.url(J.s(vip, "url")));
  }
}
