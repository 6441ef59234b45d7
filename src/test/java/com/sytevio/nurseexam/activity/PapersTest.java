/*
 * Drives the home grid, the paper lists, the part picker and the pay dialogs against the
 * ExamServer from AppTestSupport, with Robolectric recording each started activity and shown
 * dialog. Each test logs in, marks purchases or VIP directly on the server, opens screens with
 * start and next, and checks intents, extras and DataDBHelp rows. next and payDialog wait with
 * waitUntil because screens and dialogs appear only after server replies. list, rows and tap hide
 * whether a screen uses a plain or a pull-to-refresh list.
 */
package com.sytevio.nurseexam.activity;

import static com.sytevio.AppTestSupport.call;
import static com.sytevio.AppTestSupport.login;
import static com.sytevio.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.pay.demo.Confirmpay;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sytevio.AppTestSupport;
import com.sytevio.kouqiangzl.MainActivity2;
import com.sytevio.kouqiangzl.R;
import com.sytevio.nurseexam.adpter.IndexGridAdapter;
import com.sytevio.nurseexam.sdk.api.ExamApiClient;
import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;
import com.sytevio.nurseexam.sdk.models.db.RankDB;
import com.sytevio.nurseexam.sdk.models.db.SecSimulationDB;
import com.sytevio.nurseexam.sdk.response.MainPagerResponse;
import com.sytevio.nurseexam.sdk.response.SecSimulationResponse;
import com.sytevio.nurseexam.utils.PayDialog;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import examserver.ExamServer;

/** Simulation, mock and past papers, the part picker, the question bank and the pay dialogs. */
@RunWith(RobolectricTestRunner.class)
public class PapersTest {

	private ExamServer server;
	private Application app;

	@Before
	public void setUp() {
		// markPaperBought and markVip on this server decide what the app may download; nothing
		// else marks a purchase.
		server = AppTestSupport.server();
		app = RuntimeEnvironment.getApplication();
	}

	@Test
	public void simulationPaperDownloadsOnceBoughtAndOpensPractice() {
		String account = login(app);
		MainActivity2 main = home();
		// Module type 16 is the simulation-paper entry on the home grid.
		tapModule(main, 16);
		Activity list = start(next(main, SecondQuestionsSimulation.class));
		// Opening the list already stores both simulation papers locally, before any tap.
		assertEquals(2, DataDBHelp.readAllData(app, SecSimulationDB.class).size());
		// Paper 102 is not bought yet, so the tap brings up the pay dialog showing its single
		// price, 8.0.
		tap(list, 2);
		assertEquals("8.0", text(payDialog(null), R.id.singlpay));
		server.markPaperBought(account, 102);
		// After the purchase mark the same tap downloads paper 102, stores its 5 questions under
		// t_id 102 and opens practice with 102 in both extras.
		tap(list, 2);
		Intent practice = next(list, Practice_Test.class);
		assertEquals(102, practice.getIntExtra(Practice_Test.EXTRA_ID, 0));
		assertEquals(102, practice.getIntExtra(Practice_Test.EXTRA_TEST_ID, 0));
		assertEquals(5, DataDBHelp.searchByTAllData(app, DataBaseTestDB.class, "t_id", 102).size());
		assertRank(102, "口腔执业助理医师模拟考试（二）", "口腔黏膜病与牙周病");
	}

	@Test
	public void mockExamListOpensTheTappedPaper() {
		Intent parts = openBoughtSecondPaper(R.id.menu_exam, SecondQuestionsBank21.class, 202);
		// s is 1 for the mock list and 2 for the past list; the picker intent carries it with the
		// paper id i.
		assertEquals(1, parts.getIntExtra("s", 0));
		assertRank(202, "口腔修复学模拟试卷", "义齿与修复材料");
	}

	@Test
	public void pastExamListOpensTheTappedPaper() {
		Intent parts = openBoughtSecondPaper(R.id.menu_fight_exam, SecondQuestionsFightExam.class, 302);
		assertEquals(2, parts.getIntExtra("s", 0));
		assertRank(302, "2023年口腔执业助理医师真题", "儿童口腔与正畸");
	}

	@Test
	public void partPickerOpensPracticeOnThePaper() {
		SecSimulationResponse papers = (SecSimulationResponse) call(
				cb -> ExamApiClient.getInstance().loadPaperList(app, null, 2, cb));
		DataDBHelp.addSecExamDB(app, papers.getSecondLists());
		Intent intent = new Intent(app, ThirdLastExamActivity.class).putExtra("t", "口腔修复学模拟试卷")
				.putExtra("i", 202).putExtra("s", 1);
		Activity picker = start(intent);
		assertEquals("口腔修复学模拟试卷", text(picker, R.id.select_title));
		// Both parts of the paper open practice on the same paper, 202.
		for (int position = 0; position < 2; position++) {
			tap(picker, position);
			Intent practice = next(picker, Practice_Test.class);
			assertEquals(202, practice.getIntExtra(Practice_Test.EXTRA_ID, 0));
			assertEquals(202, practice.getIntExtra(Practice_Test.EXTRA_TEST_ID, 0));
		}
	}

	@Test
	public void vipQuestionBankOpensBanksLeavesAndPractice() {
		// VIP unlocks the bank directory; without it type 13 shows a pay dialog instead, as
		// vipOrderFromTheLockedBankOpensConfirmpay checks.
		server.markVip(login(app));
		MainActivity2 main = home();
		tapModule(main, 13);
		Intent banks = next(main, SecondQuestionsBank2.class);
		// Each level passes down the id of the tapped row: 111011 for the top banks, 111012 for
		// row 1's leaves, 111022 for the leaf opened in practice, whose 5 questions are then
		// stored under mclassify_id.
		assertEquals("111011", banks.getStringExtra(SecondQuestionsBank2.PARAM_ID));
		Activity top = start(banks);
		assertEquals(2, rows(top));
		tap(top, 1);
		Intent leaves = next(top, ThirdQuestionBank.class);
		assertEquals("111012", leaves.getStringExtra(ThirdQuestionBank.FIRST_ID_KEY));
		Activity bank = start(leaves);
		assertEquals(2, rows(bank));
		tap(bank, 1);
		Intent practice = next(bank, ExercisePracActivity.class);
		assertEquals("111022", practice.getStringExtra(ExercisePracActivity.EXTRA_EXERCISE_ID));
		assertEquals(5, DataDBHelp.searchByTAllData(app, DataBaseTestDB.class, "mclassify_id", "111022").size());
	}

	@Test
	public void singlePaperOrderOpensConfirmpayAndLeavesThePaperUnbought() {
		login(app);
		MainActivity2 main = home();
		tapModule(main, 16);
		Activity list = start(next(main, SecondQuestionsSimulation.class));
		// Row 1 is paper 101, which this account has not bought, so the pay dialog appears.
		tap(list, 1);
		Dialog dialog = payDialog(null);
		dialog.findViewById(R.id.sing_price).performClick();
		Intent order = next(list, Confirmpay.class);
		assertOrder(order, "口腔执业助理医师模拟考试（一）", 6f);
		assertEquals("基础综合", order.getStringExtra(Confirmpay.b));
		// Ordering closes the pay dialog as well as starting Confirmpay.
		assertFalse(dialog.isShowing());
		// Confirmpay never completes a payment, so tapping the paper again must show a new pay
		// dialog, and nothing is stored for t_id 101.
		start(order);
		tap(list, 1);
		payDialog(dialog);
		assertNull(DataDBHelp.searchByTAllData(app, DataBaseTestDB.class, "t_id", 101));
	}

	@Test
	public void vipOrderFromTheLockedBankOpensConfirmpay() {
		login(app);
		MainActivity2 main = home();
		tapModule(main, 13);
		Dialog dialog = payDialog(null);
		// The dialog from the locked bank offers only VIP, with the single-paper price hidden.
		assertEquals(View.GONE, dialog.findViewById(R.id.sing_price).getVisibility());
		dialog.findViewById(R.id.pay_all).performClick();
		assertOrder(next(main, Confirmpay.class), "购买口腔vip权限", 98f);
		assertFalse(dialog.isShowing());
		// No purchase happened, so tapping the locked bank again shows a fresh dialog.
		tapModule(main, 13);
		payDialog(dialog);
	}

	@Test
	public void examListPayDialogsOrderTheTappedPaperOrVip() {
		login(app);
		// Each case holds the list's menu id, the title of the paper at row 2 and its single
		// price.
		Object[][] cases = { { R.id.menu_exam, "口腔修复学模拟试卷", 5f }, { R.id.menu_fight_exam, "2023年口腔执业助理医师真题", 12f } };
		for (Object[] c : cases) {
			MainActivity2 main = start(new Intent(app, MainActivity2.class));
			// The list class differs per case, so next is called with null to skip the class
			// check.
			shadowOf(main).clickMenuItem((Integer) c[0]);
			Activity list = start(next(main, null));
			tap(list, 2);
			// Passing the current latest dialog makes payDialog wait for a new one, not the dialog
			// left from the previous case.
			Dialog single = payDialog(ShadowDialog.getLatestDialog());
			// c[2] + "" turns 5f into "5.0", the form the dialog's price text is compared in.
			assertEquals(c[2] + "", text(single, R.id.singlpay));
			single.findViewById(R.id.sing_price).performClick();
			assertOrder(next(list, Confirmpay.class), (String) c[1], (Float) c[2]);
			assertFalse(single.isShowing());
			// The same row tapped again offers VIP through pay_all at 98.
			tap(list, 2);
			payDialog(single).findViewById(R.id.pay_all).performClick();
			assertOrder(next(list, Confirmpay.class), "购买口腔vip权限", 98f);
		}
	}

	@Test
	public void listsOpenAgainOnStoredRowsWhenTheServerHasNothingNewer() {
		server.markVip(login(app));
		MainActivity2 main = home();
		// Round two must still show two rows in every list; with nothing newer on the server these
		// come from the rows stored in round one.
		for (int round = 0; round < 2; round++) {
			tapModule(main, 16);
			assertEquals(2, rows(start(next(main, SecondQuestionsSimulation.class))));
			tapModule(main, 13);
			assertEquals(2, rows(start(next(main, SecondQuestionsBank2.class))));
			shadowOf(main).clickMenuItem(R.id.menu_exam);
			assertEquals(2, rows(start(next(main, SecondQuestionsBank21.class))));
			shadowOf(main).clickMenuItem(R.id.menu_fight_exam);
			assertEquals(2, rows(start(next(main, SecondQuestionsFightExam.class))));
		}
	}

	/**
	 * Marks paper tId bought, opens the list behind menuId, taps row 2 and returns the picker
	 * intent after checking that it carries tId as i.
	 */
	private Intent openBoughtSecondPaper(int menuId, Class<?> listClass, int tId) {
		server.markPaperBought(login(app), tId);
		MainActivity2 main = start(new Intent(app, MainActivity2.class));
		shadowOf(main).clickMenuItem(menuId);
		Activity list = start(next(main, listClass));
		assertEquals(2, rows(list));
		tap(list, 2);
		Intent parts = next(list, ThirdLastExamActivity.class);
		assertEquals(tId, parts.getIntExtra("i", 0));
		return parts;
	}

	private MainActivity2 home() {
		// Fetches the home modules with version "0" and stores them before MainActivity2 starts,
		// so its grid has module rows to tap.
		MainPagerResponse pager = (MainPagerResponse) call(
				cb -> ExamApiClient.getInstance().getMainPager(app, "0", cb));
		DataDBHelp.addIndexDb(app, pager.getMainpaers());
		return start(new Intent(app, MainActivity2.class));
	}

	/**
	 * Clicks every grid position whose tag equals type; a type missing from the grid clicks
	 * nothing.
	 */
	private static void tapModule(MainActivity2 main, int type) {
		GridView grid = (GridView) main.findViewById(R.id.main_grid);
		IndexGridAdapter modules = (IndexGridAdapter) grid.getAdapter();
		for (int i = 0; i < modules.getCount(); i++) {
			if (modules.getDTag(i) == type) {
				grid.performItemClick(null, i, i);
			}
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Activity> T start(Intent intent) {
		try {
			// The activity class is taken from the intent's component, so the test builds the
			// screen the app asked for; an unknown class fails the test as an AssertionError.
			Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(cls, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	private static Intent next(Activity from, Class<?> expected) {
		// Waits for a recorded start, since screens may start one only after a server reply;
		// getNextStartedActivity then consumes it, so the next call sees the following start.
		waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (expected != null) {
			assertEquals(expected.getName(), intent.getComponent().getClassName());
		}
		return intent;
	}

	private static ListView list(Activity activity) {
		View view = activity.findViewById(R.id.listview);
		// A pull-to-refresh wrapper is unwrapped to its inner ListView; other screens have a plain
		// ListView under the same id.
		return view instanceof PullToRefreshListView ? ((PullToRefreshListView) view).getRefreshableView()
				: (ListView) view;
	}

	private static void tap(Activity activity, int position) {
		list(activity).performItemClick(null, position, position);
	}

	private static int rows(Activity activity) {
		Adapter adapter = list(activity).getAdapter();
		// Header rows wrap the adapter in a HeaderViewListAdapter; counting the wrapped adapter
		// leaves them out, so 2 means two data rows.
		return adapter instanceof HeaderViewListAdapter
				? ((HeaderViewListAdapter) adapter).getWrappedAdapter().getCount() : adapter.getCount();
	}

	private static Dialog payDialog(Dialog before) {
		// Waits for a showing PayDialog that is not before: null accepts any, while passing the
		// old dialog forces a newly shown one.
		waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PayDialog && ShadowDialog.getLatestDialog() != before
				&& ShadowDialog.getLatestDialog().isShowing());
		return ShadowDialog.getLatestDialog();
	}

	private static String text(Object parent, int id) {
		View view = parent instanceof Dialog ? ((Dialog) parent).findViewById(id) : ((Activity) parent).findViewById(id);
		return ((TextView) view).getText().toString();
	}

	/**
	 * The order number must start with KQ, and the price must match exactly, with a delta of 0.
	 */
	private static void assertOrder(Intent order, String title, float price) {
		assertEquals(title, order.getStringExtra(Confirmpay.a));
		assertEquals(price, order.getFloatExtra(Confirmpay.c, 0), 0);
		assertTrue(order.getStringExtra(Confirmpay.d).startsWith("KQ"));
	}

	private void assertRank(int tId, String title, String title2) {
		// Exactly one rank row is expected, for the paper just opened, with a total score of 100.
		List<RankDB> ranks = DataDBHelp.readAllData(app, RankDB.class);
		assertEquals(1, ranks.size());
		assertEquals(tId, (int) ranks.get(0).getT_id());
		assertEquals(title, ranks.get(0).getTitle());
		assertEquals(title2, ranks.get(0).getTitle2());
		assertEquals(100f, ranks.get(0).getT_sco(), 0);
	}
}
