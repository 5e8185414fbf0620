// Stands in for the app's REST backend (see BackendServer): the routes the app calls at start -
// city and config (cities/location3 with its conf part), countries, launch and pop-up ads, update
// and beta checks, device tokens, task banner, red packet and half-fee countdown.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubs.server.Router.V7;

/** Start-up and configuration routes. Ads, update, beta and red packet answer "none" unless seeded. */
final class Launch implements Router.Area {

  @Override
  public void register(Router r, State s) {
    r.get(V7 + "cities/location3", q -> location(s, q));
    r.get(V7 + "cities", q -> {
      List<JsonObject> list = new ArrayList<>();
      for (JsonObject c : s.rows("cities")) {
        list.add(J.pick(new JsonObject(), c, "id", "name", "abbr", "language", "ranges"));
      }
      return Env.list(list);
    });
    r.get(V7 + "countries", q -> {
      String abbr = q.p("geo_country_abbr");
      JsonObject here = country(s, city(s, q));
      List<JsonObject> list = new ArrayList<>();
      for (JsonObject c : s.rows("countries")) {
        if (abbr == null || abbr.isEmpty() || abbr.equalsIgnoreCase(J.s(c, "geo_country_abbr"))) {
          JsonObject o = J.pick(new JsonObject(), c, "name", "code", "abbr", "geo_country_abbr");
          o.addProperty("id", J.s(c, "id"));
          o.addProperty("selected", J.i(c, "id") == J.i(here, "id"));
          list.add(o);
        }
      }
      return Env.list(list);
    });
    r.post(V7 + "cities/hope_open_city", q -> {
      JsonObject u = q.user();
      s.insert("city_wishes", J.o("user_id", u == null ? 0 : J.i(u, "id"), "location", q.location(),
          "time", s.time(s.now())));
      return Env.ok(null, "Thanks, we'll let you know when we arrive");
    });
    r.post(V7 + "cities/red_point_read", q -> {
      JsonObject u = q.user();
      String click = q.p("click");
      if (u != null && click != null) {
        JsonArray read = u.has("red_point_read") ? u.getAsJsonArray("red_point_read") : new JsonArray();
        read.add(click);
        u.add("red_point_read", read);
      }
      return null;
    });
    r.get(V7 + "configurations/home", q -> Env.list(J.objs(homeCards(s, city(s, q)))));
    r.get(V7 + "user/force/update", q -> s.data.get("update"));
    r.post(V7 + "user/device_token", q -> {
      JsonObject u = q.user();
      String token = q.p("device_token");
      for (JsonObject d : s.rows("devices")) {
        if (token != null && token.equals(J.s(d, "device_token"))) {
          s.remove("devices", J.i(d, "id"));
        }
      }
      s.insert("devices", J.o("device_token", token, "service_type", q.p("android_device_service_type"),
          "is_allow", "true".equals(q.p("is_allow")), "idfa_adid", q.p("idfa_adid"), "device_id", q.header("Device-ID"),
          "user_id", u == null ? 0 : J.i(u, "id")));
      return null;
    });
    r.post(V7 + "user/apps", q -> {
      JsonObject u = q.user();
      s.insert("installed_apps", J.o("user_id", u == null ? 0 : J.i(u, "id"), "device_id", q.header("Device-ID"),
          "apps", q.p("i")));
      return null;
    });
    r.get(V7 + "advs/launch", q -> s.data.get("launch_ad") == null || s.data.get("launch_ad").isJsonNull()
        ? Env.fail(100, "No launch ad") : s.data.get("launch_ad"));
    r.get(V7 + "advs/popup", q -> s.data.get("popup_ad"));
    r.get(V7 + "advs/carousel/v2", q -> J.o("advs", s.table("banners"), "setting", ""));
    r.post(V7 + "user/android/beta", q -> {
      JsonObject beta = J.obj(s.data, "beta");
      return beta == null || J.s(beta, "version", "").equals(q.p("build")) ? null : beta;
    });
    r.post(V7 + "user/android/beta/feedback", q -> {
      s.insert("beta_feedback", J.o("version", q.p("version"), "feedback_type", q.p("feedback_type"),
          "time", s.time(s.now())));
      return null;
    });
    r.get(V7 + "configurations/home/task/info", q -> Env.list(s.rows("task_banners")));
    r.get(V7 + "coupons/user/exclusive", q -> redPacket(s, q.user()));
    r.get(V7 + "half_delivery_fee/chance/v2", q -> {
      JsonObject u = q.needUser();
      long left = Math.max(0, (J.l(u, "half_fee_until") - s.now()) / 1000);
      return J.o("url", "", "remaining_time", left, "icon_image", "");
    });
  }

  /** The city of a point, by distance from each city's centre; null outside every city. */
  static JsonObject cityAt(State s, String latLng) {
    for (JsonObject c : s.rows("cities")) {
      double m = Geo.metres(latLng, J.s(c, "center"));
      if (m >= 0 && m <= J.d(c, "radius_km") * 1000) {
        return c;
      }
    }
    return null;
  }

  /**
   * The city a request is about: its city_id parameter, the City-ID / User-City-ID header, the city
   * the user is in, else the first city.
   */
  static JsonObject city(State s, Req q) {
    for (String id : new String[] {q.p("city_id"), q.header("City-ID"), q.header("User-City-ID")}) {
      try {
        JsonObject c = id == null || id.isEmpty() ? null : s.find("cities", Integer.parseInt(id.trim()));
        if (c != null) {
          return c;
        }
      } catch (NumberFormatException e) {
        // not a city id: try the next source
      }
    }
    JsonObject c = q.location() == null ? null : cityAt(s, q.location());
    return c != null ? c : s.rows("cities").get(0);
  }

  static JsonObject country(State s, JsonObject city) {
    JsonObject c = s.find("countries", J.i(city, "country_id"));
    return c != null ? c : s.rows("countries").get(0);
  }

  /** cities/location3: the city for city_id or for the point, with its home cards and config. */
  private static Object location(State s, Req q) {
    JsonObject city;
    String loc = null;
    if (q.pi("city_id", 0) > 0) {
      city = s.find("cities", q.pi("city_id", 0));
    } else {
      loc = q.location();
      city = loc == null ? city(s, q) : cityAt(s, loc);
    }
    if (city == null) {
      return Env.fail(400, "Sorry, we don't deliver to this area yet: ask us to come");
    }
    JsonObject address = null;
    if (loc != null) {
      JsonObject place = Users.nearestPlace(s, loc, 500);
      address = J.o("id", -1, "location", loc, "address", place == null ? "" : J.s(place, "formatted_address"),
          "post_code", place == null ? "" : J.s(place, "postal_code"), "localCid", J.i(city, "id"),
          "is_verified", false, "geo_country_abbr", J.s(country(s, city), "geo_country_abbr"));
    }
    return J.o("user_address", address, "home", homeCards(s, city), "city_id", J.i(city, "id"),
        "base_area_id", J.i(city, "base_area_id"), "conf", config(s, city, q.user()));
  }

  /** The home cards of a city (cards may name a "city_id"; those without one are everywhere). */
  static JsonArray homeCards(State s, JsonObject city) {
    JsonArray cards = new JsonArray();
    for (JsonObject card : s.rows("home")) {
      if (!card.has("city_id") || J.i(card, "city_id") == J.i(city, "id")) {
        cards.add(card);
      }
    }
    return cards;
  }

  /** The Config of a city: the seed's config with the city, its country's units and tab red points. */
  static JsonObject config(State s, JsonObject city, JsonObject user) {
    JsonObject conf = s.setting("config").deepCopy();
    JsonObject country = country(s, city);
    conf.addProperty("help_url", s.url(J.s(conf, "help_url", "")));
    conf.add("city_info", J.o("city_ranges", J.s(city, "ranges"), "city_name", J.s(city, "name"),
        "city_id", J.i(city, "id"), "country_name", J.s(country, "name"), "country_abbr", J.s(country, "abbr"),
        "country_code", J.s(country, "code"), "country_id", J.i(country, "id"), "invite_banner", J.s(city, "invite_banner", "")));
    conf.add("unit_info", J.pick(new JsonObject(), country, "currency_code", "currency_symbol", "distance_unit",
        "distance_unit_text", "distance_unit_metre"));
    J.obj(conf, "unit_info").addProperty("country_abbr", J.s(country, "abbr"));
    J.obj(conf, "unit_info").addProperty("country_code", J.s(country, "code"));
    J.obj(conf, "unit_info").addProperty("country_name", J.s(country, "name"));
    JsonArray read = user == null ? new JsonArray() : J.arr(user, "red_point_read");
    for (JsonObject tab : J.objs(J.obj(conf, "tabbar"), "items")) {
      for (JsonElement click : read) {
        if (click.getAsString().equals(J.s(tab, "click"))) {
          tab.addProperty("red_point", false);
        }
      }
    }
    return conf;
  }

  /**
   * The red packet, when the seed has one and this user has not had it: its coupons go into the
   * user's coupons as it is shown. Otherwise (and for guests) none.
   */
  private static Object redPacket(State s, JsonObject user) {
    JsonObject pkg = J.obj(s.data, "red_packet");
    if (pkg == null || user == null || J.b(user, "red_packet_taken")) {
      return null;
    }
    user.addProperty("red_packet_taken", true);
    JsonArray list = new JsonArray();
    for (JsonElement id : J.arr(pkg, "coupon_ids")) {
      JsonObject coupon = s.find("coupons", id.getAsInt());
      if (coupon != null) {
        JsonObject uc = Orders.giveCoupon(s, user, coupon);
        JsonObject c = Orders.couponJson(s, uc);
        list.add(J.o("url", "", "name", J.s(c, "name"), "desc", J.s(c, "desc"), "value", J.s(c, "discount_text")));
      }
    }
    JsonObject out = J.pick(new JsonObject(), pkg, "name", "start_time", "end_time", "background_img", "header_img", "footer_img");
    out.add("coupon_list", list);
    return out;
  }
}
