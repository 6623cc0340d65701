// Stands in for the app's backend: accounts, settings, chat, notifications, cards, payments, wallet and miles.
package com.syribex.wcflyakeed.backend;

import static com.syribex.wcflyakeed.backend.Backend.*;

import com.google.gson.*;
import java.util.*;

final class Api {
    private Api() { }

    static void routes(Backend b) {
        b.on("GET settings", r -> m("error", false, "data", m("isEnableMasterPricer", b.masterPricer, "isEnableWallet", true, "isEnablePoints", true,
                "isEnableHotels", true, "isEnableHawk", true, "isEnableBank", true, "isEnableShare", true, "isEnableSadad", true,
                "prodUrlExternalMobileWeb", b.url() + "web/", "FA_CALL_CENTER_NUMBER", "+974 4000 0000",
                "dynamicCategories", List.of("cheapest", "available", "promos", "waiting"))));
        b.on("GET monitoring/terms_conditions", r -> m("data", List.of(m("content", "<h3>Terms and conditions</h3><p>Bookings are subject to the fare rules of each airline.</p>", "content_ar", ""))));
        b.on("POST rating/submit", r -> { User u = b.user(r); u.rated = true; b.log("app rating " + r.s("rating") + " from " + u.id + " for booking " + r.s("bookingid") + ": " + r.s("user_reason")); return ok(null); });
        b.on("POST appversion/update", r -> {
            int build = r.i("app_build", 0);
            return m("error", false, "data", m("is_update", build < b.latestBuild, "is_force_update", build < b.minimumBuild, "title", "Update available",
                    "message", "Build " + b.latestBuild + " of the app is out." + (build < b.minimumBuild ? " Please update to go on." : ""), "button_text", "Update"));
        });
        b.on("POST care_rating/submit", r -> { b.log("care rating " + r.s("rate") + " for " + r.s("admin_id")); return ok(null); });

        // sign-in
        b.on("POST verify/phone", r -> {
            String c = r.s("phone_country"), n = r.s("phone_no");
            if (digits(n).length() < 5 || digits(c).isEmpty()) throw new Fail(400, "FA_PHONE", "Please enter a valid mobile number");
            b.sendCode(c, n, r.i("otp_length", 4));
            User u = b.users.get(digits(c) + digits(n));
            return m("error", false, "msg", "Verification code sent", "data", m("userid", u == null ? null : u.id, "sms", m("success", "1")));
        });
        b.on("POST login/otp", r -> {
            String c = r.s("phone_country"), n = r.s("phone_no");
            if (!b.takeCode(c, n, r.s("code"))) throw new Fail(400, "FA_OTP", "Invalid verification code");
            User u = b.users.computeIfAbsent(digits(c) + digits(n), k -> { User x = new User(); x.id = b.id(); x.country = c; x.phone = n; participant(b, x, k); return x; });
            if (u.token != null) b.tokens.remove(u.token);
            u.token = b.token();
            b.tokens.put(u.token, u);
            b.log("user " + u.id + " signed in");
            return ok(m("user", loginUser(b, u)));
        });
        b.on("POST choose/primary_email", r -> {
            User u = b.user(r);
            Map<String, Object> a = linked(u).stream().filter(x -> x.get("sync_account_id").equals(r.s("sync_account_id"))).findFirst().orElseThrow(() -> new Fail(400, "FA_SYNC", "Please choose one of your linked accounts"));
            u.email = (String) a.get("email");
            b.log("user " + u.id + " chose primary email " + u.email);
            return ok(null);
        });
        b.on("GET user_information", r -> profile(b, b.user(r)));
        b.on("GET hotels:user_information", r -> profile(b, b.user(r)));
        b.on("POST user_information", r -> { User u = b.user(r); u.first = r.s("first_name", u.first); u.last = r.s("last_name", u.last); return profile(b, u); });
        b.on("PUT profile/information", r -> {
            User u = b.user(r);
            if (r.s("currency") != null) u.currency = r.s("currency").toUpperCase(Locale.ENGLISH);
            if (r.s("language") != null) u.lang = r.s("language");
            if (r.s("deduct_point") != null) u.deduct = r.s("deduct_point");
            return m("error", false, "status", "success");
        });
        b.on("POST user/profile_picture", r -> {
            User u = b.user(r);
            if (r.files.isEmpty()) throw new Fail(400, "FA_FILE", "Please choose a picture");
            b.blobs.put("u" + u.id + "/" + r.files.get(0)[1], new Object[]{null, r.files.get(0)[3], r.blobs.get(0)});
            u.image = b.url() + "v1/user/picture/" + u.id + "/" + r.files.get(0)[1];
            return m("url", u.image);
        });
        b.on("GET user/picture/{id}/{name}", r -> { Object[] f = b.blobs.get("u" + r.seg(2) + "/" + r.seg(3)); if (f == null) throw new Fail(404, "FA_404", "No such picture"); return new Raw(200, (String) f[1], (byte[]) f[2]); });
        b.on("PUT profile/phone", r -> {
            User u = b.user(r);
            String k = digits(r.s("phone_country")) + digits(r.s("phone_no"));
            if (k.equals(digits(u.country) + digits(u.phone))) throw new Fail(400, "1080", "This is already your mobile number");
            if (b.users.containsKey(k)) throw new Fail(400, "1079", "This number belongs to another account");
            b.sendCode(r.s("phone_country"), r.s("phone_no"), r.i("otp_length", 4));
            return m("error", false, "msg", "Verification code sent", "data", m("sms", m("success", "1")));
        });
        b.on("POST profile/phone", r -> {
            User u = b.user(r);
            String c = r.s("phone_country"), n = r.s("phone_no");
            if (!b.takeCode(c, n, r.s("code"))) throw new Fail(400, "FA_OTP", "Invalid verification code");
            if (b.users.containsKey(digits(c) + digits(n))) throw new Fail(400, "1079", "This number belongs to another account");
            b.users.remove(digits(u.country) + digits(u.phone));
            u.country = c; u.phone = n;
            b.users.put(digits(c) + digits(n), u);
            return ok(m("user", loginUser(b, u)));
        });
        b.on("PUT email/primary", r -> { User u = b.user(r); b.codes.put("e" + r.s("email"), code(b, r.s("email"))); return m("error", false, "msg", "Verification code sent"); });
        b.on("POST email/primary/verify", r -> {
            User u = b.user(r);
            if (r.s("code") == null || !r.s("code").equals(b.codes.remove("e" + r.s("email")))) throw new Fail(400, "FA_OTP", "Invalid verification code");
            u.email = r.s("email");
            return m("error", false, "code", "200");
        });
        b.on("POST sync/email", r -> {
            User u = b.user(r);
            Map<String, Object> a = m("sync_account_id", b.id(), "email", r.s("email"), "phone_country", u.country, "phone_number", u.phone, "status", "unverified",
                    "v2_booking", "0", "v2_cc", "0", "v2_passenger", "0", "v2_user_subscription", "0", "v2_payment", "0");
            u.syncs.add(a);
            return m("data", List.of(a));
        });
        b.on("POST verify/accounts", r -> {
            User u = b.user(r);
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, String> x : r.list("sync_account_id"))
                for (Map<String, Object> a : u.syncs)
                    if (a.get("sync_account_id").equals(x.get("value")) && "unverified".equals(a.get("status"))) { b.codes.put("s" + a.get("sync_account_id"), code(b, (String) a.get("email"))); l.add(a); }
            return m("data", m("unverified_sync_accounts", l));
        });
        b.on("POST verify/sync", r -> {
            User u = b.user(r);
            for (Map<String, String> x : r.list("data"))
                if (x.get("code") == null || !x.get("code").equals(b.codes.get("s" + x.get("sync_account_id")))) throw new Fail(400, "FA_OTP", "Invalid verification code");
            for (Map<String, String> x : r.list("data")) {
                b.codes.remove("s" + x.get("sync_account_id"));
                u.syncs.stream().filter(a -> a.get("sync_account_id").equals(x.get("sync_account_id"))).forEach(a -> a.put("status", "verified"));
                b.log("sync account " + x.get("sync_account_id") + " verified for user " + u.id);
            }
            return m("error", false, "code", "200");
        });
        b.on("POST device", r -> { User u = b.user(r); u.device = r.s("device_key", ""); return m("data", m("id", b.id(), "ad_id", u.device)); });
        b.on("GET logout/{device}", r -> {
            User u = b.user(r);
            b.tokens.remove(u.token);
            b.log("user " + u.id + " signed out (device " + r.seg(1) + ")");
            u.token = null;
            return ok(null);
        });
        b.on("GET user/notifications", r -> m("error", false, "data", b.user(r).notes));
        b.on("GET refer", r -> refer(b, b.user(r)));
        b.on("GET refer/code", r -> { User u = b.user(r); return m("code", "200", "data", m("share_url", b.url() + "r/" + u.id)); });
        // the shared link's page: a friend joins with a phone number, becoming the sharer's invite
        b.on("GET r:{id}", r -> new Raw(200, "text/html; charset=utf-8", "<html><body><form method=\"post\"><input name=\"phone_country\"><input name=\"phone_no\"><input name=\"first_name\"><input name=\"last_name\"></form></body></html>"));
        b.on("POST r:{id}", r -> {
            User by = b.users.values().stream().filter(x -> x.id.equals(r.seg(0))).findFirst().orElseThrow(() -> new Fail(404, "FA_404", "No such invite"));
            String c = r.s("phone_country", ""), n = r.s("phone_no", ""), k = digits(c) + digits(n);
            if (digits(n).length() < 5 || digits(c).isEmpty()) throw new Fail(400, "FA_PHONE", "Please enter a valid mobile number");
            if (b.users.containsKey(k)) throw new Fail(400, "1079", "This number belongs to another account");
            User x = new User();
            x.id = b.id(); x.country = c; x.phone = n; x.referrer = by.id; x.joined = now();
            participant(b, x, k);
            x.first = r.s("first_name", x.first); x.last = r.s("last_name", x.last);
            b.users.put(k, x);
            b.log("user " + x.id + " joined through " + by.id + "'s link");
            return new Raw(200, "text/html; charset=utf-8", "<html><body>Welcome! Sign in to the app with " + c + " " + n + ".</body></html>");
        });
        b.on("GET rewards/coupon", r -> { b.user(r); return m("data", List.of()); });

        // chat REST on the socket base
        b.on("GET api:messages", r -> {
            String key = b.chatKey(token(r));
            List<Map<String, Object>> all = new ArrayList<>(b.chats.getOrDefault(key, List.of()));
            if ("desc".equals(r.s("sort"))) Collections.reverse(all);
            int off = r.i("offset", 0), lim = r.i("limit", 15);
            long unseen = all.stream().filter(x -> !"user".equals(((Map<?, ?>) x.get("sender")).get("sender_type")) && !"read".equals(x.get("status"))).count();
            return m("error", false, "data", m("count", all.size(), "unseen", unseen, "messages", all.subList(Math.min(off, all.size()), Math.min(off + lim, all.size()))));
        });
        b.on("POST api:message/csr", r -> r.files.isEmpty() ? m("error", false, "data", chatSend(b, token(r), chatAdd(b, b.chatKey(token(r)), r.s("message", ""), "user", "text", null))) : upload(b, r));
        b.on("POST message", r -> upload(b, r));
        b.on("GET api:files/{id}/{name}", r -> {
            Object[] f = b.blobs.get(r.seg(1) + "/" + r.seg(2));
            if (f == null || !f[0].equals(b.chatKey(token(r)))) throw new Fail(404, "FA_404", "No such file");
            return new Raw(200, (String) f[1], (byte[]) f[2]);
        });

        // cards
        b.on("GET creditcard", r -> m("data", b.user(r).cards));
        b.on("GET creditcard/latest", r -> { List<Map<String, Object>> c = new ArrayList<>(b.user(r).cards); Collections.reverse(c); return m("data", c); });
        b.on("GET creditcard/tokenization", r -> {
            User u = b.user(r);
            return m("data", m("service_url", b.url() + "v1/pay/tokenize", "service_command", "TOKENIZATION", "access_code", "local", "merchant_identifier", "flyakeed",
                    "merchant_reference", u.id + "-" + b.id(), "currency", u.currency, "merchant_extra", u.id, "language", u.lang, "return_url", b.url() + "v1/pay/return",
                    "signature", Integer.toHexString((u.id + u.token).hashCode()), "mada_bins", MADA));
        });
        b.on("POST pay/tokenize", r -> {
            User u = b.users.values().stream().filter(x -> x.id.equals(r.s("merchant_extra"))).findFirst().orElse(null);
            String no = digits(r.s("card_number"));
            if (!b.billingPaid || u == null || no.length() < 15) { b.log("card tokenization declined (billing unpaid)"); return page(false); }
            // a mada card goes to its own gateway, which checks 3-D Secure on each payment: no 1 SAR verification
            boolean mada = MADA.contains(no.substring(0, 6));
            Map<String, Object> c = m("credit_cardid", b.id(), "cc_cvc", null, "cc_number", no.substring(0, 6) + "******" + no.substring(no.length() - 4),
                    "cc_name", r.s("card_holder_name"), "cc_expiration", r.s("expiry_date"), "cc_brand", mada ? "mada" : no.startsWith("4") ? "visa" : no.startsWith("5") ? "mastercard" : "mada",
                    "verified", "0", "must_verify", mada ? "0" : "1", "is_primary", u.cards.isEmpty() ? "1" : "0", "token_gateway", mada ? "hyperpay" : "payfort");
            u.cards.add(c);
            if (u.defaultCard == null) u.defaultCard = (String) c.get("credit_cardid");
            return page(true);
        });
        b.on("POST creditcard", r -> { throw new Fail(400, "FA_CC", "Cards are added through the tokenization page"); });
        b.on("POST creditcard/verify", r -> {
            User u = b.user(r);
            card(u, r.s("card_id"));
            return m("data", pay(b, u, 1.0, "cc", "verify", r.s("card_id"), r));
        });
        b.on("PUT creditcard/primary", r -> {
            User u = b.user(r);
            Map<String, Object> c = card(u, r.s("card_id"));
            u.cards.forEach(x -> x.put("is_primary", "0"));
            c.put("is_primary", "1");
            u.defaultCard = (String) c.get("credit_cardid");
            return ok(null);
        });
        b.on("DELETE creditcard/{id}", r -> { User u = b.user(r); u.cards.remove(card(u, r.seg(1))); if (r.seg(1).equals(u.defaultCard)) u.defaultCard = null; return ok(null); });

        // billing pages (3-D Secure, Sadad): answer unpaid unless a test set billing paid
        b.on("GET pay/{id}", r -> {
            Map<String, Object> p = payment(b, r.seg(1));
            boolean paid = b.billingPaid && "waiting".equals(p.get("status"));
            if (paid) settle(b, p);
            else if ("waiting".equals(p.get("status"))) {
                mark(b, p, "failed");
                p.put("error_no", "PAY07");
                if (p.get("bookingid") != null && "match".equals(b.bookings.get(p.get("bookingid")).get("kind"))) b.bookings.get(p.get("bookingid")).put("status", "failed");
                b.users.values().stream().filter(x -> x.id.equals(p.get("userid"))).forEach(x -> x.wallet += (Double) p.get("paidWallet"));
                b.log("payment " + p.get("payment_id") + " declined (billing unpaid)");
            }
            return page("success".equals(p.get("status")));
        });
        b.on("POST fort/3ds_url_render", r -> { b.log("3ds " + r.s("event") + " payment " + r.s("payment_id")); return m("error", false, "msg", "3ds " + r.s("event") + " logged"); });
        b.on("POST esal/cancel", r -> {
            Map<String, Object> p = payment(b, r.s("payment_id"));
            if ("pending".equals(p.get("status"))) mark(b, p, "cancelled");
            return ok(p);
        });

        // wallet
        b.on("GET wallet/banks", r -> {
            List<Map<String, Object>> l = (List<Map<String, Object>>) seed(b, "banks");
            l.forEach(x -> x.put("logo", logo(b, x.get("bank_id"))));
            return m("data", l);
        });
        b.on("GET bank/logo/{id}", r -> new Raw(200, "image/png", Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==")));
        b.on("GET wallet/transactions", r -> { User u = b.user(r); return m("payment_method", methods(b, u), "data", page(u.walletTx, r.i("offset", 0), 15)); });
        b.on("GET wallet/transactions/{id}", r -> {
            User u = b.user(r);
            Map<String, Object> d = new LinkedHashMap<>(own(b, u, r.seg(2)));
            u.walletTx.stream().filter(x -> r.seg(2).equals(x.get("payment_id"))).findFirst().ifPresent(d::putAll);
            Map<String, Object> bi = (Map<String, Object>) d.get("bank_info");
            if (bi != null) d.putAll(m("account_number", bi.get("account_number"), "iban", bi.get("iban"), "holder_name", bi.get("holder_name"), "bank_name_ar", bi.get("name_ar"), "logo", bi.get("logo"), "receipts", bi.get("bank_reciepts")));
            return m("error", false, "data", d);
        });
        b.on("POST wallet/purchase", r -> {
            User u = b.user(r);
            double amt = r.d("amount", 0);
            if (amt <= 0) throw new Fail(400, "FA_AMOUNT", "Enter an amount");
            Map<String, Object> p = pay(b, u, amt, r.s("payment_gateway", "cc"), "wallet", null, r);
            p.put("user_wallets", methods(b, u).get("user_wallet"));
            return m("error", false, "data", p);
        });
        b.on("POST wallet/purchase/reciepts", r -> receipt(b, r, "bank_transfer_id"));
        b.on("DELETE wallet/bank_transfer/{id}", r -> m("data", cancelTransfer(b, b.user(r), r.seg(2))));

        // miles
        b.on("GET points/history", r -> { User u = b.user(r); return m("data", page(u.milesTx, r.i("offset", 0), 15), "wallet_point", u.miles); });
        b.on("GET points/history/{id}", r -> {
            User u = b.user(r);
            Map<String, Object> t = u.milesTx.stream().filter(x -> r.seg(2).equals(x.get("user_subscriptionid"))).findFirst().orElseThrow(() -> new Fail(404, "FA_404", "No such purchase"));
            Map<String, Object> p = payment(b, (String) t.get("payment_id"));
            return m("data", List.of(m("user_subscriptionid", t.get("user_subscriptionid"), "payment_status", shown(p.get("status")), "paymentAmount", p.get("amount"), "bank_info", p.get("bank_info"), "esal_payments", p.get("esal_payments"))));
        });
        b.on("GET miles/subsription_list", r -> { User u = b.user(r); return m("data", m("subsription_list", seed(b, "subscriptions"), "payment_methods", methods(b, u))); });
        b.on("POST miles/purchase", r -> {
            User u = b.user(r);
            JsonObject s = seedById(b, "subscriptions", "subscription_typeid", r.s("subscription_typeid"));
            Map<String, Object> had = m("wallet_point", String.valueOf(u.miles), "paid", String.valueOf(u.miles), "free", "0", "total", String.valueOf(u.miles));
            String gw = r.s("payment_gateway", "cc"), cc = r.s("card_id");
            Map<String, Object> c = gw.contains("cc") && cc != null ? card(u, cc) : null;
            if (c != null && "1".equals(c.get("must_verify")) && !"1".equals(c.get("verified"))) {
                Map<String, Object> v = pay(b, u, 1.0, "cc", "verify", cc, r);
                return m("error", false, "msg", "pending", "timestamp", System.currentTimeMillis(), "data", m("oTPId", Integer.parseInt((String) v.get("payment_id")), "payment_gateway", "cc",
                        "isNeed3d1Sar", true, "status", "waiting", "is_3ds", 1, "3ds_url", v.get("3ds_url"), "payment_id", v.get("payment_id"), "user_subscription", had, "total", "1.00"));
            }
            Map<String, Object> p = pay(b, u, s.get("price").getAsDouble(), gw, "miles", s.get("wallet_point").getAsString(), r);
            if (c != null && "waiting".equals(p.get("status")) && !"payfort".equals(c.get("token_gateway"))) p.put("payment_gateway", c.get("token_gateway"));
            String us = b.id();
            u.milesTx.add(0, m("user_subscriptionid", us, "type", "add", "payment_type", "purchase", "gateway", gw, "payment_id", p.get("payment_id"), "payment_status", shown(p.get("status")),
                    "wallet_point", s.get("wallet_point").getAsString(), "date_created", iso(new Date()), "esal_payments", p.get("esal_payments"), "cc_details", p.get("cc_info")));
            p.putAll(m("user_subscriptionid", us, "subscription_typeid", r.s("subscription_typeid"), "to_be_added_miles", s.get("wallet_point").getAsString(), "user_subscription", had,
                    "oTPId", "waiting".equals(p.get("status")) ? Integer.parseInt((String) p.get("payment_id")) : 0, "isNeed3d1Sar", false));
            return m("error", false, "msg", "waiting".equals(p.get("status")) ? "pending" : "success", "timestamp", System.currentTimeMillis(), "data", p);
        });
        b.on("POST points/purchase", r -> {
            User u = b.user(r);
            card(u, r.s("card_id"));
            return m("error", false, "message", "", "data", pay(b, u, 100.0 * Math.max(1, r.i("type", 1)), "cc", "miles", String.valueOf(100 * Math.max(1, r.i("type", 1))), r));
        });
        b.on("POST miles/bank_receipts", r -> receipt(b, r, "bank_transfer_id"));
        b.on("DELETE miles/bank_transfer/{id}", r -> cancelTransfer(b, b.user(r), r.seg(2)));

        // Akeed Hawks membership
        b.on("GET membership/benefits", r -> m("data", List.of()));
        b.on("POST membership", r -> {
            User u = b.user(r);
            double amt = "2".equals(r.s("type")) ? 1500 : 500;
            Map<String, Object> p = pay(b, u, amt, r.s("payment_gateway", "cc"), "membership", r.s("type", "1"), r);
            p.put("totalAmount", amt);
            if ("pending".equals(p.get("status")) && u.membership == null)
                u.membership = m("user_membership_id", b.id(), "membership_id", r.s("type", "1"), "membership_name", "2".equals(r.s("type")) ? "Akeed Hawks Gold" : "Akeed Hawks", "is_active", "0", "is_auto_renew", "1",
                        "status", "waiting", "total", money(amt), "payment_id", p.get("payment_id"), "payment_info", List.of(m("payment_id", p.get("payment_id"), "amount", p.get("amount"), "status", "waiting",
                                "bank_info", p.get("bank_info"), "gateway", p.get("gateway"), "date_created", now())));
            Map<String, Object> d = new LinkedHashMap<>(p);
            d.put("status", shown(p.get("status")));
            return m("data", d);
        });
        b.on("PUT membership/auto_renew", r -> {
            User u = b.user(r);
            if (u.membership == null) throw new Fail(400, "FA_MEMBERSHIP", "You are not a member");
            u.membership.put("is_auto_renew", r.s("auto_renew", "0"));
            return ok(u.membership);
        });
        b.on("POST membership/bank_reciepts", r -> receipt(b, r, "bank_transfer_id"));
        b.on("DELETE membership/cancel/{id}", r -> cancelTransfer(b, b.user(r), r.seg(2)));

        // transactions
        b.on("GET transaction/credit", r -> {
            User u = b.user(r);
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> p : u.payments) {
                if (!"success".equals(p.get("status")) || "card_verification".equals(p.get("type"))) continue;
                Map<String, Object> bk = p.get("bookingid") == null ? null : b.bookings.get(p.get("bookingid"));
                String t = (String) p.get("type");
                l.add(m("payment_id", p.get("payment_id"), "type", t, "amount", p.get("amount"), "status", p.get("status"), "gateway", p.get("gateway"), "currency", p.get("currency"), "userid", u.id,
                        "invoice_no", p.get("invoice_no"), "invoice_type", "ticket".equals(t) ? "flight" : "reservation".equals(t) ? "hotel" : t, "bookingid", p.get("bookingid"), "date_created", p.get("date_created"),
                        "from", bk == null ? null : bk.get("from"), "to", bk == null ? null : bk.get("to"), "one_or_ret", bk == null ? null : bk.get("one_or_ret"), "wallet_point", "akeed_miles".equals(t) ? p.get("ref") : null));
            }
            return m("data", page(l, r.i("offset", 0), 15));
        });
        b.on("GET transaction/credit/{id}", r -> m("error", false, "data", detail(b, b.user(r), own(b, b.user(r), r.seg(2)))));
        // the invoice the transaction details download, by payment (booking for flights, hotels and matches)
        b.on("GET invoice/{type}/{id}", r -> {
            Map<String, Object> p = b.user(r).payments.stream().filter(x -> "success".equals(x.get("status")) && (r.seg(2).equals(x.get("payment_id")) || r.seg(2).equals(x.get("bookingid"))))
                    .findFirst().orElseThrow(() -> new Fail(404, "FA_INVOICE", "No such invoice"));
            Map<String, Object> bk = p.get("bookingid") == null ? null : b.bookings.get(p.get("bookingid"));
            return pdf("FlyAkeed invoice " + p.get("invoice_no"), "Date: " + p.get("date_created"), "Description: " + String.valueOf(p.get("type")).replace('_', ' ')
                    + (bk == null || bk.get("from") == null ? "" : " " + bk.get("from") + " - " + bk.get("to")), "Amount: " + p.get("amount") + " " + p.get("currency"));
        });
    }

    // ---- accounts

    static Map<String, Object> loginUser(Backend b, User u) {
        return m("userid", u.id, "token", u.token, "email", u.email, "contact", u.country + " " + u.phone, "sync", u.email.isEmpty() && !linked(u).isEmpty() ? "0" : "1", "sync_accounts", linked(u), "userProfile", profile(b, u), "referralCode", refer(b, u));
    }

    /** Whether the user has flown on a ticketed booking (the app then asks for a rating, until given). */
    static boolean travelled(Backend b, User u) {
        String today = java.time.LocalDate.now(Flights.DOHA).toString();
        return b.bookings.values().stream().anyMatch(bk -> u.id.equals(bk.get("userid")) && "paid".equals(bk.get("status")) && String.valueOf(bk.get("date")).compareTo(today) < 0);
    }

    /** A phone on the organisers' roster (seed participants) signs in as that participant, with its event-day services. */
    static void participant(Backend b, User u, String phone) {
        for (JsonElement e : b.seed.getAsJsonArray("participants")) {
            JsonObject p = e.getAsJsonObject();
            if (!p.get("phone").getAsString().equals(phone)) continue;
            u.participant = p.get("participant_type").getAsString();
            u.fan = false;
            u.first = p.get("first_name").getAsString();
            u.last = p.get("last_name").getAsString();
            u.services = G.fromJson(p, Map.class);
        }
    }

    /** The user's verified linked accounts: with no primary email yet, sign-in asks to choose one. */
    static List<Map<String, Object>> linked(User u) { List<Map<String, Object>> l = new ArrayList<>(u.syncs); l.removeIf(a -> !"verified".equals(a.get("status"))); return l; }

    /** The friends who joined through the user's link; an invite succeeds with the friend's first paid booking. */
    static Map<String, Object> refer(Backend b, User u) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (User f : b.users.values()) {
            if (!u.id.equals(f.referrer)) continue;
            boolean done = f.payments.stream().anyMatch(p -> "success".equals(p.get("status")) && "booking".equals(p.get("purpose")));
            l.add(m("ref_id", f.id, "registered_user_id", f.id, "referrer", u.id, "status", done ? "success" : "pending", "email", f.email, "first_name", f.first, "last_name", f.last,
                    "phone_country", f.country, "phone_number", f.phone, "date_registered", f.joined));
        }
        long ok = l.stream().filter(i -> "success".equals(i.get("status"))).count();
        return m("error", false, "code", "200", "data", m("list", l, "points_earned", 0, "registered", l.size(), "success", ok, "pending", l.size() - ok, "share_url", b.url() + "r/" + u.id));
    }

    static Map<String, Object> profile(Backend b, User u) {
        double free = u.walletTx.stream().filter(x -> "1".equals(x.get("is_free"))).mapToDouble(x -> Double.parseDouble((String) x.get("amount"))).sum();
        Map<String, Object> d = m("userid", u.id, "username", u.phone, "first_name", u.first, "last_name", u.last, "image_url", u.image, "email", u.email.isEmpty() ? List.of() : List.of(m("email", u.email, "type", "primary", "status", "verified")),
                "primary_email", u.email, "primary_email_status", u.email.isEmpty() ? null : "verified", "phone_country", u.country, "phone_number", u.phone, "phone_type", "mobile",
                "language", u.lang, "preferred_lang", u.lang, "currency", u.currency, "status", "active", "usertype", "user", "persona", u.participant, "participant_type", u.participant,
                "is_general_fans", u.fan, "isAkeedRatingPopup", !u.rated && travelled(b, u), "car_driver_details", u.services.get("car_driver_details"),
                "relationship_manager_details", u.services.get("relationship_manager_details"), "cc_list", u.cards, "default_cc", u.defaultCard, "is_cc", !u.cards.isEmpty(), "is_cc_available", true, "is_bt_available", true, "is_sadad", "1", "is_cvc", "1",
                "deduct_point", u.deduct, "account_credit", money(u.wallet), "free_credit", money(free), "purchase", money(u.wallet - free),
                "wallets", m("all", u.wallet, "currency", u.currency, "paid", money(u.wallet - free), "free", money(free), "international", u.wallet, "local", u.wallet, "total", money(u.wallet)),
                "subscription", m("wallet_point", String.valueOf(u.miles), "paid", String.valueOf(u.miles), "free", "0", "total", String.valueOf(u.miles)),
                "is_membership", u.membership != null && "active".equals(u.membership.get("status")) ? 1 : 0, "membership", u.membership, "membership_benefits", seed(b, "membership_benefits"), "sync_accounts", u.syncs, "corp_accounts", u.corps, "akeed_miles_promo", seed(b, "miles_promos"), "instructions", u.services.getOrDefault("instructions", List.of()),
                "is_flights_booking_available", u.services.getOrDefault("is_flights_booking_available", 1),
                "is_hotel_booking_available", u.services.getOrDefault("is_hotel_booking_available", 1), "is_match_booking_available", u.services.getOrDefault("is_match_booking_available", 1), "booking_charge", 0, "is_sync", "1", "is_in_app", "1", "is_currency", true,
                "sms_notification", "1", "new_user", u.first.isEmpty(), "country", "QA", "date_created", now(), "FA_CALL_CENTER_NUMBER", "+974 4000 0000");
        return m("error", false, "code", "200", "data", d);
    }

    private static String code(Backend b, String email) {
        String c = String.format("%04d", b.rnd.nextInt(10000));
        b.log("mail to " + email + ": your verification code is " + c);
        return c;
    }

    private static String token(Req r) { String t = r.hdr("Authorize"); return t == null ? r.s("token") : t; }

    // ---- chat, notifications, socket events

    /** A picture, document or voice note (description: image, file or audio) posted in the chat; answered with the bare message. */
    static Map<String, Object> upload(Backend b, Req r) {
        String t = token(r), key = b.chatKey(t), id = b.token().substring(0, 12), name = r.files.get(0)[1].replaceAll("[^\\w.-]", "_");
        b.blobs.put(id + "/" + name, new Object[]{key, r.files.get(0)[3], r.blobs.get(0)});
        b.log("chat upload " + name + " (" + r.files.get(0)[2] + " bytes)");
        return chatSend(b, t, chatAdd(b, key, "/files/" + id + "/" + name, "user", r.s("description", "file"), null));
    }

    /** The chat server echoes a user's message to the user's sockets. */
    static Map<String, Object> chatSend(Backend b, String token, Map<String, Object> msg) {
        User u = token == null ? null : b.tokens.get(token);
        b.emit(u != null ? u.token : token, "chat_message", msg);
        return msg;
    }

    static Map<String, Object> chatAsk(Backend b, String key, String text, String yes, String no) {
        List<Object> ev = new ArrayList<>();
        for (String o : new String[]{yes, no}) ev.add(m("type", "button", "action", "action::csr::answer", "message", o, "message_ar", o, "token", b.token().substring(0, 16), "selected", "false"));
        return chatAdd(b, key, text, "csr", "text", ev);
    }

    static Map<String, Object> chatAdd(Backend b, String key, String text, String from) { return chatAdd(b, key, text, from, "text", null); }

    static Map<String, Object> chatAdd(Backend b, String key, String text, String from, String type, List<Object> events) {
        User u = key.startsWith("u") ? b.users.values().stream().filter(x -> key.equals("u" + x.id)).findFirst().orElse(null) : null;
        String who = "csr".equals(from) ? "csr" : u != null ? "user" : "guest";
        Map<String, Object> msg = m("_id", UUID.randomUUID().toString().replace("-", "").substring(0, 24), "userid", u == null ? key.substring(1) : u.id, "type", type,
                "status", "sent", "message", text, "message_ar", text, "has_thumbnail", false, "date_created", iso(new Date()), "date_updated", iso(new Date()),
                "sender", m("userid", "csr".equals(who) ? "csr1" : u == null ? key.substring(1) : u.id, "first_name", "csr".equals(who) ? "Akeed Care" : u == null ? "Guest" : u.first,
                        "last_name", "csr".equals(who) ? "" : u == null ? "" : u.last, "sender_type", who, "device_interface", "mobile_android"),
                "extra_data", new ArrayList<>(), "events", events == null ? new ArrayList<>() : events);
        b.chats.computeIfAbsent(key, k -> Collections.synchronizedList(new ArrayList<>())).add(msg);
        if ("csr".equals(who)) b.emit(u != null ? u.token : key.substring(1), "chat_message", msg);
        return msg;
    }

    static void note(Backend b, User u, String type, String title, String desc) {
        if (u == null) return;
        Map<String, Object> n = m("user_notification_id", b.id(), "notification_id", b.id(), "userid", u.id, "type", type, "title", title, "title_ar", title,
                "description", desc, "description_ar", desc, "status", "active", "seen", "0", "is_all", "0", "action", "", "data", "", "date_created", iso(new Date()));
        u.notes.add(0, n);
        b.emit(u, "user_notification", m("error", false, "data", List.of(n)));
    }

    static Object socketEvent(Backend b, Eio e, String ev, JsonObject o) {
        User u = e.token == null ? null : b.tokens.get(e.token);
        switch (ev) {
            case "login": {
                String t = str(o, "token");
                User x = t == null ? null : b.tokens.get(t);
                if (x == null) return m("error", true, "message", "Invalid token");
                e.token = t;
                e.guest = null;
                long unread = b.chats.getOrDefault("u" + x.id, List.of()).stream().filter(mm -> "csr".equals(((Map<?, ?>) mm.get("sender")).get("sender_type")) && !"read".equals(mm.get("status"))).count();
                return m("error", false, "unread", unread, "data", m("csr", m("status", "online")));
            }
            case "guest": {
                String g = str(o, "guest_token");
                if (g == null || g.isEmpty()) g = "guest-" + b.token();
                e.guest = g;
                e.token = null;
                return m("error", false, "data", m("guest_token", g, "csr", m("status", "online")));
            }
            case "message_support": {
                String key = e.token != null ? "u" + u.id : e.guest != null ? "g" + e.guest : null;
                if (key == null) return m("error", true, "message", "Not logged in");
                Map<String, Object> msg = chatAdd(b, key, str(o, "message") == null ? "" : str(o, "message"), "user");
                if (o.has("extra_data")) ((List<Object>) msg.get("extra_data")).addAll(G.fromJson(o.get("extra_data"), List.class));
                b.emit(e.token != null ? e.token : e.guest, "chat_message", msg);
                return m("error", false, "data", msg);
            }
            case "message_received": {
                String key = e.token != null ? "u" + u.id : "g" + e.guest;
                for (Map<String, Object> mm : b.chats.getOrDefault(key, List.of()))
                    if (mm.get("_id").equals(str(o, "id"))) { mm.put("status", str(o, "status")); b.emit(e.token != null ? e.token : e.guest, "message_status", m("id", mm.get("_id"), "status", mm.get("status"))); }
                return null;
            }
            case "csr_status":
                return m("error", false, "data", m("status", "online"));
            case "seen_notification": {
                String ids = o.has("user_notification_id") ? o.get("user_notification_id").toString() : "";
                if (u != null) u.notes.stream().filter(n -> ids.contains("\"" + n.get("user_notification_id") + "\"")).forEach(n -> n.put("seen", "1"));
                return null;
            }
            case "action::paid_cancel::initiate": {
                Map<String, Object> bk = b.bookings.get(str(o, "bookingid"));
                if (u == null || bk == null || !u.id.equals(bk.get("userid"))) return m("error", true, "message", "No such booking");
                bk.put("cancel_request", "1");
                chatAdd(b, "u" + u.id, "Cancellation requested for booking " + bk.get("bookingid"), "user");
                b.emit(u, "refreshDashboard", m("bookingid", bk.get("bookingid")));
                return m("error", false);
            }
            case "event::notification::send": {
                JsonObject p = o.has("payload") && o.get("payload").isJsonPrimitive() ? JsonParser.parseString(o.get("payload").getAsString()).getAsJsonObject() : o;
                JsonObject d = p.has("data") ? (p.get("data").isJsonObject() ? p.getAsJsonObject("data") : JsonParser.parseString(p.get("data").getAsString()).getAsJsonObject()) : p;
                note(b, u, "booking", "Waitlist " + str(d, "from") + " - " + str(d, "to"), "We will notify you when seats open on " + str(d, "date") + ".");
                return m("error", false);
            }
            default: {
                if (!o.has("id") || !o.has("token")) return null;
                String key = e.token != null ? "u" + u.id : "g" + e.guest;
                for (Map<String, Object> mm : b.chats.getOrDefault(key, List.of())) {
                    if (!mm.get("_id").equals(str(o, "id"))) continue;
                    List<Map<String, Object>> evs = (List<Map<String, Object>>) mm.get("events");
                    int i = o.has("index") ? o.get("index").getAsInt() : -1;
                    if (i < 0 || i >= evs.size() || !ev.equals(evs.get(i).get("action")) || !evs.get(i).get("token").equals(str(o, "token")) || evs.stream().anyMatch(x -> "true".equals(x.get("selected"))))
                        return m("error", true, "message", "This option is no longer available");
                    evs.get(i).put("selected", "true");
                    b.log("chat answer " + evs.get(i).get("message") + " to " + mm.get("message"));
                    return m("error", false);
                }
                return m("error", true, "message", "No such message");
            }
        }
    }

    static String str(JsonObject o, String k) { return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null; }

    // ---- payments

    static Map<String, Object> card(User u, String id) {
        return u.cards.stream().filter(c -> c.get("credit_cardid").equals(id)).findFirst().orElseThrow(() -> new Fail(400, "FA_CC", "Please choose a saved card"));
    }

    /** Starts a payment: card and Sadad wait for their billing page, wallet pays at once, bank and corporate stay pending. */
    static Map<String, Object> pay(Backend b, User u, double amount, String gateway, String purpose, String ref, Req r) {
        String gw = gateway == null || gateway.isEmpty() ? "cc" : gateway.contains(",") ? gateway.replace("wallet", "").replace(",", "") : gateway;
        double fromWallet = gateway != null && gateway.contains(",") ? Math.min(u.wallet, amount) : 0;
        if (fromWallet > 0) {
            pay(b, u, fromWallet, "wallet", "split " + purpose, ref, r);
            amount -= fromWallet;
        }
        String pid = b.id();
        String t = txType(b, purpose, ref);
        Map<String, Object> p = m("payment_id", pid, "userid", u.id, "amount", money(amount), "total", money(amount), "currency", u.currency, "payment_gateway", gw, "gateway", gw,
                "type", t, "purpose", purpose, "ref", ref, "bookingid", Set.of("ticket", "reservation", "match_ticket", "change_request_fee").contains(t) ? ref : null, "invoice_no", "INV-" + pid,
                "status", "waiting", "paidWallet", fromWallet, "is_3d", 0, "is_3ds", 0, "3ds_url", "", "date_created", now(), "is_free", "0");
        switch (gw) {
            case "cc": case "card": case "sadad":
                String cc = r.s("card_id", r.s("purchase_card", r.s("cardid", r.s("credit_cardid"))));
                if (!"sadad".equals(gw) && cc != null) { Map<String, Object> c = card(u, cc); p.put("cc_info", m("cc_number", c.get("cc_number"), "cc_brand", c.get("cc_brand"))); }
                p.putAll(m("is_3d", 1, "is_3ds", 1, "3ds_url", b.url() + "v1/pay/" + pid));
                break;
            case "wallet":
                if (u.wallet + 1e-9 < amount) throw new Fail(400, "FA_WALLET", "Your wallet balance is not enough");
                u.wallet -= amount;
                p.put("status", "success");
                walletRow(u, p, false, "active");
                break;
            case "bank": {
                JsonObject bank = seedById(b, "banks", "bank_id", r.s("bank_id", "1"));
                String bt = b.id();
                Map<String, Object> bi = m("bank_transfer_id", bt, "bank_id", bank.get("bank_id").getAsString(), "name", bank.get("name").getAsString(), "name_ar", bank.get("name_ar").getAsString(),
                        "logo", logo(b, bank.get("bank_id").getAsString()), "holder_name", "FlyAkeed", "holder_name_ar", "FlyAkeed", "account_number", bank.get("account_number").getAsString(),
                        "iban", bank.get("iban").getAsString(), "status", "waiting", "date_created", now(), "booking_id", ref, "bank_reciepts", new ArrayList<>());
                Map<String, Object> bti = m("bank_transfer_id", bt, "payment_id", pid, "userid", u.id, "amount", money(amount), "currency", u.currency, "status", "waiting", "bookingid", ref,
                        "bank_name", bi.get("name"), "bank_name_ar", bi.get("name_ar"), "bank_logo", bi.get("logo"), "bank_iban", bi.get("iban"), "bank_account_number", bi.get("account_number"),
                        "bank_holder_name", "FlyAkeed", "bank_holder_name_ar", "FlyAkeed", "date_created", now(), "receipts", bi.get("bank_reciepts"));
                p.putAll(m("status", "pending", "bank_transfer_id", bt, "bank_info", bi, "bank_transfer_info", bti, "bank_name", bi.get("name"), "bank_iban", bi.get("iban"),
                        "bank_account_number", bi.get("account_number"), "bank_holder_name", "FlyAkeed", "bank_name_ar", bi.get("name_ar"), "bank_logo", bi.get("logo")));
                break;
            }
            case "esal":
                p.put("status", "pending");
                p.put("esal_payments", m("booking_sadad_id", b.id(), "payment_id", pid, "bill_id", "90" + pid, "bill_expiration", fmt("yyyy-MM-dd HH:mm:ss", new Date(System.currentTimeMillis() + 86400000L)),
                        "esal_biller_name", "FlyAkeed", "biller_name", "FlyAkeed", "total", money(amount), "status", "waiting", "created_at", now(), "type", t, "currency", u.currency, "userid", u.id, "bookingid", p.get("bookingid")));
                break;
            case "corporate":
                p.put("status", "pending");
                break;
            default:
                throw new Fail(400, "FA_GATEWAY", "Unknown payment method " + gw);
        }
        u.payments.add(0, p);
        if ("wallet".equals(purpose) && "pending".equals(p.get("status"))) walletRow(u, p, true, "waiting");
        b.log("payment " + pid + " " + gw + " " + money(amount) + " for " + purpose + " -> " + p.get("status"));
        if ("success".equals(p.get("status")) || "esal".equals(gw) && b.billingPaid) settle(b, p);
        return p;
    }

    /** A payment's status as the purchase screens show it: an offline payment still to come is waiting. */
    static String shown(Object st) { return "pending".equals(st) ? "waiting" : (String) st; }

    /** The transaction type the app shows for a payment's purpose. */
    static String txType(Backend b, String purpose, String ref) {
        switch (purpose.replace("split ", "")) {
            case "booking": {
                Object k = ref == null || b.bookings.get(ref) == null ? null : b.bookings.get(ref).get("kind");
                return "hotel".equals(k) ? "reservation" : "match".equals(k) ? "match_ticket" : "ticket";
            }
            case "wallet": return "wallet_add";
            case "miles": return "akeed_miles";
            case "change": return "change_request_fee";
            case "verify": return "card_verification";
            default: return purpose;
        }
    }

    /** A wallet history row: a top-up (add) or a payment from the wallet (sub). */
    static void walletRow(User u, Map<String, Object> p, boolean add, String status) {
        Map<String, Object> bk = (Map<String, Object>) p.get("bank_info");
        u.walletTx.add(0, m("payment_id", p.get("payment_id"), "wallet_status", status, "type", add ? "add" : "sub", "wallet_transaction", add ? "purchase" : p.get("type"),
                "payment_type", add ? "wallet_add" : p.get("type"), "amount", p.get("amount"), "currency", u.currency, "gateway", add ? p.get("gateway") : "wallet", "payment_status", p.get("status"),
                "date_created", now(), "date_created_tz", iso(new Date()), "is_free", "0", "bookingid", p.get("bookingid"), "userid", u.id, "remarks", add ? "Top-up" : p.get("type"),
                "bank_transfer_id", bk == null ? null : bk.get("bank_transfer_id"), "bank_name", bk == null ? null : bk.get("name"), "bank_name_ar", bk == null ? null : bk.get("name_ar")));
    }

    /** A payment's new status, also on its wallet and miles rows, Sadad bill and bank transfer. */
    static void mark(Backend b, Map<String, Object> p, String st) {
        p.put("status", st);
        String sub = "success".equals(st) ? "active" : "failed".equals(st) ? "declined" : "pending".equals(st) ? "waiting" : st;
        for (User u : b.users.values()) {
            if (!u.id.equals(p.get("userid"))) continue;
            for (Map<String, Object> x : u.walletTx) if (p.get("payment_id").equals(x.get("payment_id")) && "add".equals(x.get("type"))) { x.put("wallet_status", sub); x.put("payment_status", st); }
            for (Map<String, Object> x : u.milesTx) if (p.get("payment_id").equals(x.get("payment_id"))) x.put("payment_status", shown(st));
        }
        for (String k : List.of("esal_payments", "bank_info")) if (p.get(k) != null) ((Map<String, Object>) p.get(k)).put("status", "bank_info".equals(k) ? shown(st) : sub);
    }

    static Map<String, Object> payment(Backend b, String pid) {
        for (User u : b.users.values()) for (Map<String, Object> p : u.payments) if (p.get("payment_id").equals(pid)) return p;
        throw new Fail(404, "FA_PAYMENT", "No such payment");
    }

    /** A payment completed: the thing it paid for takes effect. */
    static void settle(Backend b, Map<String, Object> p) {
        mark(b, p, "success");
        User u = b.users.values().stream().filter(x -> x.id.equals(p.get("userid"))).findFirst().orElseThrow();
        String ref = (String) p.get("ref");
        double amt = Double.parseDouble((String) p.get("amount"));
        switch ((String) p.get("purpose")) {
            case "wallet":
                u.wallet += amt;
                if (u.walletTx.stream().noneMatch(x -> p.get("payment_id").equals(x.get("payment_id")))) walletRow(u, p, true, "active");
                break;
            case "miles":
                u.miles += Integer.parseInt(ref);
                break;
            case "verify":
                u.cards.stream().filter(c -> c.get("credit_cardid").equals(ref)).forEach(c -> { c.put("verified", "1"); c.put("must_verify", "0"); });
                break;
            case "membership":
                u.membership = m("user_membership_id", b.id(), "membership_id", ref, "membership_name", "2".equals(ref) ? "Akeed Hawks Gold" : "Akeed Hawks", "date_start", fmt("yyyy-MM-dd", new Date()),
                        "date_end", fmt("yyyy-MM-dd", new Date(System.currentTimeMillis() + 365L * 86400000L)), "is_active", "1", "is_auto_renew", "1", "status", "active", "total", p.get("amount"), "payment_id", p.get("payment_id"),
                        "payment_info", List.of(m("payment_id", p.get("payment_id"), "amount", p.get("amount"), "status", "success", "bank_info", p.get("bank_info"), "cc_info", p.get("cc_info"), "gateway", p.get("gateway"), "date_created", p.get("date_created"))));
                break;
            case "change":
                Flights.changed(b, b.bookings.get(ref));
                break;
            case "booking":
                if (b.bookings.get(ref).get("kind") == null) Flights.paid(b, b.bookings.get(ref), p); else Stays.paid(b, b.bookings.get(ref));
                break;
            default:
        }
        b.log("payment " + p.get("payment_id") + " settled for " + p.get("purpose"));
    }

    static Object receipt(Backend b, Req r, String idField) {
        User u = b.user(r);
        String bt = r.s(idField, r.s("bookingid"));
        for (Map<String, Object> p : u.payments) {
            Map<String, Object> bi = (Map<String, Object>) p.get("bank_info");
            if (bi != null && (bt.equals(bi.get("bank_transfer_id")) || bt.equals(p.get("ref")) && "bank".equals(p.get("gateway")))) {
                if (r.files.isEmpty()) throw new Fail(400, "FA_RECEIPT", "Please attach the receipt");
                for (String[] f : r.files) ((List<Object>) bi.get("bank_reciepts")).add(m("file_name", f[1], "date_created", now()));
                b.log("bank receipt " + r.files.get(0)[1] + " for transfer " + bi.get("bank_transfer_id"));
                if ("pending".equals(p.get("status"))) { bi.put("status", "processing"); settle(b, p); }
                return m("error", false, "data", m("payment_id", p.get("payment_id")));
            }
        }
        throw new Fail(404, "FA_TRANSFER", "No such bank transfer");
    }

    static Map<String, Object> cancelTransfer(Backend b, User u, String bt) {
        for (Map<String, Object> p : u.payments) {
            Map<String, Object> bi = (Map<String, Object>) p.get("bank_info");
            if (bi != null && bt.equals(bi.get("bank_transfer_id"))) {
                if (!"pending".equals(p.get("status"))) throw new Fail(400, "FA_TRANSFER", "This transfer can no longer be cancelled");
                mark(b, p, "cancelled");
                bi.put("date_cancelled", now());
                if (u.membership != null && p.get("payment_id").equals(u.membership.get("payment_id"))) u.membership = null;
                return bi;
            }
        }
        throw new Fail(404, "FA_TRANSFER", "No such bank transfer");
    }

    static Map<String, Object> own(Backend b, User u, String pid) {
        Map<String, Object> p = payment(b, pid);
        if (!u.id.equals(p.get("userid"))) throw new Fail(404, "FA_PAYMENT", "No such payment");
        return p;
    }

    static Map<String, Object> detail(Backend b, User u, Map<String, Object> p) {
        Map<String, Object> d = new LinkedHashMap<>(p);
        Map<String, Object> bk = p.get("ref") == null ? null : b.bookings.get(p.get("ref"));
        d.putAll(m("bank_details", p.get("bank_info"), "email", u.email, "first_name", u.first, "last_name", u.last, "phone_number", u.phone, "fullName", u.first + " " + u.last, "identity", p.get("bookingid") == null ? u.id : p.get("bookingid"),
                "discount", "0.00", "gross_total", p.get("amount"), "base_fare", p.get("amount"), "tax", "0.00", "invoice_no", "INV-" + p.get("payment_id"),
                "total_taxable_amount", 0.0, "total_vat", 0.0, "total_vat_exclusive", Double.parseDouble((String) p.get("amount")), "timezone", "Asia/Qatar",
                "qrCode", m("data", "INV-" + p.get("payment_id"), "msg", ""), "user_promotion_id", "",
                "booking_info", bk == null ? null : m("bookingid", bk.get("bookingid"), "from", bk.get("from"), "to", bk.get("to"), "one_or_ret", bk.get("one_or_ret"),
                        "airline_br", bk.get("airline_br"), "control_number", bk.get("pnr"), "booking_fees", "0.00")));
        return d;
    }

    static Map<String, Object> methods(Backend b, User u) {
        return m("wallet", 1, "cc", 1, "sadad", 1, "esal", 1, "bank", 1, "corp", u.corps.isEmpty() ? 0 : 1, "corp_list", u.corps, "user_wallet", m("total", money(u.wallet), "free", "0.00", "paid", money(u.wallet), "currency", u.currency, "is_topup", 1),
                "wallet_topup", m("international", "100", "local", "50"));
    }

    // ---- small helpers

    static final List<String> MADA = List.of("440647", "588845");

    static Raw page(boolean success) {
        return new Raw(200, "text/html; charset=utf-8", "<html><head><title></title></head><body><div id=\"" + (success ? "success" : "failed") + "\"></div></body></html>");
    }

    /** A one-page PDF of these lines (printable ASCII) in Helvetica. */
    static Raw pdf(String... lines) {
        StringBuilder t = new StringBuilder("BT /F1 12 Tf 50 800 Td 18 TL");
        for (String l : lines) t.append(" (").append(l.replaceAll("[^ -~]", "?").replaceAll("[()\\\\]", "\\\\$0")).append(") '");
        String[] o = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>", "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Resources<</Font<</F1 4 0 R>>>>/Contents 5 0 R>>",
                "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>", "<</Length " + (t.length() + 3) + ">>stream\n" + t + " ET\nendstream"};
        StringBuilder p = new StringBuilder("%PDF-1.4\n"), x = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < o.length; i++) { x.append(String.format("%010d 00000 n \n", p.length())); p.append(i + 1).append(" 0 obj\n").append(o[i]).append("\nendobj\n"); }
        int at = p.length();
        return new Raw(200, "application/pdf", p.append(x).append("trailer\n<</Size 6/Root 1 0 R>>\nstartxref\n").append(at).append("\n%%EOF\n").toString());
    }

    static <T> List<T> page(List<T> all, int off, int lim) { return new ArrayList<>(all.subList(Math.min(off, all.size()), Math.min(off + lim, all.size()))); }

    /** A bank's logo: a plain placeholder picture served by the backend. */
    static String logo(Backend b, Object bankId) { return b.url() + "v1/bank/logo/" + bankId + ".png"; }

    static Object seed(Backend b, String k) { return G.fromJson(b.seed.get(k), List.class); }

    static JsonObject seedById(Backend b, String list, String key, String id) {
        for (JsonElement e : b.seed.getAsJsonArray(list)) if (e.getAsJsonObject().get(key).getAsString().equals(id)) return e.getAsJsonObject();
        throw new Fail(404, "FA_404", "No such " + key + " " + id);
    }
}
