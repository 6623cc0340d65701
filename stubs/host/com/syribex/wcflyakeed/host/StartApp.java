// Stand-in for the Android host: the start command (mvn -q test -Dtest=StartApp) launches the app and records its first screen.
package com.syribex.wcflyakeed.host;

import android.app.Activity;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Activity activity = AppHost.launch();
        File dir = new File("target/start");
        dir.mkdirs();
        String screen = activity.getClass().getSimpleName() + " shows:\n" + String.join("\n", AppHost.texts(activity)) + "\n";
        Files.write(new File(dir, "screen.txt").toPath(), screen.getBytes(StandardCharsets.UTF_8));
        AppHost.screenshot(activity, new File(dir, "screen.png"));
        System.out.print(screen);
    }
}
