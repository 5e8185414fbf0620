// Stands in for the app's REST backend (see BackendServer): rating an order (the shop with its
// scores, tags, liked dishes and photos by upload name; the courier with attitude and tags), the
// courier tip, and the shop's review list with likes and its score header.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubs.server.Router.V7;

/**
 * Shop reviews are rows of "reviews" (seeded ones and those users write), one per order; courier
 * reviews are rows of "courier_reviews". Rating the shop marks the order reviewed and moves the
 * shop's score. Photos are the names the app uploaded them under; answers give them as URLs.
 */
final class Reviews implements Router.Area {

  @Override
  public void register(Router r, State s) {
    r.get(V7 + "orders/review/shop", q -> rateShop(s, q, rated(s, q)));
    r.post(V7 + "orders/review/shop", q -> {
      JsonObject o = rated(s, q);
      if (J.b(o, "reviewed")) {
        return Env.fail(400, "You have already rated this order");
      }
      write(s, q, s.insert("reviews", J.o("shop_id", J.i(o, "shop_id"), "order_id", J.i(o, "id"),
          "user_id", J.i(o, "user_id"), "likes", new JsonArray(), "time", s.time(s.now()))), true);
      if (!q.p("courier_delivery_man_attitude", "").isEmpty()) {
        writeCourier(s, o, q.p("courier_delivery_man_attitude"), q.p("courier_user_review", ""), q.p("courier_tab", ""));
      }
      return Env.ok(null, "Thanks for your review");
    });
    r.put(V7 + "orders/review/shop", q -> {
      JsonObject o = rated(s, q);
      write(s, q, review(s, o, true), false);
      return Env.ok(null, "Review updated");
    });
    r.post(V7 + "orders/additional/review", q -> {
      JsonObject rv = review(s, rated(s, q), true);
      rv.addProperty("additional_comment", q.p("user_review", ""));
      rv.add("additional_image", names(q.p("image", "")));
      rv.addProperty("additional_time", s.time(s.now()));
      return Env.ok(null, "Thanks for your review");
    });
    r.delete(V7 + "orders/review/shop", q -> {
      JsonObject o = rated(s, q);
      JsonObject rv = review(s, o, true);
      bump(s.find("shops", J.i(o, "shop_id")), score(rv), -1);
      s.remove("reviews", J.i(rv, "id"));
      o.addProperty("review_deleted", true);
      return Env.ok(null, "Review deleted");
    });
    r.post(V7 + "orders/review", q -> {
      JsonObject o = rated(s, q);
      if (J.b(o, "reviewed")) {
        return Env.fail(400, "You have already rated this order");
      }
      JsonObject rv = s.insert("reviews", J.o("shop_id", J.i(o, "shop_id"), "order_id", J.i(o, "id"), "user_id", J.i(o, "user_id"),
          "likes", new JsonArray(), "time", s.time(s.now())));
      rv.addProperty("package", q.pi("taste", 5));
      write(s, q, rv, true);
      if (q.pi("delivery_man_attitude", 0) > 0) {
        writeCourier(s, o, q.p("delivery_man_attitude"), q.p("courier_review", ""), "");
      }
      return Env.ok(null, "Thanks for your review");
    });

    r.get(V7 + "orders/review/courier", q -> rateCourier(s, courierOrder(s, q)));
    r.post(V7 + "orders/review/courier", q -> {
      JsonObject o = courierOrder(s, q);
      if (courierReview(s, o) != null) {
        return Env.fail(400, "You have already rated this courier");
      }
      writeCourier(s, o, q.p("delivery_man_attitude", ""), q.p("user_review", ""), q.p("courier_tab", ""));
      return Env.ok(null, "Thanks for your review");
    });
    r.put(V7 + "orders/review/courier", q -> {
      JsonObject o = courierOrder(s, q);
      if (courierReview(s, o) == null) {
        return Env.fail(404, "There is no review to change");
      }
      writeCourier(s, o, q.p("delivery_man_attitude", ""), q.p("user_review", ""), q.p("courier_tab", ""));
      return Env.ok(null, "Review updated");
    });
    r.delete(V7 + "orders/review/courier", q -> {
      JsonObject o = courierOrder(s, q);
      JsonObject cr = courierReview(s, o);
      if (cr == null) {
        return Env.fail(404, "There is no review to delete");
      }
      s.remove("courier_reviews", J.i(cr, "id"));
      o.addProperty("courier_review_deleted", true);
      return Env.ok(null, "Review deleted");
    });
    r.get(V7 + "orders/reward/courier/paid/{order_id}", q -> {
      JsonObject o = Orders.own(s, q, q.pi("order_id", 0));
      return J.d(o, "tip_paid") > 0 ? J.o("reward_text", "You tipped " + Shops.money(J.d(o, "tip_paid")))
          : Env.fail(1, "No tip has been paid for this order");
    });
    r.put(V7 + "orders/reward/courier/{order_id}", q -> {
      JsonObject o = courierOrder(s, q);
      JsonObject b = q.body();
      double price = J.d(b, "reward_price");
      double amount = J.money("ratio".equals(J.s(b, "reward_type")) ? J.d(J.obj(o, "funding"), "items_total") * price / 100 : price);
      if (J.d(o, "tip_paid") > 0 || !tipOpen(o)) {
        return Env.fail(400, "This order can no longer take a tip");
      }
      if (amount < 1 || amount > 100) {
        return Env.fail(400, "Please choose a tip between $1 and $100");
      }
      JsonObject p = Pay.open(s, q.needUser(), "tip", J.i(o, "id"), amount, "Tip for order #" + J.i(o, "id"),
          s.now() + J.i(s.setting("settings"), "pay_minutes", 15) * 60_000L);
      return J.o("order_id", J.s(o, "id"), "txn_no", J.s(p, "txn_no"), "price", Shops.money(amount));
    });

    r.get(V7 + "shops/{shop_id}/review", q -> {
      int filter = q.pi("page_args", 0);
      List<JsonObject> list = new ArrayList<>();
      JsonObject u = q.user();
      for (JsonObject rv : ofShop(s, J.i(Shops.shop(s, q.p("shop_id")), "id"))) {
        if (passes(rv, filter)) {
          list.add(bean(s, q, rv, u));
        }
      }
      return Env.page(list, q, 20);
    });
    r.get(V7 + "shops/shop/rate/{shop_id}", q -> {
      JsonObject shop = Shops.shop(s, q.p("shop_id"));
      List<JsonObject> all = ofShop(s, J.i(shop, "id"));
      double taste = 0;
      double pack = 0;
      for (JsonObject rv : all) {
        taste += J.d(rv, "taste");
        pack += J.d(rv, "package");
      }
      taste = all.isEmpty() ? J.d(shop, "review_score") : Math.round(taste / all.size() * 10) / 10.0;
      pack = all.isEmpty() ? J.d(shop, "review_score") : Math.round(pack / all.size() * 10) / 10.0;
      JsonArray filters = new JsonArray();
      String[] names = {"All", "With photos", "Good", "Poor"};
      for (int i = 0; i < names.length; i++) {
        int n = 0;
        for (JsonObject rv : all) {
          n += passes(rv, i) ? 1 : 0;
        }
        filters.add(J.o("text", names[i], "count", String.valueOf(n), "page_args", i, "empty_tip", "No reviews here yet"));
      }
      double avg = J.d(shop, "review_score");
      return J.o("score", J.o("avg", avg, "avg_text", String.valueOf(avg), "taste", taste, "taste_text", String.valueOf(taste),
          "package", pack, "package_text", String.valueOf(pack)), "filter_text", filters);
    });
    r.get(V7 + "shops/review/car/{review_id}", q -> {
      JsonObject rv = s.find("reviews", q.pi("review_id", 0));
      if (rv == null) {
        return Env.fail(404, "Review not found");
      }
      List<JsonObject> foods = new ArrayList<>();
      for (JsonElement id : J.arr(rv, "items_good")) {
        JsonObject f = s.find("foods", id.getAsInt());
        if (f != null) {
          foods.add(Shops.food(s, f, 0, null));
        }
      }
      return Env.list(foods);
    });
    r.post(V7 + "orders/review/like", q -> {
      JsonObject u = q.needUser();
      JsonObject rv = s.find("reviews", J.i(q.body(), "review_id"));
      if (rv == null) {
        return Env.fail(404, "Review not found");
      }
      JsonArray likes = new JsonArray();
      for (JsonElement id : J.arr(rv, "likes")) {
        if (id.getAsInt() != J.i(u, "id")) {
          likes.add(id);
        }
      }
      if (J.b(q.body(), "is_like")) {
        likes.add(J.i(u, "id"));
      }
      rv.add("likes", likes);
      return null;
    });
    // No translation engine here: the texts come back as they are.
    r.get(V7 + "translate", q -> {
      JsonObject rv = s.find("reviews", q.pi("review_id", 0));
      if (rv == null) {
        return Env.fail(404, "Review not found");
      }
      return J.o("shop_review_translate", J.s(rv, "shop_review", ""), "additional_shop_comment_translate", "",
          "user_review_translate", J.s(rv, "user_review", ""), "additional_comment_translate", J.s(rv, "additional_comment", ""));
    });
  }

  // ---- shop reviews ----

  /** The user's own completed order of the order_id parameter. */
  private static JsonObject rated(State s, Req q) {
    JsonObject o = Orders.own(s, q, q.pi("order_id", 0));
    if (J.i(o, "status") != Orders.COMPLETED) {
      throw new Env.Fail(400, "Only completed orders can be rated");
    }
    return o;
  }

  private static JsonObject review(State s, JsonObject o, boolean must) {
    for (JsonObject rv : s.rows("reviews")) {
      if (J.i(rv, "order_id") == J.i(o, "id")) {
        return rv;
      }
    }
    if (must) {
      throw new Env.Fail(404, "There is no review for this order");
    }
    return null;
  }

  private static List<JsonObject> ofShop(State s, int shopId) {
    List<JsonObject> list = new ArrayList<>();
    for (JsonObject rv : s.rows("reviews")) {
      if (J.i(rv, "shop_id") == shopId) {
        list.add(0, rv);
      }
    }
    return list;
  }

  private static int score(JsonObject rv) {
    return (int) Math.round((J.d(rv, "taste") + J.d(rv, "package") + J.d(rv, "service_attitude")) / 3);
  }

  /** Filter 0 all, 1 with photos, 2 good (4-5), 3 poor (1-2). */
  private static boolean passes(JsonObject rv, int filter) {
    return filter == 1 ? J.arr(rv, "images").size() > 0 : filter == 2 ? score(rv) >= 4 : filter != 3 || score(rv) <= 2;
  }

  /** Adds (sign 1) or takes back (sign -1) one review's score in the shop's average. */
  private static void bump(JsonObject shop, int score, int sign) {
    int n = J.i(shop, "reviews_count");
    int m = Math.max(0, n + sign);
    double avg = m == 0 ? 0 : (J.d(shop, "review_score") * n + sign * score) / m;
    shop.addProperty("reviews_count", m);
    shop.addProperty("review_score", Math.round(avg * 10) / 10.0);
  }

  private static JsonArray names(String csv) {
    JsonArray a = new JsonArray();
    for (String part : csv.split(",")) {
      if (!part.trim().isEmpty()) {
        a.add(part.trim().replaceAll(".*/", ""));
      }
    }
    return a;
  }

  private static JsonArray ids(String csv) {
    JsonArray a = new JsonArray();
    for (String part : csv.split(",")) {
      try {
        a.add(Long.parseLong(part.trim()));
      } catch (NumberFormatException e) {
        // not an item id: left out
      }
    }
    return a;
  }

  /** Fills a review from the ShopRate form (scores 1-5); a new one counts in the shop's score. */
  private static void write(State s, Req q, JsonObject rv, boolean isNew) {
    JsonObject shop = s.find("shops", J.i(rv, "shop_id"));
    if (!isNew) {
      bump(shop, score(rv), -1);
    }
    for (String k : new String[] {"taste", "package", "service_attitude"}) {
      int v = q.pi(k, J.i(rv, k, 5));
      rv.addProperty(k, Math.max(1, Math.min(5, v)));
    }
    rv.addProperty("user_review", q.p("user_review", ""));
    rv.add("images", names(q.p("image", "")));
    rv.add("items_good", ids(q.p("items_good", "")));
    rv.add("items_bad", ids(q.p("items_bad", "")));
    rv.addProperty("is_anoymous", Math.max(0, q.pi("is_anoymous", 0)));
    rv.addProperty("edit_time", s.time(s.now()));
    bump(shop, score(rv), 1);
    JsonObject o = s.find("orders", J.i(rv, "order_id"));
    o.addProperty("reviewed", true);
    o.addProperty("review_deleted", false);
  }

  private static String url(Req q, JsonElement name) {
    return Me.fileUrl(q, name.getAsString());
  }

  private static JsonArray urls(Req q, JsonArray names) {
    JsonArray a = new JsonArray();
    for (JsonElement n : names) {
      a.add(url(q, n));
    }
    return a;
  }

  /** RateShop: the order's review (or an empty form), its tags by rating and the dishes to rate. */
  private static JsonObject rateShop(State s, Req q, JsonObject o) {
    JsonObject rv = review(s, o, false);
    JsonObject shop = s.find("shops", J.i(o, "shop_id"));
    JsonArray items = new JsonArray();
    for (JsonObject line : J.objs(o, "lines")) {
      items.add(J.o("id", J.i(line, "item_id"), "name", J.s(line, "name")));
    }
    return J.o("status", 0, "is_delete", J.b(o, "review_deleted"), "items_good", rv == null ? new JsonArray() : J.arr(rv, "items_good"),
        "items_bad", rv == null ? new JsonArray() : J.arr(rv, "items_bad"), "taste", rv == null ? "" : J.s(rv, "taste"),
        "package", rv == null ? "" : J.s(rv, "package"), "service_attitude", rv == null ? "" : J.s(rv, "service_attitude"),
        "images", rv == null ? new JsonArray() : urls(q, J.arr(rv, "images")), "shop_review", rv == null ? "" : J.s(rv, "shop_review", ""),
        "shop_tag", s.setting("review_tags"), "user_review", rv == null ? "" : J.s(rv, "user_review", ""),
        "is_anoymous", rv == null ? 0 : J.i(rv, "is_anoymous"),
        "shop_info", J.o("logo", J.s(shop, "logo"), "name", J.s(shop, "name"), "departure_time",
            o.has("complete_ts") ? "Delivered " + s.time(J.l(o, "complete_ts")) : ""),
        "item_info", items);
  }

  /** ShopReview.ReviewsBean: one review in the shop's list, as the viewer sees it. */
  private static JsonObject bean(State s, Req q, JsonObject rv, JsonObject viewer) {
    JsonObject author = s.find("users", J.i(rv, "user_id"));
    String name = J.i(rv, "is_anoymous") == 1 ? "Anonymous" : author != null ? J.s(author, "nick_name") : J.s(rv, "name", "");
    JsonArray liked = new JsonArray();
    for (JsonElement id : J.arr(rv, "items_good")) {
      JsonObject f = s.find("foods", id.getAsInt());
      if (f != null) {
        liked.add(J.s(f, "name"));
      }
    }
    boolean isLike = false;
    for (JsonElement id : J.arr(rv, "likes")) {
      isLike |= viewer != null && id.getAsInt() == J.i(viewer, "id");
    }
    return J.o("id", J.i(rv, "id"), "create_time", J.s(rv, "time"), "phone_number", name, "rating", score(rv) + ".0",
        "user_review", J.s(rv, "user_review", ""), "score", score(rv), "is_like", isLike, "like_count", J.arr(rv, "likes").size(),
        "shop_review", J.s(rv, "shop_review", ""), "additional_shop_comment", "", "user_add_time", J.s(rv, "additional_time", ""),
        "additional_comment", J.s(rv, "additional_comment", ""), "head_icon", author == null || J.i(rv, "is_anoymous") == 1
            ? "" : J.s(author, "head_icon", ""), "items_good", liked, "images", urls(q, J.arr(rv, "images")),
        "additional_image", urls(q, J.arr(rv, "additional_image")), "review_time", J.s(rv, "time"));
  }

  // ---- the courier ----

  /** The user's own delivered order of the order_id parameter (path or field). */
  private static JsonObject courierOrder(State s, Req q) {
    JsonObject o = Orders.own(s, q, q.pi("order_id", 0));
    if (J.i(o, "delivery_type") != 0 || !J.b(o, "is_paid")) {
      throw new Env.Fail(400, "This order has no courier to rate");
    }
    return o;
  }

  /** The order's courier: the one it names, else the first courier of the shop's city (then kept). */
  static JsonObject courier(State s, JsonObject o) {
    JsonObject c = s.find("couriers", J.i(o, "courier_id"));
    if (c == null) {
      int city = J.i(s.find("shops", J.i(o, "shop_id")), "city_id");
      for (JsonObject x : s.rows("couriers")) {
        if (c == null && J.i(x, "city_id") == city) {
          c = x;
        }
      }
      if (c != null) {
        o.addProperty("courier_id", J.i(c, "id"));
      }
    }
    return c;
  }

  static JsonObject courierReview(State s, JsonObject o) {
    for (JsonObject cr : s.rows("courier_reviews")) {
      if (J.i(cr, "order_id") == J.i(o, "id")) {
        return cr;
      }
    }
    return null;
  }

  private static void writeCourier(State s, JsonObject o, String attitude, String text, String tabs) {
    if (!attitude.matches("[1-5]")) {
      throw new Env.Fail(400, "Please rate the courier");
    }
    JsonObject cr = courierReview(s, o);
    if (cr == null) {
      JsonObject c = courier(s, o);
      cr = s.insert("courier_reviews", J.o("order_id", J.i(o, "id"), "user_id", J.i(o, "user_id"),
          "courier_id", c == null ? 0 : J.i(c, "id"), "time", s.time(s.now())));
    }
    cr.addProperty("delivery_man_attitude", attitude);
    cr.addProperty("courier_review", text);
    JsonArray tab = new JsonArray();
    for (JsonElement id : ids(tabs)) {
      tab.add(id.getAsInt());
    }
    cr.add("courier_tab", tab);
    o.addProperty("courier_review_deleted", false);
  }

  private static boolean tipOpen(JsonObject o) {
    return J.i(o, "status") == Orders.COMPLETED || J.i(o, "status") == 3;
  }

  /** The tip choices (OrderFeeTipItem): the seed's courier_tips and an amount of the user's own. */
  static JsonArray tipItems(State s) {
    JsonArray items = new JsonArray();
    for (JsonElement v : J.arr(s.data, "courier_tips")) {
      double fee = v.getAsDouble();
      items.add(J.o("name", Shops.money(fee), "type", "fix", "max", fee, "min", fee, "value", fee, "fee", fee,
          "is_customize", false));
    }
    items.add(J.o("name", "Other", "type", "fix", "max", 100, "min", 1, "value", 0, "fee", 0, "is_customize", true));
    return items;
  }

  /** RateCourier: the courier, the tags to choose from, the user's review and the tip offer. */
  private static JsonObject rateCourier(State s, JsonObject o) {
    JsonObject c = courier(s, o);
    JsonObject cr = courierReview(s, o);
    JsonObject tags = s.setting("courier_tags");
    double tip = J.d(o, "tip_paid");
    return J.o("status", 0, "is_delete", J.b(o, "courier_review_deleted"), "good", J.arr(tags, "good"),
        "normal", J.arr(tags, "normal"), "bad", J.arr(tags, "bad"),
        "delivery_man_attitude", cr == null ? "" : J.s(cr, "delivery_man_attitude"),
        "courier_review", cr == null ? "" : J.s(cr, "courier_review", ""), "courier_tab", cr == null ? new JsonArray() : J.arr(cr, "courier_tab"),
        "courier_info", J.o("head_icon", J.s(c, "head_icon", ""), "name", J.s(c, "name", ""), "driving_type", J.s(c, "driving_type", ""),
            "driving_time", c == null ? "" : "Delivering since " + J.s(c, "since"), "id", J.i(c, "id")),
        "reward_data", J.o("title", "Tip your courier", "tip_text", "The whole tip goes to your courier",
            "reward_text", tip > 0 ? "You tipped " + Shops.money(tip) : "", "is_reward", tip > 0,
            "data", J.o("is_required", false, "item", tipItems(s), "default_select", 0),
            "is_open", tip == 0 && tipOpen(o), "currency_symbol", "$"));
  }
}
