/*
 * Declares realmGet$/realmSet$ pairs for a stored ticket detail. lineNumber and refNumber are
 * primitive ints, while PT, paxText and ST are Strings.
 */
package io.realm;

public interface com_syribex_wcflyakeed_RealmModels_TicketDetailRealmProxyInterface {
    public int realmGet$lineNumber();
    public void realmSet$lineNumber(int value);
    public int realmGet$refNumber();
    public void realmSet$refNumber(int value);
    public String realmGet$PT();
    public void realmSet$PT(String value);
    public String realmGet$paxText();
    public void realmSet$paxText(String value);
    public String realmGet$ST();
    public void realmSet$ST(String value);
}
