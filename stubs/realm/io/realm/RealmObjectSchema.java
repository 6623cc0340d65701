// Stand-in for Realm's io.realm.RealmObjectSchema: the fields, nullability and primary key of one class.
package io.realm;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class RealmObjectSchema {
    private final String className;
    private final Map<String, String> fields = new LinkedHashMap<>();
    private final Set<String> nullable = new HashSet<>();
    private String primaryKey;

    RealmObjectSchema(String className) {
        this.className = className;
    }

    /**
     * Any class is accepted as a field type here, while Realm throws IllegalArgumentException for
     * a type it cannot store.
     */
    public RealmObjectSchema addField(String name, Class<?> type) {
        put(name, type.getSimpleName());
        if (!type.isPrimitive()) nullable.add(name);
        return this;
    }

    public RealmObjectSchema addRealmListField(String name, RealmObjectSchema objectSchema) {
        put(name, "RealmList<" + objectSchema.className + ">");
        return this;
    }

    public boolean hasField(String name) {
        return fields.containsKey(name);
    }

    public RealmObjectSchema removeField(String name) {
        check(name);
        fields.remove(name);
        nullable.remove(name);
        if (name.equals(primaryKey)) primaryKey = null;
        return this;
    }

    public RealmObjectSchema addPrimaryKey(String name) {
        check(name);
        if (primaryKey != null) throw new IllegalStateException("Field " + primaryKey + " is already a primary key field");
        primaryKey = name;
        return this;
    }

    public RealmObjectSchema removePrimaryKey() {
        if (primaryKey == null) throw new IllegalStateException(className + " doesn't have a primary key.");
        primaryKey = null;
        return this;
    }

    public RealmObjectSchema setNullable(String name, boolean isNullable) {
        check(name);
        if (isNullable) nullable.add(name);
        else nullable.remove(name);
        return this;
    }

    private void put(String name, String type) {
        if (fields.containsKey(name)) throw new IllegalArgumentException("Field already exists in '" + className + "': " + name);
        fields.put(name, type);
    }

    private void check(String name) {
        if (!fields.containsKey(name)) throw new IllegalArgumentException("Field name doesn't exist on object '" + className + "': " + name);
    }
}
