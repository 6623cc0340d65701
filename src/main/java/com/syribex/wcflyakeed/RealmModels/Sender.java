/*
 * Holds one message sender as a Realm-persisted record: identity and contact strings, the id of
 * the message it belongs to, a type string and a numeric indexMsg. Each stored field is paired
 * with a realmGet$/realmSet$ accessor from the Realm proxy interface. The constructor attaches a
 * managed proxy instance to its Realm context.
 */
package com.syribex.wcflyakeed.RealmModels;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.com_syribex_wcflyakeed_RealmModels_SenderRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Sender extends RealmObject implements com_syribex_wcflyakeed_RealmModels_SenderRealmProxyInterface {

    public static @Ignore
    String TABLE_SENDER = "Sender";
    public String email;
    public String first_name;
    public String image_url;
    public String ip;
    public String last_name;
    public String userid;
    public String message_id;
    public String type;

    /**
     * Primitive long, so an unset value reads as 0 rather than null.
     */
    public long indexMsg;

    /**
     * Only a RealmObjectProxy instance, the kind Realm creates for managed objects, gets its
     * object context injected. A plain new Sender() stays unmanaged.
     */
    public Sender() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * On an unmanaged instance these accessors read and write the public field directly. A managed
     * proxy overrides them, so code working on managed objects should go through these methods
     * rather than the fields.
     */
    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public String realmGet$first_name() {
        return first_name;
    }

    @Override
    public void realmSet$first_name(String first_name) {
        this.first_name = first_name;
    }

    @Override
    public String realmGet$image_url() {
        return image_url;
    }

    @Override
    public void realmSet$image_url(String image_url) {
        this.image_url = image_url;
    }

    @Override
    public String realmGet$ip() {
        return ip;
    }

    @Override
    public void realmSet$ip(String ip) {
        this.ip = ip;
    }

    @Override
    public String realmGet$last_name() {
        return last_name;
    }

    @Override
    public void realmSet$last_name(String last_name) {
        this.last_name = last_name;
    }

    @Override
    public String realmGet$userid() {
        return userid;
    }

    @Override
    public void realmSet$userid(String userid) {
        this.userid = userid;
    }

    @Override
    public String realmGet$message_id() {
        return message_id;
    }

    @Override
    public void realmSet$message_id(String message_id) {
        this.message_id = message_id;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public long realmGet$indexMsg() {
        return indexMsg;
    }

    @Override
    public void realmSet$indexMsg(long indexMsg) {
        this.indexMsg = indexMsg;
    }
}
