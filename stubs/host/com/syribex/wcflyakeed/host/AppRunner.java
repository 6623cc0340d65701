// Stand-in for the Android host's start: Robolectric is the host; this runner starts the stand-in backend before it creates the app.
package com.syribex.wcflyakeed.host;

import com.syribex.wcflyakeed.backend.Backend;
import java.lang.reflect.Method;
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

    /** The test's app goes away as a device's would: its chat socket disconnects, so it stops talking to the backend. */
    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        try {
            Object app = bootstrappedMethod.getDeclaringClass().getClassLoader()
                    .loadClass("org.robolectric.RuntimeEnvironment").getMethod("getApplication").invoke(null);
            Object socket = app.getClass().getMethod("getAkeedCareSocket").invoke(app);
            socket.getClass().getMethod("disconnectSocket").invoke(socket);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.afterTest(method, bootstrappedMethod);
    }
}
