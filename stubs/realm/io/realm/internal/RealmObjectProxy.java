// Stand-in for Realm's io.realm.internal.RealmObjectProxy: the mark of a generated managed proxy (none exist here).
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
