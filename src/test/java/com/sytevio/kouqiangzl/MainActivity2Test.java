/*
 * Drives the home grid through Robolectric. setUp starts the ExamServer and logs the client out,
 * and launch runs WelcomeActivity until its sync stores IndexDb rows, then opens MainActivity2
 * from the intent the splash starts. The tap helper turns a module flag into a grid position,
 * clicks that position and returns the intent the click starts. The tests check the module order,
 * a grid that fills in after it has opened, free practice with and without questions, and the
 * modules that need a login.
 */
package com.sytevio.kouqiangzl;

import static com.sytevio.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.sytevio.AppTestSupport;
import com.sytevio.nurseexam.activity.ExercisePracActivity;
import com.sytevio.nurseexam.activity.LoginActivity;
import com.sytevio.nurseexam.activity.MessageBoardActivity;
import com.sytevio.nurseexam.activity.WelcomeActivity;
import com.sytevio.nurseexam.sdk.api.ApiUrls;
import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;
import com.sytevio.nurseexam.sdk.models.db.IndexDb;

import java.io.File;
import java.net.ServerSocket;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivity2Test {

	@Before
	public void setUp() {
		// Must run before anything reads ApiUrls, because ApiUrls reads exam.baseUrl only once; it
		// also logs out, so each test starts logged out.
		AppTestSupport.server();
	}

	/** Starts the splash, lets its sync and its 3.7 s run out, and opens the screen it starts. */
	private MainActivity2 launch() {
		WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
		// The sync answers on other threads, so this waits for stored IndexDb rows before the
		// splash timer is moved on.
		waitUntil(() -> !DataDBHelp.isEmptyForTable(welcome, IndexDb.class));
		// Advances the virtual clock past the splash delay so the splash starts the next screen
		// and finishes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		Intent next = shadowOf(welcome).getNextStartedActivity();
		assertEquals(MainActivity2.class.getName(), next.getComponent().getClassName());
		assertTrue(welcome.isFinishing());
		return Robolectric.buildActivity(MainActivity2.class, next).setup().get();
	}

	private Intent tap(MainActivity2 main, int flag) {
		GridView grid = main.findViewById(R.id.main_grid);
		// Grid positions start at flag 9, so flag 13 maps to position 4; the assertion below fails
		// if the server's order ever shifts.
		int position = flag - 9;
		assertEquals(flag, main.adapter.getDTag(position));
		// performItemClick needs a row view, which getView builds from the adapter.
		grid.performItemClick(main.adapter.getView(position, null, grid), position, position);
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void splashOpensHomeWithTheServersModulesInFlagOrder() {
		MainActivity2 main = launch();
		GridView grid = main.findViewById(R.id.main_grid);
		assertEquals(8, grid.getAdapter().getCount());
		for (int i = 0; i < 8; i++) {
			assertEquals(9 + i, main.adapter.getDTag(i));
		}
		assertEquals("免费试题", main.adapter.getDName(0));
		assertEquals("模拟考试", main.adapter.getDName(7));
		assertEquals(1, main.adapter.getDPara(7));
		// The eighth module's logo is downloaded in the background, so the test waits until the
		// file at loc_png has bytes.
		String logo = DataDBHelp.readAllData(main, IndexDb.class).get(7).getLoc_png();
		waitUntil(() -> new File(logo).length() > 0);
	}

	@Test
	public void homeFillsInWhenTheSyncLandsAfterItOpened() {
		MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
		// A home screen opened before any sync starts empty, and it reaches 8 entries without
		// being reopened once the splash's sync stores the rows.
		assertEquals(0, main.adapter.getCount());
		WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
		waitUntil(() -> !DataDBHelp.isEmptyForTable(welcome, IndexDb.class));
		assertEquals(8, main.adapter.getCount());
	}

	@Test
	public void freePracticeOpensTheFreeQuestions() {
		MainActivity2 main = launch();
		// searchByTAllData returns null while no row matches, so this waits until the free
		// questions under mclassify_id 111010 are stored.
		waitUntil(() -> DataDBHelp.searchByTAllData(main, DataBaseTestDB.class, "mclassify_id", "111010") != null);
		assertEquals(5, DataDBHelp.searchByTAllData(main, DataBaseTestDB.class, "mclassify_id", "111010").size());
		Intent practice = tap(main, 9);
		assertEquals(ExercisePracActivity.class.getName(), practice.getComponent().getClassName());
		assertEquals("111010", practice.getStringExtra(ExercisePracActivity.EXTRA_EXERCISE_ID));
		ExercisePracActivity prac = Robolectric.buildActivity(ExercisePracActivity.class, practice).setup().get();
		// The counter reads 1/5 because the first of the five stored questions is shown.
		assertEquals("1/5", ((TextView) prac.findViewById(R.id.set_rb)).getText().toString());
	}

	@Test
	public void freePracticeBeforeTheQuestionsArriveSaysSoAndCloses() throws Exception {
		String saved = ApiUrls.freeQuestionUrl;
		// Binds a free port and closes it again before use, so nothing listens there and the
		// free-question request fails.
		try (ServerSocket closed = new ServerSocket(0)) {
			ApiUrls.freeQuestionUrl = "http://127.0.0.1:" + closed.getLocalPort() + "/kqzlapp/FreeQues";
		}
		try {
			MainActivity2 main = launch();
			ExercisePracActivity prac = Robolectric.buildActivity(ExercisePracActivity.class, tap(main, 9)).setup().get();
			assertTrue(prac.isFinishing());
			assertTrue(ShadowToast.showedToast("暂无试题"));
		} finally {
			// ApiUrls fields are static and shared by later tests in the same JVM, so the URL is
			// restored even when an assertion fails.
			ApiUrls.freeQuestionUrl = saved;
		}
	}

	@Test
	public void gatedModulesAskForLoginUntilLoggedIn() {
		MainActivity2 main = launch();
		// Each gated flag opens LoginActivity, and the toast paired with it by index appears;
		// after a login, flag 15 opens the message board.
		int[] flags = { 13, 15, 16 };
		String[] toasts = { "亲 您未登录", "亲 您未登录", "请先登录" };
		for (int i = 0; i < flags.length; i++) {
			assertEquals(LoginActivity.class.getName(), tap(main, flags[i]).getComponent().getClassName());
			assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
		}
		AppTestSupport.login(main);
		assertEquals(MessageBoardActivity.class.getName(), tap(main, 15).getComponent().getClassName());
	}
}
