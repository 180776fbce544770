package com.bririvan.woodcalculator;

import android.app.Activity;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import fcserver.FcServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend replacement on a free port and points the app at it through fc.server.
 */
public abstract class ServerTestSupport {
    protected FcServer server;

    @Before
    public void startServer() throws Exception {
        server = new FcServer(0);
        server.start();
        System.setProperty("fc.server", "http://127.0.0.1:" + server.port());
    }

    @After
    public void stopServer() {
        shadowOf(Looper.getMainLooper()).idle();
        System.clearProperty("fc.server");
        server.stop();
    }

    /**
     * A tap, then the main looper runs: ButterKnife's debounced clicks are taken again only after
     * that.
     */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (replies arrive from OkHttp's threads). */
    protected static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(25);
        }
        assertTrue("condition not reached; latest toast: " + ShadowToast.getTextOfLatestToast(), condition.call());
    }

    protected static void awaitToast(final String text) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }
}
