/*
 * Drives a ViewPager of mock-exam practice pages, one per question in the list given to the
 * constructor. Each page shows the question type, the numbered subject and five options, and
 * starts with the answer-and-analysis area hidden. Each radio group gets its own
 * AnswerCheckListener2, built from that page's views, the correct answer and the row. A saved note
 * is looked up through DataDBHelp by title_id and shown when flagged. showNotes and hideNotes
 * toggle the note area on all pages. They call notifyDataSetChanged, whose override makes
 * getItemPosition return POSITION_NONE so live pages are rebuilt with the flag.
 */
package com.sytevio.nurseexam.adpter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sytevio.kouqiangzl.R;
import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;

import java.util.List;

/**
 * 
 * @Description: 模拟试卷练习的适配器
 */
@SuppressLint("NewApi")
public class ExercisePracAdapter extends PagerAdapter {

	/** 上下文context */
	Context context;

	/** 试题的结果内容 */
	private List<DataBaseTestDB> questions;

	/** 加载器 */
	private LayoutInflater inflater;

	/** 笔记显示 */
	private int notesVisible;

	/** 最后的答案 */
	String lastAnswer;

	/** 是否显示答案 */
	private Boolean answerShown = false;

	/** 待定的刷新 */
	private int pendingRefreshCount = 0;

	/** 当前的View */
	private View currentView;

	public ExercisePracAdapter(Context context,
			List<DataBaseTestDB> questions) {
		// The list is kept as given; if it is null, getCount reports zero pages.
		this.context = context;
		this.questions = questions;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getTitleId(int position) {
		// Reads the title id straight from the list and records no state.
		return questions.get(position).getTitle_id();
	}

	/**
	 * 设置显示 笔记的位置
	 */
	public void showNotes() {
		// Only the flag changes; the refresh rebuilds live pages so instantiateItem applies it.
		notesVisible = 1;
		notifyDataSetChanged();
	}

	/**
	 * 
	 * @Description: 设置隐藏 笔记的位置
	 */
	public void hideNotes() {
		notesVisible = 0;
		notifyDataSetChanged();
	}

	/**
	 * @param position
	 * @Description: 显示笔记dialog
	 */
	public void showNoteDialog(int position) {
		Builder builder = new AlertDialog.Builder(context);
		final View note_editor = inflater.inflate(R.layout.note_editor, null);

		builder.setView(note_editor);
		final EditText inputText_et = (EditText) note_editor
				.findViewById(R.id.etUserName);

		// The argument is matched against title_id and the first row is used, so such a row must
		// exist. The edit links pass title ids.
		List<DataBaseTestDB> db_list = DataDBHelp.searchByTAllData(context,
				DataBaseTestDB.class, "title_id", position);
		DataBaseTestDB baseTestDB = db_list.get(0);

		// The editor is pre-filled only for rows whose isnoteflag is 1.
		if (baseTestDB.getIsnoteflag() == 1) {
			db_list = DataDBHelp.searchByTAllData(context,
					DataBaseTestDB.class, "title_id", position);
			baseTestDB = db_list.get(0);
			inputText_et.setText(baseTestDB.getMynote());
		}
		;

		builder.setPositiveButton("保存", new ExerciseNoteSaveListener(this,
				inputText_et, position));

		builder.setNegativeButton("取消", new ExerciseEmptyClickListener(this));
		builder.create().show();
	}

	/** 删除dialog */
	public void showDeleteDialog(int position) {

		Builder builder = new AlertDialog.Builder(context);
		LayoutInflater inflater_dialog = LayoutInflater.from(context);
		View dialog_view = inflater_dialog.inflate(R.layout.item_dialog_exam,
				null);
		builder.setView(dialog_view);
		// The id reaches ExerciseDeleteNoteListener only through the confirm button.
		builder.setPositiveButton("确定", new ExerciseDeleteNoteListener(this,
				position));
		builder.setNegativeButton("取消", new ExerciseDismissListener(this));
		builder.create().show();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {// 移除
		container.removeView((View) object);
	}

	/** 试题的适配 */
	@Override
	public int getCount() {
		// With no list set, the pager sees zero pages and notifyDataSetChanged sets the counter to
		// 0.
		return questions == null ? 0 : questions.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// Each live page the pager asks about during a refresh gets POSITION_NONE while the
		// counter lasts, forcing a rebuild. With 15 questions, the counter starts at 15 and only
		// the few live pages use it up.
		if (pendingRefreshCount > 0) {
			pendingRefreshCount--;
			return POSITION_NONE;
		}
		return super.getItemPosition(object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {// 填充

		System.out.println("外面" + position);
		currentView = inflater.inflate(R.layout.item_exercise_prac, null);
		TextView type_tv = (TextView) currentView.findViewById(R.id.type_tv);
		TextView title_tv = (TextView) currentView.findViewById(R.id.title_tv);
		RadioGroup radiogroup = (RadioGroup) currentView
				.findViewById(R.id.radiogroup);
		RadioButton radioA = (RadioButton) currentView
				.findViewById(R.id.radioA);
		RadioButton radioB = (RadioButton) currentView
				.findViewById(R.id.radioB);
		RadioButton radioC = (RadioButton) currentView
				.findViewById(R.id.radioC);
		RadioButton radioD = (RadioButton) currentView
				.findViewById(R.id.radioD);
		RadioButton radioE = (RadioButton) currentView
				.findViewById(R.id.radioE);

		TextView answer = (TextView) currentView.findViewById(R.id.answer);
		TextView analyze_tv = (TextView) currentView
				.findViewById(R.id.analyze_tv);
		TextView analyze = (TextView) currentView.findViewById(R.id.analyze);
		LinearLayout answer_ana = (LinearLayout) currentView
				.findViewById(R.id.answer_ana);
		// 笔记展开布
		LinearLayout my_note = (LinearLayout) currentView
				.findViewById(R.id.my_note);
		TextView edit = (TextView) currentView.findViewById(R.id.edit);
		TextView delete = (TextView) currentView.findViewById(R.id.delete);
		final TextView note_tv = (TextView) currentView
				.findViewById(R.id.note_tv);

		DataBaseTestDB baseTestDB = questions.get(position);
		type_tv.setText(baseTestDB.getTest_type());

		title_tv.setText(position + 1 + "." + baseTestDB.getTest_subject());
		radioA.setText(baseTestDB.getAnswerA());
		radioB.setText(baseTestDB.getAnswerB());
		radioC.setText(baseTestDB.getAnswerC());
		radioD.setText(baseTestDB.getAnswerD());
		radioE.setText(baseTestDB.getAnswerE());

		// 正确的答案
		final String trueAnswer = baseTestDB.getQanswer();
		System.out.println("trueAnswer-->" + trueAnswer);
		// Builds the name of the correct option's button: answer "C" gives "radioC", matching the
		// local radioC. The name is passed to the listener along with all five buttons.
		final String radioString = "radio" + trueAnswer;
		System.out.println("radioString-->" + radioString);

		// Hidden on every build, so any rebuild, including one caused by showNotes, hides this
		// area again.
		answer_ana.setVisibility(View.GONE);

		final int titleId = baseTestDB.getTitle_id();
		// 查出数据库中对应的试题
		List<DataBaseTestDB> db_list = DataDBHelp.searchByTAllData(context,
				DataBaseTestDB.class, "title_id", titleId);
		// get(0) requires at least one row with this title_id.
		DataBaseTestDB baseTestDB2 = db_list.get(0);

		// 如果标记笔记，那就设置显示笔记内容
		if (baseTestDB2.getIsnoteflag() == 1) {
			db_list = DataDBHelp.searchByTAllData(context,
					DataBaseTestDB.class, "title_id", titleId);
			baseTestDB2 = db_list.get(0);
			note_tv.setText(baseTestDB2.getMynote());
		}
		;

		// 选项监听事件
		radiogroup
				.setOnCheckedChangeListener(new AnswerCheckListener2(this,
						answer_ana, position, answer, trueAnswer, analyze_tv,
						analyze, baseTestDB, radioA, radioString, radioB,
						radioC, radioD, radioE));

		// notesVisible defaults to 0, so notes start hidden.
		if (notesVisible == 1) {
			my_note.setVisibility(View.VISIBLE);
		} else {
			my_note.setVisibility(View.GONE);
		}

		// Both links are bound to the title id; the delete listener also gets this page's note
		// view.
		edit.setOnClickListener(new ExerciseItemClickListener(this, titleId));
		delete.setOnClickListener(new NoteClickListener2(this, titleId,
				note_tv));

		container.addView(currentView);

		return currentView;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {// 视图下的判断
		return view == object;// 根据对象确定key来源是否相等
	}

	@Override
	public void notifyDataSetChanged() {// 清单更改
		// Set before super.notifyDataSetChanged, since the pager calls getItemPosition for each
		// live page within that call.
		pendingRefreshCount = getCount();
		super.notifyDataSetChanged();
	}

	/**
	 * 原当前View更新为传入的view
	 */
	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		// instantiateItem overwrites currentView with each page it builds, including neighbours,
		// so currentView points at the primary page only after this call.
		currentView = (View) object;
	}

}
