/*
 * Fills the note, favourite and wrong-question lists from the question screens, then drives each
 * list screen and the redo screen through Robolectric. It checks both the views and the rows
 * DataDBHelp reads back. markInPractice or markWrongInTest must run before checkList, which
 * expects exactly two flagged questions, 1021 and 1022, and leaves the list cleared. The redo test
 * reuses markWrongInTest and then grades one redone question.
 */
package com.sytevio.nurseexam.activity;

import static com.sytevio.nurseexam.activity.ExerciseTest.answer;
import static com.sytevio.nurseexam.activity.ExerciseTest.choose;
import static com.sytevio.nurseexam.activity.ExerciseTest.clickDialog;
import static com.sytevio.nurseexam.activity.ExerciseTest.dialogText;
import static com.sytevio.nurseexam.activity.ExerciseTest.page;
import static com.sytevio.nurseexam.activity.ExerciseTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.sytevio.kouqiangzl.R;
import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** My notes, my favourites and wrong questions on the first two questions of paper 101, marked by the question screens. */
@RunWith(RobolectricTestRunner.class)
public class MyListsTest {

	@Before
	public void setUp() {
		// Every test starts from paper 101 as loaded by ExerciseTest, so the two flagged questions
		// are its first two.
		ExerciseTest.loadPaper(101);
	}

	/** A note (note dialog) or a favourite (favor_rb) on questions 1 and 2 in practice. */
	private static void markInPractice(boolean note) {
		// choose(1) opens practice mode; each pass flags the current page and next_rb then moves
		// on, so pages one and two are both flagged.
		ExercisePracActivity p = Robolectric.buildActivity(ExercisePracActivity.class, choose(1)).setup().get();
		for (int q = 0; q < 2; q++) {
			if (note) {
				page(p.findViewById(R.id.pager), R.id.title_tv).findViewById(R.id.edit).performClick();
				((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.etUserName)).setText("笔记" + q);
				clickDialog(AlertDialog.BUTTON_POSITIVE);
			} else {
				p.findViewById(R.id.favor_rb).performClick();
			}
			p.findViewById(R.id.next_rb).performClick();
		}
	}

	/** Questions 1 and 2 answered wrong (B, B) and the test submitted. */
	private static void markWrongInTest() {
		// choose(0) opens the test screen, where the same choice, radioButton2, is given to both
		// questions.
		ExerciseActivity a = Robolectric.buildActivity(ExerciseActivity.class, choose(0)).setup().get();
		answer(a, R.id.radioButton2);
		answer(a, R.id.radioButton2);
		// Submitting takes both the practise tap and the positive button of the confirm dialog
		// that follows.
		a.findViewById(R.id.practise).performClick();
		clickDialog(AlertDialog.BUTTON_POSITIVE);
	}

	/** Count 2; a tap opens the redo screen there; a long-press removes one; the clear dialog empties the list. */
	private static void checkList(Activity list, int countId, int listId, int emptyId, String flag) {
		// countId is the screen's row counter: it must read 2 here and 1 after the single delete
		// below.
		assertEquals("2", text(list, countId));
		ListView rows = list.findViewById(R.id.text_list);
		assertEquals(2, rows.getAdapter().getCount());
		// Row 1 is question 1022: the started intent carries position 1, and the redo screen built
		// from it reads 2/2, the second of two questions.
		rows.performItemClick(null, 1, 1);
		Intent redo = shadowOf(list).getNextStartedActivity();
		assertEquals(1, redo.getIntExtra(SimpleExerciseActivity.PARAM_POSITION, 0));
		SimpleExerciseActivity s = Robolectric.buildActivity(SimpleExerciseActivity.class, redo).setup().get();
		assertEquals("2/2", text(s, R.id.set_rb));

		// Long-pressing row 0 and confirming deletes question 1021, so the only row left under
		// flag has title_id 1022.
		rows.getOnItemLongClickListener().onItemLongClick(rows, null, 0, 0);
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
		assertEquals("1", text(list, countId));
		List<DataBaseTestDB> left = DataDBHelp.searchByTAllData(list, DataBaseTestDB.class, flag, 1);
		assertEquals(1, left.size());
		assertEquals(1022, (int) left.get(0).getTitle_id());

		// button1 clears the whole list; afterwards the lookup gives null rather than an empty
		// list, and the screen swaps the list for its empty view.
		list.findViewById(R.id.button1).performClick();
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		assertNull(DataDBHelp.searchByTAllData(list, DataBaseTestDB.class, flag, 1));
		assertEquals(View.VISIBLE, list.findViewById(emptyId).getVisibility());
		assertEquals(View.GONE, list.findViewById(listId).getVisibility());
	}

	@Test
	public void myNotesListRemoveAndClear() {
		markInPractice(true);
		checkList(Robolectric.buildActivity(MyNoteActivity.class).setup().get(), R.id.note_num, R.id.note_list, R.id.note_text, "isnoteflag");
	}

	@Test
	public void myFavouritesListRemoveAndClear() {
		markInPractice(false);
		checkList(Robolectric.buildActivity(MyCollectionActivity.class).setup().get(), R.id.collection_num, R.id.collection_list, R.id.collection_text,
				"isfavoriteflag");
	}

	@Test
	public void wrongQuestionsListRemoveAndClear() {
		markWrongInTest();
		// The wrong-question screen reuses the note list and empty-view ids but filters on its own
		// flag column.
		checkList(Robolectric.buildActivity(WrongRedoActivity.class).setup().get(), R.id.wrong_num, R.id.note_list, R.id.note_text, "iswrongflag");
	}

	@Test
	public void redoGradesInMemoryWithOnePointPerRightAnswer() {
		markWrongInTest();
		WrongRedoActivity wrong = Robolectric.buildActivity(WrongRedoActivity.class).setup().get();
		((ListView) wrong.findViewById(R.id.text_list)).performItemClick(null, 0, 0);
		// Row 0 is question 1021, so this redo starts on the first question.
		ActivityController<SimpleExerciseActivity> c = Robolectric.buildActivity(SimpleExerciseActivity.class,
				shadowOf(wrong).getNextStartedActivity()).setup();
		SimpleExerciseActivity s = c.get();
		// radioButton1 answers question 1; after it the counter reads 2/2.
		page(s.findViewById(R.id.view_pager), R.id.title).findViewById(R.id.radioButton1).performClick();
		assertEquals("2/2", text(s, R.id.set_rb));
		// Paused, the clock stays stopped while the app is left and returned to; resume restarts it from 0.
		String paused = text(s, R.id.minTime);
		s.findViewById(R.id.btnStartPaunse).performClick();
		c.pause().stop().restart().resume();
		ExerciseTest.idle(5);
		assertEquals(paused, text(s, R.id.minTime));
		s.findViewById(R.id.btnStopPaunse).performClick();
		// Seven seconds after the clock restarts give the 00:07 checked in the result dialog.
		ExerciseTest.idle(7);
		s.findViewById(R.id.practise).performClick();
		// Question 2 was never answered, so the pre-submit dialog counts 1 unanswered.
		assertEquals("1", dialogText(R.id.unanswered));
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		// One right answer out of two scores 1 point and 50.0%, which still shows the pass text.
		assertEquals("1", dialogText(R.id.score));
		assertEquals("合格 ! ", dialogText(R.id.past));
		assertEquals("(50.0%)", dialogText(R.id.percentage));
		assertEquals("00:07", dialogText(R.id.time));
		// Grading stays in memory: question 1021's stored manswer is still empty after the redo.
		assertEquals("", DataDBHelp.searchByTAllData(s, DataBaseTestDB.class, "title_id", 1021).get(0).getManswer());
	}
}
