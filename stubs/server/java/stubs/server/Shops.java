// Stands in for the app's REST backend (see BackendServer): the home feed and shop lists
// (shops/v3, filters, hot sale, recommended header), shop detail and menu, food detail and search.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubs.server.Router.V7;

/**
 * Browsing routes. Shops, their categories and foods come from the seed; whether a shop is open,
 * how far it is and what delivery costs are worked out per request from the shop's hours, the
 * user's location and the shop's delivery rule.
 */
final class Shops implements Router.Area {

  @Override
  public void register(Router r, State s) {
    r.get(V7 + "shops/v3", q -> shopList(s, q));
    r.get(V7 + "shops/v2", q -> Env.page(v2List(s, q, listed(s, q)), q, 20));
    r.get(V7 + "shops/filters", q -> {
      JsonArray sorts = new JsonArray();
      for (JsonObject o : s.rows("sorts")) {
        sorts.add(J.o("name", J.s(o, "name"), "value", J.s(o, "val")));
      }
      JsonArray cates = new JsonArray();
      for (JsonObject o : s.rows("cuisines")) {
        cates.add(J.o("name", J.s(o, "name"), "value", J.s(o, "id")));
      }
      return Env.list(List.of(J.o("name", "Sort", "values", sorts), J.o("name", "Cuisine", "values", cates)));
    });
    r.get(V7 + "act/hot_sale", q -> {
      JsonObject hot = s.setting("hot_sale");
      JsonArray list = new JsonArray();
      for (JsonElement id : J.arr(hot, "item_ids")) {
        JsonObject f = s.find("foods", id.getAsInt());
        JsonObject shop = f == null ? null : s.find("shops", J.i(f, "shop_id"));
        if (shop != null && J.i(shop, "city_id") == J.i(Launch.city(s, q), "id")) {
          list.add(J.o("id", J.i(f, "id"), "shop_id", J.i(f, "shop_id"), "name", J.s(f, "name"), "image", J.s(f, "image"),
              "jump_url", "au.com.ralleria.customer://shop/" + J.i(f, "shop_id") + "?item_id=" + J.i(f, "id"),
              "price", money(J.d(f, "price")), "act_price", money(J.d(f, "price")), "label", null));
        }
      }
      return J.o("sale_title", J.s(hot, "title"), "data", list);
    });
    r.get(V7 + "home/home_data/v3", q -> J.o("home", Launch.homeCards(s, Launch.city(s, q))));

    r.get(V7 + "shops/{id}/v3", q -> shopData(s, q, shop(s, q.p("id"))));
    r.get(V7 + "shops/{shop_id}/v4", q -> {
      JsonObject shop = shop(s, q.p("shop_id"));
      JsonArray cats = new JsonArray();
      for (JsonObject c : categories(shop)) {
        cats.add(J.o("id", J.i(c, "id"), "image", J.s(c, "image", ""), "name", J.s(c, "name"), "seq", J.i(c, "seq"),
            "shop_id", J.i(shop, "id"), "item_box_virtual_id", "c" + J.i(c, "id"), "items_query_param", "c" + J.i(c, "id"),
            "children", new JsonArray()));
      }
      return J.o("shop_info", shopEn(s, shop, q), "categories", cats, "items_show_style", "list");
    });
    r.get(V7 + "items/shop/{shop_id}/items", q -> menuPage(s, shop(s, q.p("shop_id")), q.p("items_query_param")));
    r.get(V7 + "items/shop/{shop_id}/collect_bill", q -> {
      double min = q.pd("min_price", 0);
      double max = q.pd("max_price", Double.MAX_VALUE);
      List<JsonObject> list = new ArrayList<>();
      for (JsonObject f : foods(s, shop(s, q.p("shop_id")))) {
        if (J.d(f, "price") >= min && J.d(f, "price") <= max && inStock(f)) {
          list.add(food(s, f, 0, null));
        }
      }
      return Env.page(list, q, 20);
    });
    r.get(V7 + "items/shop/{shop_id}/popularize_items", q -> Env.page(hotFoods(s, shop(s, q.p("shop_id"))), q, 20));
    r.post(V7 + "items/shop/{shop_id}/popularize_items", q -> {
      List<JsonObject> hot = hotFoods(s, shop(s, q.p("shop_id")));
      return J.o("title", "Popular", "items", hot.subList(0, Math.min(hot.size(), 6)),
          "page_query_param", hot.size() > 6 ? "page=2" : "");
    });
    r.get(V7 + "items/{item_id}/info", q -> food(s, foodOf(s, q.p("item_id")), 0, null));
    r.get(V7 + "shops/info_by_item_id/{item_id}", q -> {
      JsonObject f = foodOf(s, q.p("item_id"));
      return J.o("item_info", food(s, f, 0, null), "shop_info", shopEn(s, s.find("shops", J.i(f, "shop_id")), q));
    });
    r.get(V7 + "shops/en/{shop_id}", q -> {
      JsonObject shop = shop(s, q.p("shop_id"));
      JsonArray images = new JsonArray();
      for (JsonElement img : J.arr(shop, "images")) {
        images.add(J.o("image", img));
      }
      return J.o("id", J.i(shop, "id"), "name", J.s(shop, "name"), "address", J.s(shop, "addr"),
          "contact_number", J.s(shop, "contact_number"), "location", J.s(shop, "location"), "logo", J.s(shop, "logo"),
          "desc", J.s(shop, "desc"), "image", images, "work_time", week(s, shop));
    });
    r.get(V7 + "shops/{shop_id}/business_time", q -> Env.list(J.objs(week(s, shop(s, q.p("shop_id"))))));
    r.get(V7 + "shops/{shop_id}/image", q -> {
      List<JsonObject> list = new ArrayList<>();
      for (JsonElement img : J.arr(shop(s, q.p("shop_id")), "images")) {
        list.add(J.o("image", img));
      }
      return Env.list(list);
    });
    r.get(V7 + "shops/full_change/{shop_id}", q -> {
      JsonObject shop = shop(s, q.p("shop_id"));
      JsonArray data = new JsonArray();
      for (JsonObject fc : J.objs(shop, "full_change")) {
        JsonArray items = new JsonArray();
        for (JsonElement id : J.arr(fc, "item_ids")) {
          JsonObject f = s.find("foods", id.getAsInt());
          if (f != null) {
            items.add(changeFood(s, f, fc));
          }
        }
        data.add(J.o("change_condition", J.d(fc, "condition"), "item_data", items));
      }
      return J.o("full_change_data", data, "max_change_item_num", 1, "currency_symbol", "$");
    });
    r.post(V7 + "shops/{shop_id}/read_shop_notice", q -> {
      // The shop page marks its notice read for guests too (nothing to keep for them).
      JsonObject u = q.user();
      if (u != null) {
        JsonArray read = u.has("read_notices") ? u.getAsJsonArray("read_notices") : new JsonArray();
        read.add(J.i(shop(s, q.p("shop_id")), "id"));
        u.add("read_notices", read);
      }
      return null;
    });

    r.get(V7 + "shops/search", q -> search(s, q));
    r.get(V7 + "shops/hot/search", q -> Env.list(s.rows("hot_words")));
    r.get(V7 + "items/shop/{shop_id}/search", q -> {
      String word = q.p("search_val", "").toLowerCase(Locale.ROOT);
      List<JsonObject> list = new ArrayList<>();
      for (JsonObject f : foods(s, shop(s, q.p("shop_id")))) {
        if (matches(word, J.s(f, "name"), J.s(f, "desc"))) {
          list.add(food(s, f, 0, null));
        }
      }
      return Env.page(list, q, 20);
    });
    r.post(V7 + "analysis/search/keyword", q -> {
      JsonObject u = q.user();
      s.insert("search_history", J.o("user_id", u == null ? 0 : J.i(u, "id"), "keywords", q.p("keywords"),
          "time", s.time(s.now())));
      return null;
    });
  }

  // ---- lookups ----

  static JsonObject shop(State s, String id) {
    JsonObject shop = null;
    try {
      shop = s.find("shops", Integer.parseInt(id));
    } catch (NumberFormatException e) {
      // falls through to "not found"
    }
    if (shop == null) {
      throw new Env.Fail(404, "Shop not found");
    }
    return shop;
  }

  static JsonObject foodOf(State s, String id) {
    JsonObject f = null;
    try {
      f = s.find("foods", Integer.parseInt(id));
    } catch (NumberFormatException e) {
      // falls through to "not found"
    }
    if (f == null) {
      throw new Env.Fail(404, "Item not found");
    }
    return f;
  }

  static List<JsonObject> categories(JsonObject shop) {
    List<JsonObject> list = J.objs(shop, "categories");
    list.sort(Comparator.comparingInt(c -> J.i(c, "seq")));
    return list;
  }

  /** The shop's foods, by category order then seq. */
  static List<JsonObject> foods(State s, JsonObject shop) {
    List<JsonObject> cats = categories(shop);
    List<JsonObject> list = new ArrayList<>();
    for (JsonObject f : s.rows("foods")) {
      if (J.i(f, "shop_id") == J.i(shop, "id")) {
        list.add(f);
      }
    }
    list.sort(Comparator.<JsonObject>comparingInt(f -> {
      for (int i = 0; i < cats.size(); i++) {
        if (J.i(cats.get(i), "id") == J.i(f, "category_id")) {
          return i;
        }
      }
      return cats.size();
    }).thenComparingInt(f -> J.i(f, "seq")));
    return list;
  }

  static boolean inStock(JsonObject food) {
    return J.i(food, "stock", -1) != 0;
  }

  static String money(double v) {
    return String.format(Locale.ROOT, "$%.2f", v);
  }

  // ---- opening hours ----

  /** Whether the shop takes orders now: status 1 and now inside one of its "HH:mm-HH:mm" spans. */
  static boolean open(State s, JsonObject shop) {
    return J.i(shop, "status") == 1 && openAt(shop, s.zoned(s.now()).toLocalTime());
  }

  static boolean openAt(JsonObject shop, LocalTime t) {
    int m = t.getHour() * 60 + t.getMinute();
    for (JsonElement span : J.arr(shop, "hours")) {
      int[] p = span(span.getAsString());
      if (m >= p[0] && m < p[1]) {
        return true;
      }
    }
    return false;
  }

  /** Minutes of the day from and to, for "HH:mm-HH:mm" ("24:00" is the end of the day). */
  static int[] span(String span) {
    String[] ends = span.split("-");
    int[] out = new int[2];
    for (int i = 0; i < 2; i++) {
      String[] hm = ends[i].trim().split(":");
      out[i] = Integer.parseInt(hm[0]) * 60 + Integer.parseInt(hm[1]);
    }
    return out;
  }

  /** The next seven days' hours, as ShopBusiness {date, business}. */
  static JsonArray week(State s, JsonObject shop) {
    JsonArray days = new JsonArray();
    ZonedDateTime day = s.zoned(s.now());
    for (int i = 0; i < 7; i++, day = day.plusDays(1)) {
      DayOfWeek d = day.getDayOfWeek();
      days.add(J.o("date", d.getDisplayName(TextStyle.FULL, Locale.ENGLISH),
          "business", J.i(shop, "status") == 1 ? J.arr(shop, "hours") : new JsonArray()));
    }
    return days;
  }

  // ---- delivery ----

  /** Metres from the shop to the point, or -1 when the point is unknown. */
  static double metres(JsonObject shop, String latLng) {
    return Geo.metres(J.s(shop, "location"), latLng);
  }

  /**
   * The delivery fee over that distance: the start fee up to start_km, then per_km for each
   * started km beyond; -1 beyond max_km or when the shop does not deliver.
   */
  static double deliveryFee(JsonObject shop, double metres) {
    JsonObject rule = J.obj(shop, "delivery");
    if (rule == null || !J.b(shop, "support_delivery")) {
      return -1;
    }
    double km = Math.max(0, metres) / 1000;
    if (km > J.d(rule, "max_km")) {
      return -1;
    }
    double extra = Math.max(0, Math.ceil(km - J.d(rule, "start_km")));
    return J.money(J.d(rule, "start_fee") + extra * J.d(rule, "per_km"));
  }

  // ---- shop shapes ----

  private static JsonArray tags(JsonObject shop) {
    JsonArray tags = new JsonArray();
    for (JsonObject fo : J.objs(shop, "full_off")) {
      tags.add(J.o("text", money(J.d(fo, "discount")) + " off over " + money(J.d(fo, "condition")),
          "color", "#FF5A00", "bg_color", "#FFF3EC", "border_color", "#FF5A00", "url", ""));
    }
    JsonObject dfd = J.obj(shop, "delivery_fee_discount");
    if (dfd != null) {
      tags.add(J.o("text", money(J.d(dfd, "discount")) + " off delivery over " + money(J.d(dfd, "condition")),
          "color", "#0A8A4A", "bg_color", "#EAF7F0", "border_color", "#0A8A4A", "url", ""));
    }
    return tags;
  }

  /** One shop in a list (ShopV2), its distance and delivery fee from the given point. */
  static JsonObject shopV2(State s, JsonObject shop, String loc) {
    boolean open = open(s, shop);
    double m = loc == null ? -1 : metres(shop, loc);
    double fee = m < 0 ? J.d(J.obj(shop, "delivery"), "start_fee") : deliveryFee(shop, m);
    JsonArray items = new JsonArray();
    for (JsonObject f : foods(s, shop)) {
      if (items.size() < 3) {
        items.add(J.o("id", J.i(f, "id"), "shop_id", J.i(f, "shop_id"), "name", J.s(f, "name"), "price", J.d(f, "price"),
            "desc", J.s(f, "desc"), "image", J.s(f, "image"), "group_price", 0, "group_buy", false));
      }
    }
    String eta = J.i(shop, "eta_minutes") + " min";
    return J.o("id", J.i(shop, "id"), "name", J.s(shop, "name"), "name_en", J.s(shop, "name"), "shop_type", "1",
        "adv_id", null, "shop_logo_box", "", "image", J.s(shop, "image"), "exclusive_image", "",
        "review_score", J.d(shop, "review_score"), "distance_from_customer", Math.max(0, Math.round(m)),
        "distance_text", m < 0 ? "" : Geo.text(m), "is_easi_delivery", J.b(shop, "support_delivery"),
        "shop_status_text", open ? null : J.o("text", J.i(shop, "status") == 1 ? "Opens later" : "Closed",
            "color", "#FFFFFF", "bg_color", "#8E8E93", "border_color", "", "url", ""),
        "cover_tag", null, "operation_tag", null, "operation_desc", null, "is_adv_shop", J.b(shop, "is_adv_shop") ? 1 : 0,
        "delivery_fee_text", fee < 0 ? "No delivery" : money(fee) + " delivery", "delivery_fee_org_text", "",
        "delivery_condition_text", money(J.d(shop, "threshold_amount")) + " minimum", "cuisine", J.s(shop, "cuisine"),
        "eta_text", eta, "eta_text_simple", eta, "format_text", "", "next_business_time_text", open ? "" : "Closed now",
        "sales_text", J.i(shop, "sold_volume") + " sold", "review_count_text", J.i(shop, "reviews_count") + " reviews",
        "is_business", open, "is_can_delivery", fee >= 0, "items", items, "act_items", new JsonArray(),
        "tags", tags(shop));
  }

  /** The full shop (ShopEn, with the fields of Shop) as the shop screens read it. */
  static JsonObject shopEn(State s, JsonObject shop, Req q) {
    JsonObject user = q.user();
    int shopId = J.i(shop, "id");
    boolean open = open(s, shop);
    String loc = q.location();
    double m = loc == null ? -1 : metres(shop, loc);
    double fee = m < 0 ? J.d(J.obj(shop, "delivery"), "start_fee") : deliveryFee(shop, m);
    JsonObject dfd = J.obj(shop, "delivery_fee_discount");
    JsonArray offs = new JsonArray();
    for (JsonObject fo : J.objs(shop, "full_off")) {
      String text = money(J.d(fo, "discount")) + " off orders over " + money(J.d(fo, "condition"));
      offs.add(J.o("id", J.i(fo, "id"), "subsidy_fee", 0, "channel", "merchant", "channel_text", "Shop offer",
          "discount_type", "fix", "discount_condition", J.d(fo, "condition"), "discount", J.d(fo, "discount"),
          "discount_max", J.d(fo, "discount"), "detail", J.o("title", text, "content", J.a(J.o("text", text, "color", "#FF5A00")))));
    }
    boolean noticeRead = false;
    for (JsonElement id : J.arr(user, "read_notices")) {
      noticeRead |= id.getAsInt() == shopId;
    }
    String notice = J.s(shop, "notice", "");
    boolean faved = false;
    for (JsonObject f : s.rows("favs")) {
      faved |= user != null && J.i(f, "user_id") == J.i(user, "id") && J.i(f, "shop_id") == shopId;
    }
    JsonArray merchantCoupons = new JsonArray();
    List<String> offers = new ArrayList<>();
    for (JsonObject c : s.rows("coupons")) {
      if ("merchant".equals(J.s(c, "kind")) && J.i(c, "shop_id") == shopId) {
        merchantCoupons.add(Orders.templateJson(s, c, user));
        offers.add(J.s(c, "name"));
      }
    }
    JsonObject group = user == null ? null : Orders.openGroupOrder(s, user, shopId);
    String hours = J.i(shop, "status") == 1 ? String.join(", ", hoursList(shop)) : "Closed";
    return J.o("id", shopId, "seq", J.i(shop, "seq"), "type", 1, "name", J.s(shop, "name"), "image", J.s(shop, "image"),
        "discount", 0, "discount_type", 0, "location", J.s(shop, "location"), "distance", m < 0 ? 0 : Math.round(m),
        "distance_text", m < 0 ? "" : Geo.text(m), "business", open ? 1 : 0, "update_time", "", "desc", J.s(shop, "desc"),
        "addr", J.s(shop, "addr"), "addr_remark", J.s(shop, "addr_remark"),
        "business_info", J.o("color", open ? "#0A8A4A" : "#8E8E93", "business_text", open ? "" : "Closed",
            "is_business", open, "is_can_make_order", open),
        "delivery_type", 0, "cash_discount", 0, "new_arrival", 0, "hot_sale", 0, "recommend", 0, "exclusive", 0,
        "payment_info", J.o("payment_type", 1, "payment_type_name", "Online payment"),
        "points", J.d(shop, "review_score"), "points_text", String.valueOf(J.d(shop, "review_score")),
        "brief_info", J.s(shop, "desc"), "threshold_amount", J.d(shop, "threshold_amount"),
        "contact_number", J.s(shop, "contact_number"), "real_contact_number", J.s(shop, "contact_number"),
        "vat_rate", J.d(shop, "vat_rate"), "is_vat_included", J.b(shop, "is_vat_included"),
        "currency_symbol", "$", "currency_symbol_iso", "AUD", "has_discount", offs.size() > 0,
        "collect_bill_min", 1, "collect_bill_max", 10, "status", J.i(shop, "status"), "pickup_type", 0,
        "is_self_pick", J.b(shop, "self_pick"), "is_support_delivery", J.b(shop, "support_delivery"),
        "is_can_delivery", fee >= 0, "delivery_fee_discount", dfd == null ? 0 : J.d(dfd, "discount"),
        "delivery_fee_discount_condition", dfd == null ? 0 : J.d(dfd, "condition"),
        "has_delivery_fee_discount", dfd == null ? 0 : 1, "delivery_fee_discount_type", 0,
        "shop_area_id", J.i(s.find("cities", J.i(shop, "city_id")), "base_area_id"), "shop_order_fee_discount", 0,
        "today_business_time", hours, "has_collect", faved, "is_adv_shop", J.b(shop, "is_adv_shop"),
        "offdiscount", offs,
        "head_info_display", J.o("busy_message", "", "show_shop_notice", !notice.isEmpty() && !noticeRead,
            "shop_notice", notice, "tasks", new JsonArray()),
        "shop_type", "1", "shop_style_id", 0, "shop_logo_box", "", "sold_volume", J.i(shop, "sold_volume"),
        "merchant_coupon", J.o("items", merchantCoupons, "total_fee", 0, "total_fee_text", String.join(", ", offers)),
        "is_online_shop", true, "label_click_events", new JsonArray(), "is_third_delivery_fee", false,
        "notice_msg", notice, "notice_msg_scheme", "", "avg_score", J.d(shop, "review_score"),
        "ratings", String.valueOf(J.d(shop, "review_score")), "review_list", new JsonArray(),
        "reviews_count", J.i(shop, "reviews_count"), "share_shop", true, "average_amount", J.s(shop, "average_amount", ""),
        "image_main", J.s(shop, "image_main", ""), "item_list_query_param", "",
        "last_friends_order_id", group == null ? 0 : J.i(group, "id"), "open_friends_order", J.b(shop, "open_friends_order"));
  }

  static List<String> hoursList(JsonObject shop) {
    List<String> list = new ArrayList<>();
    for (JsonElement e : J.arr(shop, "hours")) {
      list.add(e.getAsString());
    }
    return list;
  }

  /** shops/{id}/v3: the shop, its whole menu by category, and a cart to restore when asked. */
  private static JsonObject shopData(State s, Req q, JsonObject shop) {
    int shopId = J.i(shop, "id");
    JsonArray cats = new JsonArray();
    List<JsonObject> foods = foods(s, shop);
    for (JsonObject c : categories(shop)) {
      JsonArray items = new JsonArray();
      for (JsonObject f : foods) {
        if (J.i(f, "category_id") == J.i(c, "id")) {
          items.add(food(s, f, 0, null));
        }
      }
      cats.add(J.o("id", J.i(c, "id"), "name", J.s(c, "name"), "image", J.s(c, "image", ""), "seq", J.i(c, "seq"),
          "shop_id", shopId, "update_time", "", "items", items));
    }
    JsonObject orderItems = null;
    JsonObject user = q.user();
    if (user != null && q.pi("order_id", 0) > 0) {
      orderItems = Orders.orderAgain(s, user, shopId, q.pi("order_id", 0));
    } else if (user != null && q.pi("friends_order_id", 0) > 0) {
      orderItems = Cart.groupItems(s, user, shopId, q.pi("friends_order_id", 0));
    }
    return J.o("shop_info", shopEn(s, shop, q), "categories", cats, "order_items", orderItems, "items_show_style", "list");
  }

  /**
   * One category of the menu for items_query_param "c<category id>" (empty: the first category).
   * The first food carries the previous category's parameter (slip_direction_up), the last the
   * next one's, which is how the menu screen pages up and down.
   */
  private static Env menuPage(State s, JsonObject shop, String param) {
    List<JsonObject> cats = categories(shop);
    int at = 0;
    for (int i = 0; i < cats.size(); i++) {
      if (("c" + J.i(cats.get(i), "id")).equals(param)) {
        at = i;
      }
    }
    List<JsonObject> list = new ArrayList<>();
    if (!cats.isEmpty()) {
      for (JsonObject f : foods(s, shop)) {
        if (J.i(f, "category_id") == J.i(cats.get(at), "id")) {
          list.add(food(s, f, 0, null));
        }
      }
    }
    if (!list.isEmpty()) {
      if (at + 1 < cats.size()) {
        list.get(list.size() - 1).addProperty("items_query_param", "c" + J.i(cats.get(at + 1), "id"));
      }
      if (at > 0 && (list.size() > 1 || at + 1 >= cats.size())) {
        list.get(0).addProperty("items_query_param", "c" + J.i(cats.get(at - 1), "id"));
        list.get(0).addProperty("slip_direction_up", true);
      }
    }
    return Env.list(list);
  }

  private static List<JsonObject> hotFoods(State s, JsonObject shop) {
    List<JsonObject> list = new ArrayList<>();
    for (JsonElement id : J.arr(shop, "hot_item_ids")) {
      JsonObject f = s.find("foods", id.getAsInt());
      if (f != null) {
        list.add(food(s, f, 0, null));
      }
    }
    return list;
  }

  // ---- foods ----

  /**
   * A food as ShopFood. count and chosen (option id -> count) describe a cart line; with no
   * choice every option has count 0.
   */
  static JsonObject food(State s, JsonObject f, int count, Map<Integer, Integer> chosen) {
    JsonArray groups = new JsonArray();
    for (JsonObject g : J.objs(f, "option_groups")) {
      JsonArray options = new JsonArray();
      for (JsonObject o : J.objs(g, "options")) {
        Integer n = chosen == null ? null : chosen.get(J.i(o, "id"));
        options.add(J.o("id", J.i(o, "id"), "name", J.s(o, "name"), "price", J.d(o, "price"), "stock", J.i(o, "stock", -1),
            "limit", 0, "option_group_id", J.i(g, "id"), "desc", "", "group_buy", 0, "group_price", 0, "package_fee", 0,
            "act_limit", 0, "act_stock", 0, "count", n == null ? 0 : n, "type", J.s(g, "type", "")));
      }
      groups.add(J.o("id", J.i(g, "id"), "name", J.s(g, "name"), "desc", "", "item_id", J.i(f, "id"), "limit", J.i(g, "limit"),
          "mode", J.i(g, "mode"), "min", J.i(g, "min"), "type", J.s(g, "type", ""), "options", options));
    }
    JsonObject shop = s.find("shops", J.i(f, "shop_id"));
    double price = J.d(f, "price");
    return J.o("id", J.i(f, "id"), "shop_id", J.i(f, "shop_id"), "name", J.s(f, "name"), "desc", J.s(f, "desc"),
        "image", J.s(f, "image"), "images", J.a(J.s(f, "image")), "price", price, "group_price", 0,
        "total_price", J.money(price * count), "total_org_price", J.money(price * count),
        "package_fee", J.d(f, "package_fee"), "tag_label", "", "update_time", "", "type", "", "label", "",
        "mark_text", J.i(f, "sales") > 0 ? J.i(f, "sales") + " sold" : "", "user_favorite_tag", "",
        "price_exclusive_packaging_cost", price, "group_price_exclusive_packaging_cost", 0,
        "act_stock", 0, "act_limit", 0, "act_text", "", "group_buy", 0, "stock", J.i(f, "stock", -1), "count", count,
        "seq", J.i(f, "seq"), "unit", 1, "option_groups", groups, "is_multiple_sku", false,
        "vat_rate", J.d(shop, "vat_rate"), "tobacco_alcohol", J.i(f, "tobacco_alcohol"), "is_registered_for_vat", 1,
        "is_vat_included", J.b(shop, "is_vat_included") ? 1 : 0, "category_id", J.i(f, "category_id"),
        "item_box_virtual_id", "c" + J.i(f, "category_id"), "sale_label", null);
  }

  /** A trade-in food: type "change" at the trade-in price, once the order reaches the condition. */
  static JsonObject changeFood(State s, JsonObject f, JsonObject fullChange) {
    JsonObject o = food(s, f, 0, null);
    o.addProperty("type", "change");
    o.addProperty("price", J.d(fullChange, "price"));
    o.addProperty("price_exclusive_packaging_cost", J.d(fullChange, "price"));
    return o;
  }

  // ---- lists and search ----

  /** The city's shops after the list filters (cate_id, tag, s), in the asked order (statistics). */
  static List<JsonObject> listed(State s, Req q) {
    int city = J.i(Launch.city(s, q), "id");
    int cate = q.pi("cate_id", 0);
    // The list's filter chips (the sort filter's explicit values) come as statistics, links as tag.
    String tag = q.p("tag", "").isEmpty() ? q.p("statistics", "") : q.p("tag", "");
    String word = q.p("s", "").toLowerCase(Locale.ROOT);
    String loc = q.location();
    List<JsonObject> list = new ArrayList<>();
    for (JsonObject shop : s.rows("shops")) {
      if (J.i(shop, "city_id") != city || (cate > 0 && J.i(shop, "cuisine_id") != cate)
          || ("free_delivery".equals(tag) && J.obj(shop, "delivery_fee_discount") == null)
          || ("discount".equals(tag) && J.arr(shop, "full_off").size() == 0)
          || !matches(word, J.s(shop, "name"), J.s(shop, "cuisine"))) {
        continue;
      }
      list.add(shop);
    }
    Map<JsonObject, Double> dist = new HashMap<>();
    for (JsonObject shop : list) {
      dist.put(shop, loc == null ? 0 : metres(shop, loc));
    }
    Comparator<JsonObject> order;
    switch (q.p("statistics", "")) {
      case "distance":
        order = Comparator.comparingDouble(dist::get);
        break;
      case "score":
        order = Comparator.comparingDouble(shop -> -J.d(shop, "review_score"));
        break;
      case "sales":
        order = Comparator.comparingInt(shop -> -J.i(shop, "sold_volume"));
        break;
      default:
        order = Comparator.comparingInt(shop -> J.i(shop, "seq"));
    }
    list.sort(Comparator.<JsonObject, Boolean>comparing(shop -> !open(s, shop)).thenComparing(order));
    return list;
  }

  private static List<JsonObject> v2List(State s, Req q, List<JsonObject> shops) {
    List<JsonObject> list = new ArrayList<>();
    for (JsonObject shop : shops) {
      list.add(shopV2(s, shop, q.location()));
    }
    return list;
  }

  static boolean matches(String word, String... texts) {
    if (word == null || word.isEmpty()) {
      return true;
    }
    for (String t : texts) {
      if (t != null && t.toLowerCase(Locale.ROOT).contains(word)) {
        return true;
      }
    }
    return false;
  }

  /** shops/v3: one page of the filtered list with its filters (ShopV3); next says more follow. */
  private static Env shopList(State s, Req q) {
    JsonObject city = Launch.city(s, q);
    Env page = Env.page(v2List(s, q, listed(s, q)), q, 20);
    JsonObject body = page.body.getAsJsonObject();
    JsonArray cates = new JsonArray();
    // The first category is the one the list starts on: all of them.
    cates.add(J.o("id", 0, "name", "All", "image", "", "val", ""));
    for (JsonObject c : s.rows("cuisines")) {
      cates.add(J.o("id", J.i(c, "id"), "name", J.s(c, "name"), "image", J.s(c, "image"), "val", J.s(c, "id")));
    }
    JsonObject cuisine = s.find("cuisines", q.pi("cate_id", 0));
    String title = cuisine != null ? J.s(cuisine, "name") : J.s(city, "name");
    JsonObject data = J.o("title", title, "shops", body.get("data"),
        "filters", J.o("sort_filter", J.o("explicit", s.table("tags"), "value", s.table("sorts")), "cate_filter", cates),
        "source_id", q.p("cate_id", "home"), "source_name", title);
    return Env.ok(data).with("next", body.get("next")).with("next_key", body.get("next_key"))
        .with("count", body.get("count"));
  }

  /**
   * shops/search: two tabs, shops and dishes, for the keyword "s"; each tab holds one page and a
   * "next" link ("?page=N") when more follow.
   */
  private static Env search(State s, Req q) {
    String word = q.p("s", "").toLowerCase(Locale.ROOT);
    int city = J.i(Launch.city(s, q), "id");
    String loc = q.location();
    List<JsonObject> shops = new ArrayList<>();
    List<JsonObject> goods = new ArrayList<>();
    for (JsonObject shop : s.rows("shops")) {
      if (J.i(shop, "city_id") != city) {
        continue;
      }
      boolean open = open(s, shop);
      boolean dish = false;
      for (JsonObject f : foods(s, shop)) {
        if (!word.isEmpty() && matches(word, J.s(f, "name"), J.s(f, "desc"))) {
          dish = true;
          goods.add(J.o("id", J.i(f, "id"), "shop_id", J.i(shop, "id"), "shop_type", "1", "shop_name", J.s(shop, "name"),
              "name", J.s(f, "name"), "image", J.s(f, "image"), "price", money(J.d(f, "price")), "original_price", "",
              "is_business", open, "jump_url", "au.com.ralleria.customer://shop/" + J.i(shop, "id") + "?item_id=" + J.i(f, "id"),
              "review_score", J.d(shop, "review_score"), "price_tag", null, "tags", new JsonArray(),
              "text_one", J.a(J.s(shop, "name")), "text_two", J.a(J.s(f, "desc"))));
        }
      }
      if (word.isEmpty() || dish || matches(word, J.s(shop, "name"), J.s(shop, "cuisine"))) {
        double m = loc == null ? -1 : metres(shop, loc);
        shops.add(J.o("id", J.i(shop, "id"), "shop_id", J.i(shop, "id"), "shop_type", "1", "shop_name", J.s(shop, "name"),
            "name", J.s(shop, "name"), "image", J.s(shop, "image"), "is_business", open,
            "jump_url", "au.com.ralleria.customer://shop/" + J.i(shop, "id"), "review_score", J.d(shop, "review_score"),
            "tags_one", J.o("text", J.s(shop, "cuisine"), "color", "#8E8E93", "bg_color", "", "border_color", "", "url", ""),
            "tags_two", tags(shop), "tags", tags(shop),
            "text_one", J.a(J.i(shop, "eta_minutes") + " min", m < 0 ? "" : Geo.text(m)),
            "text_two", J.a(money(J.d(shop, "threshold_amount")) + " minimum")));
      }
    }
    return Env.list(List.of(tab(q, "Shops", "shop", shops, !shops.isEmpty()),
        tab(q, "Dishes", "goods", goods, shops.isEmpty())));
  }

  private static JsonObject tab(Req q, String name, String type, List<JsonObject> all, boolean selected) {
    int size = 10;
    int page = Math.max(1, q.pi("page", 1));
    int from = Math.min(all.size(), (page - 1) * size);
    int to = Math.min(all.size(), from + size);
    return J.o("name", name, "type", type, "result", all.subList(from, to), "default_selected", selected,
        "next", to < all.size() ? "?page=" + (page + 1) + "&search_type=" + type : "");
  }
}
