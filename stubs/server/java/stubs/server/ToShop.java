// Stands in for the app's REST backend (see BackendServer): to-store deals (ToShopApi). Shops
// that sell dine-in vouchers and set menus, their photos, reviews and share info; buying (price
// preview, purchase, pay through the cashier, close, buy again) and the user's purchases with
// their redeem codes.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static stubs.server.Router.V7;

/**
 * The to-store shops are the seed shops named by "ts_shop_ids"; their deals are the rows of
 * "ts_vouchers" and "ts_combos" (item_type voucher / combo). A price preview ("ts_pre" row) fixes
 * item, count and price; the purchase made from it ("ts_purchases": unpaid, paid, closed) is paid
 * through a cashier session, which gives it one redeem code per item bought. An unpaid purchase
 * past its pay time closes and its stock goes back. Lists page by start_key / next_key (none on
 * the last page).
 */
final class ToShop implements Router.Area {
  /**
   * Answers the to-store routes from the in-memory State: each handler reads seed rows, builds
   * Gson objects in the client's field shapes and, when buying, changes those rows in place.
   * Buying takes two calls in order: the purchases POST accepts only a ts_pre row made by a
   * preview for the same user, item and count, then deletes that row and takes the items out of
   * stock. Closing a purchase, or letting it lapse unpaid, puts the stock back. A lapsed purchase
   * is found only when mine next lists the user's purchases, and paid is what moves a purchase to
   * paid and issues its codes. Every list is paged by keyed, using a numeric offset as its key.
   */
  static final String TS = "/api/ts/v1/";
  private static final String[][] TABS = {{"underway", "paid"}, {"unpaid", "unpaid"}, {"complete", "used"},
      {"after_sales", "refunded"}};
  /** The source shown on a review a diner wrote (seed source "user"); the platform's read "From Ralleria". */
  private static final String FROM_DINER = "From a diner";
  /** The refusal once the user holds (or is paying for) as many of a deal as one person may buy. */
  private static final String LIMIT_REACHED = "You have already bought the most allowed per person";

  @Override
  public void register(Router r, State s) {
    r.get(V7 + "home/home_data/to_store", q -> J.o("home", s.table("ts_home")));
    r.get(V7 + "shops/hot/search/to_store", q -> {
      List<JsonObject> list = new ArrayList<>();
      for (JsonObject w : s.rows("ts_hot_words")) {
        list.add(J.o("value", J.s(w, "value"), "shop_id", J.i(w, "shop_id"), "seq", J.i(w, "seq"), "shop_type", "2"));
      }
      return Env.list(list);
    });
    r.get(V7 + "shop_to_store", q -> shopList(s, q));
    r.get(V7 + "shop_to_store/{shop_id}/v1", q -> {
      JsonObject shop = tsShop(s, q.p("shop_id"));
      return J.o("name_title", J.s(shop, "name"), "name_desc", J.s(shop, "desc"), "shop_background_image", J.s(shop, "image_main"),
          "main_business", J.s(shop, "cuisine"), "today_opening_hours", J.i(shop, "status") == 1
              ? String.join(", ", Shops.hoursList(shop)) : "Closed",
          "shop_score_text", scoreText(score(s, shop)), "shop_score", score(s, shop), "shop_per_cost", J.s(shop, "average_amount"),
          "addr", J.s(shop, "addr"), "mobile_phone_number", J.s(shop, "contact_number"), "location", J.s(shop, "location"),
          "buried_point", J.o("shop_type", "2"), "is_share", true, "shop_image_list", photos(shop),
          "shop_opening_hours", Shops.week(s, shop));
    });
    r.get(V7 + "shop_to_store/{shop_id}/v1/image_item", q -> {
      JsonObject shop = tsShop(s, q.p("shop_id"));
      JsonArray items = new JsonArray();
      for (JsonObject f : Shops.foods(s, shop)) {
        items.add(J.o("name", J.s(f, "name"), "image", J.s(f, "image"), "id", J.i(f, "id"), "rank", items.size() + 1));
      }
      return J.o("shop_image", photos(shop), "item_image", items);
    });
    r.get(V7 + "share/to_store_shop", q -> share(s, tsShop(s, q.p("shop_id")), "?shop_id=" + q.p("shop_id"), null));
    r.get(V7 + "share/to_store_item/{type}", q -> {
      JsonObject shop = tsShop(s, q.p("shop_id"));
      JsonObject item = item(s, q.p("type"), q.p("item_id"));
      return share(s, shop, "?shop_id=" + J.i(shop, "id") + "&item_type=" + q.p("type") + "&item_id=" + J.s(item, "id"), item);
    });

    r.get(TS + "voucher/{shop_id}", q -> Env.list(deals(s, tsShop(s, q.p("shop_id")), "voucher")));
    r.get(TS + "combo/{shop_id}", q -> Env.list(deals(s, tsShop(s, q.p("shop_id")), "combo")));
    r.get(TS + "voucher/{shop_id}/{voucher_id}", q -> detail(s, tsShop(s, q.p("shop_id")), item(s, "voucher", q.p("voucher_id"))));
    r.get(TS + "combo/{shop_id}/{combo_id}", q -> detail(s, tsShop(s, q.p("shop_id")), item(s, "combo", q.p("combo_id"))));

    r.post(TS + "purchase/pre", q -> {
      JsonObject b = q.body();
      return preview(s, q.needUser(), J.s(b, "item_type"), J.s(b, "item_id"), J.i(b, "item_count", 1));
    });
    r.get(TS + "purchase/{purchase_id}/purchase_more", q -> {
      JsonObject p = purchase(s, q);
      return preview(s, q.needUser(), J.s(p, "item_type"), J.s(p, "item_id"), J.i(p, "count"));
    });
    r.post(TS + "purchase/purchases", q -> {
      JsonObject u = q.needUser();
      JsonObject b = q.body();
      JsonObject pre = s.find("ts_pre", J.i(b, "pre_purchase_id"));
      if (pre == null || J.i(pre, "user_id") != J.i(u, "id") || !J.s(pre, "item_id").equals(J.s(b, "item_id"))
          || J.i(pre, "count") != J.i(b, "item_count")) {
        return Env.fail(400, "Please check the price again");
      }
      JsonObject item = item(s, J.s(pre, "item_type"), J.s(pre, "item_id"));
      if (J.i(pre, "count") > left(s, u, item)) {
        return Env.fail(400, LIMIT_REACHED);
      }
      if (Math.abs(J.d(item, "price") - J.d(pre, "unit_price")) > 0.005) {
        return Env.fail(400, "The price has changed, please check again");
      }
      if (J.i(item, "stock") < J.i(pre, "count")) {
        return Env.fail(400, "Sold out");
      }
      item.addProperty("stock", J.i(item, "stock") - J.i(pre, "count"));
      s.remove("ts_pre", J.i(pre, "id"));
      long now = s.now();
      JsonObject p = s.insert("ts_purchases", J.o("user_id", J.i(u, "id"), "shop_id", J.i(item, "shop_id"),
          "item_type", J.s(pre, "item_type"), "item_id", J.s(item, "id"), "name", J.s(item, "name"), "count", J.i(pre, "count"),
          "unit_price", J.d(item, "price"), "total", J.money(J.d(item, "price") * J.i(pre, "count")), "status", "unpaid",
          "create_ts", now, "pay_expire_ts", now + J.i(s.setting("settings"), "pay_minutes", 15) * 60_000L, "codes", new JsonArray()));
      return J.o("order_id", J.i(p, "id"), "purchase_id", J.i(p, "id"), "paid", false);
    });
    r.get(TS + "purchase/purchases", q -> {
      String tab = q.p("query_type", "");
      List<JsonObject> list = new ArrayList<>();
      for (JsonObject p : mine(s, q.needUser())) {
        if (tab.isEmpty() || "all".equals(tab) || tabOf(p).equals(tab)) {
          list.add(row(s, p));
        }
      }
      return keyed(list, q, 10, null);
    });
    r.get(TS + "purchase/order_tab", q -> {
      List<JsonObject> mine = mine(s, q.needUser());
      List<JsonObject> tabs = new ArrayList<>();
      for (String[] t : TABS) {
        int n = 0;
        for (JsonObject p : mine) {
          n += tabOf(p).equals(t[0]) ? 1 : 0;
        }
        tabs.add(J.o("tab_key", t[0], "count", n));
      }
      return Env.list(tabs);
    });
    r.get(TS + "purchase/{purchase_id}", q -> detail(s, purchase(s, q)));
    r.post(TS + "purchase/{purchase_id}/close", q -> {
      JsonObject p = purchase(s, q);
      if (!"unpaid".equals(J.s(p, "status"))) {
        return Env.fail(400, "Only unpaid purchases can be cancelled");
      }
      close(s, p);
      return Env.ok(null, "Cancelled");
    });
    r.get(TS + "purchase/{purchase_id}/pay_info", q -> {
      JsonObject p = purchase(s, q);
      if (!"unpaid".equals(J.s(p, "status"))) {
        return J.o("purchase_id", J.i(p, "id"), "pay_url", "");
      }
      JsonObject ps = Pay.open(s, q.needUser(), "to_store", J.i(p, "id"), J.d(p, "total"), J.s(p, "name"), J.l(p, "pay_expire_ts"));
      return J.o("purchase_id", J.i(p, "id"), "pay_url", "au.com.ralleria.customer://cashier?txn_no=" + J.s(ps, "txn_no")
          + "&return_url=");
    });
    r.get(TS + "purchase/{purchase_id}/pay_status", q -> J.o("paid", J.l(purchase(s, q), "paid_ts") > 0));

    r.get(TS + "review/{shop_id}/shop_info", q -> {
      JsonObject shop = tsShop(s, q.p("shop_id"));
      List<JsonObject> all = reviews(s, shop, "");
      List<JsonObject> users = new ArrayList<>();
      for (JsonObject rv : all) {
        if (FROM_DINER.equals(J.s(rv, "review_source"))) {
          users.add(rv);
        }
      }
      return J.o("shop_review_info", J.o("shop_score", score(s, shop), "shop_score_rate", rates(s, shop), "review_count", all.size(),
          "review_list", all.subList(0, Math.min(3, all.size()))),
          "user_review_info", J.o("review_count", users.size(), "review_list", users.subList(0, Math.min(3, users.size()))));
    });
    r.get(TS + "review/{shop_id}/review", q -> {
      JsonObject shop = tsShop(s, q.p("shop_id"));
      Env page = keyed(reviews(s, shop, q.p("query_key", "")), q, 10, null);
      JsonObject body = page.body.getAsJsonObject();
      return J.o("review_top", J.o("shop_score_rate", rates(s, shop), "shop_score", score(s, shop), "query_key_keys",
          J.a(J.o("query_key_name", "All", "query_key", ""), J.o("query_key_name", "With photos", "query_key", "image"),
              J.o("query_key_name", "Good", "query_key", "good"), J.o("query_key_name", "Poor", "query_key", "bad"))),
          "next_key", body.get("next_key"), "review_list", body.get("data"));
    });
    r.get(TS + "review/{review_id}/info", q -> {
      for (JsonObject rv : s.rows("ts_reviews")) {
        if (J.s(rv, "id").equals(q.p("review_id"))) {
          JsonObject shop = s.find("shops", J.i(rv, "shop_id"));
          return J.o("review", review(rv), "shop_info", shopInfo(s, shop));
        }
      }
      return Env.fail(404, "Review not found");
    });
    r.get(TS + "review/user", q -> {
      JsonObject shop = tsShop(s, q.p("shop_id"));
      List<JsonObject> list = new ArrayList<>();
      for (JsonObject rv : reviews(s, shop, "")) {
        if (FROM_DINER.equals(J.s(rv, "review_source"))) {
          list.add(J.o("review", rv, "shop_info", shopInfo(s, shop)));
        }
      }
      return keyed(list, q, 10, null);
    });
  }

  // ---- shops and deals ----

  private static JsonObject tsShop(State s, String id) {
    JsonObject shop = Shops.shop(s, id);
    for (JsonElement e : J.arr(s.data, "ts_shop_ids")) {
      if (e.getAsInt() == J.i(shop, "id")) {
        return shop;
      }
    }
    throw new Env.Fail(404, "This shop has no dine-in deals");
  }

  private static JsonObject item(State s, String type, String id) {
    for (JsonObject it : s.rows("combo".equals(type) ? "ts_combos" : "voucher".equals(type) ? "ts_vouchers" : "none")) {
      if (J.s(it, "id").equals(id)) {
        return it;
      }
    }
    throw new Env.Fail(404, "This deal is not available");
  }

  private static boolean isCombo(JsonObject item) {
    return item.has("original");
  }

  /** The value the deal stands for: the voucher's credit or the set menu's normal price. */
  private static double worth(JsonObject item) {
    return J.d(item, isCombo(item) ? "original" : "credit");
  }

  private static String rate(JsonObject item) {
    return Math.round((1 - J.d(item, "price") / worth(item)) * 100) + "% off";
  }

  /** The tracking figures of a deal; the shop's name only where the model reads it (named). */
  private static JsonObject point(JsonObject item, JsonObject shop, boolean named) {
    JsonObject o = J.o("monetary_unit", "AUD", "shop_type", "2", "original_price", worth(item),
        "discount_price", J.d(item, "price"), "discount_value", J.money(worth(item) - J.d(item, "price")));
    if (named) {
      o.addProperty("shop_name", J.s(shop, "name"));
    }
    return o;
  }

  /** The shop's vouchers (ToShopVoucherDTO) or set menus (ToShopComboDTO). */
  private static List<JsonObject> deals(State s, JsonObject shop, String type) {
    List<JsonObject> list = new ArrayList<>();
    for (JsonObject it : s.rows("combo".equals(type) ? "ts_combos" : "ts_vouchers")) {
      if (J.i(it, "shop_id") != J.i(shop, "id")) {
        continue;
      }
      JsonObject o = J.o("name", J.s(it, "name"), "name_local", J.s(it, "name"), "discount_rate", rate(it),
          "sale_amount", Shops.money(J.d(it, "price")), "is_share", true, "buried_point", point(it, shop, isCombo(it)));
      if (isCombo(it)) {
        J.pick(o, it, "image");
        o.addProperty("combo_id", J.s(it, "id"));
        o.addProperty("use_time", J.s(it, "use_time"));
        o.addProperty("original_amount", Shops.money(J.d(it, "original")));
        o.addProperty("sale_price_type", "");
      } else {
        o.addProperty("voucher_id", J.s(it, "id"));
        o.addProperty("credit_amount", Shops.money(J.d(it, "credit")));
        o.addProperty("desc", J.s(it, "desc"));
        o.addProperty("stock", J.i(it, "stock"));
        o.addProperty("limit_number", J.i(it, "limit"));
        o.add("field", J.a(J.s(it, "use_time"), "Dine in"));
      }
      list.add(o);
    }
    return list;
  }

  /** ToShopVoucherDetailDTO or ToShopComboDetailDTO. */
  private static JsonObject detail(State s, JsonObject shop, JsonObject it) {
    JsonObject o = J.o("is_share", true, "buried_point", point(it, shop, true), "name", J.s(it, "name"), "name_local", J.s(it, "name"),
        "use_time", J.s(it, "use_time"), "discount_rate", rate(it), "sale_amount", Shops.money(J.d(it, "price")),
        "status", J.i(it, "stock") > 0 ? "shelf_on" : "sold_out", "field", J.a(J.s(it, "use_time"), "Dine in"),
        "template_list", J.a(rules(it)),
        "available_shop_list", J.a(J.o("shop_addr", J.s(shop, "addr"), "shop_location", J.s(shop, "location"),
            "shop_name", J.s(shop, "name"), "shop_phone", J.s(shop, "contact_number"))),
        "shop_id", J.s(shop, "id"), "shop_name", J.s(shop, "name"));
    if (isCombo(it)) {
      o.addProperty("combo_id", J.s(it, "id"));
      o.addProperty("item_describe", J.s(it, "items"));
      o.addProperty("original_amount", Shops.money(J.d(it, "original")));
      o.addProperty("sale_price_type", "");
      o.add("image_list", J.a(J.o("image", J.s(it, "image"), "image_url", J.s(it, "image"), "seq", 1, "source_type", "image")));
    } else {
      o.addProperty("voucher_id", J.s(it, "id"));
      o.addProperty("credit_amount", Shops.money(J.d(it, "credit")));
    }
    return o;
  }

  private static JsonArray photos(JsonObject shop) {
    JsonArray a = new JsonArray();
    for (JsonElement img : J.arr(shop, "images")) {
      a.add(J.o("name", J.s(shop, "name"), "image", img, "id", a.size() + 1, "rank", a.size() + 1));
    }
    return a;
  }

  /** The average of the shop's to-store reviews, or its delivery score when it has none. */
  private static double score(State s, JsonObject shop) {
    double sum = 0;
    int n = 0;
    for (JsonObject rv : s.rows("ts_reviews")) {
      if (J.i(rv, "shop_id") == J.i(shop, "id")) {
        sum += J.d(rv, "score");
        n++;
      }
    }
    return n == 0 ? J.d(shop, "review_score") : Math.round(sum / n * 10) / 10.0;
  }

  /** The score in words, shown beside the number on the shop page. */
  private static String scoreText(double score) {
    return score >= 4.5 ? "Excellent" : score >= 4 ? "Very good" : score >= 3 ? "Good" : score >= 2 ? "Average" : "Poor";
  }

  private static JsonObject rates(State s, JsonObject shop) {
    int[] count = new int[6];
    int n = 0;
    for (JsonObject rv : s.rows("ts_reviews")) {
      if (J.i(rv, "shop_id") == J.i(shop, "id")) {
        count[Math.max(1, Math.min(5, J.i(rv, "score")))]++;
        n++;
      }
    }
    JsonObject o = new JsonObject();
    for (int i = 1; i <= 5; i++) {
      o.addProperty("score" + i + "_rate", n == 0 ? 0 : Math.round(count[i] * 100.0 / n) / 100.0);
    }
    return o;
  }

  private static JsonObject review(JsonObject rv) {
    return J.o("review_id", J.s(rv, "id"), "review_score_text", scoreText(J.d(rv, "score")),
        "review_source", "user".equals(J.s(rv, "source")) ? FROM_DINER : "From Ralleria",
        "user_name", J.s(rv, "user_name"), "user_head_icon", "", "per_cost", J.s(rv, "per_cost"), "review_context", J.s(rv, "text"),
        "review_time", J.s(rv, "time"), "review_score", J.d(rv, "score"), "high_quality_review", J.b(rv, "high_quality"),
        "review_images", J.arr(rv, "images"));
  }

  /** The shop's reviews (ToShopReviewDTO), newest first, for a query key: "", image, good, bad. */
  private static List<JsonObject> reviews(State s, JsonObject shop, String key) {
    List<JsonObject> list = new ArrayList<>();
    for (JsonObject rv : s.rows("ts_reviews")) {
      int sc = J.i(rv, "score");
      if (J.i(rv, "shop_id") == J.i(shop, "id") && ("image".equals(key) ? J.arr(rv, "images").size() > 0
          : "good".equals(key) ? sc >= 4 : !"bad".equals(key) || sc <= 2)) {
        list.add(review(rv));
      }
    }
    list.sort(Comparator.comparing((JsonObject rv) -> J.s(rv, "review_time")).reversed());
    return list;
  }

  private static JsonObject shopInfo(State s, JsonObject shop) {
    return J.o("shop_id", J.i(shop, "id"), "shop_name", J.s(shop, "name"), "shop_describe", J.s(shop, "desc"),
        "shop_image", J.s(shop, "image"), "shop_score", score(s, shop), "shop_per_cost", J.s(shop, "average_amount"));
  }

  private static JsonObject share(State s, JsonObject shop, String query, JsonObject item) {
    String image = item != null && item.has("image") ? J.s(item, "image") : J.s(shop, "image");
    JsonArray list = Me.shareList(s, J.s(item != null ? item : shop, "name"), J.s(shop, "name"),
        "au.com.ralleria.customer://to_store/shop" + query, image);
    return J.o("scheme_url_list", list, "image_url", image);
  }

  /** shop_to_store: the city's to-store shops after keyword, cuisine and deal-kind filters, sorted. */
  private static Env shopList(State s, Req q) {
    JsonObject city = Launch.city(s, q);
    String word = q.p("s", "").toLowerCase(Locale.ROOT);
    int cate = q.pi("cate_id", 0);
    String conditions = q.p("condition_keys", "");
    String loc = q.location();
    List<JsonObject> shops = new ArrayList<>();
    for (JsonElement id : J.arr(s.data, "ts_shop_ids")) {
      JsonObject shop = s.find("shops", id.getAsInt());
      if (shop == null || J.i(shop, "city_id") != J.i(city, "id") || (cate > 0 && J.i(shop, "cuisine_id") != cate)
          || (conditions.contains("voucher") && deals(s, shop, "voucher").isEmpty())
          || (conditions.contains("combo") && deals(s, shop, "combo").isEmpty())) {
        continue;
      }
      List<JsonObject> all = deals(s, shop, "voucher");
      all.addAll(deals(s, shop, "combo"));
      boolean hit = Shops.matches(word, J.s(shop, "name"), J.s(shop, "cuisine"));
      JsonArray acts = new JsonArray();
      for (JsonObject d : all) {
        hit |= Shops.matches(word, J.s(d, "name"));
        acts.add(J.o("sale_amount", J.s(d, "sale_amount"), "credit_amount", J.s(d, "credit_amount", J.s(d, "original_amount")),
            "item_name", J.s(d, "name"), "icon_url", "", "icon_scale", 1, "discount_rate", J.s(d, "discount_rate")));
      }
      if (!hit) {
        continue;
      }
      double m = loc == null ? -1 : Shops.metres(shop, loc);
      shops.add(J.o("shop_describe", J.s(shop, "cuisine") + " · " + J.s(shop, "addr"), "shop_items", acts,
          "shop_distance", m < 0 ? "" : Geo.text(m), "shop_per_cost", J.s(shop, "average_amount"), "shop_name", J.s(shop, "name"),
          "shop_image", J.s(shop, "image"), "shop_id", J.i(shop, "id"), "shop_score", score(s, shop),
          "is_adv_shop", J.b(shop, "is_adv_shop") ? 1 : 0, "shop_logo_box", "",
          "buried_point", J.o("distance_from_customer", Math.max(0, Math.round(m)), "shop_type", "2"), "metres", m));
    }
    String sort = q.p("sort_key", "");
    shops.sort("distance".equals(sort) ? Comparator.comparingDouble(o -> J.d(o, "metres"))
        : "score".equals(sort) ? Comparator.comparingDouble(o -> -J.d(o, "shop_score")) : (a, b) -> 0);
    shops.forEach(o -> o.remove("metres"));
    JsonArray sorts = new JsonArray();
    for (JsonObject o : s.rows("sorts")) {
      if (!"sales".equals(J.s(o, "val"))) {
        sorts.add(J.o("name", J.s(o, "name"), "val", J.s(o, "val")));
      }
    }
    JsonArray cates = J.a(J.o("id", 0, "name", "All", "image", ""));
    for (JsonObject c : s.rows("cuisines")) {
      cates.add(J.o("id", J.i(c, "id"), "name", J.s(c, "name"), "image", J.s(c, "image")));
    }
    JsonObject filters = J.o("sort_list", sorts, "cate_list", cates, "condition_list", J.a(J.o("name", "Deals",
        "multiple_choice", true, "choice_list", J.a(J.o("name", "Vouchers", "val", "voucher"), J.o("name", "Set menus", "val", "combo")))));
    return keyed(shops, q, 10, J.o("title", J.s(city, "name"), "source_id", 0, "source_name", "to_store", "filters", filters));
  }

  // ---- buying ----

  /** ToShopPreOrderDTO: the deal, the count (kept within stock and what the per-person limit leaves) and the price. */
  private static JsonObject preview(State s, JsonObject u, String type, String id, int count) {
    JsonObject it = item(s, type, id);
    JsonObject shop = s.find("shops", J.i(it, "shop_id"));
    int left = left(s, u, it);
    if (left <= 0) {
      throw new Env.Fail(400, LIMIT_REACHED);
    }
    int max = Math.max(0, Math.min(left, J.i(it, "stock")));
    if (max == 0) {
      throw new Env.Fail(400, "Sold out");
    }
    int n = Math.max(1, Math.min(max, count));
    JsonObject pre = s.insert("ts_pre", J.o("user_id", J.i(u, "id"), "item_type", type, "item_id", id, "count", n,
        "unit_price", J.d(it, "price"), "create_ts", s.now()));
    String total = Shops.money(J.d(it, "price") * n);
    return J.o("buried_point", point(it, shop, false), "pre_purchase_id", J.i(pre, "id"), "subtotal_price", total, "total_price", total,
        "change_message", n != count ? "You can buy up to " + max : "",
        "shop_info", J.o("shop_id", J.i(shop, "id"), "shop_name", J.s(shop, "name")),
        "item_info", J.o("item_describe", J.s(it, "items", J.s(it, "desc", "")), "item_id", id, "item_max_count", max, "item_count", n,
            "item_image", J.s(it, "image", ""), "item_name", J.s(it, "name"), "item_original_price", Shops.money(worth(it)),
            "item_price", Shops.money(J.d(it, "price")), "item_snapshot_id", J.i(pre, "id"), "item_type", type),
        "money_list", J.a(J.o("left", "Subtotal", "right", total)), "other_money_list", J.a(J.o("left", "Total", "right", total)));
  }

  /** What the per-person limit leaves the user of the deal: its limit less their purchases of it not cancelled. */
  private static int left(State s, JsonObject u, JsonObject it) {
    int n = J.i(it, "limit");
    for (JsonObject p : mine(s, u)) {
      if (J.s(p, "item_id").equals(J.s(it, "id")) && !"closed".equals(J.s(p, "status"))) {
        n -= J.i(p, "count");
      }
    }
    return n;
  }

  /** Marks a purchase paid (from its cashier session): one redeem code per item bought. */
  static void paid(State s, JsonObject p) {
    p.addProperty("status", "paid");
    p.addProperty("paid_ts", s.now());
    JsonArray codes = new JsonArray();
    for (int i = 0; i < J.i(p, "count"); i++) {
      codes.add(J.o("item_code", String.format("%04d %04d %04d", J.i(p, "id"), (int) (Math.random() * 10000),
          (int) (Math.random() * 10000)), "item_code_url", "", "item_code_status", "usable"));
    }
    p.add("codes", codes);
  }

  private static void close(State s, JsonObject p) {
    p.addProperty("status", "closed");
    JsonObject it = item(s, J.s(p, "item_type"), J.s(p, "item_id"));
    it.addProperty("stock", J.i(it, "stock") + J.i(p, "count"));
  }

  private static List<JsonObject> mine(State s, JsonObject u) {
    List<JsonObject> list = new ArrayList<>();
    for (JsonObject p : s.rows("ts_purchases")) {
      if (J.i(p, "user_id") == J.i(u, "id")) {
        if ("unpaid".equals(J.s(p, "status")) && J.l(p, "pay_expire_ts") < s.now()) {
          close(s, p);
        }
        list.add(0, p);
      }
    }
    return list;
  }

  private static JsonObject purchase(State s, Req q) {
    JsonObject u = q.needUser();
    for (JsonObject p : mine(s, u)) {
      if (J.i(p, "id") == q.pi("purchase_id", 0)) {
        return p;
      }
    }
    throw new Env.Fail(404, "Purchase not found");
  }

  /** The order tab a purchase shows under: underway (paid, codes to use), unpaid, complete, after_sales. */
  private static String tabOf(JsonObject p) {
    String st = J.s(p, "status");
    if ("paid".equals(st)) {
      for (JsonObject c : J.objs(p, "codes")) {
        if ("usable".equals(J.s(c, "item_code_status"))) {
          return "underway";
        }
      }
      return "complete";
    }
    return "unpaid".equals(st) ? "unpaid" : "closed".equals(st) ? "closed" : "after_sales";
  }

  private static String statusText(JsonObject p) {
    switch (tabOf(p)) {
      case "unpaid":
        return "Waiting for payment";
      case "underway":
        return "Ready to use";
      case "complete":
        return "Used";
      case "closed":
        return "Cancelled";
      default:
        return "Refunded";
    }
  }

  private static JsonArray actions(JsonObject p, boolean detail) {
    String tab = tabOf(p);
    return "unpaid".equals(tab) ? J.a("cancel", "pay", "help") : !detail && "underway".equals(tab)
        ? J.a("qrcode", "purchase_more", "help") : J.a("purchase_more", "help");
  }

  private static JsonObject extension(JsonObject p) {
    String code = "";
    for (JsonObject c : J.objs(p, "codes")) {
      code = code.isEmpty() && "usable".equals(J.s(c, "item_code_status")) ? J.s(c, "item_code") : code;
    }
    return J.o("qrcode_context", code, "pay_url", "", "refund_url", "", "help_url", "",
        "expire_time_ts", "unpaid".equals(J.s(p, "status")) ? (int) (J.l(p, "pay_expire_ts") / 1000) : 0);
  }

  /** ToShopOrderListDTO: one purchase in the list. */
  private static JsonObject row(State s, JsonObject p) {
    JsonObject shop = s.find("shops", J.i(p, "shop_id"));
    JsonObject it = item(s, J.s(p, "item_type"), J.s(p, "item_id"));
    JsonObject ext = extension(p);
    ext.remove("refund_url");
    return J.o("purchase_status", statusText(p), "create_time", s.time(J.l(p, "create_ts")), "actions", actions(p, false),
        "shop_info", J.o("shop_id", J.i(shop, "id"), "shop_name", J.s(shop, "name"), "shop_image", J.s(shop, "image")),
        "items", J.a(J.o("item_name", J.s(p, "name"), "item_count", J.i(p, "count"), "item_price", Shops.money(J.d(p, "unit_price")),
            "item_image", J.s(it, "image", ""), "item_describe", J.s(it, "items", J.s(it, "desc", "")))),
        "extension_info", ext, "purchase_id", J.i(p, "id"), "order_id", J.i(p, "id"),
        "funding", J.o("actual_pay_fee", Shops.money(J.d(p, "total"))));
  }

  /** ToShopOrderDetailDTO: the purchase with its shop, the deal and the redeem codes. */
  private static JsonObject detail(State s, JsonObject p) {
    JsonObject shop = s.find("shops", J.i(p, "shop_id"));
    JsonObject it = item(s, J.s(p, "item_type"), J.s(p, "item_id"));
    return J.o("actual_pay_fee", Shops.money(J.d(p, "total")), "purchase_id", J.i(p, "id"), "order_id", J.i(p, "id"),
        "extension_info", extension(p),
        "shop_info", J.o("shop_id", J.i(shop, "id"), "shop_name", J.s(shop, "name"), "shop_describe", J.s(shop, "desc"),
            "shop_distance", "", "shop_location", J.s(shop, "location"), "contact_number", J.s(shop, "contact_number"),
            "shop_address", J.s(shop, "addr"), "shop_opening_hours", Shops.week(s, shop)),
        "item_info", J.o("item_id", J.s(p, "item_id"), "item_name", J.s(p, "name"), "item_describe", J.s(it, "items", J.s(it, "desc", "")),
            "item_count", J.s(p, "count"), "item_price", Shops.money(J.d(p, "unit_price")), "item_type", J.s(p, "item_type"),
            "item_image", J.s(it, "image", ""), "item_other_info", J.o("left", "Valid", "right", J.s(it, "use_time")),
            "item_code_list", J.arr(p, "codes")),
        "actions", actions(p, true),
        "template_show", J.a(template("Purchase", "order_info", "content_order", "Status", statusText(p),
            "Bought", s.time(J.l(p, "create_ts")), "Purchase no.", String.valueOf(J.i(p, "id"))), rules(it)));
  }

  /** The deal's terms (the "goods_rule" template). */
  private static JsonObject rules(JsonObject it) {
    return template("Terms", "goods_rule", "content_goods", "Valid", J.s(it, "use_time"),
        "Limit", "Up to " + J.i(it, "limit") + " per person", "How to use", "Show the code at the counter before you order");
  }

  /** A ToShopGoodsDetailTemplateBean: a titled block of left/right rows of one text style. */
  private static JsonObject template(String title, String type, String style, String... leftRight) {
    JsonArray rows = new JsonArray();
    for (int i = 0; i < leftRight.length; i += 2) {
      rows.add(J.o("left", leftRight[i], "right", leftRight[i + 1], "type", "expand", "text_style", style, "data", new JsonArray()));
    }
    return J.o("title", title, "template_type", type, "type", "", "text_style", "title", "data", rows);
  }

  /**
   * One page from start_key (an offset; none is the first page). next_key is the next page's key,
   * or null on the last page. With a holder the page goes into its "shops"; else it is the data.
   */
  private static Env keyed(List<JsonObject> all, Req q, int size, JsonObject holder) {
    int from = Math.min(all.size(), Math.max(0, q.pi("start_key", 0)));
    int to = Math.min(all.size(), from + size);
    String next = to < all.size() ? String.valueOf(to) : null;
    JsonArray page = new JsonArray();
    all.subList(from, to).forEach(page::add);
    if (holder != null) {
      holder.add("shops", page);
      return Env.ok(holder).with("next_key", next).with("next", next != null);
    }
    return Env.list(J.objs(page)).with("next_key", next).with("next", next != null);
  }
}
