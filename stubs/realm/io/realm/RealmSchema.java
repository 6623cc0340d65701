// Stand-in for Realm's io.realm.RealmSchema: the classes of a store by name.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps object schemas by class name; creating a duplicate name throws.
 */
public class RealmSchema {
    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    public RealmObjectSchema create(String className) {
        if (classes.containsKey(className)) throw new IllegalArgumentException("Class already exists: " + className);
        RealmObjectSchema s = new RealmObjectSchema(className);
        classes.put(className, s);
        return s;
    }

    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    public boolean contains(String className) {
        return classes.containsKey(className);
    }
}
