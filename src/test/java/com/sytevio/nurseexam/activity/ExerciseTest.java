/*
 * Walks paper 101 through the exam screens. setUp buys paper 101 for a new account and taps it in
 * SecondQuestionsSimulation. That download starts Practice_Test, whose intent is kept in chooser,
 * and choose reopens Practice_Test from that intent to get the test or practice screen. The tests
 * answer, submit, pause and resume, open the answer card, practise and keep notes, then check the
 * screens as well as the DataBaseTestDB, EmulateTest and RankDB rows. The exam clock runs on the
 * Robolectric main looper, so idle moves it forward by exact seconds.
 */
package com.sytevio.nurseexam.activity;

import static com.sytevio.AppTestSupport.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sytevio.AppTestSupport;
import com.sytevio.kouqiangzl.R;
import com.sytevio.nurseexam.sdk.api.ExamApiClient;
import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;
import com.sytevio.nurseexam.sdk.models.db.EmulateTest;
import com.sytevio.nurseexam.sdk.models.db.RankDB;
import com.sytevio.nurseexam.sdk.response.SecSimulationResponse;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Paper 101 (answers A C ..., 20 points each) through the chooser, the timed test, the card and practice. */
@RunWith(RobolectricTestRunner.class)
public class ExerciseTest {

	/**
	 * Assigned inside the waitUntil lambda in loadPaper and read by choose, so it is a static
	 * field rather than a local variable.
	 */
	private static Intent chooser;

	/** Buys paper tId (101 or 102) and taps it in the simulation list, which downloads it and starts Practice_Test. */
	static void loadPaper(int tId) {
		Context c = RuntimeEnvironment.getApplication();
		// login returns the new account's name, so the purchase is recorded for the account that
		// the client is logged in as.
		AppTestSupport.server().markPaperBought(AppTestSupport.login(c), tId);
		// The paper list is fetched directly and stored, so SecondQuestionsSimulation has rows to
		// show when it opens.
		SecSimulationResponse r = (SecSimulationResponse) call(cb -> ExamApiClient.getInstance().loadPaperList(c, "", 1, cb));
		DataDBHelp.addSecSimulationDB(c, r.getSecondLists());
		SecondQuestionsSimulation sim = Robolectric.buildActivity(SecondQuestionsSimulation.class).setup().get();
		((PullToRefreshListView) sim.findViewById(R.id.listview)).getRefreshableView().performItemClick(null, tId - 100, tId - 100);
		// The tap downloads the paper before starting Practice_Test, so this polls until a started
		// intent appears and keeps it in chooser.
		AppTestSupport.waitUntil(() -> (chooser = shadowOf(sim).getNextStartedActivity()) != null);
	}

	/** What the chooser's row 0 (test) or 1 (practice) starts. */
	static Intent choose(int row) {
		Practice_Test p = Robolectric.buildActivity(Practice_Test.class, chooser).setup().get();
		((ListView) p.findViewById(R.id.listview)).performItemClick(null, row, row);
		return shadowOf(p).getNextStartedActivity();
	}

	/** The pager page now shown (its title starts with the 1-based number). */
	static View page(ViewPager pager, int titleId) {
		for (int k = 0; k < pager.getChildCount(); k++) {
			TextView t = pager.getChildAt(k).findViewById(titleId);
			// Titles are numbered from 1 and the pager from 0, so current item 2 matches a title
			// starting "3."; other children are pages the pager keeps beside the shown one.
			if (t.getText().toString().startsWith((pager.getCurrentItem() + 1) + ".")) {
				return pager.getChildAt(k);
			}
		}
		throw new AssertionError("no page " + pager.getCurrentItem());
	}

	static void answer(ExerciseActivity a, int radioId) {
		page(a.findViewById(R.id.view_pager), R.id.title).findViewById(radioId).performClick();
	}

	static DataBaseTestDB row(int titleId) {
		// Takes the first stored row for the question id, and throws if none is stored.
		return DataDBHelp.searchByTAllData(RuntimeEnvironment.getApplication(), DataBaseTestDB.class, "title_id", titleId).get(0);
	}

	static String text(Activity a, int id) {
		// Goes through the decor view so the same lookup works for activities and for detached row
		// views.
		return text(a.getWindow().getDecorView(), id);
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static String dialogText(int id) {
		return ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(id)).getText().toString();
	}

	static void clickDialog(int which) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		// Runs whatever the button's handler posted to the main looper before the test reads the
		// result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void idle(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	@Before
	public void setUp() {
		loadPaper(101);
	}

	@Test
	public void chooserOpensTestOrPracticeOnThePaper() {
		// Both intents come from the same chooser intent, so test and practice open the same
		// paper.
		Intent test = choose(0);
		Intent prac = choose(1);
		assertEquals(ExerciseActivity.class.getName(), test.getComponent().getClassName());
		assertEquals(ExercisePracActivity.class.getName(), prac.getComponent().getClassName());
		for (Intent i : new Intent[] { test, prac }) {
			// The extra "D" is present with a null value, and "i" carries the paper id 101.
			assertTrue(i.hasExtra("D"));
			assertNull(i.getStringExtra("D"));
			assertEquals(101, i.getIntExtra("i", 0));
		}
		Activity a = Robolectric.buildActivity(ExerciseActivity.class, test).setup().get();
		assertEquals("1/5", text(a, R.id.set_rb));
		a = Robolectric.buildActivity(ExercisePracActivity.class, prac).setup().get();
		assertEquals("1/5", text(a, R.id.set_rb));
	}

	@Test
	public void submittedTestScoresRightAnswersAndMarksWrongOnes() {
		ExerciseActivity a = Robolectric.buildActivity(ExerciseActivity.class, choose(0)).setup().get();
		// Each answer moves to the next question: radioButton1 is right for question 1 (answer A)
		// and wrong for question 2 (answer C), which leaves the counter at 3/5.
		answer(a, R.id.radioButton1);
		answer(a, R.id.radioButton1);
		assertEquals("3/5", text(a, R.id.set_rb));
		idle(65);
		a.findViewById(R.id.practise).performClick();
		// The first confirmation is cancelled with the negative button, so only the second click,
		// confirmed with the positive button, submits.
		assertEquals("3", dialogText(R.id.awnumber_tv));
		clickDialog(AlertDialog.BUTTON_NEGATIVE);
		a.findViewById(R.id.practise).performClick();
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		// One right answer at 20 points gives 20, which is 20.00% and below the pass band, and the
		// 65 idle seconds show as 01:05.
		assertEquals("20", dialogText(R.id.score));
		assertEquals("1", dialogText(R.id.right));
		assertEquals("不合格 ! ", dialogText(R.id.past));
		assertEquals("(20.00%)", dialogText(R.id.percentage));
		assertEquals("01:05", dialogText(R.id.time));
		// Question 1021 was answered right and carries no wrong flag; 1022 is marked wrong, and
		// its doflag is cleared.
		assertEquals(0, (int) row(1021).getIswrongflag());
		assertEquals(1, (int) row(1022).getIswrongflag());
		assertEquals(0, (int) row(1022).getDoflag());
		// Submitting removes the saved EmulateTest state, and the lookup returns null when no row
		// matches; the score is kept in RankDB.
		assertNull(DataDBHelp.searchByTAllData(a, EmulateTest.class, "testId", 101));
		assertEquals(20, (int) DataDBHelp.searchByTAllData(a, RankDB.class, "t_id", 101).get(0).getScore());
	}

	@Test
	public void resultBandsFollowFourAndThreeFifths() {
		ExerciseActivity a = Robolectric.buildActivity(ExerciseActivity.class, choose(0)).setup().get();
		// Indexed by the number of right answers: 0 to 2 fail, 3 passes and 4 or 5 earn the top
		// band.
		String[] bands = { "不合格 ! ", "不合格 ! ", "不合格 ! ", "合格 ! ", "优秀 ！", "优秀 ！" };
		for (int right = 0; right <= 5; right++) {
			// Called directly with the score set to right times 20, so every band is reached
			// without answering questions.
			a.showResultDialog(right, right * 20);
			assertEquals(bands[right], dialogText(R.id.past));
		}
	}

	@Test
	public void pauseKeepsThePagerAndReopeningResumesQuestionAndTime() {
		ActivityController<ExerciseActivity> c = Robolectric.buildActivity(ExerciseActivity.class, choose(0)).setup();
		answer(c.get(), R.id.radioButton1);
		idle(10);
		c.pause();
		// Pausing keeps the pager's five pages and saves the position: Fragenummer 1 (the second
		// question, counted from 0) and 10 elapsed seconds.
		assertEquals(5, c.get().adapter.getCount());
		EmulateTest saved = DataDBHelp.searchByTAllData(c.get(), EmulateTest.class, "testId", 101).get(0);
		assertEquals(1, (int) saved.getFragenummer());
		assertEquals(10, (int) saved.getElapse());
		c.stop().destroy();

		ActivityController<ExerciseActivity> c2 = Robolectric.buildActivity(ExerciseActivity.class, choose(0)).setup();
		ExerciseActivity again = c2.get();
		idle(1);
		// Reopening with the same intent resumes at the saved question and adds 1 idle second to
		// the 10 saved: 2/5 and 00:11.
		assertEquals("2/5", text(again, R.id.set_rb));
		assertEquals("00:11", text(again, R.id.minTime));

		// Paused by the user, the clock stays stopped while the app is left and returned to, and
		// the resume button then runs one clock, not two.
		again.findViewById(R.id.btnStartPaunse).performClick();
		c2.pause().stop().restart().resume();
		idle(5);
		assertEquals("00:11", text(again, R.id.minTime));
		again.findViewById(R.id.btnStopPaunse).performClick();
		idle(3);
		// Only the 3 seconds after resuming count: 11 + 3 = 14, not 17.
		assertEquals("00:14", text(again, R.id.minTime));
	}

	@Test
	public void answerCardCountsAndReopensTheTestAtATappedNumber() {
		ExerciseActivity a = Robolectric.buildActivity(ExerciseActivity.class, choose(0)).setup().get();
		answer(a, R.id.radioButton1);
		answer(a, R.id.radioButton1);
		a.findViewById(R.id.set_rb).performClick();
		// Tapping the counter finishes the test and starts AnswerSheets.
		assertTrue(a.isFinishing());
		AnswerSheets card = Robolectric.buildActivity(AnswerSheets.class, shadowOf(a).getNextStartedActivity()).setup().get();
		// Five questions, two answered, three unanswered, one correct (question 1).
		assertEquals("5", text(card, R.id.paperNum));
		assertEquals("2", text(card, R.id.answeredNum));
		assertEquals("3", text(card, R.id.notansweredNum));
		assertEquals("1", text(card, R.id.correctnum));
		GridView grid = card.findViewById(R.id.tcard_gridview);
		// Grid position 3 is counted from 0, so the test reopens at question 4 of 5.
		grid.performItemClick(null, 3, 3);
		ExerciseActivity back = Robolectric.buildActivity(ExerciseActivity.class, shadowOf(card).getNextStartedActivity()).setup().get();
		assertEquals("4/5", text(back, R.id.set_rb));

		loadPaper(102); // 101's answers stay pending and are not 102's
		ExerciseActivity other = Robolectric.buildActivity(ExerciseActivity.class, choose(0)).setup().get();
		other.findViewById(R.id.set_rb).performClick();
		card = Robolectric.buildActivity(AnswerSheets.class, shadowOf(other).getNextStartedActivity()).setup().get();
		// Paper 102's card counts none of paper 101's answers.
		assertEquals("0", text(card, R.id.answeredNum));
		assertEquals("5", text(card, R.id.notansweredNum));
		assertEquals("0", text(card, R.id.correctnum));
	}

	@Test
	public void practiceShowsTheAnswerMovesAndStoresOnlyTheFavourite() {
		ExercisePracActivity p = Robolectric.buildActivity(ExercisePracActivity.class, choose(1)).setup().get();
		ViewPager pager = p.findViewById(R.id.pager);
		View first = page(pager, R.id.title_tv);
		// The answer and analysis stay hidden until an option is chosen; choosing B, a wrong
		// option, still reveals answer A and the stored analysis.
		assertEquals(View.GONE, first.findViewById(R.id.answer_ana).getVisibility());
		first.findViewById(R.id.radioB).performClick();
		assertEquals(View.VISIBLE, first.findViewById(R.id.answer_ana).getVisibility());
		assertEquals("答案:A", text(first, R.id.answer));
		assertEquals(row(1021).getAnalysis(), text(first, R.id.analyze));
		// Practice does not store the chosen option in manswer, but the favourite flag is stored.
		assertEquals("", row(1021).getManswer());
		p.findViewById(R.id.favor_rb).performClick();
		assertEquals(1, (int) row(1021).getIsfavoriteflag());
		p.findViewById(R.id.front_rb).performClick();
		// Going back from the first question only shows a toast.
		assertEquals("已经是第一题", ShadowToast.getTextOfLatestToast());
		p.findViewById(R.id.next_rb).performClick();
		assertEquals("2/5", text(p, R.id.set_rb));
		assertEquals(1, pager.getCurrentItem());
		// The favourite button follows each question: unchecked on question 2 and checked again on
		// return to question 1.
		assertFalse(((RadioButton) p.findViewById(R.id.favor_rb)).isChecked());
		p.findViewById(R.id.front_rb).performClick();
		assertEquals("1/5", text(p, R.id.set_rb));
		assertTrue(((RadioButton) p.findViewById(R.id.favor_rb)).isChecked());
	}

	@Test
	public void noteSavedOnAQuestionIsStoredListedInMyNotesAndDeleted() {
		ExerciseActivity a = Robolectric.buildActivity(ExerciseActivity.class, choose(0)).setup().get();
		a.findViewById(R.id.note_rb).performClick();
		ViewPager pager = a.findViewById(R.id.view_pager);
		// The note button shows the note section on the current page, whose edit button opens the
		// dialog filled in below.
		assertEquals(View.VISIBLE, page(pager, R.id.title).findViewById(R.id.my_note).getVisibility());
		page(pager, R.id.title).findViewById(R.id.edit).performClick();
		((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.etUserName)).setText("记住菌名");
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		// Confirming stores the flag and the text on question 1021 and shows the text on the page.
		assertEquals(1, (int) row(1021).getIsnoteflag());
		assertEquals("记住菌名", row(1021).getMynote());
		assertEquals("记住菌名", text(page(pager, R.id.title), R.id.note_tv));
		MyNoteActivity notes = Robolectric.buildActivity(MyNoteActivity.class).setup().get();
		// MyNoteActivity counts one note and lists it with the note prefix.
		assertEquals("1", text(notes, R.id.note_num));
		ListView list = notes.findViewById(R.id.text_list);
		assertEquals("笔记：记住菌名", text(list.getAdapter().getView(0, null, list), R.id.text_note));
		page(pager, R.id.title).findViewById(R.id.delete).performClick();
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		// Deleting clears the flag and sets the note to an empty string, not null.
		assertEquals(0, (int) row(1021).getIsnoteflag());
		assertEquals("", row(1021).getMynote());
	}
}
