// Stand-in for Realm's io.realm.DynamicRealm: the schema and tables by name, as a migration sees them.
package io.realm;

import java.util.ArrayList;
import java.util.Map;

public class DynamicRealm {
    private final Realm.Store store;
    private final RealmSchema schema;

    DynamicRealm(Realm.Store store, RealmSchema schema) {
        this.store = store;
        this.schema = schema;
    }

    public RealmSchema getSchema() {
        return schema;
    }

    /**
     * Realm requires a write transaction for this call; none is checked here.
     */
    public void delete(String className) {
        if (!schema.contains(className)) throw new IllegalArgumentException("Class does not exist in the Realm and cannot be removed: " + className);
        synchronized (store) {
            for (Map.Entry<Class<?>, ArrayList<Object>> e : store.tables.entrySet())
                if (e.getKey().getSimpleName().equals(className)) e.getValue().clear();
        }
    }
}
