// Stand-in for Realm's io.realm.RealmQuery: conditions on the named fields, tested against the stored objects.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RealmQuery<E> {
    private interface Condition {
        boolean test(Object value);
    }

    private final Realm realm;
    private final Class<E> clazz;
    private final List<List<Field>> fieldGroups = new ArrayList<>();
    private final List<List<Condition>> groups = new ArrayList<>();
    private boolean or;
    private String sortField;
    private Sort sortOrder;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return equalTo(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String field, String value, Case casing) {
        // Case.INSENSITIVE here folds case across all of Unicode, through equalsIgnoreCase here
        // and lower-casing in contains and beginsWith, while Realm folds case only for Latin-1
        // characters.
        return add(field, v -> v == null ? value == null : value != null && (casing == Case.INSENSITIVE ? ((String) v).equalsIgnoreCase(value) : v.equals(value)));
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return add(field, v -> numberEquals(v, value));
    }

    public RealmQuery<E> equalTo(String field, Long value) {
        return add(field, v -> numberEquals(v, value));
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return add(field, v -> v == null ? value == null : v.equals(value));
    }

    public RealmQuery<E> notEqualTo(String field, String value) {
        return add(field, v -> v == null ? value != null : !v.equals(value));
    }

    public RealmQuery<E> contains(String field, String value) {
        return contains(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String field, String value, Case casing) {
        return add(field, v -> v != null && fold((String) v, casing).contains(fold(value, casing)));
    }

    public RealmQuery<E> beginsWith(String field, String value) {
        return beginsWith(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> beginsWith(String field, String value, Case casing) {
        return add(field, v -> v != null && fold((String) v, casing).startsWith(fold(value, casing)));
    }

    /** The next condition is an alternative to those before it (which stay joined by "and"). */
    public RealmQuery<E> or() {
        or = true;
        return this;
    }

    public RealmQuery<E> sort(String field) {
        return sort(field, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String field, Sort order) {
        Realm.field(clazz, field);
        sortField = field;
        sortOrder = order;
        return this;
    }

    public RealmResults<E> findAll() {
        realm.checkOpen();
        List<E> out = new ArrayList<>();
        for (E row : realm.rows(clazz)) if (matches(row)) out.add(row);
        if (sortField != null) Realm.sort(out, clazz, sortField, sortOrder);
        return new RealmResults<>(realm, clazz, out);
    }

    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    public long count() {
        return findAll().size();
    }

    private RealmQuery<E> add(String field, Condition c) {
        Field f = Realm.field(clazz, field);
        if (or || groups.isEmpty()) {
            groups.add(new ArrayList<>());
            fieldGroups.add(new ArrayList<>());
        }
        or = false;
        groups.get(groups.size() - 1).add(c);
        fieldGroups.get(fieldGroups.size() - 1).add(f);
        return this;
    }

    private boolean matches(Object row) {
        if (groups.isEmpty()) return true;
        for (int g = 0; g < groups.size(); g++) {
            boolean all = true;
            for (int i = 0; all && i < groups.get(g).size(); i++)
                all = groups.get(g).get(i).test(Realm.read(fieldGroups.get(g).get(i), row));
            if (all) return true;
        }
        return false;
    }

    private static boolean numberEquals(Object v, Number n) {
        if (v == null || n == null) return v == n;
        if (!(v instanceof Number)) return false;
        Number x = (Number) v;
        if (x instanceof Double || x instanceof Float) return x.doubleValue() == n.doubleValue();
        return x.longValue() == n.longValue();
    }

    private static String fold(String s, Case casing) {
        return casing == Case.INSENSITIVE ? s.toLowerCase(Locale.ROOT) : s;
    }
}
