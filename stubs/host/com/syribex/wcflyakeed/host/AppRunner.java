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

    /** The test's app goes away as a device's process would: its chat socket disconnects, and the static caches that
     *  a new install starts without (FileProvider's roots, the LocalBroadcastManager) go with it. */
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
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.afterTest(method, bootstrappedMethod);
    }
}
