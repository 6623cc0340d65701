// Stand-in for Realm's io.realm.Realm (its native core can't load on the JVM): an in-memory object store per configuration.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.locks.ReentrantLock;

public class Realm implements Closeable {

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    /** The objects of one configuration, in insertion order per model class. */
    static final class Store {
        final Map<Class<?>, ArrayList<Object>> tables = new LinkedHashMap<>();
        final ReentrantLock writeLock = new ReentrantLock();

        synchronized ArrayList<Object> table(Class<?> c) {
            ArrayList<Object> t = tables.get(c);
            if (t == null) tables.put(c, t = new ArrayList<>());
            return t;
        }
    }

    private static final Map<String, Store> STORES = new HashMap<>();
    private static final Map<Class<?>, Map<String, Field>> FIELDS = new HashMap<>();
    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "realm-async");
        t.setDaemon(true);
        return t;
    });
    private static RealmConfiguration defaultConfiguration;

    final Store store;
    private final RealmConfiguration configuration;
    private boolean closed;
    private Map<Class<?>, ArrayList<Object>> snapshot;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        synchronized (STORES) {
            Store s = STORES.get(configuration.name);
            if (s == null) STORES.put(configuration.name, s = new Store());
            store = s;
        }
    }

    public static synchronized void init(Context context) {
        if (defaultConfiguration == null) defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration c;
        synchronized (Realm.class) {
            c = defaultConfiguration;
        }
        if (c == null) throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        // Each call makes a new instance here; Realm hands back the same reference-counted
        // instance on the same thread until every one of those references is closed.
        return new Realm(c);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        return new Realm(configuration);
    }

    // ---- transactions

    public void beginTransaction() {
        checkOpen();
        // A second begin on the same instance takes the reentrant lock again and replaces the
        // snapshot here, whereas Realm throws IllegalStateException when a write transaction is
        // already open.
        store.writeLock.lock();
        synchronized (store) {
            snapshot = new LinkedHashMap<>();
            for (Map.Entry<Class<?>, ArrayList<Object>> e : store.tables.entrySet()) snapshot.put(e.getKey(), new ArrayList<>(e.getValue()));
        }
    }

    public void commitTransaction() {
        checkWrite();
        snapshot = null;
        store.writeLock.unlock();
    }

    public void cancelTransaction() {
        checkWrite();
        synchronized (store) {
            // Rolling back restores only which objects each table holds; fields changed in place
            // on stored objects stay changed, whereas Realm's cancel reverts every change made in
            // the transaction.
            store.tables.clear();
            store.tables.putAll(snapshot);
        }
        snapshot = null;
        store.writeLock.unlock();
    }

    public boolean isInTransaction() {
        return snapshot != null;
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) throw new IllegalArgumentException("Transaction should not be null");
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) cancelTransaction();
            throw e;
        }
        if (isInTransaction()) commitTransaction();
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction) {
        return executeTransactionAsync(transaction, null, null);
    }

    public RealmAsyncTask executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess,
                                                  final Transaction.OnError onError) {
        checkOpen();
        if (transaction == null) throw new IllegalArgumentException("Transaction should not be null");
        final Handler caller = Looper.myLooper() != null ? new Handler(Looper.myLooper()) : null;
        final Future<?> future = ASYNC.submit(() -> {
            Throwable failure = null;
            try (Realm bg = new Realm(configuration)) {
                bg.executeTransaction(transaction);
            } catch (Throwable t) {
                failure = t;
            }
            final Throwable error = failure;
            Runnable report = () -> {
                if (error == null) {
                    if (onSuccess != null) onSuccess.onSuccess();
                } else if (onError != null) onError.onError(error);
            };
            // Without a Looper on the calling thread, the callbacks run on the background thread
            // here; Realm instead throws IllegalStateException when callbacks are given from a
            // thread without a Looper.
            if (caller != null) caller.post(report);
            else report.run();
        });
        return new RealmAsyncTask() {
            public void cancel() {
                future.cancel(false);
            }

            public boolean isCancelled() {
                return future.isCancelled();
            }
        };
    }

    // ---- writes

    public <E extends RealmObject> E copyToRealm(E object) {
        checkWrite();
        return put(object, false);
    }

    public <E extends RealmObject> List<E> copyToRealm(Iterable<E> objects) {
        checkWrite();
        List<E> out = new ArrayList<>();
        for (E o : objects) out.add(put(o, false));
        return out;
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkWrite();
        requirePrimaryKey(object.getClass());
        return put(object, true);
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        checkWrite();
        List<E> out = new ArrayList<>();
        for (E o : objects) {
            requirePrimaryKey(o.getClass());
            out.add(put(o, true));
        }
        return out;
    }

    public void insert(RealmObject object) {
        checkWrite();
        put(object, false);
    }

    public void insert(Collection<? extends RealmObject> objects) {
        checkWrite();
        for (RealmObject o : objects) put(o, false);
    }

    public void insertOrUpdate(RealmObject object) {
        checkWrite();
        put(object, true);
    }

    public void insertOrUpdate(Collection<? extends RealmObject> objects) {
        checkWrite();
        for (RealmObject o : objects) put(o, true);
    }

    public void delete(Class<? extends RealmObject> clazz) {
        checkWrite();
        synchronized (store) {
            store.table(clazz).clear();
        }
    }

    public void deleteAll() {
        checkWrite();
        synchronized (store) {
            for (ArrayList<Object> t : store.tables.values()) t.clear();
        }
    }

    // ---- reads

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    /** Detached deep copies of stored objects. */
    public <E extends RealmObject> E copyFromRealm(E object) {
        checkOpen();
        // Any object is copied here, stored or not; Realm throws IllegalArgumentException for an
        // object that it does not manage.
        return copy(object, new IdentityHashMap<>(), false);
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        checkOpen();
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        List<E> out = new ArrayList<>();
        for (E o : objects) out.add(copy(o, done, false));
        return out;
    }

    public void close() {
        if (isInTransaction()) cancelTransaction();
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    // ---- internals shared with RealmQuery and RealmResults

    void checkOpen() {
        // There is no thread check here; Realm throws IllegalStateException when an instance is
        // used on a thread other than the one that opened it.
        if (closed) throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
    }

    void checkWrite() {
        checkOpen();
        if (!isInTransaction()) throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
    }

    @SuppressWarnings("unchecked")
    <E> List<E> rows(Class<E> clazz) {
        synchronized (store) {
            return new ArrayList<>((List<E>) store.table(clazz));
        }
    }

    void remove(Class<?> clazz, Collection<?> objects) {
        checkWrite();
        synchronized (store) {
            ArrayList<Object> t = store.table(clazz);
            for (Object o : objects) {
                for (int i = 0; i < t.size(); i++) if (t.get(i) == o) { t.remove(i); break; }
            }
        }
    }

    private <E> E put(E object, boolean update) {
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        synchronized (store) {
            return copy(object, new IdentityHashMap<>(), true, update);
        }
    }

    private <E> E copy(E src, IdentityHashMap<Object, Object> done, boolean stored) {
        return copy(src, done, stored, false);
    }

    /** Copies src field by field; when stored, the copy (and every object it links to) goes into its table. */
    @SuppressWarnings("unchecked")
    private <E> E copy(E src, IdentityHashMap<Object, Object> done, boolean stored, boolean update) {
        if (src == null) return null;
        Object known = done.get(src);
        if (known != null) return (E) known;
        Class<?> c = src.getClass();
        Object target = null;
        ArrayList<Object> table = stored ? store.table(c) : null;
        if (stored) {
            for (Object o : table) if (o == src) return src;
            Field pk = primaryKey(c);
            if (pk != null) {
                Object key = read(pk, src);
                for (Object o : table) {
                    if (Objects.equals(read(pk, o), key)) {
                        if (!update) throw new IllegalArgumentException("Primary key value already exists: " + key + " .");
                        target = o;
                        break;
                    }
                }
            }
        }
        boolean isNew = target == null;
        if (isNew) target = newInstance(c);
        done.put(src, target);
        for (Field f : fields(c).values()) {
            Object v = read(f, src);
            if (v == null && f.getType() == RealmList.class) v = new RealmList<>(); // Realm answers an empty list for one never set
            if (v instanceof RealmObject) v = copy(v, done, stored, update);
            else if (v instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object e : (RealmList<?>) v) list.add(e instanceof RealmObject ? copy(e, done, stored, update) : e);
                v = list;
            }
            try {
                f.set(target, v);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        // The stored object is a plain instance, so setting its fields later changes the store at
        // once with no write transaction, whereas Realm's managed objects throw when changed
        // outside one.
        if (stored && isNew) table.add(target);
        return (E) target;
    }

    private static Object newInstance(Class<?> c) {
        try {
            Constructor<?> k = c.getDeclaredConstructor();
            k.setAccessible(true);
            return k.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Class " + c.getName() + " needs a public constructor with no arguments", e);
        }
    }

    /** The persisted fields of a model class: not static, transient or @Ignore. */
    static Map<String, Field> fields(Class<?> c) {
        synchronized (FIELDS) {
            Map<String, Field> m = FIELDS.get(c);
            if (m != null) return m;
            m = new LinkedHashMap<>();
            for (Class<?> k = c; k != null && k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isAnnotationPresent(Ignore.class) || f.isSynthetic() || m.containsKey(f.getName())) continue;
                    f.setAccessible(true);
                    m.put(f.getName(), f);
                }
            }
            FIELDS.put(c, m);
            return m;
        }
    }

    static Field field(Class<?> c, String name) {
        Field f = fields(c).get(name);
        if (f == null) throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + c.getSimpleName() + "'.");
        return f;
    }

    static Object read(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field primaryKey(Class<?> c) {
        for (Field f : fields(c).values()) if (f.isAnnotationPresent(PrimaryKey.class)) return f;
        return null;
    }

    private static void requirePrimaryKey(Class<?> c) {
        if (primaryKey(c) == null) throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + c);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static <E> void sort(List<E> rows, Class<?> c, String fieldName, Sort order) {
        final Field f = field(c, fieldName);
        Comparator<E> cmp = (a, b) -> {
            Object x = read(f, a), y = read(f, b);
            if (x == null || y == null) return x == y ? 0 : x == null ? -1 : 1;
            if (x instanceof Number && y instanceof Number) return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
            return ((Comparable) x).compareTo(y);
        };
        rows.sort(order == Sort.DESCENDING ? cmp.reversed() : cmp);
    }
}
