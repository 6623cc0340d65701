// Stands in for the app's backend: airports, flight search from the schedule, passengers, flight bookings and their states.
package com.syribex.wcflyakeed.backend;

import static com.syribex.wcflyakeed.backend.Backend.*;

import com.google.gson.*;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.stream.*;

final class Flights {
    private Flights() { }

    static final DateTimeFormatter API = DateTimeFormatter.ofPattern("yyyy-MM-dd"), CELL = DateTimeFormatter.ofPattern("ddMMyy"), ID = DateTimeFormatter.BASIC_ISO_DATE;
    static final ZoneId DOHA = ZoneId.of("Asia/Qatar");

    static void routes(Backend b) {
        // airports and airlines
        b.on("GET airport", r -> {
            double lat = r.d("lat", 25.27), lon = r.d("lon", 51.61);
            List<Map<String, Object>> near = new ArrayList<>();
            for (JsonElement e : b.seed.getAsJsonArray("airports")) {
                Map<String, Object> a = G.fromJson(e, Map.class);
                double km = km(lat, lon, Double.parseDouble((String) a.get("lat")), Double.parseDouble((String) a.get("lon")));
                if (km > 300) continue;
                a.put("kmfromyou", String.valueOf(Math.round(km)));
                near.add(a);
            }
            near.sort(Comparator.comparingDouble(a -> Double.parseDouble((String) a.get("kmfromyou"))));
            return m("error", false, "ithasNearAirport", near.isEmpty() ? 0 : 1, "data", near);
        });
        b.on("POST airport/search", r -> {
            String k = r.s("keyword", "").toLowerCase(Locale.ENGLISH);
            return m("error", false, "data", StreamSupport.stream(b.seed.getAsJsonArray("airports").spliterator(), false).filter(e -> k.length() > 0 && e.toString().toLowerCase(Locale.ENGLISH).contains(k)).collect(Collectors.toList()));
        });
        b.on("GET airport/exclude", r -> m("data", List.of()));
        b.on("POST airport/routes", r -> flatRoutes(b));
        b.on("POST airport/routes_v2", r -> flatRoutes(b));
        b.on("GET airline/get", r -> m("data", b.seed.getAsJsonArray("airlines")));
        b.on("POST airport/airline_list", r -> {
            Set<String> codes = legs(b, r.s("from"), r.s("to")).stream().map(f -> f.get(0).getAsString().replaceAll("\\d", "")).collect(Collectors.toSet());
            codes.addAll(legs(b, r.s("to"), r.s("from")).stream().map(f -> f.get(0).getAsString().replaceAll("\\d", "")).collect(Collectors.toSet()));
            if (codes.isEmpty()) // a route nobody flies (a waitlist request): the airlines serving either end
                for (JsonElement e : b.seed.getAsJsonArray("flights")) {
                    List<String> f = List.of(e.getAsJsonArray().get(1).getAsString(), e.getAsJsonArray().get(2).getAsString());
                    if (f.contains(r.s("from", "").toUpperCase(Locale.ENGLISH)) || f.contains(r.s("to", "").toUpperCase(Locale.ENGLISH))) codes.add(e.getAsJsonArray().get(0).getAsString().replaceAll("\\d", ""));
                }
            return m("data", StreamSupport.stream(b.seed.getAsJsonArray("airlines").spliterator(), false).filter(a -> codes.contains(a.getAsJsonObject().get("iata").getAsString())).collect(Collectors.toList()));
        });
        b.on("POST airport/details", r -> {
            Map<String, Object> d = new LinkedHashMap<>();
            for (String c : r.s("airline_code", "").split(",")) { JsonObject a = airport(b, c.trim()); if (a != null) d.put(c.trim(), m("en", a.get("en"), "ar", a.get("ar"))); }
            return m("error", false, "data", d);
        });
        b.on("GET airlineffp/get", r -> m("data", StreamSupport.stream(b.seed.getAsJsonArray("airlines").spliterator(), false)
                .map(a -> m("ffp_id", a.getAsJsonObject().get("airline_id").getAsString(), "name", a.getAsJsonObject().get("name").getAsString() + " Club", "airline", a.getAsJsonObject().get("iata").getAsString(), "description", "")).collect(Collectors.toList())));

        // search
        b.on("POST gds/flights", r -> search(b, r));
        b.on("POST gds/anchored_search", r -> {
            Map<String, Object> s = session(b, r.s("session_id"));
            Map<String, Object> q = new HashMap<>(s);
            q.put("anchor", r.s("flight_id") == null ? null : r.s("flight_id").split("\\|")[0]); // a pair's id anchors on its outbound
            q.put("mp", r.mp());
            return result(b, q);
        });
        b.on("POST gds/flexible_dates", r -> {
            Map<String, Object> q = query(b, r);
            Map<String, Object> out = new LinkedHashMap<>(), in = new LinkedHashMap<>();
            LocalDate d = LocalDate.parse((String) q.get("date")), rd = q.get("ret_date") == null ? null : LocalDate.parse((String) q.get("ret_date"));
            // the five days the screen shows, the searched day in the middle; no day before today (the screen then centres the first)
            LocalDate first = Collections.max(List.of(d.minusDays(2), LocalDate.now(DOHA)));
            for (int i = 0; i < 5; i++) {
                out.put(first.plusDays(i).format(CELL), cheapest(b, q, (String) q.get("from"), (String) q.get("to"), first.plusDays(i), rd != null));
                if (rd != null) in.put(rd.plusDays(i - 2).format(CELL), cheapest(b, q, (String) q.get("to"), (String) q.get("from"), rd.plusDays(i - 2), true));
            }
            return m("error", false, "data", m("outbound", out, "inbound", in));
        });
        b.on("POST gds/purpose_travel", r -> {
            Map<String, Object> s = session(b, r.s("session_id"));
            List<Map<String, Object>> o = new ArrayList<>();
            for (Map<String, Object> f : found(b, s, true)) o.add(m("flightId", f.get("flightID"), "passed", true, "forApproval", false, "approver", ""));
            return m("data", m("companyName", "", "outbound", o, "inbound", List.of()));
        });

        // prices and booking
        b.on("POST payment/bookingfee", r -> {
            User u = b.user(r);
            boolean wait = r.s("session_id", null) == null; // a waitlist request: no search, no fare yet; fees by its route and party
            Map<String, Object> s = wait ? m("from", r.s("from", "").toUpperCase(Locale.ENGLISH), "to", r.s("to", "").toUpperCase(Locale.ENGLISH), "currency", r.s("currency", u.currency)) : session(b, r.s("session_id"));
            double total = 0;
            if (!wait) {
                List<Map<String, Object>> legs = chosen(b, s, r.s("outbound_flightID"), r.s("inbound_flightID"));
                total = legs.stream().mapToDouble(l -> Double.parseDouble((String) l.get("price"))).sum();
                s.put("total", total);
                s.put("outbound_flightID", r.s("outbound_flightID"));
                s.put("inbound_flightID", r.s("inbound_flightID"));
            }
            int pax = Math.max(1, r.list("passengers").size() == 0 ? wait ? r.i("pass_count", 1) : party(s) : r.list("passengers").size());
            boolean local = isLocal(b, (String) s.get("from"), (String) s.get("to"));
            Map<String, Object> d = m("booking_fees", money(conv(b, (local ? 15 : 25) * pax, (String) s.get("currency"))), "point_deduction", "0", "use_miles_first", 0,
                    "is_gcc_flight", gcc(b, s) ? 1 : 0, "is_mena_flight", 1, "is_local_flight", local ? 1 : 0, "payment_methods", Api.methods(b, u), "capping", m("max_booking_amount", money(conv(b, 50000, (String) s.get("currency")))));
            String vc = r.s("voucher_code");
            if (vc != null && !vc.isEmpty()) {
                double disc = voucher(b, vc, total);
                d.put("voucher_info", m("voucher_info", m("discount_type", "amount", "currency", s.get("currency")), "discount_info", m("discountAmount", disc), "discount", money(disc)));
            }
            return m("error", false, "data", d);
        });
        b.on("POST voucher/check", r -> {
            b.user(r);
            Map<String, Object> s = b.sessions.get(r.s("session_id", ""));
            double disc = voucher(b, r.s("code", ""), s == null || s.get("total") == null ? 0 : (Double) s.get("total"));
            return m("data", m("message", "Voucher applied", "data", m("discount", disc)));
        });
        b.on("POST gds/recommendation", r -> {
            Map<String, Object> s = session(b, r.s("session_id"));
            List<Map<String, Object>> l = chosen(b, s, r.s("flight_id"), null);
            User u = b.userOrNull(r);
            // the chosen flight (a round trip's two legs) priced for the travellers: the fares plus the booking fees of each
            int pax = r.list("passengers").isEmpty() ? party(s) : r.list("passengers").size();
            double fare = l.stream().mapToDouble(x -> Double.parseDouble((String) x.get("price"))).sum(), fees = conv(b, (isLocal(b, (String) s.get("from"), (String) s.get("to")) ? 15 : 25) * pax, (String) s.get("currency"));
            s.put("total", fare + fees);
            Map<String, Object> pm = u == null ? m() : Api.methods(b, u);
            pm.put("flight_price", fare + fees);
            Map<String, Object> d = m("flightInfo", m("outBound", l.get(0), "inBound", l.size() > 1 ? l.get(1) : null), "seats_availability", l.get(0).get("isAvailable"), "payment_methods", pm,
                    "fareCheckRules", List.of(m("fareRule", String.join("|", RULES), "flightList", List.of(l.get(0).get("marketCode") + "" + l.get(0).get("flightNumber")))),
                    "flightInfoPricing", m("fareDetails", m("currency", s.get("currency"), "baseFare", fare, "serviceFee", money(fees), "fareSum", money(fare + fees), "amount", money(fare + fees), "taxes", "0.00"),
                            "perPaxTypeFare", List.of(m("segments", l.get(0).get("segments")))));
            // a change request: the new flight priced against the booked one
            if (u != null && r.s("bookingid") != null) d.put("change_request_info", m("price_diff", money(diff(l, mine(b, u, r.s("bookingid"))))));
            return m("error", false, "code", "200", "data", d);
        });
        b.on("POST gds/book", r -> book(b, r));
        b.on("POST gds/ticket", r -> {
            User u = b.user(r);
            Map<String, Object> bk = mine(b, u, r.s("bookingid"));
            if (!"paid".equals(bk.get("status")) && !"ticketed".equals(bk.get("status"))) {
                Map<String, Object> p = lastPayment(u, bk);
                if (p == null || !"success".equals(p.get("status"))) {
                    bk.put("has_error", "1");
                    bk.put("error_no", "PAY07");
                    throw new Fail(400, "1007", "The payment was not completed", bk.get("bookingid"));
                }
            }
            return m("error", false, "data", bookingResult(bk, lastPayment(u, bk), "success"));
        });
        b.on("POST gds/bank_reciepts", r -> Api.receipt(b, r, "bookingid"));
        b.on("POST gds/change_payment", r -> {
            User u = b.user(r);
            Map<String, Object> bk = mine(b, u, r.s("bookingid"));
            if (!Set.of("pending", "hold").contains(bk.get("status"))) throw new Fail(400, "FA_STATUS", "This booking has no pending payment");
            Map<String, Object> p = pay(b, u, Double.parseDouble((String) bk.get("total")), r, "booking", bk);
            bk.put("payment_gateway", p.get("payment_gateway"));
            bk.put("payment_id", p.get("payment_id"));
            return m("data", m("bookingid", bk.get("bookingid"), "session_id", bk.get("session_id"), "payment_id", p.get("payment_id"), "totalPrice", Double.parseDouble((String) bk.get("total")),
                    "ticketing_deadline", bk.get("ticketing_deadline"), "is3dSecure", ((Integer) p.get("is_3d")) == 1, "3ds_url", p.get("3ds_url"), "bank_info", p.get("bank_info"), "esal_payments", p.get("esal_payments")));
        });
        b.on("POST gds/change_flight", r -> {
            User u = b.user(r);
            Map<String, Object> bk = mine(b, u, r.s("bookingid"));
            Map<String, Object> s = session(b, r.s("session_id"));
            change(b, bk, chosen(b, s, r.s("outbound_flightID"), r.s("inbound_flightID")));
            return m("data", m("change_flight_info", m("bookingid", bk.get("bookingid"))));
        });
        b.on("POST change/request/pay", r -> {
            User u = b.user(r);
            // The app names the change request by the payment token the agent sent with its fee.
            Map<String, Object> bk = r.s("bookingid") != null ? mine(b, u, r.s("bookingid")) : mine(b, u, b.bookings.values().stream()
                    .filter(x -> x.get("change_request") instanceof Map && ((Map<?, ?>) x.get("change_request")).get("token_data") instanceof Map
                            && String.valueOf(r.s("token")).equals(((Map<?, ?>) ((Map<?, ?>) x.get("change_request")).get("token_data")).get("token")))
                    .map(x -> (String) x.get("bookingid")).findFirst().orElse(null));
            Map<String, Object> cr = (Map<String, Object>) bk.get("change_request");
            if (cr == null) throw new Fail(400, "FA_CHANGE", "No change request for this booking");
            Map<String, Object> p = pay(b, u, Double.parseDouble((String) cr.get("total_fee")), r, "change", bk);
            return m("data", m("payment_id", p.get("payment_id"), "total_2", Double.parseDouble((String) cr.get("total_fee")), "paidWallet", "wallet".equals(p.get("gateway")) ? Double.parseDouble((String) cr.get("total_fee")) : 0.0,
                    "is3dSecure", ((Integer) p.get("is_3d")) == 1, "3ds_url", p.get("3ds_url"), "esal_payments", p.get("esal_payments")));
        });

        // the user's bookings
        b.on("GET dashboard", r -> {
            User u = b.userOrNull(r);
            if (u == null) return m("upcoming", List.of(), "history", List.of(), "hotel_bookings", List.of(), "match_bookings", List.of(), "events", List.of(), "weather_details", weather(ZonedDateTime.now(DOHA)));
            List<Map<String, Object>> up = list(b, u, true, r), hist = list(b, u, false, r);
            return m("upcoming", up, "history", hist, "hotel_bookings", Stays.hotelBookings(b, u, true), "match_bookings", Stays.matchBookings(b, u), "events", u.services.getOrDefault("events", List.of()), "weather_details", weather(ZonedDateTime.now(DOHA)));
        });
        b.on("GET activebooking", r -> m("data", Api.page(list(b, b.user(r), true, r), r.i("offset", 0), 20)));
        b.on("GET historybooking", r -> {
            User u = b.user(r);
            int off = r.i("offset", 0), lim = r.i("limit", 20);
            List<Map<String, Object>> h = Api.page(list(b, u, false, r), off, lim);
            if (!"true".equals(r.s("showhotels"))) return m("data", h);
            // each kind paged like the flights, so a client that asks page after page gets each booking once
            List<Map<String, Object>> stays = Api.page(Stays.hotelBookings(b, u, false), off, lim);
            return m("data", m("history", h, "hotel_bookings", stays, "match_bookings", Api.page(Stays.matchBookings(b, u), off, lim), "events", List.of(), "flights", h, "hotels", stays));
        });
        b.on("GET booking/{id}", r -> details(b, mine(b, b.user(r), r.seg(1))));
        b.on("GET web:checkin/{id}", r -> {
            Map<String, Object> bk = b.bookings.get(r.seg(1));
            if (bk == null || !checkIn(bk)) throw new Fail(404, "FA_CHECKIN", "Check-in is not open for this booking");
            Map<String, Object> f = ((List<Map<String, Object>>) bk.get("outbound")).get(0);
            StringBuilder h = new StringBuilder("<html><body><h3>Boarding pass</h3><p>" + f.get("flight_no") + " " + f.get("origin") + " - " + f.get("destination") + " " + f.get("date") + " " + f.get("departure_time") + "</p>");
            for (Map<String, Object> x : (List<Map<String, Object>>) bk.get("passengers")) h.append("<p>").append(x.get("first_name")).append(' ').append(x.get("family_name")).append(", ").append(bk.get("pnr")).append("</p>");
            return new Raw(200, "text/html; charset=utf-8", h.append("</body></html>").toString());
        });
        b.on("GET booking/ticket/{id}", r -> {
            Map<String, Object> bk = mine(b, b.user(r), r.seg(2));
            if (!"paid".equals(bk.get("status"))) throw new Fail(400, "FA_TICKET", "The ticket is not issued yet");
            Map<String, Object> seg = m("outbound", new ArrayList<>(), "inbound", new ArrayList<>());
            for (String k : List.of("outbound", "inbound")) for (Map<String, Object> f : (List<Map<String, Object>>) bk.getOrDefault(k, List.of()))
                for (String end : List.of("from", "to"))
                    ((List<Object>) seg.get(k)).add(m("type", end, "airport_name", f.get("from".equals(end) ? "origin_city" : "destination_city") + " (" + f.get("from".equals(end) ? "origin" : "destination") + ")",
                            "terminal", "1", "flight_no", f.get("flight_no"), "class", f.get("cabin"), "fare_basis", f.get("fare_basis"), "date", f.get("from".equals(end) ? "departure_date" : "arrival_date"),
                            "departure_time", f.get("departure_time"), "arrival_time", f.get("arrival_time"), "baggages", G.toJson(f.get("baggages")), "st", "OK"));
            List<Map<String, Object>> pax = new ArrayList<>();
            for (Map<String, Object> x : (List<Map<String, Object>>) ((Map<String, Object>) details(b, bk).get("data")).get("passengersData")) {
                Map<String, Object> t = new LinkedHashMap<>(x);
                t.putAll(m("pax", bk.get("bookingid") + "" + x.get("passengerid") + "/157", "tour_code", ""));
                pax.add(t);
            }
            return m("error", false, "data", m("booking_details", m("office_city", "Doha", "agent_id", "FA01", "iata_code", "71212345", "confirmed_date", bk.get("date_updated"), "airline", bk.get("airline")),
                    "passenger", pax, "itinerary", seg));
        });
        b.on("GET transactions/invoice/flight/{id}", r -> {
            Map<String, Object> bk = mine(b, b.user(r), r.seg(3));
            if (!"paid".equals(bk.get("status"))) throw new Fail(400, "FA_INVOICE", "The invoice is issued with the ticket");
            List<Map<String, Object>> pax = (List<Map<String, Object>>) bk.get("passengers");
            double fees = Double.parseDouble((String) bk.get("booking_fees")), total = Double.parseDouble((String) bk.get("total")), fare = (total - fees) / pax.size();
            String cur = (String) bk.get("currency"), gw = (String) bk.get("payment_gateway");
            List<Map<String, Object>> t = new ArrayList<>();
            for (Map<String, Object> x : pax) t.add(m("title", x.get("title"), "ticket_no", "157" + bk.get("bookingid") + x.get("passengerid"), "first_name", x.get("first_name"), "last_name", x.get("family_name"),
                    "total", money(fare), "base_fare", money(fare), "tax", "0.00", "tax_vat_exclusive", "0.00", "tax_vat_inclusive", "0.00", "tax_vat", "0.00", "markup_vat", "0.00", "tax_with_markup_vat", "0.00",
                    "total_vat_inclusive", money(fare), "total_vat_exclusive", money(fare), "currency", cur, "type", x.get("type")));
            return m("error", false, "data", m("userid", bk.get("userid"), "bookingid", bk.get("bookingid"), "from", bk.get("from"), "to", bk.get("to"), "trip_type", bk.get("one_or_ret"), "date", bk.get("date"),
                    "control_number", bk.get("pnr"), "adult", bk.get("adult"), "children", bk.get("children"), "infant", bk.get("infant"), "sub_total", money(total - fees), "confirmed_date", bk.get("date_updated"),
                    "business_booking_category_ids", "", "business_booking_category_names", "", "original_base_fare", money(total - fees), "original_tax", "0.00", "markup", "0.00", "markup_vat", "0.00",
                    "service_fee", money(fees), "service_fee_vat", "0.00", "service_fee_vat_exclusive", money(fees), "service_fee_vat_inclusive", money(fees), "service_amount_type", "amount",
                    "payment_type", gw, "date_created", bk.get("date_created"), "invoice_no", "INV-" + bk.get("bookingid"), "type", "ticket", "timezone", "Asia/Qatar", "tickets", t, "has_full_breakdown", true,
                    "qrCode", m("data", "INV-" + bk.get("bookingid"), "msg", ""), "payment_details", m("service_fees", money(fees), "discount", "0.00", "sub_total", money(total - fees), "total", total, "currency", cur,
                            "original_base_fare", money(total - fees), "original_tax", "0.00", "markup", "0.00", "markup_vat", "0.00", "service_fee", money(fees), "service_fee_vat", "0.00",
                            "service_fee_vat_inclusive", money(fees), "service_fee_vat_exclusive", money(fees), "service_amount_type", "amount", "total_tax_with_markup_vat", 0.0, "total_amount_vat_exclusive", total)));
        });
        b.on("POST booking/share_link", r -> m("data", m("share_link", b.url() + "share/" + mine(b, b.user(r), r.s("bookingid")).get("bookingid"))));
        b.on("PUT cancelbooking/{id}", r -> {
            User u = b.user(r);
            Map<String, Object> bk = mine(b, u, r.seg(1));
            if (!Set.of("pending", "hold", "waiting", "booked", "draft").contains(bk.get("status"))) throw new Fail(400, "FA_CANCEL", "This booking can no longer be cancelled here");
            Map<String, Object> p = lastPayment(u, bk);
            if (p != null && Set.of("pending", "waiting").contains(p.get("status"))) p.put("status", "cancelled");
            status(b, bk, "cancel");
            return ok(m("bookingid", bk.get("bookingid"), "status", "cancel"));
        });
        b.on("POST booking/cancel_paid", r -> {
            User u = b.user(r);
            Map<String, Object> bk = mine(b, u, r.s("bookingid"));
            if (!"paid".equals(bk.get("status"))) throw new Fail(400, "FA_CANCEL", "Only a ticketed booking can be cancelled for a refund");
            bk.put("is_cancel_paid", "1");
            status(b, bk, "for_refund");
            return details(b, bk);
        });

        // waitlist (quick booking)
        b.on("POST booking", r -> {
            User u = b.user(r);
            Map<String, String> d = new HashMap<>();
            r.p.forEach((k, v) -> { if (k.startsWith("booking_details[")) d.put(k.substring(16, k.length() - 1), v.get(0)); });
            if (!"1".equals(d.get("accept_terms"))) throw new Fail(400, "FA_TERMS", "Please accept the terms and conditions");
            String vc = d.get("voucher_code");
            if (vc != null && !vc.isEmpty()) voucher(b, vc, 0);
            Map<String, Object> bk = newBooking(b, u, d.get("from"), d.get("to"), d.get("date"), d.get("ret_date"), "return".equals(d.get("one_or_ret")),
                    pax(u, r.list("passenger_information[passengerid]")), d.getOrDefault("cabin", "E"), u.currency);
            bk.putAll(m("status", "waiting", "max_price", d.get("max_price"), "time_from", d.get("time_from"), "time_to", d.get("time_to"), "max_stop", d.get("max_stop"),
                    "max_duration", d.get("max_duration"), "preferred_airline", d.get("preferred_airline"), "is_time_to_next_day", d.getOrDefault("is_time_to_next_day", "0"), "total", "0.00", "version", "2",
                    "payment_gateway", d.get("payment_gateway"), "voucher_code", vc == null ? "" : vc, "email", d.getOrDefault("email", u.email), "corporate_id", d.get("corp_id"), "purpose_of_travel_id", d.get("purpose_of_travel_id")));
            b.log("waitlist booking " + bk.get("bookingid") + " " + bk.get("from") + "-" + bk.get("to") + " on " + bk.get("date"));
            Map<String, Object> det = detail(bk);
            det.put("edit_payment_methods", Api.methods(b, u));
            return m("data", m("bookingid", bk.get("bookingid"), "bookingDetail", det));
        });
        b.on("PUT booking", r -> {
            User u = b.user(r);
            Map<String, Object> bk = mine(b, u, r.s("bookingid"));
            for (String k : List.of("time_from", "time_to", "max_price", "cabin", "preferred_airline", "max_stop", "max_duration", "voucher_code")) if (r.s(k) != null) bk.put(k, r.s(k));
            return m("data", m("payment_methods", Api.methods(b, u)));
        });

        // passengers
        b.on("GET passenger", r -> {
            User u = b.userOrNull(r);  // a guest has no saved passengers
            if (u == null) return m("error", false, "data", m("list", List.of(), "frequently_used", List.of(), "new", List.of()));
            List<Map<String, Object>> list = u.pax.stream().map(p -> trip(b, document(p), r)).collect(Collectors.toList()), all = new ArrayList<>(list);
            all.sort(Comparator.comparing(p -> -Integer.parseInt((String) p.get("used_counter"))));
            return m("error", false, "data", m("list", list, "frequently_used", all.stream().filter(p -> !"0".equals(p.get("used_counter"))).limit(3).collect(Collectors.toList()), "new", List.of()));
        });
        b.on("GET passenger/{id}", r -> m("error", false, "data", passenger(b.user(r), r.seg(1))));
        b.on("POST passenger", r -> {
            User u = b.user(r);
            List<Map<String, Object>> added = new ArrayList<>();
            for (Map<String, String> f : r.list("passenger")) {
                if (f.getOrDefault("first_name", "").isBlank() || f.getOrDefault("family_name", "").isBlank()) throw new Fail(400, "FA_PAX", "First and family name are required");
                Map<String, Object> p = m("passengerid", b.id(), "userid", u.id, "status", "active", "used_counter", "0", "date_created", now(), "allowed_to_book", true, "companies", List.of(), "membership", List.of());
                p.putAll(f);
                ffp(b, p);
                p.put("type", type((String) p.get("dob")));
                u.pax.add(p);
                added.add(p);
            }
            return m("data", added);
        });
        b.on("PUT passenger", r -> {
            User u = b.user(r);
            Map<String, Object> p = passenger(u, r.s("passengerid"));
            r.p.forEach((k, v) -> { if (!k.equals("passengerid")) p.put(k, v.get(0)); });
            ffp(b, p);
            p.put("type", type((String) p.get("dob")));
            p.put("date_updated", now());
            return m("data", p);
        });
        b.on("DELETE passenger/{id}", r -> { User u = b.user(r); u.pax.remove(passenger(u, r.seg(1))); return ok(null); });
        b.on("PUT passenger/unlink-request", r -> {
            String a = r.s("action", "");
            if (!Set.of("unlink", "cancel").contains(a)) throw new Fail(400, "FA_ACTION", "Unknown action " + a);
            for (Map<String, Object> p : b.user(r).pax)
                for (Map<String, Object> c : (List<Map<String, Object>>) p.get("companies"))
                    if (c.get("employee_beneficiary_id").equals(r.s("employee_beneficiary_id"))) {
                        c.put("is_unlink", "unlink".equals(a) ? "1" : "0");
                        b.log("unlink request " + a + " for passenger " + p.get("passengerid") + " at " + c.get("commercial_name"));
                        return m("error", false, "status", "unlink".equals(a) ? "sent" : "cancelled");
                    }
            throw new Fail(404, "FA_COMPANY", "This passenger is not linked to that company");
        });
        b.on("GET airlineffp/passenger/get/{id}", r -> passenger(b.user(r), r.seg(3)).getOrDefault("membership", List.of()));
    }

    /** The airports as flat routes, with the cities they serve. */
    static Map<String, Object> flatRoutes(Backend b) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (JsonElement e : b.seed.getAsJsonArray("airports")) {
            JsonObject a = e.getAsJsonObject(), en = a.getAsJsonObject("en"), ar = a.getAsJsonObject("ar");
            l.add(m("code", a.get("code").getAsString(), "city_code", a.get("city_code").getAsString(), "type", "airport", "is_arabic", 1, "lat", a.get("lat").getAsString(), "lon", a.get("lon").getAsString(),
                    "name", en.get("name").getAsString(), "name_ar", ar.get("name").getAsString(), "address", en.get("address").getAsString(), "address_ar", ar.get("address").getAsString(),
                    "country", en.get("country").getAsString(), "country_ar", ar.get("country").getAsString()));
        }
        return m("data", l, "city_list", List.of(), "hash", Integer.toHexString(b.seed.getAsJsonArray("airports").toString().hashCode()));
    }

    // ---- schedule

    static double km(double a1, double o1, double a2, double o2) {
        double dl = Math.toRadians(a2 - a1), dn = Math.toRadians(o2 - o1);
        double h = Math.sin(dl / 2) * Math.sin(dl / 2) + Math.cos(Math.toRadians(a1)) * Math.cos(Math.toRadians(a2)) * Math.sin(dn / 2) * Math.sin(dn / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    static List<JsonArray> legs(Backend b, String from, String to) {
        List<JsonArray> l = new ArrayList<>();
        for (JsonElement e : b.seed.getAsJsonArray("flights")) {
            JsonArray f = e.getAsJsonArray();
            if (f.get(1).getAsString().equalsIgnoreCase(String.valueOf(from)) && f.get(2).getAsString().equalsIgnoreCase(String.valueOf(to))) l.add(f);
        }
        return l;
    }

    static JsonObject airport(Backend b, String code) {
        for (JsonElement e : b.seed.getAsJsonArray("airports")) if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code)) return e.getAsJsonObject();
        return null;
    }

    static JsonObject airline(Backend b, String code) {
        for (JsonElement e : b.seed.getAsJsonArray("airlines")) if (e.getAsJsonObject().get("iata").getAsString().equalsIgnoreCase(code)) return e.getAsJsonObject();
        return null;
    }

    static String country(Backend b, String code) { JsonObject a = airport(b, code); return a == null ? "" : a.getAsJsonObject("en").get("country").getAsString(); }

    static String city(Backend b, String code) { JsonObject a = airport(b, code); return a == null ? code : a.getAsJsonObject("en").get("address").getAsString(); }

    static boolean isLocal(Backend b, String from, String to) { return country(b, from).equals(country(b, to)); }

    static boolean gcc(Backend b, Map<String, Object> s) {
        Set<String> g = Set.of("Qatar", "Saudi Arabia", "United Arab Emirates", "Kuwait", "Bahrain", "Oman");
        return g.contains(country(b, (String) s.get("from"))) && g.contains(country(b, (String) s.get("to")));
    }

    static double conv(Backend b, double sar, String cur) {
        JsonElement r = b.seed.getAsJsonObject("rates").get(cur == null ? "SAR" : cur.toUpperCase(Locale.ENGLISH));
        return Math.round(sar * (r == null ? 1 : r.getAsDouble()) * 100) / 100.0;
    }

    /** Fare per adult in SAR: the schedule's fare, dearer close to departure and on busy days. */
    static double fare(JsonArray f, String cabin, LocalDate d) {
        JsonElement base = f.get(6).getAsJsonObject().get(cabin);
        if (base == null) return -1;
        long days = ChronoUnit.DAYS.between(LocalDate.now(DOHA), d);
        double k = days < 3 ? 1.4 : days < 14 ? 1.2 : days < 45 ? 1.05 : 1.0;
        if (d.getDayOfWeek() == DayOfWeek.THURSDAY || d.getDayOfWeek() == DayOfWeek.FRIDAY) k += 0.1;
        return Math.round(base.getAsDouble() * k);
    }

    static int party(Map<String, Object> s) { return (Integer) s.get("adult") + (Integer) s.get("child") + (Integer) s.get("infant"); }

    static int seatsLeft(Backend b, String no, LocalDate d, String cabin) {
        int used = 0;
        for (Map<String, Object> bk : b.bookings.values()) {
            if (Set.of("cancel", "refunded", "voided", "rejected").contains(bk.get("status")) || !cabin.equals(bk.get("cabin"))) continue;
            for (String k : List.of("outbound", "inbound"))
                for (Map<String, Object> f : (List<Map<String, Object>>) bk.getOrDefault(k, List.of()))
                    if (no.equals(f.get("flight_no")) && d.toString().equals(f.get("date"))) used += ((List<?>) bk.get("passengers")).size();
        }
        return b.seed.getAsJsonObject("seats").get(cabin).getAsInt() - used;
    }

    // ---- search

    static Map<String, Object> query(Backend b, Req r) {
        String from = r.s("from", "").toUpperCase(Locale.ENGLISH), to = r.s("to", "").toUpperCase(Locale.ENGLISH);
        if (airport(b, from) == null || airport(b, to) == null) throw new Fail(400, "FA_ERR_01", "No flights found for this route");
        if (from.equals(to)) throw new Fail(400, "FA_ROUTE", "Origin and destination are OVERLAPPING");
        LocalDate d;
        try { d = LocalDate.parse(r.s("date", "")); } catch (Exception e) { throw new Fail(400, "FA_DATE", "Please choose a departure date"); }
        if (d.isBefore(LocalDate.now(DOHA))) throw new Fail(400, "FA_DATE", "The departure date has passed");
        boolean rt = "R".equalsIgnoreCase(r.s("trip_type")) || r.s("ret_date") != null && !"O".equalsIgnoreCase(r.s("trip_type"));
        String rd = rt ? r.s("ret_date") : null;
        if (rt && (rd == null || LocalDate.parse(rd).isBefore(d))) throw new Fail(400, "FA_DATE", "The return date must follow the departure");
        int ad = r.i("adult", 1), ch = r.i("child", 0), in = r.i("infant", 0);
        if (ad < 1 || in > ad || ad + ch + in > 9) throw new Fail(400, "FA_PAX", "Up to 9 travellers, at least one adult and no more infants than adults");
        String cabin = r.s("cabin[]", "E");
        cabin = cabin.isEmpty() ? "E" : cabin.substring(0, 1).toUpperCase(Locale.ENGLISH);
        User u = b.userOrNull(r);
        return m("from", from, "to", to, "date", d.toString(), "ret_date", rd, "adult", ad, "child", ch, "infant", in, "cabin", cabin,
                "currency", r.s("currency", u == null ? "SAR" : u.currency).toUpperCase(Locale.ENGLISH), "airline", r.s("airline"), "userid", u == null ? null : u.id);
    }

    static Object search(Backend b, Req r) {
        Map<String, Object> q = query(b, r);
        String sid = r.s("session_id");
        if (sid == null || sid.isEmpty() || !b.sessions.containsKey(sid)) sid = "S" + b.token().substring(0, 16);
        q.put("session_id", sid);
        b.sessions.put(sid, q);
        q.put("mp", r.mp());
        return result(b, q);
    }

    static Map<String, Object> session(Backend b, String sid) {
        Map<String, Object> s = sid == null ? null : b.sessions.get(sid);
        if (s == null) throw new Fail(400, "FA_SESSION", "Your search has expired, please search again");
        return s;
    }

    static Map<String, Object> leg(Backend b, JsonArray f, LocalDate d, Map<String, Object> q, boolean out) {
        String no = f.get(0).getAsString(), cabin = (String) q.get("cabin");
        double pp = fare(f, cabin, d);
        if (pp < 0) return null;
        int ad = (Integer) q.get("adult"), ch = (Integer) q.get("child"), in = (Integer) q.get("infant");
        double price = conv(b, pp * ad + pp * 0.75 * ch + pp * 0.1 * in, (String) q.get("currency"));
        LocalDateTime dep = LocalDateTime.of(d, LocalTime.parse(f.get(3).getAsString(), DateTimeFormatter.ofPattern("HHmm"))), arr = dep.plusMinutes(f.get(4).getAsInt() + tz(b, f));
        String id = no + "_" + d.format(ID) + "_" + cabin, al = no.replaceAll("\\d", "");
        int left = seatsLeft(b, no, d, cabin);
        Map<String, Object> seg = m("from", f.get(1).getAsString(), "to", f.get(2).getAsString(), "depDate", d.format(CELL), "arrDate", arr.toLocalDate().format(CELL),
                "depTime", f.get(3).getAsString(), "arrTime", arr.format(DateTimeFormatter.ofPattern("HHmm")), "flightNumber", no.substring(al.length()), "marketCode", al, "operatingCode", al,
                "equipment", f.get(5).getAsString(), "stops", "0", "duration", f.get(4).getAsString(), "isCodeShare", "0", "fromTerminal", "1", "toTerminal", "1", "electronicTicketing", "Y",
                "ptc", "ADT", "segmentNumber", 1, "cabin", cabin, "farebasis", cabin + "LOWQA", "quantity", party(q), "baggage", "E".equals(cabin) ? 30 : 40, "baggageUnit", "K", "dayOfOperation", d.getDayOfWeek().getValue());
        Map<String, Object> l = new LinkedHashMap<>(seg);
        l.putAll(m("flightType", out ? "outbound" : "inbound", "flightID", id, out ? "outBoundID" : "inBoundID", id, "price", money(price), "currency", q.get("currency"),
                "segments", List.of(seg), "isAvailable", left >= party(q) - in ? 1 : 0, "waiting_count", String.valueOf(Math.max(0, -left)), "prev_selected", "0", "has_promo", 0, "is_duplicate", "0",
                "recommendation", m("recommendationID", "R" + id, out ? "outBoundFare" : "inBoundFare", m("seats", List.of(String.valueOf(Math.max(0, left))))), "airlinePriority", "1",
                "fromName", city(b, f.get(1).getAsString()), "toName", city(b, f.get(2).getAsString()), "fromCountry", country(b, f.get(1).getAsString()), "toCountry", country(b, f.get(2).getAsString()),
                "productDetailQualifier", "", "longText", List.of(), "reason", List.of(), "policiesResult", List.of(), "promotion_info", List.of(), "flights_promotion_info", List.of()));
        return l;
    }

    /** Minutes to add to the flight time for the arrival's local time (the schedule gives local departure times). */
    static int tz(Backend b, JsonArray f) {
        Map<String, Integer> off = Map.of("Qatar", 180, "Saudi Arabia", 180, "Kuwait", 180, "United Arab Emirates", 240, "Egypt", 120, "United Kingdom", 0);
        return off.getOrDefault(country(b, f.get(2).getAsString()), 180) - off.getOrDefault(country(b, f.get(1).getAsString()), 180);
    }

    static List<Map<String, Object>> found(Backend b, Map<String, Object> q, boolean out) {
        String from = (String) q.get(out ? "from" : "to"), to = (String) q.get(out ? "to" : "from"), al = (String) q.get("airline");
        LocalDate d = LocalDate.parse((String) q.get(out ? "date" : "ret_date"));
        List<Map<String, Object>> l = new ArrayList<>();
        for (JsonArray f : legs(b, from, to)) {
            if (al != null && !al.isEmpty() && !f.get(0).getAsString().startsWith(al.toUpperCase(Locale.ENGLISH))) continue;
            Map<String, Object> x = leg(b, f, d, q, out);
            if (x != null) l.add(x);
        }
        l.sort(Comparator.comparing(x -> (String) x.get("depTime")));
        return l;
    }

    static Map<String, Object> result(Backend b, Map<String, Object> q) {
        boolean rt = q.get("ret_date") != null;
        List<Map<String, Object>> outs = found(b, q, true), ins = rt ? found(b, q, false) : List.of();
        String anchor = (String) q.get("anchor");
        if (anchor != null) outs.removeIf(o -> !anchor.equals(o.get("flightID")));
        List<Map<String, Object>> unOut = new ArrayList<>(), unIn = new ArrayList<>(), avIn = new ArrayList<>();
        for (Map<String, Object> i : ins) (((Integer) i.get("isAvailable")) == 1 ? avIn : unIn).add(i);
        double cheapest = Double.MAX_VALUE;
        for (Map<String, Object> o : outs) {
            if (((Integer) o.get("isAvailable")) == 0) { unOut.add(o); continue; }
            if (rt) {
                List<Map<String, Object>> combos = new ArrayList<>();
                for (Map<String, Object> i : avIn) {
                    Map<String, Object> c = new LinkedHashMap<>(i);
                    double total = Double.parseDouble((String) o.get("price")) + Double.parseDouble((String) i.get("price"));
                    c.put("computedPrice", total);
                    Map<String, Object> rec = new LinkedHashMap<>((Map<String, Object>) o.get("recommendation"));
                    rec.put("inBoundFare", ((Map<?, ?>) i.get("recommendation")).get("inBoundFare"));
                    // the pair's id (outbound|inbound): the app sends it alone for the whole trip (recommendation, fees, book)
                    c.put("outBound", m("price", money(total), "currency", q.get("currency"), "flightID", o.get("flightID") + "|" + i.get("flightID"), "recommendation", rec));
                    combos.add(c);
                }
                if (combos.isEmpty()) { o.put("isAvailable", 0); unOut.add(o); continue; }
                o.put("inBounds", combos);
                o.put("price", money(combos.stream().mapToDouble(c -> (Double) c.get("computedPrice")).min().orElse(0)));
            }
            cheapest = Math.min(cheapest, Double.parseDouble((String) o.get("price")));
        }
        Map<String, Object> airlines = new LinkedHashMap<>();
        for (Map<String, Object> f : outs) { JsonObject a = airline(b, (String) f.get("marketCode")); if (a != null) airlines.put(a.get("iata").getAsString(), m("en", a.get("name").getAsString(), "ar", a.get("name_ar").getAsString())); }
        for (Map<String, Object> f : ins) { JsonObject a = airline(b, (String) f.get("marketCode")); if (a != null) airlines.put(a.get("iata").getAsString(), m("en", a.get("name").getAsString(), "ar", a.get("name_ar").getAsString())); }
        if (outs.isEmpty()) throw new Fail(400, "FA_ERR_01", "No flights found for this route and date");
        List<Object> render = new ArrayList<>(outs), v1Out = new ArrayList<>(outs), v1In = new ArrayList<>(avIn);
        if (!Boolean.TRUE.equals(q.get("mp"))) {
            // The main API's render rows name an outbound and its inbounds; each pair has its own inbound id, priced on the outbound row of that id.
            render.clear();
            v1In.clear();
            for (Map<String, Object> o : outs) {
                List<String> ids = new ArrayList<>();
                for (Map<String, Object> c : (List<Map<String, Object>>) o.getOrDefault("inBounds", List.of())) {
                    String id = o.get("flightID") + "|" + c.get("flightID");
                    ids.add(id);
                    Map<String, Object> i = new LinkedHashMap<>(c), oo = new LinkedHashMap<>(o);
                    i.put("inBoundID", id);
                    i.remove("outBound");
                    oo.putAll(m("inBoundID", id, "outBoundID", "", "price", ((Map<?, ?>) c.get("outBound")).get("price")));
                    oo.remove("inBounds");
                    v1In.add(i);
                    v1Out.add(oo);
                }
                render.add(m("outBoundID", o.get("flightID"), "inBoundID", ids, "isAvailable", o.get("isAvailable"), "price", o.get("price"), "group", 1, "depTime", o.get("depTime")));
            }
        }
        b.log("search " + q.get("from") + "-" + q.get("to") + " " + q.get("date") + (rt ? "/" + q.get("ret_date") : "") + " " + q.get("cabin") + " x" + party(q) + ": " + outs.size() + " outbound, " + ins.size() + " inbound");
        return m("error", false, "sessionID", q.get("session_id"), "code", "200", "error_message", "", "data", m("flight_type", isLocal(b, (String) q.get("from"), (String) q.get("to")) ? "local" : "international",
                "airlines", airlines, "unavailable_flights", m("outBound", unOut, "inBound", unIn),
                "flights", m("render", render, "renderOutbounds", outs, "outBound", v1Out, "inBound", v1In, "unavailableInbounds", unIn, "inBoundIndexKeys", List.of(),
                        "cheapest_price", cheapest == Double.MAX_VALUE ? "0" : money(cheapest), "prevSelectedAvailable", 0)));
    }

    static Map<String, Object> cheapest(Backend b, Map<String, Object> q, String from, String to, LocalDate d, boolean rt) {
        Map<String, Object> best = null;
        for (JsonArray f : legs(b, from, to)) {
            Map<String, Object> l = leg(b, f, d, q, true);
            if (l != null && ((Integer) l.get("isAvailable")) == 1 && (best == null || Double.parseDouble((String) l.get("price")) < Double.parseDouble((String) best.get("price")))) best = l;
        }
        if (best == null || d.isBefore(LocalDate.now(DOHA))) return m("outBoundID", "", "depDate", d.format(CELL), "depTime", "0", "price", "0", "currency", q.get("currency"), "available", 0, "roundTrip", rt);
        return m("outBoundID", best.get("flightID"), "depDate", best.get("depDate"), "depTime", best.get("depTime"), "price", best.get("price"), "currency", best.get("currency"), "available", 1, "roundTrip", rt);
    }

    /** The legs a booking step names by flight id (a round trip's pair id names both), priced again for the session's party. */
    static List<Map<String, Object>> chosen(Backend b, Map<String, Object> s, String outId, String inId) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (String id : new LinkedHashSet<>(Arrays.asList((Objects.toString(outId, "") + "|" + Objects.toString(inId, "")).split("\\|")))) {
            if (id.isEmpty()) continue;
            String[] p = id.split("_");
            JsonArray f = p.length != 3 ? null : StreamSupport.stream(b.seed.getAsJsonArray("flights").spliterator(), false).map(JsonElement::getAsJsonArray).filter(x -> x.get(0).getAsString().equals(p[0])).findFirst().orElse(null);
            if (f == null) throw new Fail(400, "FA_ERR_01", "This flight is no longer offered", null);
            Map<String, Object> q = new HashMap<>(s);
            q.put("cabin", p[2]);
            Map<String, Object> x = leg(b, f, LocalDate.parse(p[1], ID), q, l.isEmpty());
            if (x == null) throw new Fail(400, "FA_ERR_04", "This flight is not bookable in this cabin", null);
            l.add(x);
        }
        if (l.isEmpty()) throw new Fail(400, "FA_ERR_01", "Please choose a flight", null);
        return l;
    }

    static double voucher(Backend b, String code, double total) {
        for (JsonElement e : b.seed.getAsJsonArray("vouchers")) {
            JsonObject v = e.getAsJsonObject();
            if (!v.get("code").getAsString().equalsIgnoreCase(code.trim())) continue;
            return v.has("fixed") ? Math.min(total, v.get("fixed").getAsDouble()) : Math.min(v.get("max").getAsDouble(), Math.round(total * v.get("percent").getAsDouble()) / 100.0);
        }
        throw new Fail(400, "FA_VOUCHER", "This voucher code is not valid");
    }

    // ---- bookings

    static Map<String, Object> passenger(User u, String id) {
        return u.pax.stream().filter(p -> p.get("passengerid").equals(id)).findFirst().orElseThrow(() -> new Fail(404, "FA_PAX", "No such passenger"));
    }

    /** A passenger with the travel document the bookings show: the passport, else the national ID. */
    static Map<String, Object> document(Map<String, Object> p) {
        Map<String, Object> q = new LinkedHashMap<>(p);
        boolean passport = !Objects.toString(p.get("passport_number"), "").isBlank();
        q.putAll(m("travel_document", passport ? p.get("passport_number") : p.get("id_number"), "travel_document_type", passport ? "passport" : "national_id"));
        return q;
    }

    /** A passenger as listed for a trip (from, to, date): an international trip requires a passport valid on the day. */
    static Map<String, Object> trip(Backend b, Map<String, Object> p, Req r) {
        String from = r.s("from", ""), to = r.s("to", ""), date = r.s("date", "");
        if (from.isEmpty() || to.isEmpty() || isLocal(b, from, to)) return p;
        List<String> req = new ArrayList<>();
        if (((String) p.getOrDefault("passport_number", "")).isBlank()) req.add("passport_number");
        String exp = (String) p.getOrDefault("passport_expiration", "");
        if (!exp.isBlank() && exp.compareTo(date) < 0) req.add("passport_expiration");
        if (req.isEmpty()) return p;
        Map<String, Object> q = new LinkedHashMap<>(p);
        q.putAll(m("required", req, "requirements", String.join(",", req), "message_en", "A passport valid on the day of travel is required", "message_ar", "يلزم جواز سفر ساري المفعول يوم السفر"));
        return q;
    }

    /** A passenger's frequent-flyer programmes from the "ffp_id|number|status" list the app sends; status 0 drops one. */
    static void ffp(Backend b, Map<String, Object> p) {
        if (!(p.get("membership") instanceof String)) return;
        List<Map<String, Object>> l = new ArrayList<>();
        for (String e : ((String) p.get("membership")).split(",")) {
            String[] f = e.split("\\|", -1);
            if (f.length < 3 || !"1".equals(f[2])) continue;
            JsonObject a = Api.seedById(b, "airlines", "airline_id", f[0]);
            l.add(m("ffp_id", f[0], "passengerid", p.get("passengerid"), "passenger_ffpid", p.get("passengerid") + "-" + f[0], "name", a.get("name").getAsString() + " Club",
                    "id", f[1], "status", "1", "date_created", now(), "airline", a.get("iata").getAsString(), "description", ""));
        }
        p.put("membership", l);
    }

    static String type(String dob) {
        try {
            long y = ChronoUnit.YEARS.between(LocalDate.parse(dob), LocalDate.now());
            return y < 2 ? "infant" : y < 12 ? "child" : "adult";
        } catch (Exception e) { return "adult"; }
    }

    static List<Map<String, Object>> pax(User u, List<Map<String, String>> ids) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, String> i : ids) {
            Map<String, Object> p = passenger(u, i.get("value"));
            p.put("used_counter", String.valueOf(Integer.parseInt((String) p.get("used_counter")) + 1));
            l.add(p);
        }
        return l;
    }

    static Map<String, Object> newBooking(Backend b, User u, String from, String to, String date, String ret, boolean rt, List<Map<String, Object>> pax, String cabin, String cur) {
        String id = b.id();
        long ad = pax.stream().filter(p -> "adult".equals(p.get("type"))).count(), ch = pax.stream().filter(p -> "child".equals(p.get("type"))).count();
        Map<String, Object> bk = m("bookingid", id, "userid", u.id, "from", from, "to", to, "from_name", city(b, from), "to_name", city(b, to), "date", date, "ret_date", rt ? ret : null,
                "one_or_ret", rt ? "return" : "one", "cabin", cabin, "currency", cur, "passengers", pax, "totalpassengers", String.valueOf(pax.size()), "adult", String.valueOf(ad),
                "children", String.valueOf(ch), "infant", String.valueOf(pax.size() - ad - ch), "status", "pending", "has_error", "0", "error_no", null, "version", "mp",
                "date_created", now(), "date_updated", now(), "is_favorite", "0", "rebook_counter", "0", "is_hawk", "0", "is_purchase", "0", "has_credit", "0",
                "is_time_to_next_day", "0", "is_ticketable", "1", "email", u.email, "phone1_country", u.country, "phone1_no", u.phone, "outbound", List.of(), "inbound", List.of());
        b.bookings.put(id, bk);
        return bk;
    }

    static Object book(Backend b, Req r) {
        User u = b.user(r);
        Map<String, Object> s = session(b, r.s("session_id"));
        List<Map<String, String>> ids = r.list("passengers");
        if (ids.isEmpty()) throw new Fail(400, "FA_PAX", "Please choose the travellers");
        if (ids.size() != party(s)) throw new Fail(400, "FA_PAX", "Choose " + party(s) + " travellers for this search");
        List<Map<String, Object>> legs = chosen(b, s, r.s("outbound_flightID"), r.s("inbound_flightID"));
        boolean wait = "1".equals(r.s("wait"));
        for (Map<String, Object> l : legs)
            if (((Integer) l.get("isAvailable")) == 0 && !wait) throw new Fail(400, "FA_ERR_04", "There are not enough seats left on " + l.get("marketCode") + l.get("flightNumber"), null);
        double total = legs.stream().mapToDouble(l -> Double.parseDouble((String) l.get("price"))).sum();
        boolean local = isLocal(b, (String) s.get("from"), (String) s.get("to"));
        total += conv(b, (local ? 15 : 25) * ids.size(), (String) s.get("currency"));
        String vc = r.s("voucher_code");
        if (vc != null && !vc.isEmpty()) total -= voucher(b, vc, total);
        if (r.s("max_price") != null && !r.s("max_price").isEmpty() && wait && total > Double.parseDouble(r.s("max_price"))) throw new Fail(400, "FA_ERR_03", "The fare is above your budget", null);
        if ("corporate".equals(r.s("payment_gateway"))) corporate(b, u, r, total);
        Map<String, Object> bk = newBooking(b, u, (String) s.get("from"), (String) s.get("to"), (String) s.get("date"), (String) s.get("ret_date"), legs.size() > 1, pax(u, ids), legs.get(0).get("cabin").toString(), (String) s.get("currency"));
        bk.putAll(m("session_id", s.get("session_id"), "total", money(total), "booking_fees", money(conv(b, (local ? 15 : 25) * ids.size(), (String) s.get("currency"))),
                "airline", legs.get(0).get("marketCode"), "voucher_code", vc, "phone1_country", r.s("phone1_country", u.country), "phone1_no", r.s("phone1_no", u.phone), "email", r.s("email", u.email),
                "ticketing_deadline", fmt("yyyy-MM-dd HH:mm:ss", new Date(System.currentTimeMillis() + 86400000L)), "corporate_id", r.s("corp_id"), "purpose_of_travel_id", r.s("purpose_of_travel_id"),
                "corp_employee_note", r.s("employee_note"), "outbound", List.of(itin(b, legs.get(0), bk)), "inbound", legs.size() > 1 ? List.of(itin(b, legs.get(1), bk)) : List.of()));
        if (wait) {
            status(b, bk, "waiting");
            bk.put("max_price", r.s("max_price"));
            return m("error", false, "data", m("bookingid", bk.get("bookingid"), "bookingDetail", detail(bk)));
        }
        Map<String, Object> p;
        try {
            p = Api.pay(b, u, total, r.s("payment_gateway", "cc"), "booking", (String) bk.get("bookingid"), r);
        } catch (Fail f) {
            status(b, bk, "cancel");
            throw new Fail(f.status, "FA_WALLET".equals(f.code) ? "1028" : f.code, f.getMessage(), bk.get("bookingid"));
        }
        bk.put("payment_gateway", r.s("payment_gateway", "cc"));
        bk.put("payment_id", p.get("payment_id"));
        if ("corporate".equals(p.get("gateway"))) status(b, bk, "processing");
        b.log("booking " + bk.get("bookingid") + " " + bk.get("from") + "-" + bk.get("to") + " " + bk.get("total") + " " + bk.get("currency") + " by " + p.get("gateway") + " -> " + bk.get("status"));
        Map<String, Object> res = bookingResult(bk, p, (Integer) p.get("is_3d") == 1 ? "waiting" : "success");
        if ("esal".equals(p.get("gateway")) && "pending".equals(p.get("status"))) res.put("status", "pending");
        return m("error", false, "data", res);
    }

    /** A company's rules for billing a trip: the traveller is its employee, the purpose is one of its own, the fare within its trip limit. */
    static void corporate(Backend b, User u, Req r, double total) {
        Map<String, Object> a = u.corps.stream().filter(c -> c.get("corp_id").equals(r.s("corp_id"))).findFirst().orElseThrow(() -> new Fail(400, "FA_CORP", "You are not an employee of this company"));
        if (((List<Map<String, Object>>) a.get("business_purpose_type")).stream().noneMatch(p -> p.get("_id").equals(r.s("purpose_of_travel_id")))) throw new Fail(400, "FA_CORP", "Please choose a purpose of travel of your company");
        if (total > conv(b, Api.seedById(b, "companies", "corp_id", r.s("corp_id")).get("limit").getAsDouble(), u.currency)) throw new Fail(400, "FA_ERR_03", "The fare is above your company's travel limit");
    }

    static Map<String, Object> bookingResult(Map<String, Object> bk, Map<String, Object> p, String st) {
        return m("bookingid", bk.get("bookingid"), "status", st, "payment_gateway", bk.get("payment_gateway"), "payment_id", p == null ? null : p.get("payment_id"), "total", Double.parseDouble((String) bk.get("total")),
                "ticketing_deadline", bk.get("ticketing_deadline"), "is_3d", p == null || !"waiting".equals(p.get("status")) ? 0 : p.get("is_3d"), "3ds_url", p == null ? "" : p.get("3ds_url"),
                "bankInfo", p == null ? null : p.get("bank_info"), "esal_payments", p == null ? null : p.get("esal_payments"), "error_no", bk.get("error_no"));
    }

    static Map<String, Object> itin(Backend b, Map<String, Object> l, Map<String, Object> bk) {
        LocalDate d = LocalDate.parse((String) l.get("depDate"), CELL), a = LocalDate.parse((String) l.get("arrDate"), CELL);
        String t = (String) l.get("depTime"), at = (String) l.get("arrTime");
        return m("bookingId", bk.get("bookingid"), "date", d.toString(), "departure_date", d.toString(), "arrival_date", a.toString(), "departure", l.get("from"), "arrival", l.get("to"),
                "origin", l.get("from"), "destination", l.get("to"), "origin_city", city(b, (String) l.get("from")), "destination_city", city(b, (String) l.get("to")),
                "departure_time", t.substring(0, 2) + ":" + t.substring(2), "arrival_time", at.substring(0, 2) + ":" + at.substring(2), "airline", l.get("marketCode"), "operating_code", l.get("operatingCode"),
                "flight_no", l.get("marketCode") + "" + l.get("flightNumber"), "flight_number", l.get("marketCode") + "" + l.get("flightNumber"), "terminal", "1", "terminal_to", "1", "stops", "0",
                "duration", l.get("duration"), "cabin", l.get("cabin"), "class", l.get("cabin"), "status", "HK", "price", l.get("price"), "currency", l.get("currency"), "group", "1",
                "fare_basis", l.get("cabin") + "LOWQA", "layover", "00:00:00", "airline_br", null, "flight_id", l.get("flightID"),
                "baggages", List.of(m("type", "checked", "baggage_rule", "per passenger", "baggage", "E".equals(l.get("cabin")) ? 30 : 40, "baggage_unit", "K")),
                "fare_rules", RULES);
    }

    /** The fare rules of every fare of the schedule. */
    static final List<String> RULES = List.of("Changes allowed before departure for a fee.", "Refunds subject to a cancellation fee.");

    static void status(Backend b, Map<String, Object> bk, String st) {
        bk.put("status", st);
        bk.put("date_updated", now());
        User u = b.users.values().stream().filter(x -> x.id.equals(bk.get("userid"))).findFirst().orElse(null);
        b.emit(u, "refreshDashboard", m("bookingid", bk.get("bookingid"), "status", st));
    }

    /** The booking's payment went through: the booking is paid and ticketed, with airline references. */
    static void paid(Backend b, Map<String, Object> bk, Map<String, Object> p) {
        if (bk == null) return;
        String pnr = Long.toString(Math.abs(((String) bk.get("bookingid")).hashCode() * 7919L) % 2176782336L, 36).toUpperCase(Locale.ENGLISH);
        while (pnr.length() < 6) pnr = "X" + pnr;
        bk.put("pnr", pnr);
        bk.put("airline_br", bk.get("airline") + ":" + pnr);
        for (String k : List.of("outbound", "inbound")) for (Map<String, Object> f : (List<Map<String, Object>>) bk.get(k)) f.put("airline_br", f.get("airline") + ":" + pnr);
        bk.put("has_error", "0");
        bk.put("error_no", null);
        status(b, bk, "paid");
        User u = b.users.values().stream().filter(x -> x.id.equals(bk.get("userid"))).findFirst().orElse(null);
        Api.note(b, u, "booking", "Booking confirmed", "Your trip " + bk.get("from") + " - " + bk.get("to") + " on " + bk.get("date") + " is ticketed, reference " + pnr + ".");
    }

    /** A change request to these flights, priced against the booking's fare, with the service fee. */
    static double diff(List<Map<String, Object>> legs, Map<String, Object> bk) {
        return Math.max(0, legs.stream().mapToDouble(l -> Double.parseDouble((String) l.get("price"))).sum() - Double.parseDouble((String) bk.get("total")));
    }

    static Map<String, Object> change(Backend b, Map<String, Object> bk, List<Map<String, Object>> legs) {
        double diff = diff(legs, bk);
        Map<String, Object> cr = m("change_request_id", b.id(), "bookingid", bk.get("bookingid"), "outbound", legs.get(0), "inbound", legs.size() > 1 ? legs.get(1) : null, "ticket_price_diff", money(diff),
                "service_fee", money(conv(b, 50, (String) bk.get("currency"))), "total_fee", money(diff + conv(b, 50, (String) bk.get("currency"))), "status", "pending", "payment_status", "unpaid",
                "is_inform", "0", "has_payment", "0", "date_created", now());
        bk.put("change_request", cr);
        bk.put("has_change_request", "1");
        return cr;
    }

    /** A paid change request: the booking takes the new flights. */
    static void changed(Backend b, Map<String, Object> bk) {
        Map<String, Object> cr = (Map<String, Object>) bk.get("change_request");
        bk.put("outbound", List.of(itin(b, (Map<String, Object>) cr.get("outbound"), bk)));
        bk.put("inbound", cr.get("inbound") == null ? List.of() : List.of(itin(b, (Map<String, Object>) cr.get("inbound"), bk)));
        bk.put("date", ((List<Map<String, Object>>) bk.get("outbound")).get(0).get("date"));
        if (cr.get("inbound") != null) bk.put("ret_date", ((List<Map<String, Object>>) bk.get("inbound")).get(0).get("date"));
        cr.putAll(m("status", "approved", "payment_status", "paid", "has_payment", "1"));
        bk.put("has_change_request", "0");
        paid(b, bk, null);
    }

    /** A pending booking (bank transfer checked, company approval) is settled through its payment. */
    static void settle(Backend b, Map<String, Object> bk) {
        if (bk == null) throw new IllegalArgumentException("no such booking");
        User u = b.users.values().stream().filter(x -> x.id.equals(bk.get("userid"))).findFirst().orElseThrow();
        Map<String, Object> p = lastPayment(u, bk);
        if (p != null && !"success".equals(p.get("status"))) Api.settle(b, p);
        else if (p == null) paid(b, bk, null);
    }

    /** A payment for a booking already made (change of payment method, change request); a refusal answers 1076. */
    static Map<String, Object> pay(Backend b, User u, double amount, Req r, String purpose, Map<String, Object> bk) {
        try { return Api.pay(b, u, amount, r.s("payment_gateway"), purpose, (String) bk.get("bookingid"), r); } catch (Fail f) { throw new Fail(f.status, "1076", f.getMessage(), bk.get("bookingid")); }
    }

    static Map<String, Object> lastPayment(User u, Map<String, Object> bk) {
        return u.payments.stream().filter(p -> bk.get("bookingid").equals(p.get("ref")) && "booking".equals(p.get("purpose"))).findFirst().orElse(null);
    }

    static Map<String, Object> mine(Backend b, User u, String id) {
        Map<String, Object> bk = id == null ? null : b.bookings.get(id);
        if (bk == null || !u.id.equals(bk.get("userid"))) throw new Fail(404, "FA_BOOKING", "No such booking");
        return bk;
    }

    static final Set<String> PAST = Set.of("cancel", "refunded", "voided", "rejected", "for_refund");

    /** The user's flight bookings, upcoming or past, with the asked filter (all, booked, cancel, expired, error) and sort (departure, destination). */
    static List<Map<String, Object>> list(Backend b, User u, boolean upcoming, Req r) {
        String today = LocalDate.now(DOHA).toString(), f = r.s("filter", "all"), st = r.s("sort", "null");
        Map<String, Set<String>> groups = Map.of("booked", Set.of("paid", "booked"), "cancel", Set.of("cancel"), "expired", Set.of("waiting", "hold", "processing"));
        return b.bookings.values().stream().filter(bk -> bk.get("kind") == null && u.id.equals(bk.get("userid")))
                .filter(bk -> upcoming == (!PAST.contains(bk.get("status")) && (String.valueOf(bk.get(bk.get("ret_date") == null ? "date" : "ret_date"))).compareTo(today) >= 0))
                .filter(bk -> "error".equals(f) ? "1".equals(bk.get("has_error")) : !groups.containsKey(f) || groups.get(f).contains(bk.get("status")))
                .sorted(Comparator.comparing(bk -> (String) bk.get("destination".equals(st) ? "to" : "date"))).map(Flights::summary).collect(Collectors.toList());
    }

    static Map<String, Object> summary(Map<String, Object> bk) {
        Map<String, Object> s = new LinkedHashMap<>();
        for (String k : List.of("bookingid", "date", "ret_date", "from", "to", "one_or_ret", "is_time_to_next_day", "totalpassengers", "adult", "children", "infant", "rebook_counter", "payment_gateway",
                "status", "is_favorite", "has_credit", "is_purchase", "airline", "is_hawk", "has_error", "error_no", "currency", "total", "is_ticketable", "version", "corporate_id",
                "purpose_of_travel_id", "from_name", "to_name", "airline_br", "is_expired")) s.put(k, bk.get(k));
        s.put("is_ticket_buying", "0");
        return s;
    }

    static Map<String, Object> detail(Map<String, Object> bk) {
        Map<String, Object> d = summary(bk);
        for (String k : List.of("phone1_country", "phone1_no", "email", "cabin", "max_price", "time_from", "time_to", "max_stop", "ticketing_deadline", "voucher_code", "booking_fees", "purpose_of_travel_id",
                "corp_employee_note", "is_cancel_paid", "has_change_request", "pnr")) d.put(k, bk.get(k));
        d.put("voucher_code", Objects.toString(bk.get("voucher_code"), ""));
        d.putAll(m("booking_interface", "mobile_android", "booked_using_multipricer", "1", "enable_change_request", "paid".equals(bk.get("status")) ? "1" : "0",
                "enable_cancel_paid", "paid".equals(bk.get("status")) ? "1" : "0", "is_refundable", "1", "is_editable", "waiting".equals(bk.get("status")) ? "1" : "0", "pending_payment_total", "pending".equals(bk.get("status")) ? bk.get("total") : "0",
                "ticketing_deadline_tz", bk.get("ticketing_deadline"), "is_boarding_pass", "0", "preferred_currency", bk.get("currency"), "first_route", bk.get("from") + "-" + bk.get("to"),
                "airline", List.of(m("iata", bk.get("airline"), "airline_br", bk.get("airline_br")))));
        Map<String, Object> cr = (Map<String, Object>) bk.get("change_request");
        if (cr != null) d.put("change_request_details", cr);
        return d;
    }

    static Map<String, Object> details(Backend b, Map<String, Object> bk) {
        User u = b.users.values().stream().filter(x -> x.id.equals(bk.get("userid"))).findFirst().orElseThrow();
        Map<String, Object> p = lastPayment(u, bk);
        List<Map<String, Object>> pd = new ArrayList<>();
        for (Map<String, Object> x : (List<Map<String, Object>>) bk.get("passengers")) {
            Map<String, Object> t = document(x);
            pd.add(m("bookingId", bk.get("bookingid"), "passengerid", x.get("passengerid"), "title", x.get("title"), "first_name", x.get("first_name"), "family_name", x.get("family_name"),
                    "dob", x.get("dob"), "nationality", x.get("nationality"), "type", x.get("type"), "pax", x.get("type"), "travel_document", t.get("travel_document"), "travel_document_type", t.get("travel_document_type")));
        }
        Map<String, Object> det = detail(bk), al = new LinkedHashMap<>();
        det.put("edit_payment_methods", Api.methods(b, u));
        for (String c : String.valueOf(bk.get("preferred_airline")).split(",")) if (airline(b, c) != null) al.put(c, List.of(airline(b, c)));
        det.put("preferred_airline", al);
        if (checkIn(bk)) det.putAll(m("is_boarding_pass", "1", "boarding_pass_url", b.url() + "web/checkin/" + bk.get("bookingid")));
        Map<String, Object> data = m("status", bk.get("status"), "bookingid", bk.get("bookingid"), "user", u.id, "bookingDetail", det,
                "itenerary", m("outbound", bk.get("outbound"), "inbound", bk.get("inbound")), "passengersData", pd,
                "contactData", m("phone1_country", bk.get("phone1_country"), "phone1_no", bk.get("phone1_no"), "email", bk.get("email")),
                "bookingPreference", "waiting".equals(bk.get("status")) ? m("outbound", List.of(pref(bk, false)), "inbound", bk.get("ret_date") == null ? null : List.of(pref(bk, true))) : null,
                "booking_policies", List.of(), "booking_corp_policy", List.of(), "is_3d", p != null && "waiting".equals(p.get("status")) ? 1 : 0, "3ds_url", p == null ? null : p.get("3ds_url"),
                "payment_bank_details", p == null ? null : p.get("bank_info"), "esal_payments", p == null ? null : p.get("esal_payments"),
                "payment_deduction_details", p == null ? null : m("is_split_payment", 0, p.get("gateway"), m("payment_id", p.get("payment_id"), "amount", p.get("amount"), "gateway", p.get("gateway"), "status", p.get("status"), "userid", u.id)));
        return m("error", false, "code", "200", "data", data);
    }

    /** Online check-in opens 48 hours before departure for a ticketed booking. */
    static boolean checkIn(Map<String, Object> bk) {
        List<Map<String, Object>> out = (List<Map<String, Object>>) bk.get("outbound");
        if (!"paid".equals(bk.get("status")) || out.isEmpty()) return false;
        ZonedDateTime dep = LocalDateTime.parse(out.get(0).get("date") + "T" + out.get(0).get("departure_time")).atZone(DOHA);
        return ZonedDateTime.now(DOHA).isAfter(dep.minusHours(48)) && ZonedDateTime.now(DOHA).isBefore(dep);
    }

    static Map<String, Object> pref(Map<String, Object> bk, boolean in) {
        return m("from", in ? bk.get("to") : bk.get("from"), "to", in ? bk.get("from") : bk.get("to"), "date", in ? bk.get("ret_date") : bk.get("date"), "time_from", bk.get("time_from"), "time_to", bk.get("time_to"),
                "max_price", bk.get("max_price"), "max_stop", bk.get("max_stop"), "max_duration", bk.get("max_duration"), "cabin", bk.get("cabin"), "preferred_airline", bk.get("preferred_airline"),
                "is_time_to_next_day", bk.get("is_time_to_next_day"), "is_purchase", "0");
    }

    /** Doha's weather for the moment: the month's mean temperature with a day-night swing, sun or moon by hour. */
    static Map<String, Object> weather(ZonedDateTime t) {
        double[] mean = {18, 19, 22, 26.5, 31.5, 34, 35, 34.5, 33, 29.5, 25, 20.5};
        double hour = t.getHour() + t.getMinute() / 60.0;
        double temp = mean[t.getMonthValue() - 1] + 4.5 * Math.cos((hour - 14) / 24 * 2 * Math.PI);
        boolean day = hour >= 6 && hour < 18;
        boolean haze = t.getMonthValue() >= 5 && t.getMonthValue() <= 8;
        return m("icon", (haze ? "50" : "01") + (day ? "d" : "n"), "temperature", Math.round(temp * 10) / 10.0, "description", haze ? "haze" : day ? "clear sky" : "clear night");
    }
}
