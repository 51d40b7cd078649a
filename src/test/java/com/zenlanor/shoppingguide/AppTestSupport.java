package com.zenlanor.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.dataoke.shoppingguide.app19650.R;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import appserver.AppServer;

/**
 * Shared by the tests and the start command: the server stand-in on the port of the app's base URL
 * setting, and a wait that lets the main looper run while the background requests answer.
 */
public class AppTestSupport {

    public static void startServer() throws Exception {
        AppServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_base_url)).getPort());
    }

    public static void stopServer() {
        AppServer.stop();
    }

    public static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(15);
        }
    }
}
