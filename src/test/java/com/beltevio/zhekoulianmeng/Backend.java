package com.beltevio.zhekoulianmeng;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.beltevio.zhekoulianmeng.stub.BackendStub;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test helper: starts the backend stand-in once, points the app's HTTP at it, waits for callbacks and runs the clock. */
public final class Backend {
	private static BackendStub stub;

	private Backend() {
	}

	/** Starts the stand-in (once per class loader) with fresh state and sets the proxy to it. */
	public static synchronized BackendStub start() throws Exception {
		// Created once and reused; reset gives each test fresh state.
		if (stub == null) {
			stub = new BackendStub();
		}
		stub.reset();
		// JVM-wide properties: every HTTP request in this process goes to the local port.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(stub.getPort()));
		return stub;
	}

	/** Runs the main looper's clock forward by ms. */
	public static void tick(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Runs the main looper until the condition holds (worker threads post their results there). */
	public static void await(BooleanSupplier done) {
		// Ten-second wall-clock limit for the condition to hold.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Runs whatever is posted so far; worker threads may post later, hence the loop.
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for a callback");
			}
			try {
				// A short sleep gives worker threads time between checks.
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
