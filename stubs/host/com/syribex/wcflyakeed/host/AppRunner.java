// Stand-in for the Android host's start: Robolectric is the host; this runner starts the stand-in backend before it creates the app.
package com.syribex.wcflyakeed.host;

import com.syribex.wcflyakeed.backend.Backend;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

public class AppRunner extends RobolectricTestRunner {
    // as on a device: Retrofit hands its answers to the main thread
    static { System.setProperty("java.vm.name", "Dalvik"); }

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        Backend.startOnce();
    }
}
