package com.sytevio.kouqiangzl;

import static com.sytevio.AppTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sytevio.AppTestSupport;
import com.sytevio.nurseexam.activity.WelcomeActivity;
import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.IndexDb;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app with Robolectric as its host (README, "Start"): the stand-in server, then
 * WelcomeActivity; when the splash has run out it prints what MainActivity2 lists. Not part of
 * the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

	@Test
	public void launch() {
		AppTestSupport.server();
		System.out.println("stand-in server at " + System.getProperty("exam.baseUrl"));
		WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
		waitUntil(() -> !DataDBHelp.isEmptyForTable(welcome, IndexDb.class));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		Intent next = shadowOf(welcome).getNextStartedActivity();
		MainActivity2 main = Robolectric.buildActivity(MainActivity2.class, next).setup().get();
		System.out.println("MainActivity2 lists " + main.adapter.getCount() + " modules:");
		for (int i = 0; i < main.adapter.getCount(); i++) {
			System.out.println("  " + main.adapter.getDTag(i) + "  " + main.adapter.getDName(i));
		}
	}
}
