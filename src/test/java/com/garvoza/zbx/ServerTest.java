package com.garvoza.zbx;

import android.os.Looper;

import com.garvoza.zbx.server.ServerMain;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests: the server replacement on the manifest's AIAI_URL port, started once per JVM.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    @Before
    public void startServer() {
        synchronized (System.class) {
            if (System.getProperty("zbx.server") == null) {
                ServerMain.start(18080);
                System.setProperty("zbx.server", "18080");
            }
        }
    }

    /** Butterknife enables clicks again by a post on the main looper: let it run before the next test. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 50 ms of real time for the app's worker threads, then the main looper's clock moves on as much. */
    public static void step() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Steps the main looper until done holds, for at most ms; returns done. */
    public static boolean loopUntil(BooleanSupplier done, long ms) throws InterruptedException {
        for (long i = 0; i < ms / 50 && !done.getAsBoolean(); i++) {
            step();
        }
        return done.getAsBoolean();
    }
}
