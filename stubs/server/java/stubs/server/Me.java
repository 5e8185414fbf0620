// Stands in for the app's REST backend (see BackendServer): the "me" part - sign-up, password
// reset, profile edits (name, gender, email, avatar upload), linked accounts, favourite shops,
// invoices, the menu of the me page - and the small routes: attribution events, share info, QR
// scan check, closed reminders, order remark tags, surveys, article reads and search suggestions.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubs.server.Router.V7;

/**
 * Uploaded files (the avatar) are kept in the "uploads" table and served under /uploads/{name};
 * other pictures are named by their upload name and given back as URLs of this server. An email
 * address is bound once its confirmation link (printed to the log, as a mail would deliver it) is
 * opened.
 */
final class Me implements Router.Area {

  @Override
  public void register(Router r, State s) {
    r.post(V7 + "oauth/register/verify", q -> {
      String cc = q.p("country_code");
      String phone = q.p("mobile_number");
      if (!s.checkSms(cc, phone, q.p("sms_code"))) {
        return Env.fail(400, "The verification code is wrong or has expired");
      }
      JsonObject u = s.userByPhone(cc, phone);
      if (u != null) {
        return J.o("login", true, "login_token_info", s.newSession(u), "not_login_info", null);
      }
      JsonObject t = s.insert("register_tokens", J.o("token", s.hex(16), "country_code", cc, "phone", phone,
          "expire_ts", s.now() + 1_800_000));
      return J.o("login", false, "login_token_info", null, "not_login_info", J.o("has_user", false, "nick_name", "", "email", "",
          "has_password", false, "verified_user_info_token", J.s(t, "token")));
    });
    r.post(V7 + "oauth/register", q -> {
      JsonObject t = null;
      for (JsonObject x : s.rows("register_tokens")) {
        if (J.s(x, "token").equals(q.p("verified_user_info_token")) && J.l(x, "expire_ts") > s.now()) {
          t = x;
        }
      }
      if (t == null) {
        return Env.fail(400, "Please verify your phone number again");
      }
      s.remove("register_tokens", J.i(t, "id"));
      JsonObject u = s.userByPhone(J.s(t, "country_code"), J.s(t, "phone"));
      if (u == null) {
        u = Users.newUser(s, J.s(t, "country_code"), J.s(t, "phone"));
      }
      if (!q.p("nick_name", "").isEmpty()) {
        u.addProperty("nick_name", q.p("nick_name"));
      }
      if (!q.p("password", "").isEmpty()) {
        u.addProperty("password", q.p("password"));
      }
      if (!q.p("email", "").isEmpty()) {
        confirmEmail(s, q, u, q.p("email"));
      }
      return J.o("login_token_info", s.newSession(u), "message", "Welcome, " + J.s(u, "nick_name"));
    });
    r.post(V7 + "user/registry/reject", q -> {
      s.insert("registry_rejects", J.o("number", q.p("number"), "time", s.time(s.now())));
      return null;
    });
    r.post(V7 + "user/forgot/password", q -> {
      String cc = q.p("country_code");
      JsonObject u = s.userByPhone(cc, q.p("number"));
      if (u == null) {
        return Env.fail(Users.NO_ACCOUNT, "There is no account with this number");
      }
      if (!s.checkSms(cc, q.p("number"), q.p("code"))) {
        return Env.fail(400, "The verification code is wrong or has expired");
      }
      if (q.p("password", "").length() < 6) {
        return Env.fail(400, "The password needs at least 6 characters");
      }
      u.addProperty("password", q.p("password"));
      return Env.ok("Password changed", "Password changed");
    });

    r.post(V7 + "user/update/name", q -> {
      String name = q.p("name", "").trim();
      if (name.isEmpty() || name.length() > 40) {
        return Env.fail(400, "Please enter a name of up to 40 characters");
      }
      q.needUser().addProperty("nick_name", name);
      return Env.ok(null, "Name updated");
    });
    r.post(V7 + "user/update/sex", q -> {
      int sex = q.pi("sex", -1);
      if (sex < 0 || sex > 6) {
        return Env.fail(400, "Please choose a gender");
      }
      q.needUser().addProperty("sex", sex);
      return Env.ok(null, "Gender updated");
    });
    r.post(V7 + "user/upload/headicon", q -> {
      JsonObject u = q.needUser();
      Map.Entry<String, byte[]> file = q.files.get("file");
      if (file == null || file.getValue().length == 0) {
        return Env.fail(400, "Please choose a picture");
      }
      String name = "u" + J.i(u, "id") + "_" + s.hex(4) + "_" + file.getKey().replaceAll("[^\\w.]", "");
      s.insert("uploads", J.o("name", name, "type", file.getKey().endsWith(".jpg") ? "image/jpeg" : "image/png",
          "data", Base64.getEncoder().encodeToString(file.getValue())));
      u.addProperty("head_icon", fileUrl(q, name));
      return Env.ok(J.s(u, "head_icon"), "Photo updated");
    });
    Router.Handler upload = q -> {
      for (JsonObject f : s.rows("uploads")) {
        if (J.s(f, "name").equals(q.p("name"))) {
          return Env.file(J.s(f, "type"), Base64.getDecoder().decode(J.s(f, "data")));
        }
      }
      return Env.fail(404, "No such file");
    };
    r.get("/uploads/{name}", upload);
    // The seed's pictures, by the name the app loads them under (ImageLoader: static/uploads/photos/<name>).
    r.get("/static/uploads/photos/{name}", upload);
    // The plain pages the seed's links name ("pages/help"): a title and a text (and the invite code the invite page is opened with).
    r.get("/pages/{name}", q -> {
      for (JsonObject page : s.rows("pages")) {
        if (J.s(page, "name").equals(q.p("name"))) {
          String title = J.s(page, "title");
          String code = q.p("token", "");
          return Env.file("text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
              + "</title></head><body><h1>" + title + "</h1><p>" + J.s(page, "text") + "</p>"
              + (code.isEmpty() ? "" : "<p>Your invite code: <b>" + code + "</b></p>") + "</body></html>")
              .getBytes(StandardCharsets.UTF_8));
        }
      }
      return Env.fail(404, "No such page");
    });
    r.post(V7 + "user/send/email/code", q -> {
      JsonObject u = q.needUser();
      String email = q.p("email", "").trim();
      if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
        return Env.fail(400, "Please enter a valid email address");
      }
      confirmEmail(s, q, u, email);
      return Env.ok(null, "We sent a confirmation link to " + email);
    });
    // The confirmation link of the mail (not called by the app).
    r.get(V7 + "user/email/confirm", q -> {
      for (JsonObject u : s.rows("users")) {
        if (q.p("token", "").equals(J.s(u, "email_token"))) {
          u.addProperty("email", J.s(u, "email_pending"));
          u.addProperty("email_bind", 1);
          u.remove("email_token");
          return Env.ok(null, "Email confirmed");
        }
      }
      return Env.fail(404, "This link is no longer valid");
    });
    r.delete(V7 + "user/delete/email", q -> {
      JsonObject u = q.needUser();
      u.addProperty("email", "");
      u.addProperty("email_bind", 0);
      return Env.ok(null, "Email removed");
    });
    r.post(V7 + "user/account_unbind", q -> {
      JsonObject u = q.needUser();
      JsonArray kept = new JsonArray();
      for (JsonObject a : J.objs(u, "third_party_account")) {
        if (!J.s(a, "account_type", "").equals(q.p("account_type"))) {
          kept.add(a);
        }
      }
      if (kept.size() == J.arr(u, "third_party_account").size()) {
        return Env.fail(400, "This account is not linked");
      }
      u.add("third_party_account", kept);
      return Env.ok(null, "Account unlinked");
    });
    r.get(V7 + "user/me", q -> Env.list(s.rows("me_options")));

    r.post(V7 + "favs", q -> {
      JsonObject u = q.needUser();
      int shopId = J.i(Shops.shop(s, q.p("shop_id")), "id");
      if (fav(s, u, shopId) == null) {
        s.insert("favs", J.o("user_id", J.i(u, "id"), "shop_id", shopId));
      }
      return Env.ok(null, "Saved to favourites");
    });
    r.delete(V7 + "favs", q -> {
      JsonObject f = fav(s, q.needUser(), q.pi("shop_id", 0));
      if (f != null) {
        s.remove("favs", J.i(f, "id"));
      }
      return Env.ok(null, "Removed from favourites");
    });
    r.get(V7 + "favs/v3", q -> {
      JsonObject u = q.needUser();
      List<JsonObject> list = new ArrayList<>();
      for (JsonObject f : s.rows("favs")) {
        JsonObject shop = s.find("shops", J.i(f, "shop_id"));
        if (J.i(f, "user_id") == J.i(u, "id") && shop != null) {
          list.add(0, Shops.shopV2(s, shop, q.location()));
        }
      }
      return Env.page(list, q, 20);
    });

    r.get(V7 + "orders/invoice", q -> {
      JsonObject u = q.needUser();
      List<JsonObject> list = new ArrayList<>();
      for (JsonObject o : Orders.mine(s, u)) {
        if (J.b(o, "is_paid") && J.i(o, "status") == Orders.COMPLETED) {
          JsonObject f = J.obj(o, "funding");
          list.add(J.o("currency_symbol", "$", "check", false, "invoice_fee", J.d(f, "total"),
              "invoice_label", o.has("invoiced_to") ? "Sent to " + J.s(o, "invoiced_to") : "",
              "order_create_time", s.time(J.l(o, "create_ts")), "order_delivery_fee", J.d(f, "delivery_fee"),
              "order_fee", J.d(f, "total"), "order_id", J.i(o, "id"),
              "order_month", s.zoned(J.l(o, "create_ts")).format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH)),
              "shop_name", J.s(s.find("shops", J.i(o, "shop_id")), "name")));
        }
      }
      return Env.page(list, q, 20);
    });
    r.post(V7 + "orders/invoice", q -> {
      JsonObject u = q.needUser();
      String email = q.p("email", "");
      List<JsonObject> orders = new ArrayList<>();
      for (String id : q.p("order_ids", "").split(",")) {
        JsonObject o = id.trim().matches("\\d+") ? s.find("orders", Integer.parseInt(id.trim())) : null;
        if (o == null || J.i(o, "user_id") != J.i(u, "id") || !J.b(o, "is_paid")) {
          return Env.fail(400, "Please choose paid orders");
        }
        orders.add(o);
      }
      if (!email.contains("@")) {
        return Env.fail(400, "Please bind an email address first");
      }
      for (JsonObject o : orders) {
        o.addProperty("invoiced_to", email);
      }
      BackendServer.log("MAIL to " + email + ": invoice for orders " + q.p("order_ids"));
      return Env.ok(null, "The invoice is on its way to " + email);
    });

    // ---- small routes ----

    for (String event : new String[] {"install", "create/account", "create/order", "pageLoad"}) {
      r.post(V7 + "impact/" + event, q -> {
        JsonObject u = q.user();
        s.insert("impact_events", J.o("event", event, "user_id", u == null ? 0 : J.i(u, "id"), "data", q.body(),
            "time", s.time(s.now())));
        return "pageLoad".equals(event) ? J.o("click_id", J.s(q.body(), "click_id", "")) : null;
      });
    }
    r.get(V7 + "share/shop", q -> share(s, Shops.shop(s, q.p("shop_id")), null));
    r.get(V7 + "share/shop_item", q -> share(s, Shops.shop(s, q.p("shop_id")), Shops.foodOf(s, q.p("item_id"))));
    r.get(V7 + "scan/check", q -> {
      String v = q.p("qrcode_val", "").trim();
      for (JsonObject c : s.rows("qr_codes")) {
        if (J.s(c, "value").equals(v)) {
          return J.o("type", J.s(c, "type"), "need_login", J.b(c, "need_login"), "request_again", false, "url", J.s(c, "url"));
        }
      }
      if (v.startsWith("au.com.ralleria.customer://") || v.matches("https?://\\S+")) {
        return J.o("type", v.startsWith("http") ? "url" : "native", "need_login", false, "request_again", false, "url", v);
      }
      return Env.fail(400, "This code is not one of ours");
    });
    r.post(V7 + "reminder/close", q -> {
      JsonObject u = q.user();
      s.insert("closed_reminders", J.o("user_id", u == null ? 0 : J.i(u, "id"), "data", J.el(q.form), "time", s.time(s.now())));
      return null;
    });
    r.get(V7 + "orders/comment/tags", q -> {
      List<JsonElement> tags = new ArrayList<>();
      J.arr(s.data, "comment_tags").forEach(tags::add);
      return Env.list(tags);
    });
    r.post(V7 + "orders/survey", q -> {
      JsonObject o = Orders.own(s, q, q.pi("order_id", 0));
      s.insert("surveys", J.o("order_id", J.i(o, "id"), "problem_id", q.p("problem_id"), "reply_id", q.p("reply_id"),
          "time", s.time(s.now())));
      return null;
    });
    r.post(V7 + "orders/{report_url*}", q -> {
      JsonObject u = q.needUser();
      s.insert("article_reads", J.o("user_id", J.i(u, "id"), "report", q.p("report_url"), "time", s.time(s.now())));
      return null;
    });
    r.get(V7 + "smartbox/search", q -> {
      String word = q.p("s", "").toLowerCase(Locale.ROOT).trim();
      List<JsonObject> list = new ArrayList<>();
      if (word.isEmpty()) {
        return Env.list(list);
      }
      int city = J.i(Launch.city(s, q), "id");
      for (JsonObject shop : s.rows("shops")) {
        if (J.i(shop, "city_id") == city && Shops.matches(word, J.s(shop, "name"))) {
          list.add(J.o("type", "shop", "shop_id", J.i(shop, "id"), "shop_type", "1",
              "shop_delivery_info", J.i(shop, "eta_minutes") + " min", "search_title", J.s(shop, "name"),
              "search_result_count", "", "search_index_info", J.o("search_index_word", J.a(word), "search_index_color", "#FF5A00"),
              "shop_discount", "", "jump_url", "au.com.ralleria.customer://shop/" + J.i(shop, "id")));
        }
      }
      for (JsonElement w : J.arr(s.data, "search_words")) {
        if (w.getAsString().contains(word)) {
          int n = 0;
          for (JsonObject f : s.rows("foods")) {
            JsonObject shop = s.find("shops", J.i(f, "shop_id"));
            n += J.i(shop, "city_id") == city && Shops.matches(w.getAsString(), J.s(f, "name"), J.s(f, "desc")) ? 1 : 0;
          }
          list.add(J.o("type", "word", "shop_id", 0, "shop_type", "", "shop_delivery_info", "", "search_title", w.getAsString(),
              "search_result_count", n + " dishes", "search_index_info", J.o("search_index_word", J.a(word),
                  "search_index_color", "#FF5A00"), "shop_discount", "", "jump_url", ""));
        }
      }
      return Env.list(list);
    });
  }

  /** A file name as a URL of this server (names that already are URLs stay as they are). */
  static String fileUrl(Req q, String name) {
    if (name == null || name.isEmpty() || name.matches("\\w+://.*")) {
      return name == null ? "" : name;
    }
    return q.state.url("uploads/" + name);
  }

  private static void confirmEmail(State s, Req q, JsonObject u, String email) {
    u.addProperty("email_pending", email);
    u.addProperty("email_token", s.hex(12));
    BackendServer.log("MAIL to " + email + ": confirm your address at http://" + q.header("Host") + V7
        + "user/email/confirm?token=" + J.s(u, "email_token"));
  }

  private static JsonObject fav(State s, JsonObject u, int shopId) {
    for (JsonObject f : s.rows("favs")) {
      if (J.i(f, "user_id") == J.i(u, "id") && J.i(f, "shop_id") == shopId) {
        return f;
      }
    }
    return null;
  }

  /** ShareShop: the picture and the ways to share the shop (or one of its dishes) as app links. */
  private static JsonObject share(State s, JsonObject shop, JsonObject food) {
    String link = "au.com.ralleria.customer://shop/" + J.i(shop, "id") + (food == null ? "" : "?item_id=" + J.i(food, "id"));
    String image = J.s(food != null ? food : shop, "image", "");
    return J.o("image_url", picture(s, image), "scheme_url_list",
        shareList(s, J.s(food != null ? food : shop, "name"), J.s(shop, "name"), link, image));
  }

  /**
   * The ways to share a link, each with its title and icon: WeChat chat and moments, the phone's
   * share sheet, and saving the picture (copying the link where there is no picture): the four the
   * share screen has places for.
   */
  static JsonArray shareList(State s, String title, String shop, String link, String image) {
    String picture = picture(s, image);
    String text = "share/text?title=" + enc(title) + "&text=" + enc(shop) + "&url=" + enc(link) + "&image=" + enc(picture);
    return J.a(
        shareEntry(s, "WeChat", "share-wechat.png", "au.com.ralleria.customer://" + text + "&channel=1&mode=1"),
        shareEntry(s, "Moments", "share-moments.png", "au.com.ralleria.customer://" + text + "&channel=1&mode=2"),
        shareEntry(s, "More", "share-more.png", "au.com.ralleria.customer://" + text + "&channel=3"),
        image.isEmpty() ? shareEntry(s, "Copy link", "share-copy.png", "au.com.ralleria.customer://save/text?url=" + enc(link))
            : shareEntry(s, "Save image", "share-save.png", "au.com.ralleria.customer://save/image?image=" + enc(picture)));
  }

  /** A picture name as a URL of this server (a URL or nothing as it is). */
  private static String picture(State s, String image) {
    return image.isEmpty() || image.matches("\\w+://.*") ? image : s.url("static/uploads/photos/" + image);
  }

  /** A share list's entry: its title, its icon (a picture name, as a URL of this server) and its link. */
  private static JsonObject shareEntry(State s, String title, String icon, String url) {
    return J.o("title", title, "icon", s.url("static/uploads/photos/" + icon), "scheme_url", url);
  }

  private static String enc(String value) {
    return URLEncoder.encode(value, StandardCharsets.UTF_8);
  }
}
