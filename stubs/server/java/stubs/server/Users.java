// Stands in for the app's REST backend (see BackendServer): SMS codes, log-in by phone and code or
// by password, token refresh, user info, log-out, the user's addresses and the geocoding routes the
// address screens call (answered from the seed's places).
package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static stubs.server.Router.V7;

/** Accounts, sessions and addresses. */
final class Users implements Router.Area {
  /** The code the log-in screen shows beside the phone field (no account with that number). */
  static final int NO_ACCOUNT = 421;

  private static final String[] ADDRESS_FIELDS = {"contact_name", "gender", "country_code", "phone_number", "address",
      "house_number", "location", "post_code", "tag", "address_remark", "map_address_id", "geo_country_abbr",
      "country_abbr", "receiver_country", "receiver_city"};

  @Override
  public void register(Router r, State s) {
    r.post(V7 + "sms", q -> {
      JsonObject b = q.body();
      return sms(s, J.s(b, "country_code"), J.s(b, "phone_number"), J.i(b, "sms_type") == 5);
    });
    r.post(V7 + "user/login/sms", q -> sms(s, q.p("country_code"), q.p("number"), false));
    r.post(V7 + "user/signup/send/verify/code", q -> sms(s, q.p("country_code"), q.p("number"), false));
    r.post(V7 + "user/forgot/password/send/verify/code", q -> sms(s, q.p("country_code"), q.p("number"), true));

    r.post(V7 + "oauth/access_token/v2", q -> {
      String type = q.p("account_type", "");
      switch (type) {
        case "mobile":
          return byCode(s, q.p("country_code"), q.p("mobile_number"), q.p("sms_code"), true);
        case "password":
          return byPassword(s, s.userByPhone(q.p("country_code"), q.p("mobile_number")), q.p("password"));
        case "email":
          JsonObject found = null;
          for (JsonObject u : s.rows("users")) {
            if (q.p("email", "").equalsIgnoreCase(J.s(u, "email", ""))) {
              found = u;
            }
          }
          return byPassword(s, found, q.p("password"));
        default:
          return Env.fail(400, "Signing in with " + type + " is not available");
      }
    });
    r.post(V7 + "oauth/access_token", q -> q.p("code", "").isEmpty()
        ? byPassword(s, s.userByPhone(q.p("country_code"), q.p("number")), q.p("password"))
        : byCode(s, q.p("country_code"), q.p("number"), q.p("code"), q.pi("automatic_reg", 0) == 1));
    r.put(V7 + "oauth/access_token", q -> {
      JsonObject token = s.refresh(q.p("refresh_token"));
      return token == null ? Env.fail(Env.TOKEN_INVALID, "Please log in again") : token;
    });
    r.get(V7 + "user/info/v2", q -> userInfo(s, q.needUser()));
    r.post(V7 + "user/logout", q -> {
      for (String t : q.headers("User-Token")) {
        s.endSession(t);
      }
      return null;
    });

    r.get(V7 + "user_address/v3", q -> {
      JsonObject u = q.needUser();
      JsonObject shop = q.pi("shop_id", 0) > 0 ? s.find("shops", q.pi("shop_id", 0)) : null;
      List<JsonObject> list = new ArrayList<>();
      for (JsonObject a : s.rows("addresses")) {
        if (J.i(a, "user_id") == J.i(u, "id")) {
          list.add(address(s, a, shop));
        }
      }
      list.sort(Comparator.comparing(a -> !J.b(a, "is_can_delivery")));
      return Env.list(list);
    });
    r.post(V7 + "user_address/v3", q -> {
      JsonObject u = q.needUser();
      JsonObject a = J.o("user_id", J.i(u, "id"));
      fill(s, u, a, q.body());
      return address(s, s.insert("addresses", a), null);
    });
    r.post(V7 + "user_address/v3/{address_id}", q -> {
      JsonObject a = ownAddress(s, q);
      fill(s, q.needUser(), a, q.body());
      return address(s, a, null);
    });
    r.post(V7 + "user_address/v3/{address_id}/remove", q -> {
      JsonObject a = ownAddress(s, q);
      s.remove("addresses", J.i(a, "id"));
      return address(s, a, null);
    });
    r.get(V7 + "orders/delivery/last_address", q -> {
      JsonObject u = q.needUser();
      JsonObject last = null;
      for (JsonObject o : s.rows("orders")) {
        if (J.i(o, "user_id") == J.i(u, "id") && J.i(o, "delivery_type") == 0) {
          last = o;
        }
      }
      JsonObject a = last == null ? null : s.find("addresses", J.i(last, "user_address_id"));
      return J.o("last_order_address", a == null ? null : address(s, a, null),
          "last_order_delivery_time", last == null ? "" : J.s(last, "delivery_time"));
    });

    r.get(V7 + "geo_address/text_search", q -> {
      String text = q.p("address", "").toLowerCase(Locale.ROOT);
      String country = q.p("geo_country_abbr", "");
      List<JsonObject> list = new ArrayList<>();
      for (JsonObject p : s.rows("places")) {
        if ((country.isEmpty() || country.equalsIgnoreCase(J.s(p, "geo_country_abbr")))
            && !text.isEmpty() && Shops.matches(text, J.s(p, "title"), J.s(p, "formatted_address"))) {
          list.add(place(p));
        }
      }
      return Env.list(list);
    });
    r.get(V7 + "geo_address/place_fromtext", q -> {
      List<JsonObject> list = near(s, q.p("location"), 2000);
      return list.isEmpty() && !"true".equals(q.p("ignore_empty_message"))
          ? Env.ok(list, "No address found at this point") : Env.list(list);
    });
    r.post(V7 + "geo_address/location_address", q -> {
      JsonObject b = q.body();
      List<JsonObject> list = near(s, J.s(b, "location"), 200);
      if (list.isEmpty() && Geo.parse(J.s(b, "location")) != null && !J.s(b, "formatted_address", "").isEmpty()) {
        JsonObject city = Launch.cityAt(s, J.s(b, "location"));
        list.add(J.o("formatted_address", J.s(b, "formatted_address"), "location", J.s(b, "location"),
            "map_address_id", "loc:" + J.s(b, "location"), "postal_code", J.s(b, "postal_code", ""),
            "title", J.s(b, "formatted_address").split(",")[0],
            "geo_country_abbr", city == null ? J.s(b, "country", "") : J.s(Launch.country(s, city), "geo_country_abbr")));
      }
      return Env.list(list);
    });
  }

  // ---- accounts ----

  /** The UserInfo of a user: profile, counts of unused coupons and of favourite shops. */
  static JsonObject userInfo(State s, JsonObject u) {
    int coupons = 0;
    for (JsonObject c : s.rows("user_coupons")) {
      coupons += J.i(c, "user_id") == J.i(u, "id") && J.i(c, "status") == 0 ? 1 : 0;
    }
    int favs = 0;
    for (JsonObject f : s.rows("favs")) {
      favs += J.i(f, "user_id") == J.i(u, "id") ? 1 : 0;
    }
    JsonObject info = J.pick(new JsonObject(), u, "id", "uid", "country_code", "phone_number", "email", "email_bind",
        "head_icon", "invite_code", "nick_name", "sex", "invite_banner");
    info.addProperty("invite_banner_url", s.url(J.s(u, "invite_banner_url", "")));
    info.addProperty("coupon_count", coupons);
    info.addProperty("fav_count", favs);
    info.addProperty("invite_count", J.i(u, "invite_count"));
    info.add("third_party_account", J.arr(u, "third_party_account"));
    return info;
  }

  private static Object sms(State s, String countryCode, String phone, boolean mustExist) {
    if (phone == null || phone.replaceAll("\\D", "").length() < 6) {
      return Env.fail(400, "Please enter a valid phone number");
    }
    if (mustExist && s.userByPhone(countryCode, phone) == null) {
      return Env.fail(NO_ACCOUNT, "There is no account with this number");
    }
    s.sendSms(countryCode, phone);
    return Env.ok(null, "Verification code sent");
  }

  /** Log-in by SMS code; an unknown number gets a new account when autoRegister is set. */
  private static Object byCode(State s, String countryCode, String phone, String code, boolean autoRegister) {
    if (!s.checkSms(countryCode, phone, code)) {
      return Env.fail(400, "The verification code is wrong or has expired");
    }
    JsonObject u = s.userByPhone(countryCode, phone);
    if (u == null) {
      if (!autoRegister) {
        return Env.fail(NO_ACCOUNT, "There is no account with this number");
      }
      u = newUser(s, countryCode, phone);
    }
    return s.newSession(u);
  }

  /** A new account for the phone number, with a default nick name and its uid and invite code. */
  static JsonObject newUser(State s, String countryCode, String phone) {
    String digits = phone.replaceAll("\\D", "").replaceFirst("^0+", "");
    JsonObject u = s.insert("users", J.o("country_code", countryCode == null ? "" : countryCode.replaceAll("\\D", ""),
        "phone_number", digits, "nick_name", "User " + digits.substring(Math.max(0, digits.length() - 4)),
        "email", "", "email_bind", 0, "sex", -1, "head_icon", "", "invite_banner", "", "invite_banner_url", "pages/invite"));
    u.addProperty("uid", "u" + (10000 + J.i(u, "id")));
    u.addProperty("invite_code", "INV" + J.i(u, "id"));
    return u;
  }

  private static Object byPassword(State s, JsonObject u, String password) {
    if (u == null) {
      return Env.fail(NO_ACCOUNT, "There is no account with these details");
    }
    if (password == null || !password.equals(J.s(u, "password"))) {
      return Env.fail(400, "The password is wrong");
    }
    return s.newSession(u);
  }

  // ---- addresses ----

  private static JsonObject ownAddress(State s, Req q) {
    JsonObject u = q.needUser();
    JsonObject a = s.find("addresses", q.pi("address_id", 0));
    if (a == null || J.i(a, "user_id") != J.i(u, "id")) {
      throw new Env.Fail(404, "Address not found");
    }
    return a;
  }

  /**
   * Copies the ReceiveAddress fields sent; the address counts as verified when its phone is the
   * user's own or an SMS code sent to that phone comes with it.
   */
  private static void fill(State s, JsonObject user, JsonObject a, JsonObject sent) {
    if (J.s(sent, "address", J.s(a, "address", "")).isEmpty() || Geo.parse(J.s(sent, "location", J.s(a, "location"))) == null) {
      throw new Env.Fail(400, "Please choose the address on the map");
    }
    String code = J.s(sent, "sms_code", "");
    String phone = State.phoneKey(J.s(sent, "country_code", J.s(a, "country_code")), J.s(sent, "phone_number", J.s(a, "phone_number")));
    boolean own = phone.equals(State.phoneKey(J.s(user, "country_code"), J.s(user, "phone_number")));
    if (!own && !code.isEmpty() && !s.checkSms(J.s(sent, "country_code"), J.s(sent, "phone_number"), code)) {
      throw new Env.Fail(400, "The verification code is wrong or has expired");
    }
    String before = State.phoneKey(J.s(a, "country_code"), J.s(a, "phone_number"));
    boolean wasVerified = J.b(a, "is_verified");
    J.pick(a, sent, ADDRESS_FIELDS);
    a.addProperty("is_verified", own || !code.isEmpty() || (wasVerified && phone.equals(before)));
  }

  /**
   * A stored address as ReceiveAddress. With a shop, is_can_delivery says whether that shop
   * delivers there; without, whether the address lies in a served city.
   */
  static JsonObject address(State s, JsonObject a, JsonObject shop) {
    JsonObject city = Launch.cityAt(s, J.s(a, "location"));
    boolean can = shop != null ? Shops.deliveryFee(shop, Shops.metres(shop, J.s(a, "location"))) >= 0 : city != null;
    JsonObject o = J.pick(new JsonObject(), a, "id", "user_id");
    J.pick(o, a, ADDRESS_FIELDS);
    o.addProperty("platform", 1);
    o.addProperty("is_verified", J.b(a, "is_verified"));
    o.addProperty("is_can_delivery", can);
    o.addProperty("localCid", city == null ? -1 : J.i(city, "id"));
    o.addProperty("delivery_remark", can ? "" : shop != null ? "Outside this shop's delivery area" : "Outside our delivery area");
    return o;
  }

  // ---- places ----

  static JsonObject place(JsonObject p) {
    return J.pick(new JsonObject(), p, "formatted_address", "location", "map_address_id", "postal_code", "title",
        "geo_country_abbr");
  }

  /** Seed places within maxMetres of the point, nearest first. */
  static List<JsonObject> near(State s, String latLng, double maxMetres) {
    List<JsonObject> found = new ArrayList<>();
    for (JsonObject p : s.rows("places")) {
      double m = Geo.metres(latLng, J.s(p, "location"));
      if (m >= 0 && m <= maxMetres) {
        found.add(p);
      }
    }
    found.sort(Comparator.comparingDouble(p -> Geo.metres(latLng, J.s(p, "location"))));
    List<JsonObject> list = new ArrayList<>();
    for (JsonObject p : found) {
      list.add(place(p));
    }
    return list;
  }

  /** The seed place nearest the point within maxMetres, or null. */
  static JsonObject nearestPlace(State s, String latLng, double maxMetres) {
    JsonObject best = null;
    double bestMetres = maxMetres;
    for (JsonObject p : s.rows("places")) {
      double m = Geo.metres(latLng, J.s(p, "location"));
      if (m >= 0 && m <= bestMetres) {
        best = p;
        bestMetres = m;
      }
    }
    return best;
  }
}
