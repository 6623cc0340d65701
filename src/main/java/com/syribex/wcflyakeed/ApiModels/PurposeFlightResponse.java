package com.syribex.wcflyakeed.ApiModels;

import java.util.ArrayList;

/**
 * How each flight of a search fares against the company's travel policies for the chosen purpose
 * of travel.
 */
public class PurposeFlightResponse {
    public Data data;

    public static class Data {
        public String companyName;
        public ArrayList<Outbound> outbound = new ArrayList<>();
        public ArrayList<Inbound> inbound = new ArrayList<>();
    }

    public static class Outbound {
        public String flightId;
        public boolean passed;
        public boolean forApproval;
        public String approver;
        public ArrayList<FlightList2.Reason> reason = new ArrayList<>();
    }

    public static class Inbound {
        public String inBoundID;
        public String flightId;
        public boolean passed;
        public boolean forApproval;
        public String approver;
        public ArrayList<FlightList2.Reason> reason = new ArrayList<>();
    }
}
