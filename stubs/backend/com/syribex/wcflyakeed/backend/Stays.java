// Stands in for the app's backend: hotels (search, rooms, policies, guests, bookings) and match tickets.
package com.syribex.wcflyakeed.backend;

import static com.syribex.wcflyakeed.backend.Backend.*;

import com.google.gson.*;
import java.time.*;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.stream.*;

final class Stays {
    private Stays() { }

    static void routes(Backend b) {
        b.on("GET hotels:city", r -> {
            String k = r.s("search", "").toLowerCase(Locale.ENGLISH);
            return m("data", cities(b).stream().filter(c -> c.get("name").getAsString().toLowerCase(Locale.ENGLISH).contains(k))
                    .map(c -> m("cityId", c.get("city_id").getAsString(), "en", m("name", c.get("name").getAsString(), "country", c.get("country_name").getAsString()),
                    "ar", m("name", c.get("name_ar").getAsString(), "country", c.get("country_name_ar").getAsString()))).collect(Collectors.toList()));
        });
        b.on("GET hotels:hotels", r -> {
            JsonObject c = city(b, r.s("city_id"), r.s("city_name", r.s("city", "")).split("\\|")[0]);
            Map<String, Object> s = stay(r);
            String cid = "C" + b.token().substring(0, 12);
            s.put("city_id", c.get("city_id").getAsString());
            s.put("country", c.get("country_code").getAsString());
            b.sessions.put(cid, s);
            List<Map<String, Object>> hs = hotels(b, s);
            b.log("hotel search " + c.get("name").getAsString() + " " + s.get("checkin") + "/" + s.get("checkout") + ": " + hs.size() + " hotels");
            return m("data", m("hotels", Api.page(hs, 0, 10), "settings", m("countryCode", c.get("country_code").getAsString(), "cityCode", c.get("city_id").getAsString(), "session", cid,
                    "priceMin", hs.stream().mapToDouble(h -> (Double) h.get("price")).min().orElse(0), "priceMax", hs.stream().mapToDouble(h -> (Double) h.get("price")).max().orElse(0)),
                    "pagination", m("cid", cid, "pages_2", (hs.size() + 9) / 10)));
        });
        b.on("GET hotels:hotels/page", r -> m("statusCode", 200, "data", Api.page(hotels(b, Flights.session(b, r.s("cid"))), (r.i("page", 1) - 1) * 10, 10)));
        b.on("GET hotels:hotels/filter", r -> {
            List<Map<String, Object>> hs = hotels(b, Flights.session(b, r.s("session")));
            String name = r.s("name", "").toLowerCase(Locale.ENGLISH);
            String[] pr = r.s("price", "0|1000000000").split("\\|");
            List<String> stars = r.p.getOrDefault("stars[]", List.of());
            hs.removeIf(h -> !((Map<?, ?>) h.get("en")).get("name").toString().toLowerCase(Locale.ENGLISH).contains(name) || (Double) h.get("price") < num(pr[0], 0) || (Double) h.get("price") > num(pr.length > 1 ? pr[1] : "", 1e9)
                    || !stars.isEmpty() && !stars.contains(h.get("star")));
            String o = r.s("order_by", "price_asc");
            Comparator<Map<String, Object>> by = o.startsWith("star") ? Comparator.comparing(h -> (String) h.get("star")) : o.startsWith("name") ? Comparator.comparing(h -> (String) ((Map<?, ?>) h.get("en")).get("name"))
                    : Comparator.comparing(h -> (Double) h.get("price"));
            hs.sort(o.endsWith("desc") ? by.reversed() : by);
            return m("data", hs);
        });
        b.on("GET hotels:hotel/static", r -> m("data", info(b, hotel(b, r.s("code")))));
        b.on("GET hotels:hotel", r -> {
            JsonObject h = hotel(b, r.s("code"));
            Map<String, Object> s = stay(r);
            List<Map<String, Object>> list = new ArrayList<>();
            JsonArray rooms = h.getAsJsonArray("rooms");
            for (int i = 0; i < rooms.size(); i++) {
                JsonArray rm = rooms.get(i).getAsJsonArray();
                if (rm.get(1).getAsInt() < (Integer) s.get("adults")) continue;
                double night = Flights.conv(b, rm.get(2).getAsDouble(), (String) s.get("currency"));
                String code = h.get("code").getAsString() + "_" + i + "_" + s.get("checkin") + "_" + s.get("checkout") + "_" + s.get("rooms");
                list.add(m("code", code, "price", money(night * (Integer) s.get("nights") * (Integer) s.get("rooms")), "currency", s.get("currency"),
                        "pricePerNight", m("price_breakdown", Collections.nCopies((Integer) s.get("nights"), night)), "policy", policy(b, code, (String) s.get("currency")),
                        "rooms", List.of(m("room_category", rm.get(0).getAsString(), "room_type", rm.get(0).getAsString(), "meal_type", "Breakfast", "pax", m("adults", rm.get(1).getAsString(), "children", "0"), "amenities", List.of("Wi-Fi")))));
            }
            return m("statusCode", 200, "data", m("information", info(b, h), "categories", List.of("Rooms"), "selection", List.of(m("category", "Rooms", "currency", s.get("currency"), "list", list)), "images", List.of()));
        });
        b.on("GET hotels:hotel/policies", r -> m("statusCode", 200, "data", r.p.getOrDefault("codes[]", List.of()).stream().map(c -> policy(b, c, cur(b, r))).collect(Collectors.toList())));
        b.on("POST hotels:hotel/policy", r -> m("statusCode", 200, "data", policy(b, r.s("code"), cur(b, r))));
        b.on("GET hotels:guest", r -> m("statusCode", 200, "data", b.user(r).pax.stream().map(p -> {
            String dob = (String) p.getOrDefault("birthdate", p.get("dob"));
            Map<String, Object> g = m("passengerid", p.get("passengerid"), "title", p.get("title"), "firstname", p.getOrDefault("firstname", p.get("first_name")), "lastname", p.getOrDefault("lastname", p.get("family_name")),
                    "type", Flights.type(dob), "email", p.get("email"), "nationality", p.get("nationality"), "birthdate", dob, "age", 0);
            try { g.put("age", (int) ChronoUnit.YEARS.between(LocalDate.parse(dob), LocalDate.now())); } catch (Exception e) { }
            return g;
        }).collect(Collectors.toList())));
        b.on("POST hotels:guest", r -> {
            User u = b.user(r);
            Map<String, Object> g = guest(b, r, m("passengerid", b.id()));
            u.pax.add(g);
            return m("statusCode", 200, "data", m("error", false, "passengerid", g.get("passengerid"), "data", g, "code", "guest_added_successfully"));
        });
        b.on("PUT hotels:guest", r -> m("statusCode", 200, "data", guest(b, r, Flights.passenger(b.user(r), r.s("passengerid")))));
        b.on("POST hotels:book", r -> {
            User u = b.user(r);
            String[] c = r.s("code", "").split("_");
            if (c.length != 5) throw new Fail(400, "FA_ROOM", "Please choose a room again");
            JsonObject h = hotel(b, c[0]);
            JsonArray rm = h.getAsJsonArray("rooms").get(Integer.parseInt(c[1])).getAsJsonArray();
            int nights = (int) Math.max(1, ChronoUnit.DAYS.between(LocalDate.parse(c[2]), LocalDate.parse(c[3]))), rooms = Integer.parseInt(c[4]);
            List<String> gids = r.p.getOrDefault("guestid[]", List.of());
            if (gids.isEmpty()) throw new Fail(400, "FA_GUEST", "Please choose the guests");
            // one entry per room: its guests' ids, adults then children ("A1,A2|C1")
            List<Map<String, Object>> guests = gids.stream().flatMap(g -> Arrays.stream(g.split("[,|]"))).map(id -> Flights.passenger(u, id)).collect(Collectors.toList());
            double total = Flights.conv(b, rm.get(2).getAsDouble(), u.currency) * nights * rooms;
            String id = b.id();
            Map<String, Object> bk = m("kind", "hotel", "bookingid", id, "userid", u.id, "booking_reference", "HB" + id, "confirmation_number", null, "checkin", c[2], "checkout", c[3],
                    "status", "pending", "nights", String.valueOf(nights), "total_charge", money(total), "price", money(total), "currency", u.currency, "rooms", String.valueOf(rooms),
                    "hotelName", h.get("name").getAsString(), "hotel", h, "room", rm.get(0).getAsString(), "guests", guests, "date_created", now(), "supplier_hotel_id", h.get("code").getAsString(), "code", r.s("code"),
                    "first_name", r.s("first_name"), "last_name", r.s("last_name"), "corp_id", r.s("corp_id"), "employee_note", r.s("employee_note"));
            b.bookings.put(id, bk);
            String gw = r.s("payment_method") != null ? "corporate" : r.s("payment_gateway", "cc");
            Map<String, Object> p;
            try { p = Api.pay(b, u, total, gw, "booking", id, r); } catch (Fail f) { bk.put("status", "failed"); throw f; }
            bk.put("payment", p);
            b.log("hotel booking " + id + " " + h.get("name").getAsString() + " " + money(total) + " by " + gw + " -> " + bk.get("status"));
            Map<String, Object> pd = m("error", false, "paymentID", p.get("payment_id"), "flyakeedpaymentID", p.get("payment_id"), "payment_details", m("date_created", p.get("date_created"), "status", p.get("status"),
                    "userid", u.id, "gateway", gw, "type", "reservation", "amount", p.get("amount"), "currency", u.currency));
            return m("statusCode", 200, "data", m("bookingid", id, "payment_id", p.get("payment_id"), "status", p.get("status"), "is_3d", p.get("is_3d"), "isMada", 0, "3ds_url", p.get("3ds_url"),
                    "payment_gateway", gw, "payment_details", pd, "message", "booking_submitted", "code", "200"));
        });
        b.on("GET hotels:booking/{id}", r -> m("statusCode", 200, "data", m("information", hotelInfo(b, own(b, r)), "cancellationPolicy", policy(b, (String) own(b, r).get("code"), (String) own(b, r).get("currency")))));
        b.on("GET transactions/invoice/hotel/{id}", r -> {
            Map<String, Object> bk = b.bookings.get(r.seg(3));
            User u = b.user(r);
            if (bk == null || !u.id.equals(bk.get("userid")) || !"hotel".equals(bk.get("kind"))) throw new Fail(404, "FA_BOOKING", "No such booking");
            Map<String, Object> p = (Map<String, Object>) bk.get("payment");
            int n = ((List<?>) bk.get("guests")).size();
            return m("error", false, "data", m("type", "hotel", "invoiceNo", "INV-" + bk.get("bookingid"), "hotelName", bk.get("hotelName"), "customer", u.first + " " + u.last, "invoiceDate", bk.get("date_created"),
                    "timezone", "Asia/Qatar", "nights", bk.get("nights"), "checkin", bk.get("checkin"), "checkout", bk.get("checkout"), "guests", n, "bookingId", bk.get("bookingid"),
                    "bookingReference", bk.get("booking_reference"), "confirmationNumber", bk.get("confirmation_number"), "qrCode", m("data", "INV-" + bk.get("bookingid"), "msg", ""),
                    "rooms", List.of(m("room_no", 1, "pax", m("adult", n, "adult_num", n, "child", 0, "child_num", 0), "room_price", Double.parseDouble((String) bk.get("price")), "room_category", bk.get("room"),
                            "room_type", bk.get("room"), "num_of_rooms", Integer.parseInt((String) bk.get("rooms")), "meal_type", "Breakfast")),
                    "roomsPrice", List.of(m("roomNo", "1", "price", bk.get("price"), "vatAmount", "0.00", "total", bk.get("price"))),
                    "paymentDetails", m("subTotal", bk.get("price"), "vatAmount", "0.00", "discount", 0.0, "total", bk.get("price"), "currency", bk.get("currency"), "paymentGateway", p == null ? null : p.get("gateway"))));
        });
        b.on("GET hotels:booking/{id}/cancellation_charges", r -> {
            Map<String, Object> bk = own(b, r), pol = policy(b, (String) bk.get("code"), (String) bk.get("currency"));
            boolean free = free(pol);
            return m("statusCode", 200, "data", m("AllowCancel", Set.of("booked", "pending").contains(bk.get("status")) ? "true" : "false",
                    "data", m("hotel_policies", m("policies", List.of(m("description", ((Map<?, ?>) ((List<?>) pol.get("policies")).get(0)).get("description"), "charge_value", free ? "0" : bk.get("price"), "charge_type", "amount"))),
                            "cancellation_checker", m("free", free, "deadline", ((Map<?, ?>) pol.get("freeCancellation")).get("date"), "days_before_fees", 2))));
        });
        b.on("POST hotels:booking/{id}/cancel", r -> {
            User u = b.user(r);
            Map<String, Object> bk = own(b, r);
            if (!Set.of("booked", "pending").contains(bk.get("status"))) throw new Fail(400, "FA_CANCEL", "This booking can no longer be cancelled");
            Map<String, Object> p = (Map<String, Object>) bk.get("payment");
            boolean free = free(policy(b, (String) bk.get("code"), (String) bk.get("currency")));
            if (p != null && "success".equals(p.get("status")) && free) u.wallet += Double.parseDouble((String) p.get("amount"));
            if (p != null && !"success".equals(p.get("status"))) p.put("status", "cancelled");
            bk.put("status", "cancelled");
            bk.put("cancelation_date", now());
            bk.put("cancellation_charge", free || p == null || !"success".equals(p.get("status")) ? "0.00" : p.get("amount"));
            b.emit(u, "refreshDashboard", m("bookingid", bk.get("bookingid"), "status", "cancelled"));
            return ok(m("bookingid", bk.get("bookingid"), "status", "cancelled", "refunded", free));
        });

        // match tickets
        b.on("POST match/search", r -> m("data", Api.page(StreamSupport.stream(b.seed.getAsJsonArray("matches").spliterator(), false).map(e -> {
            JsonObject x = e.getAsJsonObject();
            return m("schedules_match_ticket_id", x.get("id").getAsString(), "name", x.get("name").getAsString(), "team_a", x.get("team_a").getAsString(), "team_b", x.get("team_b").getAsString(),
                    "location", x.get("location").getAsString(), "date", x.get("date").getAsString(), "time", x.get("time").getAsString(), "valid_from", "2022-01-01", "valid_to", x.get("date").getAsString(),
                    "stadium_image", "", "stadium_capacity", "60000", "status", "active", "date_created", "2022-01-01");
        }).collect(Collectors.toList()), r.i("offset", 0), r.i("limit", 20))));
        b.on("POST match/category", r -> {
            match(b, r.s("match_ticket_id"));
            List<Map<String, Object>> l = new ArrayList<>();
            JsonArray cs = b.seed.getAsJsonArray("categories");
            for (int i = 0; i < cs.size(); i++) l.add(category(b, r.s("match_ticket_id") + "-" + i));
            return m("data", l);
        });
        b.on("POST match/recommendation", r -> {
            Map<String, Object> c = category(b, r.s("category_id", ""));
            int n = r.p.getOrDefault("passenger[]", List.of()).size();
            String err = n == 0 ? "Please choose the fans" : n > Integer.parseInt((String) c.get("available_quantity")) ? "Not enough tickets left in this category" : null;
            if (err != null) throw new Fail(400, "FA_TICKETS", err);
            return m("data", m("error_message", null, "price", money(Double.parseDouble((String) c.get("price")) * n), "currency", "QAR"));
        });
        b.on("POST match/book", r -> {
            User u = b.user(r);
            String cid = r.s("category_id", "");
            Map<String, Object> c = category(b, cid);
            List<String> fans = r.p.getOrDefault("passenger[]", List.of());
            if (fans.isEmpty() || fans.size() > Integer.parseInt((String) c.get("available_quantity"))) throw new Fail(400, "FA_TICKETS", "Not enough tickets left in this category");
            double total = Double.parseDouble((String) c.get("price")) * fans.size();
            String id = b.id();
            JsonObject mt = match(b, cid.split("-")[0]);
            Map<String, Object> bk = m("kind", "match", "bookingid", id, "userid", u.id, "category_id", cid, "status", "processing", "total", money(total), "currency", "QAR",
                    "passengers", fans.stream().map(f -> Flights.passenger(u, f)).collect(Collectors.toList()), "match", mt, "category", c);
            b.bookings.put(id, bk);
            Map<String, Object> p = Api.pay(b, u, total, r.s("payment_gateway", "cc"), "booking", id, r);
            bk.put("payment", p);
            return m("error", false, "message", "Booking received", "payment_status", p.get("status"), "payment_id", p.get("payment_id"), "booking_id", id, "is_3d", p.get("is_3d"), "isMada", 0, "3ds_url", p.get("3ds_url"));
        });
        b.on("GET match/booking/{id}", r -> {
            Map<String, Object> bk = b.bookings.get(r.seg(2));
            if (bk == null || !b.user(r).id.equals(bk.get("userid")) || !"match".equals(bk.get("kind"))) throw new Fail(404, "FA_BOOKING", "No such booking");
            return m("data", matchBooking(bk));
        });
    }

    static boolean free(Map<String, Object> policy) { return (Boolean) ((Map<?, ?>) policy.get("freeCancellation")).get("isFree"); }

    static String cur(Backend b, Req r) { User u = b.userOrNull(r); return u == null ? r.s("currency", "SAR") : u.currency; }

    static double num(String s, double d) { try { return Double.parseDouble(s); } catch (Exception e) { return d; } }

    static List<JsonObject> cities(Backend b) { return StreamSupport.stream(b.seed.getAsJsonArray("cities").spliterator(), false).map(JsonElement::getAsJsonObject).collect(Collectors.toList()); }

    static JsonObject city(Backend b, String id, String name) {
        return cities(b).stream().filter(c -> c.get("city_id").getAsString().equals(id) || c.get("name").getAsString().equalsIgnoreCase(name)).findFirst()
                .orElseThrow(() -> new Fail(400, "no_hotels_found", "No hotels found in this city"));
    }

    static JsonObject hotel(Backend b, String code) {
        for (JsonElement e : b.seed.getAsJsonArray("hotels")) if (e.getAsJsonObject().get("code").getAsString().equals(code)) return e.getAsJsonObject();
        throw new Fail(404, "no_hotels_found", "No such hotel");
    }

    /** The stay a hotel request asks for: dates, nights, rooms and adults from pax[] ("2" or "2|5,8" per room). */
    static Map<String, Object> stay(Req r) {
        LocalDate in, out;
        try { in = LocalDate.parse(r.s("checkin", "")); out = LocalDate.parse(r.s("checkout", "")); } catch (Exception e) { throw new Fail(400, "FA_DATE", "Please choose the check-in and check-out dates"); }
        if (!out.isAfter(in) || in.isBefore(LocalDate.now(ZoneOffset.ofHours(-12)))) throw new Fail(400, "FA_DATE", "Check-out must follow a check-in from today on");
        List<String> pax = r.p.getOrDefault("pax[]", List.of("1"));
        int adults = 1;
        for (String p : pax) adults = Math.max(adults, (int) num(p.split("\\|")[0], 1));
        return m("checkin", in.toString(), "checkout", out.toString(), "nights", (int) ChronoUnit.DAYS.between(in, out), "rooms", Math.max(1, pax.size()), "adults", adults, "currency", r.s("currency", "SAR"));
    }

    static List<Map<String, Object>> hotels(Backend b, Map<String, Object> s) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (JsonElement e : b.seed.getAsJsonArray("hotels")) {
            JsonObject h = e.getAsJsonObject();
            if (!h.get("city_id").getAsString().equals(s.get("city_id"))) continue;
            double night = Flights.conv(b, h.get("price").getAsDouble(), (String) s.get("currency"));
            l.add(m("hotelId", h.get("code").getAsString(), "localHotelId", h.get("code").getAsString(), "code", h.get("code").getAsString(), "star", h.get("stars").getAsString(), "rating", String.valueOf(h.get("stars").getAsInt() * 2),
                    "lat", h.get("lat").getAsString(), "lon", h.get("lon").getAsString(), "imageSprite", "", "price", night * (Integer) s.get("nights") * (Integer) s.get("rooms"), "currency", s.get("currency"),
                    "en", m("name", h.get("name").getAsString(), "address", h.get("address").getAsString()), "ar", m("name", h.get("name").getAsString(), "address", h.get("address").getAsString()), "amenities", List.of("Wi-Fi", "Pool")));
        }
        l.sort(Comparator.comparing(h -> (Double) h.get("price")));
        return l;
    }

    static Map<String, Object> info(Backend b, JsonObject h) {
        Map<String, Object> t = m("hotelName", h.get("name").getAsString(), "address", h.get("address").getAsString(), "description", h.get("stars").getAsInt() + "-star hotel at " + h.get("address").getAsString() + ".");
        return m("hotelId", h.get("code").getAsString(), "stars", h.get("stars").getAsString(), "rating", String.valueOf(h.get("stars").getAsInt() * 2), "images", List.of(), "lat", h.get("lat").getAsString(),
                "lon", h.get("lon").getAsString(), "website", "", "telephone", "+974 4400 0000", "other", m("amenities", List.of("Wi-Fi", "Pool", "Parking")), "en", t, "ar", t);
    }

    /** A room rate's policy: free cancellation until two days before check-in for refundable rooms; after that (or at once) the full price is charged. */
    static Map<String, Object> policy(Backend b, String code, String cur) {
        String[] c = code == null ? new String[0] : code.split("_");
        if (c.length != 5) return m("code", code, "bookable", false, "policies", List.of(), "freeCancellation", m("isFree", false, "date", null));
        JsonArray rm = hotel(b, c[0]).getAsJsonArray("rooms").get(Integer.parseInt(c[1])).getAsJsonArray();
        boolean refundable = rm.get(3).getAsBoolean();
        String until = LocalDate.parse(c[2]).minusDays(2).toString();
        double total = Flights.conv(b, rm.get(2).getAsDouble(), cur) * ChronoUnit.DAYS.between(LocalDate.parse(c[2]), LocalDate.parse(c[3])) * Integer.parseInt(c[4]);
        return m("code", code, "selectionCode", code, "bookable", true, "importantNote", "", "rateComments", List.of(), "corpPolicies", m("unmetPolicies", List.of()),
                "freeCancellation", m("isFree", refundable && LocalDate.now().isBefore(LocalDate.parse(until)), "date", refundable ? until : null),
                "policies", List.of(m("description", refundable ? "Free cancellation until " + until : "Non-refundable", "startDate", refundable ? until : LocalDate.now().toString(), "endDate", c[2],
                        "chargeType", "fixed", "chargeValue", Double.parseDouble(money(total)), "chargeCurrency", cur)));
    }

    static Map<String, Object> guest(Backend b, Req r, Map<String, Object> g) {
        r.p.forEach((k, v) -> g.put(k, v.get(0)));
        g.putIfAbsent("first_name", g.get("firstname"));
        g.putIfAbsent("family_name", g.get("lastname"));
        g.put("firstname", g.get("first_name"));
        g.put("lastname", g.get("family_name"));
        g.putIfAbsent("used_counter", "0");
        g.put("type", Flights.type((String) g.getOrDefault("birthdate", g.get("dob"))));
        try { g.put("age", (int) ChronoUnit.YEARS.between(LocalDate.parse((String) g.getOrDefault("birthdate", g.get("dob"))), LocalDate.now())); } catch (Exception e) { g.put("age", 0); }
        return g;
    }

    static Map<String, Object> own(Backend b, Req r) {
        Map<String, Object> bk = b.bookings.get(r.seg(1));
        if (bk == null || !b.user(r).id.equals(bk.get("userid")) || !"hotel".equals(bk.get("kind"))) throw new Fail(404, "FA_BOOKING", "No such booking");
        return bk;
    }

    static Map<String, Object> hotelInfo(Backend b, Map<String, Object> bk) {
        JsonObject h = (JsonObject) bk.get("hotel");
        Map<String, Object> p = (Map<String, Object>) bk.get("payment");
        int n = ((List<?>) bk.get("guests")).size();
        double total = Double.parseDouble((String) bk.get("price"));
        Map<String, Object> hi = m("HotelName", h.get("name").getAsString(), "hotelName", h.get("name").getAsString(), "hotelAddress", h.get("address").getAsString(), "HotelAddress", h.get("address").getAsString(),
                "CityId", h.get("city_id").getAsString(), "lat", h.get("lat").getAsString(), "lon", h.get("lon").getAsString(), "stars", h.get("stars").getAsString(), "rating", h.get("stars").getAsString(),
                "telephone", "+974 4400 0000", "RoomDetail", List.of(m("room_no", 1, "room_category", bk.get("room"), "room_type", bk.get("room"), "meal_type", "Breakfast", "NumberOfRooms", Integer.parseInt((String) bk.get("rooms")),
                        "pax", m("adult", String.valueOf(n), "adult_num", String.valueOf(n), "child", 0, "child_num", 0))));
        List<Map<String, Object>> guests = new ArrayList<>();
        for (Map<String, Object> g : (List<Map<String, Object>>) bk.get("guests"))
            guests.add(m("room_no", "1", "type", g.getOrDefault("type", "adult"), "title", g.getOrDefault("title", ""), "first_name", g.get("first_name"), "family_name", g.get("family_name"), "nationality", g.getOrDefault("nationality", "")));
        Map<String, Object> d = new LinkedHashMap<>();
        for (String k : List.of("bookingid", "booking_reference", "confirmation_number", "checkin", "checkout", "status", "nights", "total_charge", "date_created", "supplier_hotel_id", "cancelation_date", "hotelName", "price", "currency", "rooms")) d.put(k, bk.get(k));
        d.putAll(m("hotel_information", hi, "guest", guests, "room_details", List.of(m("num_of_rooms", bk.get("rooms"), "room_type", bk.get("room"), "meal_basis", "Breakfast",
                        "num_of_adults", h.getAsJsonArray("rooms").get(Integer.parseInt(((String) bk.get("code")).split("_")[1])).getAsJsonArray().get(1))),
                "RoomDetail", List.of(m("room_no", "1", "room_category", bk.get("room"), "room_type", bk.get("room"), "meal_type", "Breakfast", "NumberOfRooms", Integer.parseInt((String) bk.get("rooms")))),
                "supplier_status", bk.get("status"), "supplier_booking_date", bk.get("date_created"), "price_config", m("amount", total, "vat_amount", 0.0, "service_fee_amount", 0.0, "total_amount", total),
                "payment_details", p == null ? null : m("userid", bk.get("userid"), "amount", p.get("amount"), "currency", p.get("currency"), "type", "hotel", "payment_gateway", p.get("gateway"), "date_created", p.get("date_created"), "status", p.get("status"),
                        "card_details", p.get("cc_info") != null ? p.get("cc_info") : false)));
        return d;
    }

    static List<Map<String, Object>> hotelBookings(Backend b, User u, boolean upcoming) {
        String today = LocalDate.now(Flights.DOHA).toString();
        return b.bookings.values().stream().filter(bk -> "hotel".equals(bk.get("kind")) && u.id.equals(bk.get("userid")))
                .filter(bk -> upcoming == (((String) bk.get("checkout")).compareTo(today) >= 0 && !Set.of("cancelled", "failed").contains(bk.get("status"))))
                .sorted(Comparator.comparing(bk -> (String) bk.get("checkin"))).map(bk -> hotelInfo(b, bk)).collect(Collectors.toList());
    }

    static JsonObject match(Backend b, String id) {
        for (JsonElement e : b.seed.getAsJsonArray("matches")) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        throw new Fail(404, "FA_MATCH", "No such match");
    }

    /** A ticket category of a match ("matchId-index"), with the tickets left after the bookings made. */
    static Map<String, Object> category(Backend b, String id) {
        String[] p = id.split("-");
        JsonArray c;
        try { match(b, p[0]); c = b.seed.getAsJsonArray("categories").get(Integer.parseInt(p[1])).getAsJsonArray(); } catch (RuntimeException e) { throw new Fail(404, "FA_CATEGORY", "No such ticket category"); }
        int sold = b.bookings.values().stream().filter(bk -> id.equals(bk.get("category_id")) && !Set.of("cancelled", "failed").contains(bk.get("status"))).mapToInt(bk -> ((List<?>) bk.get("passengers")).size()).sum();
        return m("schedules_match_ticket_category_id", id, "schedules_match_ticket_id", p[0], "name", c.get(0).getAsString(), "image", "", "description", List.of("Seat in " + c.get(0).getAsString()),
                "price", money(c.get(1).getAsDouble()), "available_quantity", String.valueOf(c.get(2).getAsInt() - sold), "total_quantity", c.get(2).getAsString(), "booked_item", String.valueOf(sold));
    }

    static List<Map<String, Object>> matchBookings(Backend b, User u) {
        return b.bookings.values().stream().filter(bk -> "match".equals(bk.get("kind")) && u.id.equals(bk.get("userid"))).map(Stays::matchBooking).collect(Collectors.toList());
    }

    static Map<String, Object> matchBooking(Map<String, Object> bk) {
        JsonObject mt = (JsonObject) bk.get("match");
        Map<String, Object> c = (Map<String, Object>) bk.get("category"), p = (Map<String, Object>) bk.get("payment");
        List<Map<String, Object>> seats = new ArrayList<>();
        List<Map<String, Object>> fans = new ArrayList<>();
        int i = 1;
        for (Map<String, Object> f : (List<Map<String, Object>>) bk.get("passengers")) {
            fans.add(m("passenger_type", "general", "first_name", f.get("first_name"), "family_name", f.get("family_name")));
            if ("paid".equals(bk.get("status"))) seats.add(m("area", c.get("name"), "row_area", "R" + (bk.get("bookingid").hashCode() % 30 + 30) % 30, "seat_number", String.valueOf(i++), "ticket_number", "T" + bk.get("bookingid") + i, "status", "issued"));
        }
        return m("match_ticket_booking_id", bk.get("bookingid"), "ticket_status", bk.get("status"), "total", bk.get("total"), "currency", bk.get("currency"), "passenger", fans,
                "ticket_details", m("match", m("name", mt.get("name").getAsString(), "team_a", mt.get("team_a").getAsString(), "team_b", mt.get("team_b").getAsString(), "location", mt.get("location").getAsString(),
                        "date", mt.get("date").getAsString(), "time", mt.get("time").getAsString()), "category", m("name", c.get("name"), "image", "", "description", c.get("description")), "seat", seats),
                "payment_details", p == null ? null : m("payment_id", p.get("payment_id"), "status", p.get("status"), "gateway", p.get("gateway"), "amount", p.get("amount"), "currency", p.get("currency"), "type", "match_ticket"));
    }

    /** A hotel or match booking's payment went through. */
    static void paid(Backend b, Map<String, Object> bk) {
        bk.put("status", "hotel".equals(bk.get("kind")) ? "booked" : "paid");
        if ("hotel".equals(bk.get("kind"))) bk.put("confirmation_number", "CN" + bk.get("bookingid"));
        User u = b.users.values().stream().filter(x -> x.id.equals(bk.get("userid"))).findFirst().orElse(null);
        b.emit(u, "refreshDashboard", m("bookingid", bk.get("bookingid"), "status", bk.get("status")));
        Api.note(b, u, "booking", "Booking confirmed", ("hotel".equals(bk.get("kind")) ? "Your stay at " + bk.get("hotelName") : "Your match tickets") + " are confirmed, booking " + bk.get("bookingid") + ".");
    }
}
