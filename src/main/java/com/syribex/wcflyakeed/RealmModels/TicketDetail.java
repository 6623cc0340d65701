/*
 * Stores one ticket detail line as a Realm object: two string fields named PT and ST, a line
 * number, passenger text and a reference number. Each is reached through realmGet$/realmSet$
 * accessors, which a managed Realm proxy overrides.
 */
package com.syribex.wcflyakeed.RealmModels;

import io.realm.RealmObject;
import io.realm.com_syribex_wcflyakeed_RealmModels_TicketDetailRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class TicketDetail extends RealmObject
        implements com_syribex_wcflyakeed_RealmModels_TicketDetailRealmProxyInterface {
    public String PT;
    public String ST;
    /**
     * lineNumber and refNumber are primitive ints, so they read as 0 when never set.
     */
    public int lineNumber;
    public String paxText;
    public int refNumber;

    /**
     * Injects the Realm context only when Realm built this instance as a proxy. A plain new
     * TicketDetail() stays unmanaged.
     */
    public TicketDetail() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$PT() {
        return PT;
    }

    @Override
    public void realmSet$PT(String PT) {
        this.PT = PT;
    }

    @Override
    public String realmGet$ST() {
        return ST;
    }

    @Override
    public void realmSet$ST(String ST) {
        this.ST = ST;
    }

    @Override
    public int realmGet$lineNumber() {
        return lineNumber;
    }

    @Override
    public void realmSet$lineNumber(int lineNumber) {
        this.lineNumber = lineNumber;
    }

    @Override
    public String realmGet$paxText() {
        return paxText;
    }

    @Override
    public void realmSet$paxText(String paxText) {
        this.paxText = paxText;
    }

    @Override
    public int realmGet$refNumber() {
        return refNumber;
    }

    @Override
    public void realmSet$refNumber(int refNumber) {
        this.refNumber = refNumber;
    }
}
