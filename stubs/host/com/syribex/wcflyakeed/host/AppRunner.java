// Stand-in for the Android host's start: Robolectric is the host; this runner starts the stand-in backend before it creates the app.
package com.syribex.wcflyakeed.host;

import com.syribex.wcflyakeed.backend.Backend;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;
import org.junit.runner.notification.RunNotifier;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

public class AppRunner extends RobolectricTestRunner {
    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        // as on a device, so Retrofit delivers its callbacks on the main thread
        System.setProperty("java.vm.name", "Dalvik");
        Backend.startOnce();
    }

    /** Each test starts a fresh app against a fresh backend store. */
    @Override
    protected void runChild(FrameworkMethod method, RunNotifier notifier) {
        Backend.get().reset();
        super.runChild(method, notifier);
    }

    /** The device has no Google Play services: the Facebook SDK's advertising-id binding is refused, as there (Robolectric
     *  would accept it and never connect, leaving a blocked AsyncTask thread per Dashboard; after 25 the JVM-wide AsyncTask
     *  pool is full and no later app loads its routes). */
    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        super.beforeTest(sandbox, method, bootstrappedMethod);
        ClassLoader cl = sandbox.getRobolectricClassLoader();
        Object app = cl.loadClass("org.robolectric.RuntimeEnvironment").getMethod("getApplication").invoke(null);
        Object shadow = cl.loadClass("org.robolectric.Shadows").getMethod("shadowOf", cl.loadClass("android.app.Application")).invoke(null, app);
        shadow.getClass().getMethod("declareActionUnbindable", String.class).invoke(shadow, "com.google.android.gms.ads.identifier.service.START");
    }

    /** The test's app goes away as a device's process would: its chat socket disconnects, and the static caches that
     *  a new install starts without (FileProvider's roots, the LocalBroadcastManager, the Realm store) go with it. */
    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        try {
            ClassLoader sandbox = bootstrappedMethod.getDeclaringClass().getClassLoader();
            Object app = sandbox.loadClass("org.robolectric.RuntimeEnvironment").getMethod("getApplication").invoke(null);
            Object socket = app.getClass().getMethod("getAkeedCareSocket").invoke(app);
            socket.getClass().getMethod("disconnectSocket").invoke(socket);
            Field roots = sandbox.loadClass("androidx.core.content.FileProvider").getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
            Field broadcasts = sandbox.loadClass("androidx.localbroadcastmanager.content.LocalBroadcastManager").getDeclaredField("mInstance");
            broadcasts.setAccessible(true);
            broadcasts.set(null, null);
            Field realms = sandbox.loadClass("io.realm.Realm").getDeclaredField("STORES"); // the stand-in keeps Realm's files in memory
            realms.setAccessible(true);
            ((Map<?, ?>) realms.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.afterTest(method, bootstrappedMethod);
    }
}
