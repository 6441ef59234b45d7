/*
 * Calls ExamApiClient directly against the ExamServer through AppTestSupport.call and checks the
 * ret codes for login, version checks, purchase gates, rank lookup and network failure. The client
 * is one shared instance, so login state carries from call to call, and logout drops the token the
 * server checks. Purchases are set on the server with markPaperBought and markVip rather than over
 * HTTP.
 */
package com.sytevio.nurseexam.sdk.api;

import static com.sytevio.AppTestSupport.call;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sytevio.AppTestSupport;
import com.sytevio.nurseexam.sdk.models.SearchGrade;
import com.sytevio.nurseexam.sdk.response.BaseResponse;
import com.sytevio.nurseexam.sdk.response.GradeResponse;
import com.sytevio.nurseexam.sdk.response.MainPagerResponse;
import com.sytevio.nurseexam.sdk.response.QuestionsResponse;
import com.sytevio.nurseexam.sdk.response.SecThirBankResponse;

import java.net.ServerSocket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import examserver.ExamServer;

@RunWith(RobolectricTestRunner.class)
public class ExamApiClientTest {

	private ExamServer server;
	private final ExamApiClient client = ExamApiClient.getInstance();
	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		server = AppTestSupport.server();
	}

	@Test
	public void loginIsAcceptedOnlyWithTheStoredPassword() {
		String account = AppTestSupport.login(context);
		assertTrue(client.isLoggedIn());
		client.logout();
		// A wrong password gives 4002 and leaves the client logged out; abc123 then logs in with
		// ret 0, so it is this account's stored password.
		assertEquals(4002, call(cb -> client.login(context, account, "wrong1", cb)).getRet());
		assertFalse(client.isLoggedIn());
		assertEquals(0, call(cb -> client.login(context, account, "abc123", cb)).getRet());
		assertTrue(client.isLoggedIn());
	}

	@Test
	public void currentVersionGets4025AndNoData() {
		MainPagerResponse first = (MainPagerResponse) call(cb -> client.getMainPager(context, null, cb));
		assertEquals(0, first.getRet());
		// A null version never matches, so the first call gets all 8 modules and the current
		// version; sending that version back gives 4025 and no list.
		assertEquals(8, first.getMainpaers().size());
		MainPagerResponse again = (MainPagerResponse) call(cb -> client.getMainPager(context, first.getVersion(), cb));
		assertEquals(4025, again.getRet());
		assertNull(again.getMainpaers());
		// Any version other than the current one, here "old", returns the full set of 5 free
		// questions.
		QuestionsResponse free = (QuestionsResponse) call(cb -> client.loadFreeQuestions(context, "old", cb));
		assertEquals(5, free.getQuestions().size());
		assertEquals(4025, call(cb -> client.loadFreeQuestions(context, free.getmVersion(), cb)).getRet());
	}

	@Test
	public void unpaidAnswersChangeOnlyWithAPurchase() {
		String account = AppTestSupport.login(context);
		SecThirBankResponse dir = (SecThirBankResponse) call(cb -> client.loadDirectory(context, null, cb));
		// The directory needs VIP (4048), and a paper needs a purchase or VIP (4027); buying 101
		// unlocks only 101, while VIP unlocks 102 and the directory.
		assertEquals(4048, dir.getRet());
		assertNull(dir.getSecondaryLIsts());
		assertEquals(4027, call(cb -> client.loadExam(context, 101, cb)).getRet());
		server.markPaperBought(account, 101);
		QuestionsResponse paper = (QuestionsResponse) call(cb -> client.loadExam(context, 101, cb));
		assertEquals(5, paper.getQuestions().size());
		assertEquals(4027, call(cb -> client.loadExam(context, 102, cb)).getRet());
		assertEquals(4048, call(cb -> client.loadDirectory(context, null, cb)).getRet());
		server.markVip(account);
		assertEquals(0, call(cb -> client.loadExam(context, 102, cb)).getRet());
		dir = (SecThirBankResponse) call(cb -> client.loadDirectory(context, null, cb));
		assertEquals(5, dir.getSecondaryLIsts().size());
		client.logout();
		// After logout no token is sent, so the server answers 4010 before any purchase check.
		assertEquals(4010, call(cb -> client.loadExam(context, 101, cb)).getRet());
	}

	@Test
	public void rankIsComputedFromTheStoredGrades() {
		int tId = 9101;// no other test stores grades for it
		// num can reach 3 only if each login is a different account, because the server keeps one
		// latest score per account.
		for (int score : new int[] { 95, 60, 40 }) {
			AppTestSupport.login(context);
			assertEquals(0, call(cb -> client.uploadScore(context, tId, score, cb)).getRet());
		}
		// Grades 95, 60 and 40 against 60: only 95 is higher, so ranking is 2. Paper 9101 has no
		// stored total, so 100 is used: 40 falls in 0-59, 60 in 60-69 and 95 in 90 and up, giving
		// 1, 1, 0, 0, 1.
		SearchGrade grade = ((GradeResponse) call(cb -> client.requestRank(context, tId, 60, cb))).getSearchGrade();
		assertEquals(3, grade.getNum());
		assertEquals(60, grade.getScore());
		assertEquals(2, grade.getRanking());
		assertArrayEquals(new int[] { 1, 1, 0, 0, 1 }, grade.getList());
	}

	@Test
	public void networkFailureGivesTheCallsOwnResponseWithAnErrorCode() throws Exception {
		int port;
		// Binding port 0 and closing the socket yields a free port that nothing listens on, so the
		// request fails to connect.
		try (ServerSocket closed = new ServerSocket(0)) {
			port = closed.getLocalPort();
		}
		// indexUrl is a static field, so it is restored in finally for the other tests.
		String saved = ApiUrls.indexUrl;
		ApiUrls.indexUrl = "http://127.0.0.1:" + port + "/kqzlapp/Index";
		try {
			BaseResponse r = call(cb -> client.getMainPager(context, null, cb));
			// Even on failure the callback gets the call's own response type, with
			// RET_NETWORK_ERROR and a non-empty message.
			assertTrue(r instanceof MainPagerResponse);
			assertEquals(ExamApiClient.RET_NETWORK_ERROR, r.getRet());
			assertFalse(r.getMsg().isEmpty());
		} finally {
			ApiUrls.indexUrl = saved;
		}
	}
}
