// Stands in for the app's REST backend (see BackendServer): power-bank rental ("xdd") at the
// charging stations whose QR codes the app scans: the ways to pay, rental orders, the WeChat Pay
// set-up of an order and the unlock password of a rented power bank.
package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import static stubs.server.Router.V7;

/**
 * A rental is a row of "xdd_orders" for a station of "xdd_stations" (found by its QR code value).
 * Paid with bonus points (pay type 0) it is paid at once from the user's points; paid with WeChat
 * (type 1) it stays "unpaid" until the payment is confirmed. Its password is the power bank's
 * unlock code, digits joined by commas.
 */
final class Xdd implements Router.Area {

  @Override
  public void register(Router r, State s) {
    r.get(V7 + "scan/xdd/pay_types", q -> {
      List<JsonObject> list = new ArrayList<>();
      for (JsonObject t : s.rows("xdd_pay_types")) {
        list.add(J.o("name", J.s(t, "name"), "type", J.i(t, "type"), "price", J.d(t, "price")));
      }
      return Env.list(list);
    });
    r.post(V7 + "scan/xdd/orders", q -> {
      JsonObject u = q.needUser();
      JsonObject station = null;
      for (JsonObject st : s.rows("xdd_stations")) {
        if (J.s(st, "qrcode_val").equals(q.p("qrcode_val", "").trim())) {
          station = st;
        }
      }
      if (station == null) {
        return Env.fail(404, "This charging station is not recognised");
      }
      JsonObject type = null;
      for (JsonObject t : s.rows("xdd_pay_types")) {
        if (String.valueOf(J.i(t, "type")).equals(q.p("pay_type", ""))) {
          type = t;
        }
      }
      if (type == null) {
        return Env.fail(400, "Please choose a way to pay");
      }
      boolean points = J.i(type, "points") > 0;
      if (points && J.i(u, "bonus_points") < J.i(type, "points")) {
        return Env.fail(400, "You do not have enough points");
      }
      if (points) {
        u.addProperty("bonus_points", J.i(u, "bonus_points") - J.i(type, "points"));
      }
      JsonObject o = s.insert("xdd_orders", J.o("user_id", J.i(u, "id"), "station_id", J.i(station, "id"),
          "pay_type", J.i(type, "type"), "price", J.d(type, "price"), "status", points ? "paid" : "unpaid",
          "pwd", newPwd(), "create_time", s.time(s.now())));
      return order(o);
    });
    r.get(V7 + "scan/xdd/orders/{order_id}", q -> order(own(s, q)));
    r.post(V7 + "scan/xdd/wechat/setup", q -> {
      JsonObject o = own(s, q);
      if (!"unpaid".equals(J.s(o, "status"))) {
        return Env.fail(400, "This rental is already paid");
      }
      String prepay = "wx" + s.hex(12);
      o.addProperty("prepay_id", prepay);
      // appid and partnerid are fixed strings and sign is random hex, so the app gets a WeChat Pay
      // request that WeChat itself would not accept. A real sign is worked out from the other
      // fields with the merchant's API key, not drawn at random.
      return J.o("appid", "wx-standin", "partnerid", "standin-merchant", "prepay_id", prepay,
          "time_stamp", String.valueOf(s.now() / 1000), "nonce_str", s.hex(8), "sign", s.hex(16));
    });
    r.post(V7 + "scan/xdd/orders/{order_id}/pwd", q -> {
      JsonObject o = own(s, q);
      if (!"paid".equals(J.s(o, "status"))) {
        return Env.fail(400, "This rental is not paid");
      }
      String pin = q.p("pwd", "").trim();
      if (!pin.matches("\\d{3,6}")) {
        return Env.fail(400, "Please enter the code shown on the power bank");
      }
      o.addProperty("pwd", String.join(",", pin.split("")));
      return order(o);
    });
  }

  private static JsonObject own(State s, Req q) {
    JsonObject u = q.needUser();
    JsonObject o = s.find("xdd_orders", q.pi("order_id", 0));
    if (o == null || J.i(o, "user_id") != J.i(u, "id")) {
      throw new Env.Fail(404, "Rental not found");
    }
    return o;
  }

  private static JsonObject order(JsonObject o) {
    return J.o("id", J.i(o, "id"), "create_time", J.s(o, "create_time"), "pwd", J.s(o, "pwd"), "status", J.s(o, "status"));
  }

  /** A four-digit unlock code, digits joined by commas. */
  private static String newPwd() {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < 4; i++) {
      sb.append(i == 0 ? "" : ",").append(ThreadLocalRandom.current().nextInt(1, 10));
    }
    return sb.toString();
  }
}
