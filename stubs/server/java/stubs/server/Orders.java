// Stands in for the app's REST backend (see BackendServer): checkout (pre-order, price preview
// with delivery fee, shop discounts and coupons, delivery times), placing the order, the order
// list and detail, cancel, confirm receipt, pick-up and reminders.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static stubs.server.Router.V7;

/**
 * Orders are rows of the "orders" table: the priced lines, the address and the money worked out
 * when the order was placed (funding), the status (0 waiting for the shop, 1 preparing, 2 courier
 * assigned, 3 on the way, 4 completed, 100 cancelled) and is_paid (paid_with / paid_name: the
 * method that paid). A new order is unpaid; paying is done by the payment routes (see
 * {@link #markPaid}). An unpaid order not paid within the settings' pay_minutes is cancelled when
 * next read, and its coupons are given back; a paid one moves on as it is read, one status each
 * order_step_seconds of the settings (see {@link #advance}).
 */
final class Orders implements Router.Area {
  static final int WAITING = 0;
  static final int COMPLETED = 4;
  static final int CANCELLED = 100;

  @Override
  public void register(Router r, State s) {
    r.post(V7 + "orders/pre/v3", q -> {
      JsonObject u = q.needUser();
      JsonObject shop = Shops.shop(s, J.s(q.body(), "shop_id", "0"));
      List<JsonObject> lines = Cart.lines(q.body(), J.i(shop, "id"));
      if (!Shops.open(s, shop)) {
        return Env.fail(400, "The shop is closed now");
      }
      JsonArray gone = new JsonArray();
      boolean repriced = false;
      for (JsonObject line : lines) {
        JsonObject p = Cart.price(s, shop, line);
        if (p.has("problem")) {
          JsonObject f = s.find("foods", J.i(line, "item_id"));
          if (f != null) {
            gone.add(Shops.food(s, f, J.i(line, "count"), Cart.chosen(line)));
          }
        } else {
          repriced |= J.d(line, "client_price") > 0 && Math.abs(J.d(line, "client_price") - J.d(p, "unit_price")) > 0.005;
        }
      }
      JsonObject pre = preResult(s, u, shop, lines);
      if (gone.size() > 0) {
        pre.add("items", gone);
        return Env.fail(900, "Some items are no longer available", pre);
      }
      return repriced ? Env.fail(1000, "Some prices have changed", pre) : pre;
    });
    r.post(V7 + "orders/unified_calc", q -> calc(s, q.needUser(), q.body()));
    r.post(V7 + "orders/v2/delivery/fee", q -> {
      q.needUser();
      JsonObject shop = Shops.shop(s, q.p("shop_id"));
      String to = q.p("destination");
      JsonObject a = s.find("addresses", q.pi("user_address_id", 0));
      if (Geo.parse(to) == null && a != null) {
        to = J.s(a, "location");
      }
      double m = Shops.metres(shop, to);
      double fee = m < 0 ? -1 : Shops.deliveryFee(shop, m);
      if (fee < 0) {
        return Env.fail(400, "This address is outside the shop's delivery area");
      }
      JsonObject dfd = J.obj(shop, "delivery_fee_discount");
      double off = dfd != null && q.pd("items_total_prices", 0) >= J.d(dfd, "condition") ? Math.min(fee, J.d(dfd, "discount")) : 0;
      return distance(shop, m, fee, J.money(fee - off));
    });
    r.get(V7 + "shops/{shop_id}/delivery_time", q ->
        Env.list(J.objs(times(s, Shops.shop(s, q.p("shop_id")), q.pi("delivery_type", 0)))));
    r.post(V7 + "orders/v3", q -> place(s, q));

    r.get(V7 + "orders/v2", q -> {
      List<JsonObject> list = new ArrayList<>();
      for (JsonObject o : mine(s, q.needUser())) {
        if (ofType(o, q.p("type", "all"))) {
          list.add(order(s, o));
        }
      }
      return Env.page(list, q, 20);
    });
    r.get(V7 + "orders/en", q -> {
      List<JsonObject> list = new ArrayList<>();
      for (JsonObject o : mine(s, q.needUser())) {
        boolean past = J.i(o, "status") >= COMPLETED;
        if ("Previous".equalsIgnoreCase(q.p("type", "")) == past) {
          list.add(orderEn(s, o));
        }
      }
      return Env.page(list, q, 20);
    });
    r.get(V7 + "orders/v3/{order_id}", q -> orderV2(s, own(s, q)));
    r.get(V7 + "orders/{order_id}", q -> order(s, own(s, q)));
    r.delete(V7 + "orders/{order_id}", q -> {
      cancel(s, own(s, q));
      return Env.ok("Order cancelled", "Order cancelled");
    });
    r.delete(V7 + "orders/v2/{order_id}", q -> {
      JsonObject o = own(s, q);
      if (J.i(o, "status") >= COMPLETED) {
        o.addProperty("deleted", true);
      } else {
        cancel(s, o);
      }
      return J.o("jump_url", "");
    });
    r.put(V7 + "orders/v2/{order_id}", q -> finish(s, own(s, q), 0, "Received"));
    r.put(V7 + "orders/{order_id}", q -> finish(s, own(s, q), 1, "Picked up"));
    r.post(V7 + "orders/remind/{order_id}/shop", q -> remind(s, own(s, q), "reminded_shop"));
    r.post(V7 + "orders/remind/{order_id}/courier", q -> remind(s, own(s, q), "reminded_courier"));
  }

  // ---- coupons ----

  /** Puts a copy of the coupon into the user's coupons, valid for its valid_days. */
  static JsonObject giveCoupon(State s, JsonObject user, JsonObject coupon) {
    long until = s.now() + J.i(coupon, "valid_days", 30) * 86_400_000L;
    return s.insert("user_coupons", J.o("user_id", J.i(user, "id"), "coupon_id", J.i(coupon, "id"), "status", 0,
        "expire_time", s.time(until)));
  }

  private static String discountText(JsonObject c) {
    return J.i(c, "discount_type") == 1 ? fmt(J.d(c, "discount")) + "% off" : Shops.money(J.d(c, "discount")) + " off";
  }

  private static String fmt(double v) {
    return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
  }

  /** A coupon template as Coupon, with is_got / is_can_get for this user (merchant coupons to collect). */
  static JsonObject templateJson(State s, JsonObject c, JsonObject user) {
    boolean got = false;
    for (JsonObject uc : s.rows("user_coupons")) {
      got |= user != null && J.i(uc, "user_id") == J.i(user, "id") && J.i(uc, "coupon_id") == J.i(c, "id");
    }
    JsonObject shop = s.find("shops", J.i(c, "shop_id"));
    return J.o("id", J.i(c, "id"), "coupon_id", J.i(c, "id"), "channel", J.s(c, "kind"), "name", J.s(c, "name"),
        "desc", J.s(c, "desc"), "discount", J.d(c, "discount"), "discount_max", J.d(c, "discount_max"), "currency_symbol", "$",
        "discount_text", discountText(c), "discount_type", J.i(c, "discount_type"), "shop_id", J.i(c, "shop_id"),
        "shop_name", J.s(shop, "name", ""), "threshold_fee", J.d(c, "threshold_fee"),
        "threshold_fee_text", "Orders over " + Shops.money(J.d(c, "threshold_fee")), "valid_days", J.i(c, "valid_days"),
        "type", "merchant".equals(J.s(c, "kind")) ? 2 : 1, "conditions", J.a(J.s(c, "desc")), "is_got", got,
        "is_can_get", !got, "count", 1, "distance", -1, "is_vip_coupon", 0, "details", new JsonArray());
  }

  /**
   * One of the user's coupons (user_coupons row) as Coupon: id is the user's coupon id, use_url
   * opens the shop it is for (the shop list for a coupon of any shop).
   */
  static JsonObject couponJson(State s, JsonObject uc) {
    JsonObject c = templateJson(s, s.find("coupons", J.i(uc, "coupon_id")), null);
    int status = J.i(uc, "status");
    c.addProperty("id", J.i(uc, "id"));
    c.addProperty("status", status);
    c.addProperty("status_text", status == 0 ? "Available" : status == 1 ? "Used" : "Expired");
    c.addProperty("expire_time", J.s(uc, "expire_time"));
    c.addProperty("expire_time_text", "Valid until " + J.s(uc, "expire_time", "").split(" ")[0]);
    c.addProperty("valid_date", J.s(uc, "expire_time"));
    c.addProperty("is_got", true);
    c.addProperty("is_can_get", false);
    c.addProperty("is_can_use", status == 0 ? 1 : 0);
    c.addProperty("use_url", J.i(c, "shop_id") > 0 ? "au.com.ralleria.customer://shop/" + J.i(c, "shop_id")
        : "au.com.ralleria.customer://shops");
    if ("merchant".equals(J.s(c, "channel"))) {
      c.addProperty("merchant_coupon_id", J.i(uc, "id"));
    }
    return c;
  }

  /** How much the user's coupon takes off these items at this shop; -1 when it cannot be used. */
  static double couponValue(State s, JsonObject uc, JsonObject shop, double items) {
    JsonObject c = uc == null ? null : s.find("coupons", J.i(uc, "coupon_id"));
    if (c == null || J.i(uc, "status") != 0 || J.s(uc, "expire_time", "9999").compareTo(s.time(s.now())) < 0
        || (J.i(c, "shop_id") != 0 && J.i(c, "shop_id") != J.i(shop, "id")) || items < J.d(c, "threshold_fee")) {
      return -1;
    }
    double off = J.i(c, "discount_type") == 1 ? items * J.d(c, "discount") / 100 : J.d(c, "discount");
    if (J.i(c, "discount_type") == 1 && J.d(c, "discount_max") > 0) {
      off = Math.min(off, J.d(c, "discount_max"));
    }
    return J.money(Math.min(off, items));
  }

  /** The shop's full-off discount on these items (coupons count from the items less it). */
  static double shopOff(JsonObject shop, double items) {
    double off = 0;
    for (JsonObject fo : J.objs(shop, "full_off")) {
      if (items >= J.d(fo, "condition")) {
        off = Math.max(off, J.d(fo, "discount"));
      }
    }
    return off;
  }

  /** The user's usable coupons of a kind ("platform" or "merchant") for these items, best first. */
  static List<JsonObject> usable(State s, JsonObject user, JsonObject shop, double items, String kind) {
    List<JsonObject> list = new ArrayList<>();
    for (JsonObject uc : s.rows("user_coupons")) {
      JsonObject c = s.find("coupons", J.i(uc, "coupon_id"));
      if (J.i(uc, "user_id") == J.i(user, "id") && kind.equals(J.s(c, "kind")) && couponValue(s, uc, shop, items) >= 0) {
        list.add(uc);
      }
    }
    list.sort((a, b) -> Double.compare(couponValue(s, b, shop, items), couponValue(s, a, shop, items)));
    return list;
  }

  // ---- prices ----

  /**
   * The money of an order: items, packaging, the shop's full-off discount, the delivery fee (with
   * the shop's delivery-fee discount and the user's delivery voucher), the platform and shop
   * coupons, tips and the total. ctx holds delivery_type ("0" delivery, "1" pick-up), location, and
   * the coupon and voucher choice: coupon_id / merchant_coupon_id / delivery_voucher_id (a user
   * coupon or voucher id; -1 for none) or auto_coupon / auto_merchant_coupon / auto_delivery_voucher
   * to take the best usable one. "problems" lists lines that cannot be ordered, "delivery_problem"
   * says when the address is out of range.
   */
  static JsonObject quote(State s, JsonObject user, JsonObject shop, List<JsonObject> lines, JsonObject ctx) {
    double items = 0;
    double packaging = 0;
    JsonArray priced = new JsonArray();
    JsonArray problems = new JsonArray();
    for (JsonObject line : lines) {
      JsonObject p = Cart.price(s, shop, line);
      if (p.has("problem")) {
        problems.add(J.s(p, "problem"));
        continue;
      }
      priced.add(p);
      items += J.d(p, "total");
      packaging += J.d(p, "package_fee");
    }
    items = J.money(items);
    for (JsonObject p : J.objs(priced)) {
      if (J.d(p, "change_condition") > 0 && items - J.d(p, "total") < J.d(p, "change_condition")) {
        problems.add("Spend " + Shops.money(J.d(p, "change_condition")) + " to add " + J.s(p, "name"));
      }
    }
    double off = shopOff(shop, items);
    boolean delivery = "0".equals(J.s(ctx, "delivery_type", "0"));
    double metres = delivery ? Shops.metres(shop, J.s(ctx, "location")) : -1;
    double fee = 0;
    double feeDiscount = 0;
    List<JsonObject> vouchers = new ArrayList<>();
    JsonObject voucher = null;
    double voucherFee = 0;
    String deliveryProblem = null;
    if (delivery) {
      fee = metres < 0 ? -1 : Shops.deliveryFee(shop, metres);
      if (fee < 0) {
        deliveryProblem = metres < 0 ? "Please choose a delivery address" : "This address is outside the shop's delivery area";
        fee = 0;
      }
      JsonObject dfd = J.obj(shop, "delivery_fee_discount");
      if (dfd != null && items >= J.d(dfd, "condition")) {
        feeDiscount = Math.min(fee, J.d(dfd, "discount"));
      }
      vouchers = Coupons.deliveryVouchers(s, user, items);
      JsonObject uv = J.b(ctx, "auto_delivery_voucher") ? (vouchers.isEmpty() ? null : vouchers.get(0))
          : s.find("user_delivery_vouchers", J.i(ctx, "delivery_voucher_id", -1));
      voucher = vouchers.contains(uv) ? uv : null;
      voucherFee = voucher == null ? 0
          : Math.min(fee - feeDiscount, J.d(s.find("delivery_vouchers", J.i(uv, "voucher_id")), "discount"));
      feeDiscount += voucherFee;
    }
    double base = items - off;
    JsonObject coupon = pick(s, user, shop, base, ctx, "platform", "coupon_id", "auto_coupon");
    double couponFee = coupon == null ? 0 : couponValue(s, coupon, shop, base);
    JsonObject merchant = pick(s, user, shop, base, ctx, "merchant", "merchant_coupon_id", "auto_merchant_coupon");
    double merchantFee = merchant == null ? 0 : couponValue(s, merchant, shop, base);
    double tips = 0;
    for (JsonObject tip : J.objs(ctx, "tips")) {
      tips += "ratio".equals(J.s(tip, "type")) ? items * J.d(tip, "value") / 100 : J.d(tip, "value");
    }
    double total = J.money(Math.max(0, items + packaging - off + fee - feeDiscount - couponFee - merchantFee) + tips);
    double vat = J.d(shop, "vat_rate");
    return J.o("lines", priced, "problems", problems, "delivery_problem", deliveryProblem, "items_total", items,
        "package_fee", J.money(packaging), "off_discount", J.money(off), "distance", Math.max(0, Math.round(metres)),
        "delivery_fee_original", J.money(fee), "delivery_fee_discount", J.money(feeDiscount),
        "delivery_fee", J.money(fee - feeDiscount), "delivery_voucher", voucher, "delivery_voucher_fee", J.money(voucherFee),
        "delivery_voucher_count", vouchers.size(), "user_coupon", coupon, "coupon_fee", couponFee,
        "user_merchant_coupon", merchant, "merchant_coupon_fee", merchantFee, "tip_fee", J.money(tips), "total", total,
        "vat_fee", J.money(total * vat / (100 + vat)),
        "coupon_count", usable(s, user, shop, base, "platform").size(),
        "merchant_coupon_count", usable(s, user, shop, base, "merchant").size());
  }

  private static JsonObject pick(State s, JsonObject user, JsonObject shop, double base, JsonObject ctx, String kind,
      String idKey, String autoKey) {
    if (J.b(ctx, autoKey)) {
      List<JsonObject> list = usable(s, user, shop, base, kind);
      return list.isEmpty() ? null : list.get(0);
    }
    JsonObject uc = s.find("user_coupons", J.i(ctx, idKey, -1));
    JsonObject c = uc == null ? null : s.find("coupons", J.i(uc, "coupon_id"));
    return uc != null && J.i(uc, "user_id") == J.i(user, "id") && kind.equals(J.s(c, "kind"))
        && couponValue(s, uc, shop, base) >= 0 ? uc : null;
  }

  /** Distance: the fee over that distance and how it is made up. */
  static JsonObject distance(JsonObject shop, double metres, double original, double actual) {
    JsonObject rule = J.obj(shop, "delivery");
    return J.o("fee_data_info", J.o("actual_delivery_fee", actual, "delivery_start_fee", J.d(rule, "start_fee"),
            "distance", Math.round(metres), "original_delivery_fee", original),
        "fee_detail", J.a(J.o("key", "distance", "tip", "", "value", Geo.text(metres)),
            J.o("key", "delivery_fee", "tip", "", "value", Shops.money(actual))),
        "fee_intro", J.o("distance_text", Geo.text(metres), "distance_tip", "Measured from the shop"),
        "fee_setting", J.a(J.o("key", "start", "tip", "", "value",
                Shops.money(J.d(rule, "start_fee")) + " up to " + fmt(J.d(rule, "start_km")) + " km"),
            J.o("key", "per_km", "tip", "", "value", Shops.money(J.d(rule, "per_km")) + " per extra km, up to "
                + fmt(J.d(rule, "max_km")) + " km")));
  }

  /**
   * The delivery-fee page (DeliveryFeeDTO): how the fee is made up, each row with its tips, what
   * comes off it, and the user's delivery voucher on it (id 0 for none), with the vouchers to
   * choose from (delivery_fee_discount's params).
   */
  private static JsonObject feePage(State s, JsonObject shop, JsonObject qt) {
    JsonObject rule = J.obj(shop, "delivery");
    JsonObject dfd = J.obj(shop, "delivery_fee_discount");
    JsonObject uv = J.obj(qt, "delivery_voucher");
    JsonObject v = uv == null ? null : s.find("delivery_vouchers", J.i(uv, "voucher_id"));
    double shopOff = J.money(J.d(qt, "delivery_fee_discount") - J.d(qt, "delivery_voucher_fee"));
    JsonArray total = J.a(J.o("key", "Delivery fee", "value", Shops.money(J.d(qt, "delivery_fee_original")), "type", "fee"));
    if (shopOff > 0) {
      total.add(J.o("key", "Shop offer", "value", "-" + Shops.money(shopOff), "type", "discount"));
    }
    if (v != null) {
      total.add(J.o("key", J.s(v, "title"), "value", "-" + Shops.money(J.d(qt, "delivery_voucher_fee")), "type", "voucher"));
    }
    total.add(J.o("key", "You pay", "value", Shops.money(J.d(qt, "delivery_fee")), "type", "fee"));
    int count = J.i(qt, "delivery_voucher_count");
    String text = v != null ? J.s(v, "title") : dfd != null ? Shops.money(J.d(dfd, "discount")) + " off delivery over "
        + Shops.money(J.d(dfd, "condition")) : count + " delivery voucher" + (count == 1 ? "" : "s") + " to use";
    return J.o("delivery_fee", Shops.money(J.d(qt, "delivery_fee")), "origin_delivery_fee", J.d(qt, "delivery_fee_discount") > 0
            ? Shops.money(J.d(qt, "delivery_fee_original")) : "",
        "delivery_fee_discount", v == null && dfd == null && count == 0 ? null : J.o("id", v == null ? 0 : J.i(uv, "id"),
            "text", text, "switch_text", count == 0 ? "" : v == null ? "Choose" : "Change", "cancel_text", v == null ? "" : "Don't use",
            "params", "items_total=" + J.d(qt, "items_total"), "sub", new JsonArray()),
        "delivery_fee_detail", J.a(J.o("key", "Distance", "value", Geo.text(J.d(qt, "distance")), "tips",
                "Measured from the shop to your address"),
            J.o("key", "Base fee", "value", Shops.money(J.d(rule, "start_fee")) + " up to " + fmt(J.d(rule, "start_km")) + " km",
                "tips", "Every delivery starts with the base fee"),
            J.o("key", "Per extra km", "value", Shops.money(J.d(rule, "per_km")) + " per km", "tips",
                "Added for each km, or part of one, past " + fmt(J.d(rule, "start_km")) + " km; the shop delivers up to "
                    + fmt(J.d(rule, "max_km")) + " km")),
        "delivery_fee_total", total);
  }

  /**
   * Delivery (type 0) or pick-up (type 1) times: for each of the next days, DeliveryTime with
   * slots every delivery_slot_minutes inside the shop's hours, from now plus the shop's lead time.
   */
  static JsonArray times(State s, JsonObject shop, int type) {
    JsonArray days = new JsonArray();
    if (J.i(shop, "status") != 1) {
      return days;
    }
    int step = J.i(s.setting("settings"), "delivery_slot_minutes", 15);
    ZonedDateTime now = s.zoned(s.now());
    ZonedDateTime earliest = now.plusMinutes(type == 0 ? J.i(shop, "eta_minutes") : Math.max(10, J.i(shop, "eta_minutes") / 2));
    boolean selected = false;
    for (int d = 0; d < J.i(s.setting("settings"), "delivery_days", 2); d++) {
      ZonedDateTime day = now.plusDays(d).toLocalDate().atStartOfDay(s.zone);
      JsonArray slots = new JsonArray();
      for (JsonElement span : J.arr(shop, "hours")) {
        int[] p = Shops.span(span.getAsString());
        for (int m = p[0]; m < p[1]; m += step) {
          if (!day.plusMinutes(m).isBefore(earliest)) {
            slots.add(String.format(Locale.ROOT, "%02d:%02d", m / 60, m % 60));
          }
        }
      }
      if (slots.size() == 0) {
        continue;
      }
      String text = d == 0 ? "Today" : d == 1 ? "Tomorrow" : day.format(DateTimeFormatter.ofPattern("EEE d MMM", Locale.ENGLISH));
      days.add(J.o("date", day.toLocalDate().toString(), "date_text", text, "is_select", !selected, "times", slots));
      selected = true;
    }
    return days;
  }

  /** Whether "yyyy-MM-dd HH:mm" is one of the shop's offered times. */
  static boolean offered(State s, JsonObject shop, int type, String time) {
    for (JsonObject day : J.objs(times(s, shop, type))) {
      for (JsonElement t : J.arr(day, "times")) {
        if ((J.s(day, "date") + " " + t.getAsString()).equals(time)) {
          return true;
        }
      }
    }
    return false;
  }

  // ---- checkout ----

  /** OrderPreSult: what the checkout screen starts from. */
  static JsonObject preResult(State s, JsonObject user, JsonObject shop, List<JsonObject> lines) {
    JsonObject lastAddress = null;
    for (JsonObject o : mine(s, user)) {
      JsonObject a = s.find("addresses", J.i(o, "user_address_id"));
      if (lastAddress == null && J.i(o, "delivery_type") == 0 && a != null) {
        JsonObject ra = Users.address(s, a, shop);
        lastAddress = J.b(ra, "is_can_delivery") ? ra : null;
      }
    }
    JsonObject quote = quote(s, user, shop, lines, J.o("delivery_type", "1", "auto_coupon", true, "auto_merchant_coupon", true));
    JsonArray foods = new JsonArray();
    for (JsonObject line : lines) {
      JsonObject p = Cart.price(s, shop, line);
      if (!p.has("problem")) {
        foods.add(Cart.cartFood(s, line, p));
      }
    }
    JsonObject settings = s.setting("settings");
    return J.o("default_number_of_utensils", 0, "help_url", s.url(J.s(settings, "help_url", "")),
        "last_order", lastAddress == null ? null : J.o("delivery_time", "", "addr", lastAddress),
        "payment_method_name", "Online payment", "has_delivery_fee_discount", J.obj(shop, "delivery_fee_discount") == null ? 0 : 1,
        "show_number_of_utensils", true, "total_vat_fee", J.d(quote, "vat_fee"),
        "usable_coupon_count", J.i(quote, "coupon_count") + J.i(quote, "merchant_coupon_count"),
        "remark_placehold_simple", "Any requests?", "remark_placehold", "Allergies, cutlery, where to leave the order...",
        "delivery_time_data", times(s, shop, 0), "pickup_time_data", times(s, shop, 1), "items", foods,
        "delivery_time_tips", "", "pickup_time_tips", "", "tip_delivery", "", "tip_pickup", "",
        "number_of_utensils_tip", J.s(settings, "number_of_utensils_tip", ""));
  }

  private static JsonObject fee(String key, String name, double fee, Object data) {
    return J.o("key", key, "name", name, "fee", fee, "fee_text", (fee < 0 ? "-" : "") + Shops.money(Math.abs(fee)),
        "data", data, "desc", "", "count", 0, "easi_plus_tips", "", "click", "", "tip", "", "style_type", 0, "org_fee_text", "");
  }

  /**
   * The row that opens a coupon chooser, there while the user holds usable coupons of its kind:
   * the applied coupon and what it takes off, or, with none applied, how many there are and
   * nothing off.
   */
  private static JsonObject couponFee(String key, String name, JsonObject applied, double off, int count) {
    JsonObject f = applied == null ? fee(key, name, 0, null) : fee(key, J.s(applied, "name"), -off, applied);
    f.addProperty("count", count);
    return f;
  }

  /** orders/unified_calc: the price preview (OrderCalc) for a PreOrderBody. */
  private static Object calc(State s, JsonObject user, JsonObject body) {
    JsonObject shop = Shops.shop(s, J.s(body, "shop_id", "0"));
    List<JsonObject> lines = body.has("friends_order_id") && J.i(body, "friends_order_id") > 0
        ? groupLines(s, J.i(body, "friends_order_id")) : Cart.lines(body, J.i(shop, "id"));
    // the order form sends no item type: placing the order takes the trade-ins from this quote
    user.add("quoted_lines", J.el(lines));
    JsonObject a = s.find("addresses", J.i(body, "address_id"));
    String loc = a != null && J.i(a, "user_id") == J.i(user, "id") ? J.s(a, "location") : J.s(body, "address_location");
    JsonObject coupon = J.obj(body, "coupon");
    JsonObject merchant = J.obj(body, "merchant_coupon");
    JsonObject ctx = J.o("delivery_type", J.s(body, "delivery_type", "0"), "location", loc,
        "auto_coupon", J.i(body, "is_auto_calc_coupon", 1) == 1, "coupon_id", coupon == null ? -1 : J.i(coupon, "id", -1),
        "auto_merchant_coupon", J.i(body, "is_auto_calc_merchant_coupon", 1) == 1,
        "merchant_coupon_id", merchant == null ? -1 : J.i(merchant, "id", -1),
        "auto_delivery_voucher", J.i(body, "is_auto_delivery_fee_discount", 1) == 1,
        "delivery_voucher_id", J.i(body, "delivery_fee_discount_send_id", -1));
    JsonObject qt = quote(s, user, shop, lines, ctx);
    JsonObject dist = "0".equals(J.s(ctx, "delivery_type")) && J.s(qt, "delivery_problem") == null
        ? distance(shop, J.d(qt, "distance"), J.d(qt, "delivery_fee_original"), J.d(qt, "delivery_fee"))
        : null;
    JsonArray goods = J.a(fee("items", "Items", J.d(qt, "items_total"), null));
    if (J.d(qt, "package_fee") > 0) {
      goods.add(fee("package_fee", "Packaging", J.d(qt, "package_fee"), null));
    }
    JsonArray groups = J.a(goods);
    if (dist != null) {
      JsonObject f = fee("delivery_fee", "Delivery fee", J.d(qt, "delivery_fee"), dist);
      f.addProperty("org_fee_text", J.d(qt, "delivery_fee_discount") > 0 ? Shops.money(J.d(qt, "delivery_fee_original")) : "");
      f.add("new_data", feePage(s, shop, qt));
      groups.add(J.a(f));
      // The courier's tip: a row of choices (style 1) the app adds to the total as the user picks one.
      JsonObject tip = fee("courier_tip", "Tip your courier", 0, J.o("is_required", false, "item", Reviews.tipItems(s),
          "default_select", -1));
      tip.addProperty("style_type", 1);
      tip.addProperty("fee_text", "");
      groups.add(J.a(tip));
    }
    JsonArray discounts = new JsonArray();
    if (J.d(qt, "off_discount") > 0) {
      discounts.add(fee("off_discount", "Shop offer", -J.d(qt, "off_discount"), null));
    }
    JsonObject couponRet = J.obj(qt, "user_coupon") == null ? null : couponJson(s, J.obj(qt, "user_coupon"));
    JsonObject merchantRet = J.obj(qt, "user_merchant_coupon") == null ? null : couponJson(s, J.obj(qt, "user_merchant_coupon"));
    if (J.i(qt, "coupon_count") > 0) {
      discounts.add(couponFee("coupon", "Coupon", couponRet, J.d(qt, "coupon_fee"), J.i(qt, "coupon_count")));
    }
    if (J.i(qt, "merchant_coupon_count") > 0) {
      discounts.add(couponFee("merchant_coupon", "Shop coupon", merchantRet, J.d(qt, "merchant_coupon_fee"),
          J.i(qt, "merchant_coupon_count")));
    }
    if (discounts.size() > 0) {
      groups.add(discounts);
    }
    JsonArray foods = new JsonArray();
    for (JsonObject line : lines) {
      JsonObject p = Cart.price(s, shop, line);
      if (!p.has("problem")) {
        foods.add(Cart.cartFood(s, line, p));
      }
    }
    String message = J.arr(qt, "problems").size() > 0 ? J.arr(qt, "problems").get(0).getAsString()
        : J.s(qt, "delivery_problem", "");
    return J.o("items", foods, "transaction_fee", 0, "total_fee", J.d(qt, "total"), "new_total_fee", J.d(qt, "total"),
        "cost_group", groups, "additional_title", "", "additional_value", "",
        "est_tip", "Arrives in about " + J.i(shop, "eta_minutes") + " min",
        "pickup_est_tip", "Ready in about " + Math.max(10, J.i(shop, "eta_minutes") / 2) + " min", "message", message,
        "is_clear_coupon", coupon != null && couponRet == null, "is_clear_merchant_coupon", merchant != null && merchantRet == null,
        "is_replace_delivery_fee", false, "coupon_count", J.i(qt, "coupon_count"),
        "merchant_coupon_count", J.i(qt, "merchant_coupon_count"), "delivery_fee_info", dist,
        "coupon_fee", J.d(qt, "coupon_fee"), "merchant_coupon_fee", J.d(qt, "merchant_coupon_fee"),
        "coupon_ret", couponRet, "merchant_coupon_ret", merchantRet, "total_vat_fee", J.d(qt, "vat_fee"),
        "off_discount", J.d(qt, "off_discount"), "delivery_time_data", times(s, shop, 0), "pickup_time_data", times(s, shop, 1),
        "tip_surcharges", new JsonArray());
  }

  private static List<JsonObject> groupLines(State s, int groupId) {
    JsonObject g = s.find("group_orders", groupId);
    return g == null ? List.of() : Cart.allLines(g);
  }

  /**
   * orders/v3: places the order from the order form; it starts unpaid, waiting for the shop, with
   * its pay session open for the cashier.
   */
  private static Object place(State s, Req q) {
    JsonObject user = q.needUser();
    JsonObject shop = Shops.shop(s, q.p("shop_id", "0"));
    int groupId = q.pi("friends_order_id", 0);
    JsonObject group = groupId > 0 ? s.find("group_orders", groupId) : null;
    if (groupId > 0 && (group == null || !Cart.isOpen(group) || J.i(group, "originator_id") != J.i(user, "id"))) {
      return Env.fail(801, "This group order can no longer be placed");
    }
    List<JsonObject> lines = group != null ? Cart.allLines(group) : Cart.formLines(q.form, J.objs(user, "quoted_lines"));
    if (!Shops.open(s, shop)) {
      return Env.fail(900, "The shop is closed now");
    }
    if (lines.isEmpty()) {
      return Env.fail(400, "Your cart is empty");
    }
    int type = "1".equals(q.p("delivery_type", "0")) ? 1 : 0;
    JsonObject address = null;
    if (type == 0) {
      address = s.find("addresses", q.pi("user_address_id", 0));
      if (address == null || J.i(address, "user_id") != J.i(user, "id")) {
        return Env.fail(400, "Please choose a delivery address");
      }
    }
    String time = q.p("delivery_time", "");
    if (!offered(s, shop, type, time)) {
      return Env.fail(400, "Please choose another " + (type == 0 ? "delivery" : "pick-up") + " time");
    }
    JsonArray tips = new JsonArray();
    try {
      tips = JsonParser.parseString(q.p("tip_surcharges", "[]")).getAsJsonArray();
    } catch (RuntimeException e) {
      // no readable tips: none
    }
    JsonObject qt = quote(s, user, shop, lines, J.o("delivery_type", String.valueOf(type),
        "location", address == null ? null : J.s(address, "location"), "coupon_id", q.pi("user_coupon_id", -1),
        "merchant_coupon_id", q.pi("user_merchant_coupon_id", -1), "delivery_voucher_id",
        q.pi("delivery_fee_discount_send_id", -1), "tips", tips));
    if (J.arr(qt, "problems").size() > 0) {
      return Env.fail(900, J.arr(qt, "problems").get(0).getAsString());
    }
    if (J.s(qt, "delivery_problem") != null) {
      return Env.fail(400, J.s(qt, "delivery_problem"));
    }
    if (type == 0 && J.d(qt, "items_total") < J.d(shop, "threshold_amount")) {
      return Env.fail(400, "The minimum order for delivery is " + Shops.money(J.d(shop, "threshold_amount")));
    }
    for (String key : new String[] {"user_coupon", "user_merchant_coupon", "delivery_voucher"}) {
      JsonObject uc = J.obj(qt, key);
      if (uc != null) {
        uc.addProperty("status", 1);
      }
    }
    long now = s.now();
    JsonObject o = s.insert("orders", J.o("user_id", J.i(user, "id"), "shop_id", J.i(shop, "id"), "friends_order_id", groupId,
        "status", WAITING, "is_paid", false, "pay_type", q.p("pay_type", ""), "delivery_type", type,
        "pickup_type", q.pi("pickup_type", 0), "delivery_time", time, "remark", q.p("remark", ""),
        "number_of_utensils", q.pi("number_of_utensils", 0), "user_address_id", address == null ? 0 : J.i(address, "id"),
        "address", address == null ? null : J.pick(new JsonObject(), address, "contact_name", "phone_number", "address",
            "house_number", "location", "post_code"),
        "contact_number", q.p("phone_number", q.p("contact_number", J.s(user, "phone_number"))), "lines", J.arr(qt, "lines"),
        "funding", J.pick(new JsonObject(), qt, "items_total", "package_fee", "off_discount", "delivery_fee",
            "delivery_fee_original", "delivery_fee_discount", "coupon_fee", "merchant_coupon_fee", "tip_fee", "vat_fee", "total"),
        "distance", J.i(qt, "distance"),
        "user_coupon_id", J.obj(qt, "user_coupon") == null ? 0 : J.i(J.obj(qt, "user_coupon"), "id"),
        "user_merchant_coupon_id", J.obj(qt, "user_merchant_coupon") == null ? 0 : J.i(J.obj(qt, "user_merchant_coupon"), "id"),
        "create_ts", now, "pay_expire_ts", now + J.i(s.setting("settings"), "pay_minutes", 15) * 60_000L,
        "tracks", J.a(J.o("status", WAITING, "text", "Order placed", "ts", now)),
        "reminded_shop", false, "reminded_courier", false, "deleted", false, "reviewed", false));
    if (group != null) {
      group.addProperty("status", "ordered");
      group.addProperty("order_id", J.i(o, "id"));
    }
    Pay.orderSession(s, user, o);
    return order(s, o);
  }

  // ---- the order's life ----

  /**
   * Marks the order paid, for the payment routes, by the cashier's method (biz_no) of that name;
   * it then waits for the shop.
   */
  static void markPaid(State s, JsonObject o, String method, String name) {
    o.addProperty("is_paid", true);
    o.addProperty("paid_with", method);
    o.addProperty("paid_name", name);
    track(s, o, J.i(o, "status"), "Paid");
  }

  private static void track(State s, JsonObject o, int status, String text) {
    track(o, status, text, s.now());
  }

  private static void track(JsonObject o, int status, String text, long ts) {
    o.addProperty("status", status);
    o.getAsJsonArray("tracks").add(J.o("status", status, "text", text, "ts", ts));
  }

  /** The time between two steps of a paid order's way. */
  private static long step(State s) {
    return J.i(s.setting("settings"), "order_step_seconds", 30) * 1000L;
  }

  /** What each step of a paid order's way says, by the status it reaches. */
  private static final String[] STEPS = {"", "Accepted by the shop", "Picked up by the courier", "On the way", "Delivered"};

  /**
   * Moves a paid order on as the shop and its courier would, one status each order_step_seconds
   * of the settings after the last change: accepted, picked up by a courier of the shop's city, on
   * the way, delivered. A pick-up order stops once accepted, until the user collects it.
   */
  static void advance(State s, JsonObject o) {
    long step = step(s);
    int end = J.i(o, "delivery_type") == 1 ? 1 : COMPLETED;
    List<JsonObject> tracks = J.objs(o, "tracks");
    for (long at = J.l(tracks.get(tracks.size() - 1), "ts") + step; J.b(o, "is_paid") && J.i(o, "status") < end
        && at <= s.now(); at += step) {
      int next = J.i(o, "status") + 1;
      track(o, next, STEPS[next], at);
      if (next == 2) {
        Reviews.courier(s, o);
      } else if (next == COMPLETED) {
        o.addProperty("complete_ts", at);
      }
    }
  }

  /** Cancels an unpaid order past its pay time, giving its coupons back. */
  static void expire(State s, JsonObject o) {
    if (!J.b(o, "is_paid") && J.i(o, "status") == WAITING && J.l(o, "pay_expire_ts") < s.now()) {
      release(s, o);
      track(s, o, CANCELLED, "Cancelled: not paid in time");
    }
  }

  private static void release(State s, JsonObject o) {
    for (String key : new String[] {"user_coupon_id", "user_merchant_coupon_id"}) {
      JsonObject uc = s.find("user_coupons", J.i(o, key));
      if (uc != null) {
        uc.addProperty("status", 0);
      }
    }
  }

  private static void cancel(State s, JsonObject o) {
    if (J.i(o, "status") != WAITING) {
      throw new Env.Fail(400, J.i(o, "status") == CANCELLED ? "This order is already cancelled"
          : "The shop has accepted this order; please contact the shop to cancel");
    }
    release(s, o);
    track(s, o, CANCELLED, J.b(o, "is_paid") ? "Cancelled, refund on its way" : "Cancelled");
  }

  /** Confirms receipt (type 0, delivery) or pick-up (type 1) of a paid order. */
  private static Object finish(State s, JsonObject o, int type, String text) {
    if (J.i(o, "delivery_type") != type || !J.b(o, "is_paid") || J.i(o, "status") >= COMPLETED) {
      return Env.fail(400, "This order cannot be marked " + text.toLowerCase(Locale.ROOT) + " now");
    }
    track(s, o, COMPLETED, text);
    o.addProperty("complete_ts", s.now());
    return null;
  }

  private static Object remind(State s, JsonObject o, String key) {
    if (!J.b(o, "is_paid") || J.i(o, "status") >= COMPLETED) {
      return Env.fail(400, "This order cannot be chased now");
    }
    if (J.b(o, key)) {
      return Env.fail(400, "You have already sent a reminder");
    }
    o.addProperty(key, true);
    return Env.ok(null, "Reminder sent");
  }

  /** The user's orders (not deleted), newest first, each brought up to date (expired, moved on). */
  static List<JsonObject> mine(State s, JsonObject user) {
    List<JsonObject> list = new ArrayList<>();
    for (JsonObject o : s.rows("orders")) {
      if (J.i(o, "user_id") == J.i(user, "id") && !J.b(o, "deleted")) {
        expire(s, o);
        advance(s, o);
        list.add(o);
      }
    }
    Collections.reverse(list);
    return list;
  }

  private static JsonObject own(State s, Req q) {
    return own(s, q, q.pi("order_id", 0));
  }

  /** The user's own order of that id (not deleted), its unpaid time checked and moved on; 404 otherwise. */
  static JsonObject own(State s, Req q, int id) {
    JsonObject u = q.needUser();
    JsonObject o = s.find("orders", id);
    if (o == null || J.i(o, "user_id") != J.i(u, "id") || J.b(o, "deleted")) {
      throw new Env.Fail(404, "Order not found");
    }
    expire(s, o);
    advance(s, o);
    return o;
  }

  private static boolean ofType(JsonObject o, String type) {
    int st = J.i(o, "status");
    boolean paid = J.b(o, "is_paid");
    switch (type) {
      case "unpaid":
        return !paid && st == WAITING;
      case "underway":
        return paid && st < COMPLETED;
      case "complete":
        return st == COMPLETED;
      case "after_sales":
      case "refund":
        return st == CANCELLED && paid;
      default:
        return true;
    }
  }

  /** The ShopData.OrderItem to order a past order again (its lines as they can be ordered now). */
  static JsonObject orderAgain(State s, JsonObject user, int shopId, int orderId) {
    JsonObject o = s.find("orders", orderId);
    if (o == null || J.i(o, "user_id") != J.i(user, "id") || J.i(o, "shop_id") != shopId) {
      return null;
    }
    List<JsonObject> lines = new ArrayList<>();
    for (JsonObject p : J.objs(o, "lines")) {
      JsonArray opts = new JsonArray();
      for (JsonObject opt : J.objs(p, "options")) {
        opts.add(J.o("option_id", J.i(opt, "option_id"), "count", J.i(opt, "count")));
      }
      lines.add(J.o("item_id", J.i(p, "item_id"), "count", J.i(p, "count"), "type", J.s(p, "type", ""), "options", opts));
    }
    return Cart.orderItem(s, s.find("shops", shopId), lines, false);
  }

  /** The user's open group order at the shop (as organiser or member), or null. */
  static JsonObject openGroupOrder(State s, JsonObject user, int shopId) {
    for (JsonObject g : s.rows("group_orders")) {
      if (J.i(g, "shop_id") == shopId && Cart.isOpen(g) && Cart.member(g, J.i(user, "id")) != null) {
        return g;
      }
    }
    return null;
  }

  // ---- order shapes ----

  private static String statusText(JsonObject o) {
    switch (J.i(o, "status")) {
      case WAITING:
        return J.b(o, "is_paid") ? "Waiting for the shop to accept" : "Waiting for payment";
      case 1:
        return "Preparing";
      case 2:
        return "Courier assigned";
      case 3:
        return "On the way";
      case COMPLETED:
        return "Completed";
      default:
        return "Cancelled";
    }
  }

  /**
   * The buttons of the order list (OrderListAdapter: 30 calls the shop, 80 orders more) or of the
   * order detail (OrderDetailActivity: 70 goes to the shop, 80 uploads the proof of a WeChat
   * payment). Receipt is confirmed (50) once the courier has the order, a pick-up (90) once the
   * shop has accepted it.
   */
  private static JsonArray actions(JsonObject o, boolean detail) {
    int st = J.i(o, "status");
    boolean paid = J.b(o, "is_paid");
    boolean pickUp = J.i(o, "delivery_type") == 1;
    JsonArray a = new JsonArray();
    if (st == WAITING && !paid) {
      a.add(10);
    }
    if (st == WAITING) {
      a.add(20);
    }
    if (st < COMPLETED && paid && !detail) {
      a.add(30);
    }
    if (st < COMPLETED && paid && st >= (pickUp ? 1 : 2)) {
      a.add(pickUp ? 90 : 50);
    }
    if (st == COMPLETED && !J.b(o, "reviewed")) {
      a.add(60);
    }
    if (st >= COMPLETED) {
      a.add(detail ? 70 : 80);
    }
    if (detail && wechat(o)) {
      a.add(80);
    }
    return a;
  }

  /** Whether the order was paid through WeChat (which this cashier does not offer). */
  private static boolean wechat(JsonObject o) {
    return J.s(o, "paid_with", "").contains("WECHAT");
  }

  private static double discounts(JsonObject f) {
    return J.money(J.d(f, "off_discount") + J.d(f, "delivery_fee_discount") + J.d(f, "coupon_fee") + J.d(f, "merchant_coupon_fee"));
  }

  private static long countdown(State s, JsonObject o) {
    return !J.b(o, "is_paid") && J.i(o, "status") == WAITING ? Math.max(0, (J.l(o, "pay_expire_ts") - s.now()) / 1000) : 0;
  }

  /** Order (the older order model: list items, order form answer). */
  static JsonObject order(State s, JsonObject o) {
    JsonObject shop = s.find("shops", J.i(o, "shop_id"));
    JsonObject f = J.obj(o, "funding");
    JsonObject a = J.obj(o, "address");
    JsonArray items = new JsonArray();
    int n = 0;
    for (JsonObject p : J.objs(o, "lines")) {
      n++;
      JsonArray groups = new JsonArray();
      for (JsonObject opt : J.objs(p, "options")) {
        groups.add(J.o("id", J.i(opt, "group_id"), "item_option_group_id", J.i(opt, "group_id"), "limit", J.i(opt, "limit"),
            "mode", J.i(opt, "mode"), "name", J.s(opt, "group_name"), "order_item_id", n,
            "options", J.a(J.o("count", J.i(opt, "count"), "id", J.i(opt, "option_id"), "item_option_id", J.i(opt, "option_id"),
                "name", J.s(opt, "name"), "order_item_option_group_id", J.i(opt, "group_id"), "price", J.d(opt, "price")))));
      }
      items.add(J.o("count", J.i(p, "count"), "desc", Cart.describe(p), "group_by", 0, "id", n, "item_id", J.i(p, "item_id"),
          "name", J.s(p, "name"), "originTotal", J.d(p, "total"), "option_groups", groups, "price", J.d(p, "unit_price"),
          "price_adjust", 0, "refunded", 0));
    }
    JsonArray tracks = new JsonArray();
    for (JsonObject t : J.objs(o, "tracks")) {
      tracks.add(J.o("order_status", J.i(t, "status"), "order_status_text", J.s(t, "text"), "order_time", s.time(J.l(t, "ts"))));
    }
    JsonArray coupons = new JsonArray();
    for (String key : new String[] {"user_coupon_id", "user_merchant_coupon_id"}) {
      JsonObject uc = s.find("user_coupons", J.i(o, key));
      if (uc != null) {
        coupons.add(J.o("status", J.i(uc, "status"), "coupon", couponJson(s, uc), "update_time", s.time(J.l(o, "create_ts")),
            "user_id", J.i(uc, "user_id"), "id", J.i(uc, "id")));
      }
    }
    int st = J.i(o, "status");
    return J.o("id", J.i(o, "id"), "currency_symbol", "$", "order_item_num", n, "is_can_review", st == COMPLETED && !J.b(o, "reviewed"),
        "has_review", J.b(o, "reviewed"), "complete_time", o.has("complete_ts") ? s.time(J.l(o, "complete_ts")) : "",
        "confirm_time", "", "countdown", countdown(s, o), "create_time", s.time(J.l(o, "create_ts")),
        "create_time_ts", J.l(o, "create_ts"), "delivery_fee", J.d(f, "delivery_fee"),
        "delivery_fee_discount", J.d(f, "delivery_fee_discount"), "delivery_time", J.s(o, "delivery_time"),
        "delivery_type", J.i(o, "delivery_type"), "distance", J.i(o, "distance"), "expire_time_ts", J.l(o, "pay_expire_ts"),
        "is_paid", J.b(o, "is_paid"), "pay_type", J.s(o, "pay_type"), "cashier_session_id", J.s(o, "cashier_session_id", ""),
        "is_can_order_again", st >= COMPLETED, "is_using_cashier", true, "location", J.s(a, "location", ""),
        "location_text", J.s(a, "address", ""), "phone_number", J.s(o, "contact_number"), "post_code", J.s(a, "post_code", ""),
        "remark", J.s(o, "remark"), "shop_addr", J.s(shop, "addr"), "shop_id", J.i(shop, "id"), "shop_image", J.s(shop, "image"),
        "shop_location", J.s(shop, "location"), "shop_name", J.s(shop, "name"), "shop_phone_number", J.s(shop, "contact_number"),
        "show_courier", false, "show_courier_location", false, "src_location", J.s(shop, "location"),
        "src_location_text", J.s(shop, "addr"), "status", st, "status_text", statusText(o),
        "status_time", s.time(J.l(J.objs(o, "tracks").get(J.objs(o, "tracks").size() - 1), "ts")), "street", "",
        "unit_no", J.s(a, "house_number", ""), "update_time", "", "tracks", tracks, "user_coupon", coupons, "items", items,
        "payment", new JsonArray(), "payment_term_url", "",
        "offline_discount_status", J.i(o, "offline_discount_status"), "offline_discount_image", J.s(o, "offline_discount_image", ""),
        "offline_reject_reason", J.s(o, "offline_reject_reason", ""),
        "trade", J.o("channel", new JsonArray(), "paid_channel_id", 0, "paid_channel_name", "", "pay_type", 0,
            "trade_status", J.b(o, "is_paid") ? 1 : 0,
            "funding", J.o("actual_pay_fee", J.d(f, "total"), "coupon_fee", J.d(f, "coupon_fee") + J.d(f, "merchant_coupon_fee"),
                "delivery_fee", J.d(f, "delivery_fee"), "menu_fee", J.d(f, "items_total"), "order_pay_fee_include_gst", J.d(f, "total"),
                "order_transaction_fee", 0, "shop_order_fee_discount", J.d(f, "off_discount"), "vat_fee", J.d(f, "vat_fee"),
                "wallet_fee", 0)),
        "actual_pay_fee", J.d(f, "total"), "actual_price", J.d(f, "total"));
  }

  /** OrderEn: a row of the order list. */
  static JsonObject orderEn(State s, JsonObject o) {
    JsonObject shop = s.find("shops", J.i(o, "shop_id"));
    JsonObject f = J.obj(o, "funding");
    JsonObject courier = courierInfo(s, o);
    JsonArray items = new JsonArray();
    int count = 0;
    for (JsonObject p : J.objs(o, "lines")) {
      items.add(J.o("id", J.i(p, "item_id"), "count", J.i(p, "count"), "name", J.s(p, "name")));
      count += J.i(p, "count");
    }
    return J.o("id", J.i(o, "id"), "state", J.i(o, "status"), "shop_id", J.i(shop, "id"), "shop_name", J.s(shop, "name"),
        "shop_image", J.s(shop, "image"), "shop_type", "1", "shop_phone", J.s(shop, "contact_number"),
        "shop_location", J.s(shop, "location"), "user_location", J.s(J.obj(o, "address"), "location", ""),
        "courier_phone_number", J.s(courier, "phone_number"), "create_time", s.time(J.l(o, "create_ts")), "help_url", "",
        "friends_order_message", J.i(o, "friends_order_id") > 0 ? "Group order" : "", "currency_symbol", "$",
        "currency_symbol_iso", "AUD",
        "total", J.d(f, "total"), "discount", discounts(f), "item_total_count", count, "is_paid", J.b(o, "is_paid"),
        "is_using_cashier", true, "expire_time_ts", J.l(o, "pay_expire_ts"), "items", items, "actions", actions(o, false),
        "order_states", J.o("text", statusText(o), "tip", "", "hit", ""), "map_states", J.a(J.o("target", target(o))),
        "courier_info", courier, "order_vip_bonus", null);
  }

  /** Whose turn it is: 1 the shop, 2 the courier, 3 the user (OrderV2.StatesBean.TargetType). */
  private static int target(JsonObject o) {
    int st = J.i(o, "status");
    return !J.b(o, "is_paid") || st >= COMPLETED ? 3 : st >= 2 ? 2 : 1;
  }

  /**
   * CourierInfoBean: the courier who has the order, shown while it is picked up (at the shop) and
   * brought (on its way to the address, as far as the step's time has gone), and whether the
   * courier of a delivered order may still be rated.
   */
  private static JsonObject courierInfo(State s, JsonObject o) {
    JsonObject c = s.find("couriers", J.i(o, "courier_id"));
    int st = J.i(o, "status");
    List<JsonObject> tracks = J.objs(o, "tracks");
    double gone = Math.min(1, (s.now() - J.l(tracks.get(tracks.size() - 1), "ts")) / (double) step(s));
    String shop = J.s(s.find("shops", J.i(o, "shop_id")), "location");
    return J.o("id", J.i(c, "id"), "driving_type", J.s(c, "driving_type", ""), "name", J.s(c, "name", ""),
        "phone_number", J.s(c, "phone_number", ""), "service_number", 0,
        "location", c == null ? "" : st == 3 ? Geo.between(shop, J.s(J.obj(o, "address"), "location"), gone) : shop,
        "head_icon", J.s(c, "head_icon", ""), "driving_type_icon", "", "is_show", c != null && (st == 2 || st == 3),
        "service_text", st == 3 ? "On the way to you" : st == 2 ? "Has picked up your order" : "",
        "is_review_courier", c != null && st == COMPLETED && Reviews.courierReview(s, o) == null);
  }

  /** OrderV2: the order detail screen. */
  static JsonObject orderV2(State s, JsonObject o) {
    JsonObject shop = s.find("shops", J.i(o, "shop_id"));
    JsonObject f = J.obj(o, "funding");
    JsonObject a = J.obj(o, "address");
    JsonObject user = s.find("users", J.i(o, "user_id"));
    JsonArray items = new JsonArray();
    int count = 0;
    for (JsonObject p : J.objs(o, "lines")) {
      count += J.i(p, "count");
      items.add(J.o("count", J.i(p, "count"), "type", J.s(p, "type", ""), "item_describe", Cart.describe(p),
          "item_id", J.i(p, "item_id"), "name", J.s(p, "name"),
          "origin_price", Cart.original(p),
          "price", Shops.money(J.d(p, "total")), "price_adjust", "", "refunded", ""));
    }
    JsonArray fundingList = J.a(J.o("name", "Items", "tip", "", "value", Shops.money(J.d(f, "items_total"))));
    String[][] rows = {{"package_fee", "Packaging"}, {"tip_fee", "Tip"}};
    for (String[] row : rows) {
      if (J.d(f, row[0]) > 0) {
        fundingList.add(J.o("name", row[1], "tip", "", "value", Shops.money(J.d(f, row[0]))));
      }
    }
    JsonArray tracking = new JsonArray();
    for (JsonObject t : J.objs(o, "tracks")) {
      tracking.add(J.o("time", s.time(J.l(t, "ts")), "text", J.s(t, "text")));
    }
    int st = J.i(o, "status");
    boolean underway = J.b(o, "is_paid") && st < COMPLETED;
    JsonObject state = J.o("text", statusText(o), "target", target(o), "progress", st >= COMPLETED ? 1 : st / 4.0,
        "hit", "", "bag", 0, "tip", st == WAITING && !J.b(o, "is_paid") ? "Please pay within "
            + J.i(s.setting("settings"), "pay_minutes", 15) + " minutes" : "");
    return J.o("refresh_interval", 30, "post_sale_tip", "", "activity", null,
        "order_info", J.o("id", J.i(o, "id"), "help_url", s.url(J.s(s.setting("settings"), "help_url", "")), "remark", J.s(o, "remark"),
            "phone_number", J.s(o, "contact_number"), "street", "", "unit_no", J.s(a, "house_number", ""),
            "pay_type", J.s(o, "paid_name", ""), "location", J.s(a, "location", ""), "location_text", J.s(a, "address", ""),
            "delivery_time", J.s(o, "delivery_time"), "delivery_type", J.i(o, "delivery_type"), "target", target(o),
            "items", J.a(J.o("has_info", false, "items", items, "other_info", new JsonArray(),
                "user_head_icon", J.s(user, "head_icon", ""), "user_nick_name", J.s(user, "nick_name", ""))),
            "funding", J.o("actual_pay_fee", J.d(f, "total"), "delivery_fee", J.d(f, "delivery_fee"),
                "coupon_fee", J.d(f, "coupon_fee"), "order_transaction_fee", 0, "menu_fee", J.d(f, "items_total"),
                "vat_fee", J.d(f, "vat_fee"), "order_pay_fee_include_gst", J.d(f, "total"),
                "original_delivery_fee", J.d(f, "delivery_fee_original"), "delivery_fee_adjust", "",
                "shop_order_fee_discount", J.d(f, "off_discount"), "wallet_fee", 0,
                "refund_fee", st == CANCELLED && J.b(o, "is_paid") ? J.d(f, "total") : 0,
                "actual_pay_fee_v2", J.d(f, "total"), "total_actual_pay_fee_v2", J.d(f, "total"),
                "additional_title", "", "additional_value", "", "distance_text", Geo.text(J.i(o, "distance")),
                "list", fundingList, "merchant_coupon_fee", J.d(f, "merchant_coupon_fee")),
            "create_time", s.time(J.l(o, "create_ts")), "item_total_count", count, "currency_symbol", "$",
            "currency_symbol_abbr_iso", "AUD", "number_of_utensils_text",
            J.i(o, "number_of_utensils") > 0 ? J.i(o, "number_of_utensils") + " sets of cutlery" : "No cutlery",
            "order_remind_info", J.o("show_remind_shop", underway && st <= 1, "show_remind_courier", underway && st >= 2,
                "reminded_shop", J.b(o, "reminded_shop"), "reminded_courier", J.b(o, "reminded_courier")),
            "is_paid", J.b(o, "is_paid"), "pay_expire_time_ts", J.l(o, "pay_expire_ts"),
            "complete_time", o.has("complete_ts") ? s.time(J.l(o, "complete_ts")) : "", "order_states", state,
            "map_states", J.a(state), "status_tracking", tracking, "wechat_friends", !wechat(o) ? null : J.o("enabled", true,
                "image", J.s(o, "offline_discount_image", ""), "status", J.i(o, "offline_discount_status"),
                "reject_reason", J.s(o, "offline_reject_reason", "")), "tip", new JsonArray(),
            "is_using_cashier", true, "survey", new JsonArray(), "actions", actions(o, true),
            "is_show_map", st == 3 && J.i(o, "delivery_type") == 0,
            "is_confirm_package", false),
        "shop_info", J.o("id", J.i(shop, "id"), "location", J.s(shop, "location"), "image", J.s(shop, "image"),
            "name", J.s(shop, "name"), "phone_number", J.s(shop, "contact_number"), "addr", J.s(shop, "addr"),
            "point", J.d(shop, "review_score"), "addr_remark", J.s(shop, "addr_remark"), "shop_type", "1", "is_show", true),
        "courier_info", courierInfo(s, o),
        "rate_info", J.o("shop_rate", "", "courier_rate", "", "additional", false,
            "is_show_shop", st == COMPLETED && !J.b(o, "reviewed") ? 1 : 0, "is_show_courier", 0));
  }
}
