// Stands in for the app's REST backend (see BackendServer): paying. The order's pay session
// (/api/payment/v2/session), the older per-channel routes (api/payment/v1/...), the WeChat coupon
// upload, and the cashier (/v2/cashier/..., bare objects, errors as non-2xx {code, message}).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import javax.crypto.Cipher;

import static stubs.server.Router.V7;

/**
 * A pay session ("pay_sessions" row: txn_no, kind order|tip|to_store, ref_id, amount, status
 * PENDING|SUCCESS|CLOSED) is what the cashier pays. Card payments go through the card provider's
 * stand-in, which never confirms them, so such a session stays PENDING. Wallet balance (after the
 * wallet password) and cash need no provider: they complete the session at once, and the session
 * completes what it pays for (the order is marked paid, the tip or to-store purchase recorded).
 */
final class Pay implements Router.Area {
  static final String CASHIER = "/v2/cashier/";
  private static final SecureRandom RANDOM = new SecureRandom();
  /** The wallet password travels RSA-encrypted with this key pair's public half. */
  private static final KeyPair KEYS = keys();
  private static final String WALLET = "Wallet balance";

  @Override
  public void register(Router r, State s) {
    r.post("/api/payment/v2/session", q -> {
      JsonObject o = Orders.own(s, q, J.i(q.body(), "easi_order_id"));
      if (J.b(o, "is_paid") || J.i(o, "status") == Orders.CANCELLED) {
        return Env.fail(400, J.b(o, "is_paid") ? "This order is already paid" : "This order is cancelled");
      }
      JsonObject p = orderSession(s, q.needUser(), o);
      return J.o("order_id", J.s(o, "id"), "session_id", J.s(p, "txn_no"), "create_time", s.time(J.l(p, "create_ts")),
          "transaction_id", J.s(p, "txn_no"));
    });
    r.get("/api/payment/v2/session/{order_id}/status", q -> J.b(Orders.own(s, q, q.pi("order_id", 0)), "is_paid")
        ? Env.ok(null, "Paid") : Env.fail(1, "The order has not been paid yet"));
    r.post(V7 + "orders/{order_id}/offline_coupon/upload", q -> {
      JsonObject o = Orders.own(s, q, q.pi("order_id", 0));
      if (q.p("coupon_image", "").isEmpty()) {
        return Env.fail(400, "Please choose the picture of the code");
      }
      // The proof waits for review (status 1; 2 refused, 3 accepted).
      o.addProperty("offline_discount_image", q.p("coupon_image"));
      o.addProperty("offline_discount_status", 1);
      o.remove("offline_reject_reason");
      return Env.ok(null, "Uploaded");
    });

    // The older per-channel payment screen: only the card channels are offered; both go through
    // the card provider's stand-in, so the result check answers "not paid".
    r.get("/api/payment/v1/{order_id}", q -> {
      JsonObject o = Orders.own(s, q, q.pi("order_id", 0));
      double total = J.d(J.obj(o, "funding"), "total");
      JsonArray channels = new JsonArray();
      String[][] offered = {{"12", "stripe", "Credit or debit card"}, {"13", "googlepay_stripe", "Google Pay"}};
      for (int i = 0; i < offered.length; i++) {
        channels.add(J.o("pay_type", Integer.parseInt(offered[i][0]), "id", Integer.parseInt(offered[i][0]),
            "code", offered[i][1], "name", offered[i][2], "desc", "", "tip_title", "", "tip_msg", "",
            "sp_public_key", publishableKey(s), "icon_url", "", "trans_fee", 0, "pay_fee", total, "seq", i + 1,
            "official_url", "", "discount", ""));
      }
      return J.o("order_id", J.i(o, "id"), "expire_time_ts", J.l(o, "pay_expire_ts"),
          "status", J.b(o, "is_paid") ? "paid" : "unpaid", "currency_symbol", "$", "order_fee", total,
          "channels", channels, "term_text", "", "term_url", "", "help_url", "", "service_provider", new JsonArray());
    });
    r.post("/api/payment/v1/session", q -> {
      JsonObject o = Orders.own(s, q, J.i(q.body(), "order_id"));
      double total = J.d(J.obj(o, "funding"), "total");
      switch (J.i(q.body(), "pay_type")) {
        case 12:
          return J.o("credential", J.o("stripe", stripePay(s, o)));
        case 13:
          return J.o("credential", J.o("googlepay_stripe", J.o("total_price", total, "currency_code", "AUD",
              "total_price_status", "FINAL", "merchant_name", J.s(s.setting("stripe"), "merchant_name"), "email_required", false,
              "billing_address_required", false, "country_code", "AU", "client_secret", J.s(stripePay(s, o), "client_secret"),
              "allowed_auth_methods", authMethods(), "allowed_card_networks", cardNetworks())));
        default:
          return Env.fail(500, "This payment method is not available");
      }
    });
    r.post("/api/payment/v1/conf", q -> {
      JsonObject u = q.needUser();
      return J.o("stripe", J.o("ephemeral_key", ephemeralKey(s, u)), "googlepay_stripe",
          J.o("allowed_auth_methods", authMethods(), "allowed_card_networks", cardNetworks(), "task_result", false, "env", 3));
    });
    r.post("/api/payment/v1/result", q -> {
      JsonObject b = q.body();
      JsonObject o = Orders.own(s, q, J.i(b, "order_id"));
      if ("check".equals(J.s(J.obj(b, "data"), "type"))) {
        return stripePay(s, o);
      }
      return unpaidOr(o, false);
    });
    r.post(V7 + "payments/poli/verify", q -> unpaidOr(Orders.own(s, q, q.pi("order_id", 0)), true));

    // ---- the cashier ----
    r.post(CASHIER + "auth", cashier(q -> {
      JsonObject u = payer(s, q);
      session(s, u, J.s(q.body(), "txn_no"));
      return J.o("result", true);
    }));
    r.get(CASHIER + "sessions", cashier(q -> {
      JsonObject u = payer(s, q);
      return transfer(s, session(s, u, q.p("txn_no")), u);
    }));
    r.get(CASHIER + "sessions/{txn_no}/status", cashier(q -> status(s, session(s, payer(s, q), q.p("txn_no")))));
    r.get(CASHIER + "sessions/pwd/lock-status", cashier(q -> {
      JsonObject u = payer(s, q);
      session(s, u, q.p("txn_no"));
      boolean locked = J.i(u, "pay_pwd_errors") >= 5;
      return J.o("is_locked", locked, "error_title", locked ? "Wallet locked" : "",
          "error_message", locked ? "Too many wrong passwords. Please reset your wallet password." : "");
    }));
    r.post(CASHIER + "sessions/pwd/valid", cashier(q -> {
      JsonObject u = payer(s, q);
      JsonObject p = session(s, u, J.s(q.body(), "txn_no"));
      int errors = J.i(u, "pay_pwd_errors");
      if (errors >= 5) {
        return J.o("is_valid", false, "can_retry", false, "error_title", "Wallet locked",
            "error_message", "Too many wrong passwords. Please reset your wallet password.", "client_secret", "");
      }
      if (!J.s(u, "pay_password", "\0").equals(decrypt(J.s(q.body(), "pwd")))) {
        u.addProperty("pay_pwd_errors", ++errors);
        return J.o("is_valid", false, "can_retry", errors < 5, "error_title", "Wrong password",
            "error_message", errors < 5 ? (5 - errors) + " tries left" : "Too many wrong passwords. Please reset your wallet password.",
            "client_secret", "");
      }
      u.addProperty("pay_pwd_errors", 0);
      p.addProperty("pwd_secret", s.hex(16));
      return J.o("is_valid", true, "can_retry", true, "error_title", "", "error_message", "", "client_secret", J.s(p, "pwd_secret"));
    }));
    r.post(CASHIER + "sessions/pay", cashier(q -> pay(s, q)));
    r.post(CASHIER + "stripe/payment-intent", cashier(q -> {
      JsonObject b = q.body();
      JsonObject p = session(s, payer(s, q), J.s(b, "txn_no"));
      if (!J.s(b, "stripe_tran_no", "").equals(J.s(p, "stripe_tran_no"))) {
        throw new Env.Fail(4005, "Please choose the card again");
      }
      p.addProperty("payment_intent", "pi_" + J.s(p, "txn_no") + "_" + s.hex(4));
      return J.o("client_secret", J.s(p, "payment_intent") + "_secret_" + s.hex(8), "payment_method", J.s(b, "payment_method"),
          "stripe_tran_no", J.s(p, "stripe_tran_no"), "txn_no", J.s(p, "txn_no"));
    }));
    r.post(CASHIER + "stripe/ephemeral-key", cashier(q -> J.o("ephemeral_key", ephemeralKey(s, payer(s, q)))));
    r.get(CASHIER + "stripe/payment_googlepay_params", cashier(q -> {
      payer(s, q);
      return J.o("merchant_name", J.s(s.setting("stripe"), "merchant_name"), "allowed_auth_methods", authMethods(),
          "allowed_card_networks", cardNetworks(), "environment", 3, "taskResult", false);
    }));
    r.get(CASHIER + "wallet/cards", cashier(q -> {
      JsonObject u = payer(s, q);
      JsonArray cards = new JsonArray();
      JsonArray expired = new JsonArray();
      for (JsonObject c : s.rows("cards")) {
        if (J.i(c, "user_id") == J.i(u, "id")) {
          boolean valid = !J.b(c, "expired");
          (valid ? cards : expired).add(J.o("union_card_id", J.s(c, "union_card_id"), "brand_icon", "",
              "card_no", "**** " + J.s(c, "last4"), "last4", J.s(c, "last4"), "description", J.s(c, "brand", "Card"),
              "discount_title", "", "discount_link", "", "card_manage_url", "", "valid", valid));
        }
      }
      return J.o("cards", cards, "expired_cards", expired, "enable_binding", true, "title", "Your cards", "link", "",
          "is_show_tip", false, "tip_title", "", "tip_txt", "");
    }));
    r.get(CASHIER + "wallet/cards/binding-route", cashier(q -> J.o("pmc_code", "STRIPE",
        "desc", "Your card is checked by the card network before it is saved.", "setup_intent", setupIntent(s, payer(s, q)))));
    r.get(CASHIER + "wallet/cards/setup-intent", cashier(q -> setupIntent(s, payer(s, q))));
    r.get(CASHIER + "wallet/cards/binding-status", cashier(q -> {
      JsonObject u = payer(s, q);
      for (JsonObject i : s.rows("setup_intents")) {
        if (J.i(i, "user_id") == J.i(u, "id") && J.s(i, "setup_intent_id").equals(q.p("binding_id"))) {
          return J.o("status", J.s(i, "status"));
        }
      }
      throw new Env.Fail(4004, "No such card binding");
    }));
    // Answers "not paid" to every request and reads nothing from it but the payer, whereas Adyen
    // itself processes the submitted payment details and can report a payment as completed.
    Router.Handler adyen = cashier(q -> {
      payer(s, q);
      return J.o("data", J.o("is_paid", false, "message", "The payment was not completed", "action", null, "is_can_retry", true),
          "verify_3d", false);
    });
    r.post(CASHIER + "adyen/payment", adyen);
    r.post(CASHIER + "adyen/payment/detail", adyen);
  }

  // ---- sessions ----

  /** The pending session for this thing at this amount, or a new one. */
  static JsonObject open(State s, JsonObject user, String kind, int refId, double amount, String name, long expireTs) {
    for (JsonObject p : s.rows("pay_sessions")) {
      if (kind.equals(J.s(p, "kind")) && J.i(p, "ref_id") == refId && "PENDING".equals(state(s, p))
          && cents(J.d(p, "amount")) == cents(amount)) {
        return p;
      }
    }
    JsonObject p = s.insert("pay_sessions", J.o("user_id", J.i(user, "id"), "kind", kind, "ref_id", refId,
        "amount", J.money(amount), "name", name, "status", "PENDING", "create_ts", s.now(), "expire_ts", expireTs));
    p.addProperty("txn_no", String.format("TX%06d%04d", J.i(p, "id"), RANDOM.nextInt(10000)));
    return p;
  }

  /** The order's pay session (its txn_no becomes the order's cashier_session_id). */
  static JsonObject orderSession(State s, JsonObject user, JsonObject o) {
    JsonObject p = open(s, user, "order", J.i(o, "id"), J.d(J.obj(o, "funding"), "total"), "Order #" + J.i(o, "id"),
        J.l(o, "pay_expire_ts"));
    o.addProperty("cashier_session_id", J.s(p, "txn_no"));
    return p;
  }

  /** PENDING, SUCCESS or CLOSED (pay time over, or what it pays for is gone). */
  private static String state(State s, JsonObject p) {
    if ("PENDING".equals(J.s(p, "status"))) {
      JsonObject o = "order".equals(J.s(p, "kind")) ? s.find("orders", J.i(p, "ref_id")) : null;
      if (o != null) {
        Orders.expire(s, o);
      }
      if (J.l(p, "expire_ts") < s.now() || (o != null && (J.i(o, "status") == Orders.CANCELLED || J.b(o, "is_paid")))) {
        p.addProperty("status", "CLOSED");
      }
    }
    return J.s(p, "status");
  }

  /** Completes the session and what it pays for. */
  private static void settle(State s, JsonObject p) {
    p.addProperty("status", "SUCCESS");
    p.addProperty("paid_ts", s.now());
    switch (J.s(p, "kind")) {
      case "order":
        Orders.markPaid(s, s.find("orders", J.i(p, "ref_id")), J.s(p, "biz_no"), methodName(s, p));
        break;
      case "tip":
        s.find("orders", J.i(p, "ref_id")).addProperty("tip_paid", J.d(p, "amount"));
        break;
      default:
        ToShop.paid(s, s.find("ts_purchases", J.i(p, "ref_id")));
    }
  }

  /** The user of the cashier's "Authorization: Basic <token>"; 1004 when it expired, 1001 unknown. */
  private static JsonObject payer(State s, Req q) {
    String token = String.valueOf(q.header("Authorization")).replaceFirst("^Basic ", "").trim();
    JsonObject u = s.userForToken(token, false);
    if (u == null) {
      throw s.userForToken(token, true) != null ? new Env.Fail(1004, "Access token expired")
          : new Env.Fail(1001, "Please log in again");
    }
    return u;
  }

  private static JsonObject session(State s, JsonObject user, String txn) {
    for (JsonObject p : s.rows("pay_sessions")) {
      if (J.s(p, "txn_no", "").equals(txn) && J.i(p, "user_id") == J.i(user, "id")) {
        return p;
      }
    }
    throw new Env.Fail(4004, "No such payment");
  }

  /** Answers the cashier: a bare object, or a refusal as HTTP 401/400 with {code, message}. */
  private static Router.Handler cashier(Router.Handler h) {
    return q -> {
      try {
        Object out = h.handle(q);
        return out instanceof Env ? out : Env.raw(200, J.el(out));
      } catch (Env.Fail f) {
        return Env.raw(f.code == 1001 || f.code == 1004 ? 401 : 400, J.o("code", f.code, "message", f.getMessage()));
      }
    };
  }

  static long cents(double amount) {
    return Math.round(amount * 100);
  }

  private static String text(long cents) {
    return Shops.money(cents / 100.0);
  }

  private static JsonObject method(String name, String bizNo, long amount) {
    return J.o("name", name, "icon_url", "", "fee_activity_id", 0, "type", 0, "total_amount_decimal", amount / 100.0,
        "total_amount", amount, "total_amount_txt", text(amount), "is_recent_used", false, "biz_no", bizNo,
        "activities", null, "pay_amount", amount, "pay_amount_txt", text(amount), "pay_amount_decimal", amount / 100.0,
        "disable", false, "card", null);
  }

  /** The methods for this amount: card, and cash for an order (on delivery or at pick-up). */
  private static JsonArray methods(State s, JsonObject p, long amount) {
    JsonArray a = J.a(method("Credit or debit card", "CARD", amount));
    JsonObject o = "order".equals(J.s(p, "kind")) ? s.find("orders", J.i(p, "ref_id")) : null;
    if (o != null) {
      a.add(method(J.i(o, "delivery_type") == 1 ? "Pay at pick-up" : "Cash on delivery", "CASH_APP", amount));
    }
    return a;
  }

  /** The name the cashier shows for the session's method (biz_no): one of its methods, or the wallet. */
  private static String methodName(State s, JsonObject p) {
    for (JsonObject m : J.objs(methods(s, p, 0))) {
      if (J.s(m, "biz_no").equals(J.s(p, "biz_no"))) {
        return (J.d(p, "wallet_paid") > 0 ? "Wallet + " : "") + J.s(m, "name");
      }
    }
    return WALLET;
  }

  /** TransferInfoV2: the session's order, the wallet and the methods (with and without the wallet). */
  private static JsonObject transfer(State s, JsonObject p, JsonObject u) {
    String st = state(s, p);
    long amount = cents(J.d(p, "amount"));
    long balance = cents(J.d(u, "wallet_balance"));
    long walletPay = Math.min(balance, amount);
    boolean full = balance >= amount;
    JsonObject order = J.o("status", st, "txn_no", J.s(p, "txn_no"), "tran_no", J.s(p, "txn_no"), "currency", "AUD",
        "platform_name", "Food delivery", "platform_no", "FD01", "goods_name", J.s(p, "name"), "goods_desc", J.s(p, "name"),
        "show_name", J.s(p, "name"), "show_desc", "", "order_amount_txt", text(amount), "order_amount", amount,
        "order_amount_decimal", amount / 100.0, "create_time", J.l(p, "create_ts"),
        "pay_timeout", (J.l(p, "expire_ts") - J.l(p, "create_ts")) / 1000, "refer_url", "", "return_url", "",
        "remaining_timeout", "PENDING".equals(st) ? Math.max(0, (J.l(p, "expire_ts") - s.now()) / 1000) : 0);
    String pem = "-----BEGIN PUBLIC KEY-----\n"
        + Base64.getMimeEncoder(64, "\n".getBytes(StandardCharsets.US_ASCII)).encodeToString(KEYS.getPublic().getEncoded())
        + "\n-----END PUBLIC KEY-----";
    return J.o("order", order, "agreement_url", "", "query_result_seconds", 10, "is_wallet_available", u.has("wallet_balance"),
        "is_wallet_opened", u.has("wallet_balance"), "fold_nums", 4,
        "wallet", J.o("biz_no", "BALANCE_APP", "name", WALLET, "icon_url", "", "balance_amount_txt", text(balance),
            "balance_amount", balance, "balance_amount_decimal", balance / 100.0, "frozen_amount_txt", text(0), "frozen_amount", 0,
            "frozen_amount_decimal", 0, "available_use", balance > 0, "available_amount", balance,
            "available_amount_decimal", balance / 100.0, "available_amount_txt", text(balance) + " available",
            "pay_amount", walletPay, "pay_amount_decimal", walletPay / 100.0, "pay_amount_txt", text(walletPay),
            "is_full_payment", full),
        "payment_methods", methods(s, p, amount), "use_wallet_payment_methods", full ? new JsonArray() : methods(s, p, amount - walletPay),
        "wallet_ext", J.o("tip_title", "", "tip_txt", "", "desc_txt", "", "open_txt", "", "open_url", "", "is_show_tip", false,
            "show_txt", "", "public_key", pem, "error_codes", J.a(4301, 4302), "forgot_url", ""),
        "leave_config", J.o("title", "Leave the payment?", "content", "You can pay later, until the pay time runs out.",
            "ok", "Leave", "cancel", "Keep paying"),
        "powered_channels", new JsonArray());
  }

  /**
   * sessions/pay: the chosen methods must add up to the amount. A card answers with what the card
   * provider needs and the session stays open; wallet and cash complete it.
   */
  private static JsonObject pay(State s, Req q) {
    JsonObject u = payer(s, q);
    JsonObject b = q.body();
    JsonObject p = session(s, u, J.s(b, "txn_no"));
    if (!"PENDING".equals(state(s, p))) {
      throw new Env.Fail(4002, "SUCCESS".equals(J.s(p, "status")) ? "This payment is already done" : "The pay time is over");
    }
    long sum = 0;
    long wallet = 0;
    String provider = null;
    String last = null;
    for (JsonObject m : J.objs(b, "payment_methods")) {
      String biz = J.s(m, "biz_no", "");
      long amount = J.l(m, "pay_amount");
      sum += amount;
      last = biz;
      if ("BALANCE_APP".equals(biz)) {
        wallet += amount;
      } else if ("CARD".equals(biz)) {
        provider = biz;
      } else if (!"CASH_APP".equals(biz) || !"order".equals(J.s(p, "kind"))) {
        throw new Env.Fail(4003, "This payment method is not available");
      }
    }
    if (last == null || sum != cents(J.d(p, "amount"))) {
      throw new Env.Fail(4001, "The amount has changed, please try again");
    }
    if (wallet > 0 && !J.s(p, "pwd_secret", "\0").equals(J.s(b, "client_secret"))) {
      throw new Env.Fail(4302, "Please confirm your wallet password");
    }
    if (wallet > cents(J.d(u, "wallet_balance"))) {
      throw new Env.Fail(4301, "Not enough wallet balance");
    }
    p.remove("pwd_secret");
    if (provider != null) {
      p.addProperty("stripe_tran_no", "ST" + J.s(p, "txn_no") + s.hex(2));
      return J.o("status", "PROCESSING", "txn_no", J.s(p, "txn_no"), "pmc_code", "STRIPE", "biz_no", provider,
          "paid_success_txt", "", "pay_data", J.o("publishable_key", publishableKey(s), "stripe_tran_no", J.s(p, "stripe_tran_no"),
              "amount", sum - wallet, "fpx_enabled", false));
    }
    u.addProperty("wallet_balance", J.money(J.d(u, "wallet_balance") - wallet / 100.0));
    p.addProperty("biz_no", last);
    p.addProperty("wallet_paid", J.money(wallet / 100.0));
    settle(s, p);
    return J.o("status", "SUCCESS", "txn_no", J.s(p, "txn_no"), "pmc_code", "BALANCE_APP".equals(last) ? "BALANCE" : "CASH",
        "biz_no", last, "paid_success_txt", "CASH_APP".equals(last) ? "Pay when you get your order" : "Paid", "pay_data", null);
  }

  /** SessionStatus: SUCCESS, FAIL (closed) or PROCESSING (still open); for cash, paid is what is left to pay on delivery. */
  private static JsonObject status(State s, JsonObject p) {
    String st = state(s, p);
    long amount = cents(J.d(p, "amount"));
    long paid = "SUCCESS".equals(st) ? amount - ("CASH_APP".equals(J.s(p, "biz_no")) ? cents(J.d(p, "wallet_paid")) : 0) : 0;
    return J.o("txn_no", J.s(p, "txn_no"), "is_discount", false,
        "status", "SUCCESS".equals(st) ? "SUCCESS" : "CLOSED".equals(st) ? "FAIL" : "PROCESSING",
        "paid_amount", paid, "paid_amount_decimal", paid / 100.0, "paid_amount_txt", text(paid),
        "paid_success_txt", "CASH_APP".equals(J.s(p, "biz_no")) ? "Pay when you get your order" : "Paid",
        "total_amount_txt", text(amount), "discount_amount_txt", text(0), "total_amount_decimal", amount / 100.0,
        "total_amount", amount, "discount_name", "", "discount_amount", 0, "discount_amount_decimal", 0,
        "mastercard_sonic_enabled", false);
  }

  // ---- card provider data ----

  private static String publishableKey(State s) {
    return J.s(s.setting("stripe"), "publishable_key", "");
  }

  private static JsonArray authMethods() {
    return J.a("PAN_ONLY", "CRYPTOGRAM_3DS");
  }

  private static JsonArray cardNetworks() {
    return J.a("MASTERCARD", "VISA");
  }

  /** StripePay for an order: a payment intent's client secret the provider would confirm. */
  private static JsonObject stripePay(State s, JsonObject o) {
    // The payment intent id and its client secret are made up here and never created through
    // Stripe, so Stripe's SDK cannot confirm them, whereas a real intent comes from Stripe's API
    // and can be completed.
    o.addProperty("payment_intent", "pi_order" + J.i(o, "id") + "_" + s.hex(4));
    return J.o("client_secret", J.s(o, "payment_intent") + "_secret_" + s.hex(8), "sp_public_key", publishableKey(s),
        "amount", cents(J.d(J.obj(o, "funding"), "total")), "desc", "Order #" + J.i(o, "id"), "msg", "");
  }

  /** A customer ephemeral key as the card provider's SDK reads it (a JSON text). */
  private static String ephemeralKey(State s, JsonObject u) {
    // The key id and secret are generated locally, so Stripe does not recognise this key, whereas
    // a real ephemeral key is issued by Stripe's API for the customer.
    long now = s.now() / 1000;
    return J.o("id", "ephkey_" + s.hex(8), "object", "ephemeral_key", "associated_objects",
        J.a(J.o("type", "customer", "id", "cus_" + J.s(u, "uid"))), "created", now, "expires", now + 3600, "livemode", false,
        "secret", "ek_test_" + s.hex(16)).toString();
  }

  private static JsonObject setupIntent(State s, JsonObject u) {
    // The setup intent is recorded only in the local table with status PROCESSING and a locally
    // made client secret, whereas a real one is created by Stripe and moves on once the card is
    // confirmed.
    JsonObject i = s.insert("setup_intents", J.o("user_id", J.i(u, "id"), "setup_intent_id", "seti_" + s.hex(8),
        "status", "PROCESSING"));
    i.addProperty("client_secret", J.s(i, "setup_intent_id") + "_secret_" + s.hex(8));
    return J.o("client_secret", J.s(i, "client_secret"), "setup_intent_id", J.s(i, "setup_intent_id"),
        "publishable_key", publishableKey(s));
  }

  /**
   * The payment check of the older routes: code 0 when the order is paid, else 500 with "not paid"
   * data (AdyenDropInPayment, or AdyenVerify for the web bank page).
   */
  private static Env unpaidOr(JsonObject o, boolean verify) {
    String msg = J.b(o, "is_paid") ? "Paid" : "The payment was not completed";
    JsonObject data = verify ? J.o("message", msg, "trade", J.o("status", J.b(o, "is_paid") ? 1 : 0))
        : J.o("is_paid", J.b(o, "is_paid"), "message", msg, "action", null, "is_can_retry", !J.b(o, "is_paid"));
    return J.b(o, "is_paid") ? Env.ok(data, msg) : Env.fail(500, msg, data);
  }

  private static KeyPair keys() {
    try {
      KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
      g.initialize(2048);
      return g.generateKeyPair();
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }

  /** The wallet password from its base64 RSA text; null when it cannot be read. */
  private static String decrypt(String base64) {
    try {
      Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
      c.init(Cipher.DECRYPT_MODE, KEYS.getPrivate());
      return new String(c.doFinal(Base64.getMimeDecoder().decode(base64 == null ? "" : base64)), StandardCharsets.UTF_8);
    } catch (Exception e) {
      return null;
    }
  }
}
