/*
 * Covers the message board, the rank screens, news and about. setUp starts the server with the
 * client logged out. post types a message, clicks send and waits for a new toast, because the
 * server answers asynchronously. The rank test uploads two scores from separate accounts and
 * stores a local RankDB row, so MyRankListActivity can open RankActivity with the server's
 * figures.
 */
package com.sytevio.nurseexam.activity;

import static com.sytevio.AppTestSupport.call;
import static com.sytevio.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sytevio.AppTestSupport;
import com.sytevio.kouqiangzl.R;
import com.sytevio.nurseexam.sdk.api.ApiUrls;
import com.sytevio.nurseexam.sdk.api.ExamApiClient;
import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.RankDB;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MessageBoardRankTest {

	private Context ctx;

	@Before
	public void setUp() {
		AppTestSupport.server();
		ctx = RuntimeEnvironment.getApplication();
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	private static void post(MessageBoardActivity board, String message) {
		// The toast count before sending is kept, so the wait ends on the toast for this post
		// rather than on an earlier one.
		int toasts = ShadowToast.shownToastCount();
		((EditText) board.findViewById(R.id.dialog_message2)).setText(message);
		board.findViewById(R.id.message_button).performClick();
		waitUntil(() -> ShadowToast.shownToastCount() > toasts);
	}

	@Test
	public void postsListedInOrderWhenBoardReopened() {
		AppTestSupport.login(ctx);
		MessageBoardActivity board = Robolectric.buildActivity(MessageBoardActivity.class).setup().get();
		// A fresh board first loads one row, the administrator's welcome, before anything is
		// posted.
		waitUntil(() -> board.adapter.getCount() == 1);
		post(board, "第一条留言");
		assertEquals("留言成功", ShadowToast.getTextOfLatestToast());
		post(board, "第二条留言");
		assertEquals("留言成功", ShadowToast.getTextOfLatestToast());

		MessageBoardActivity again = Robolectric.buildActivity(MessageBoardActivity.class).setup().get();
		// The reopened board lists three rows: the welcome first, then this account's posts in the
		// order they were sent, labelled as its own.
		waitUntil(() -> again.adapter.getCount() == 3);
		ListView list = again.findViewById(R.id.dialog_message1);
		String[][] rows = { { "管理员：", "欢迎使用留言板，有问题请留言，管理员会尽快回复。" }, { "我：", "第一条留言" },
				{ "我：", "第二条留言" } };
		for (int i = 0; i < 3; i++) {
			View row = again.adapter.getView(i, null, list);
			assertEquals(rows[i][0], text(row, R.id.name));
			assertEquals(rows[i][1], text(row, R.id.content));
		}
	}

	@Test
	public void emptyPostRefused() {
		AppTestSupport.login(ctx);
		MessageBoardActivity board = Robolectric.buildActivity(MessageBoardActivity.class).setup().get();
		post(board, "");
		// An empty message is refused without a request; post still returns because the refusal is
		// itself a toast.
		assertEquals("您还没有编辑留言呢~", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void myRankOpensRankWithServerBands() {
		// Each login creates a new account, so paper 9029 gets two takers, with 85 and 62.
		int tId = 9029;
		ExamApiClient client = ExamApiClient.getInstance();
		AppTestSupport.login(ctx);
		call(cb -> client.uploadScore(ctx, tId, 85, cb));
		AppTestSupport.login(ctx);
		call(cb -> client.uploadScore(ctx, tId, 62, cb));
		// MyRankListActivity lists local RankDB rows, so the 62 result is stored here for it to
		// show.
		RankDB row = new RankDB();
		row.setT_id(tId);
		row.setTitle("排名试卷");
		row.setTitle2("基础综合");
		row.setT_sco(100f);
		row.setScore(62);
		row.setDate("2024年05月01日");
		DataDBHelp.addRankDB(ctx, row);

		MyRankListActivity ranks = Robolectric.buildActivity(MyRankListActivity.class).setup().get();
		ListView list = ranks.findViewById(R.id.my_rank_listview);
		assertEquals(1, list.getAdapter().getCount());
		View item = list.getAdapter().getView(0, null, list);
		assertEquals("排名试卷", text(item, R.id.test_title));
		list.performItemClick(item, 0, 0);
		// The click asks the server before starting RankActivity, so this waits for the start.
		waitUntil(() -> shadowOf(ranks).peekNextStartedActivity() != null);

		Intent next = shadowOf(ranks).getNextStartedActivity();
		View rank = Robolectric.buildActivity(RankActivity.class, next).setup().get().getWindow().getDecorView();
		int[] ids = { R.id.total_num, R.id.this_score, R.id.paiming, R.id.listnum1, R.id.listnum2,
				R.id.listnum3, R.id.listnum4, R.id.listnum5 };
		// Two takers, this score 62 at rank 2, and one score each in the second and fourth bands.
		String[] expected = { "2", "62", "2", "0", "1", "0", "1", "0" };
		for (int i = 0; i < ids.length; i++) {
			assertEquals(expected[i], text(rank, ids[i]));
		}
	}

	@Test
	public void noRanksAsksToPractise() {
		MyRankListActivity ranks = Robolectric.buildActivity(MyRankListActivity.class).setup().get();
		// With no RankDB rows, the list is empty and a toast asks the user to practise.
		assertEquals("您还没有排名，请做题！", ShadowToast.getTextOfLatestToast());
		assertEquals(0, ((ListView) ranks.findViewById(R.id.my_rank_listview)).getAdapter().getCount());
	}

	@Test
	public void newsLoadsNewsUrl() {
		ConsultActivity news = Robolectric.buildActivity(ConsultActivity.class).setup().get();
		WebView web = news.findViewById(R.id.webView01);
		assertEquals(ApiUrls.newsUrl, shadowOf(web).getLastLoadedUrl());
		// newsUrl is derived from exam.baseUrl, which is why server() has to run before ApiUrls
		// first loads.
		assertEquals(System.getProperty("exam.baseUrl") + "kqzlapp/news/News_1?type=11", ApiUrls.newsUrl);
	}

	@Test
	public void aboutShowsItsPage() {
		ArrayList<View> found = new ArrayList<>();
		Robolectric.buildActivity(mAboutActivity.class).setup().get().getWindow().getDecorView()
				.findViewsWithText(found, "口腔执业助理医师考试的练习软件", View.FIND_VIEWS_WITH_TEXT);
		assertFalse(found.isEmpty());
	}
}
