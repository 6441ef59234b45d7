/*
 * Presents exam questions as ViewPager pages. Each page shows the question, its five options, the
 * option chosen before (checked), and a note area and an answer area. Questions arrive through
 * addQuestions. showNotes/hideNotes and showAnswers/hideAnswers flip an int flag that every page
 * reads when it is built. Those toggles call notifyDataSetChanged, whose override primes
 * pendingRefreshCount so that getItemPosition answers POSITION_NONE and live pages are rebuilt
 * with the new flags. Saved notes are looked up through DataDBHelp by title_id. The edit and
 * delete links on each page get listener objects that hold this adapter and the question's title
 * id.
 */
package com.sytevio.nurseexam.adpter;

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
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;

import com.sytevio.kouqiangzl.R;
import com.sytevio.nurseexam.activity.ExerciseActivity;
import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;

import java.util.List;

/**
 * 
 * @Description: 做练习viewpager的适配器
 *
 */
public class ExeViewPagerAdapter extends PagerAdapter {

	/** context上下文 */
	Context context;

	/** inflater描述 */
	private LayoutInflater inflater;

	/** questions的结果数据 */
	List<DataBaseTestDB> questions;

	/** 回调的Activity */
	ExePositionCallback activity;

	/** 用于的设置显示笔记 */
	private int notesVisible = 0;

	/** 是否显示答案 */
	private int answersVisible = 0;

	/** 当前的View */
	private View currentView;

	/** 当前的位置 */
	int currentPosition;

	/** 当前的试题id */
	int currentTitleId;

	/** 获取radioButton的答案 */
	String selectedAnswer;

	/** 待定的更新 */
	private int pendingRefreshCount = 0;

	/**
	 * 设置获取试题的id
	 * 
	 * @param position
	 * @return 试题的id
	 */
	public int getTitleId(int position) {
		// Records the position and its title id in fields as a side effect, so asking for a page's
		// id also marks that question as current.
		currentPosition = position;
		currentTitleId = questions.get(position).getTitle_id();
		return questions.get(position).getTitle_id();
	}

	/**
	 * 
	 * @Description: 清除questions数据
	 */
	public void clearQuestions() {
		// Before any addQuestions the list is null, and clearing does nothing, not even a refresh.
		if (questions != null) {
			this.questions.clear();
			notifyDataSetChanged();
		}
	}

	/**
	 * 
	 * @Description: 添加questions数据
	 */
	public void addQuestions(List<DataBaseTestDB> questions) {
		// The first list passed in becomes the adapter's own list without a copy. Later calls
		// append into that same list object, and clearQuestions empties it too.
		if (this.questions == null) {
			this.questions = questions;
		} else {
			this.questions.addAll(questions);
		}
		// Goes through the overridden notifyDataSetChanged, so every live page is rebuilt against
		// the grown list.
		notifyDataSetChanged();
	}

	/**
	 * 
	 * @Description: 设置显示笔记
	 */
	public void showNotes() {
		// Only the flag changes here; instantiateItem reads it, so the refresh that follows is
		// what makes pages already built show the note area.
		notesVisible = 1;
		notifyDataSetChanged();
	}

	/**
	 * 
	 * @Description: 设置显示笔记dialog
	 * @param position
	 */
	public void showNoteDialog(int position) {
		Builder builder = new AlertDialog.Builder(context);
		final View note_editor = inflater.inflate(R.layout.note_editor, null);

		builder.setView(note_editor);
		final EditText inputText_et = (EditText) note_editor
				.findViewById(R.id.etUserName);

		// The argument is matched against the title_id column and the first row is used, so at
		// least one row must exist for that id or get(0) throws. The edit links pass a question's
		// title id.
		List<DataBaseTestDB> db_list = DataDBHelp.searchByTAllData(context,
				DataBaseTestDB.class, "title_id", position);
		DataBaseTestDB baseTestDB = db_list.get(0);

		// The editor is pre-filled only when the row's isnoteflag is 1; otherwise it opens empty.
		if (baseTestDB.getIsnoteflag() == 1) {
			db_list = DataDBHelp.searchByTAllData(context,
					DataBaseTestDB.class, "title_id", position);
			baseTestDB = db_list.get(0);
			inputText_et.setText(baseTestDB.getMynote());
		}
		;

		// The save listener receives this adapter, the editor field and the same id.
		builder.setPositiveButton("保存", new ExeNoteSaveDialogListener(this,
				inputText_et, position));

		builder.setNegativeButton("取消", new ExeDialogCancelListener(this));

		builder.create().show();
	}

	/**
	 * 
	 * @Description: 设置隐藏笔记
	 */
	public void hideNotes() {
		notesVisible = 0;
		notifyDataSetChanged();
	}

	/**
	 * 
	 * @Description: 设置显示笔记删除dialog
	 * @param position
	 */
	public void showDeleteDialog(int position) {

		// Builds a confirmation dialog from item_dialog_exam; only the positive button carries the
		// id on to ExeNoteDeleteDialogListener.
		Builder builder = new AlertDialog.Builder(context);
		LayoutInflater inflater_dialog = LayoutInflater.from(context);
		View dialog_view = inflater_dialog.inflate(R.layout.item_dialog_exam,
				null);
		builder.setView(dialog_view);
		builder.setPositiveButton("确定", new ExeNoteDeleteDialogListener(this,
				position));
		builder.setNegativeButton("取消", new ExeDialogCancelListener(this));
		builder.create().show();
	}

	/**
	 * 
	 * @Description: 设置显示答案
	 */
	public void showAnswers() {
		answersVisible = 1;
		notifyDataSetChanged();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {// 移除
		// The page object is the view itself (see isViewFromObject), so removing it from the
		// container is the whole teardown.
		container.removeView((View) object);
	}

	/**
	 * 
	 * @Description: 设置隐藏答案
	 */
	public void hideAnswers() {
		answersVisible = 0;
		notifyDataSetChanged();
	}

	/** 试题的适配 */
	@Override
	public int getCount() {
		// Needs addQuestions to have run first, because questions is null until then.
		// notifyDataSetChanged calls this as well.
		return questions.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// Example: with 20 questions and three live pages, notifyDataSetChanged sets the counter
		// to 20, and each of the three pages gets POSITION_NONE and is rebuilt. The next notify
		// resets the counter. At zero, the default POSITION_UNCHANGED leaves pages as they are.
		if (pendingRefreshCount > 0) {
			pendingRefreshCount--;
			return POSITION_NONE;
		}
		return super.getItemPosition(object);
	}

	@Override
	public Object instantiateItem(View container, int position) {// 填充
		// currentView is overwritten by every page built, including off-screen neighbours, until
		// setPrimaryItem points it back at the primary page.
		currentView = inflater.inflate(R.layout.item_exercise_viewpager, null);
		TextView mTvTitle = (TextView) currentView.findViewById(R.id.title);
		TextView mTvType = (TextView) currentView.findViewById(R.id.type);
		TextView mTvAnalysis = (TextView) currentView
				.findViewById(R.id.analysis);
		TextView mTvAnswer = (TextView) currentView.findViewById(R.id.answer);

		RadioGroup mRadioGroup = (RadioGroup) currentView
				.findViewById(R.id.RadioGroup);
		RadioButton mRadioButton1 = (RadioButton) currentView
				.findViewById(R.id.radioButton1);
		RadioButton mRadioButton2 = (RadioButton) currentView
				.findViewById(R.id.radioButton2);
		RadioButton mRadioButton3 = (RadioButton) currentView
				.findViewById(R.id.radioButton3);
		RadioButton mRadioButton4 = (RadioButton) currentView
				.findViewById(R.id.radioButton4);
		RadioButton mRadioButton5 = (RadioButton) currentView
				.findViewById(R.id.radioButton5);

		final LinearLayout mLlNote = (LinearLayout) currentView
				.findViewById(R.id.my_note);
		LinearLayout mLlAnswer = (LinearLayout) currentView
				.findViewById(R.id.look_answer);

		TextView mTvEdit = (TextView) currentView.findViewById(R.id.edit);
		final TextView mTvNote = (TextView) currentView
				.findViewById(R.id.note_tv);

		TextView mTvDelete = (TextView) currentView.findViewById(R.id.delete);

		final DataBaseTestDB baseTestDB = questions.get(position);

		// 设置单选框的答案选项
		mRadioButton1.setText(baseTestDB.getAnswerA());
		mRadioButton2.setText(baseTestDB.getAnswerB());
		mRadioButton3.setText(baseTestDB.getAnswerC());
		mRadioButton4.setText(baseTestDB.getAnswerD());
		mRadioButton5.setText(baseTestDB.getAnswerE());

		// position + 1 is added before string concatenation, so position 0 is shown as "1."
		// followed by the subject.
		mTvTitle.setText(position + 1 + "." + baseTestDB.getTest_subject());
		mTvType.setText(baseTestDB.getTest_type());
		mTvAnalysis.setText(baseTestDB.getAnalysis());
		mTvAnswer.setText(baseTestDB.getQanswer());

		// 判断曾经的答案，默认点亮
		if (baseTestDB.getManswer().equals("A")) {
			// equals is called on getManswer, so it must be non-null; any value other than A to E
			// leaves every option unchecked.
			mRadioButton1.setChecked(true);
		} else if (baseTestDB.getManswer().equals("B")) {
			mRadioButton2.setChecked(true);
		} else if (baseTestDB.getManswer().equals("C")) {
			mRadioButton3.setChecked(true);
		} else if (baseTestDB.getManswer().equals("D")) {
			mRadioButton4.setChecked(true);
		} else if (baseTestDB.getManswer().equals("E")) {
			mRadioButton5.setChecked(true);
		}

		final int titleId = baseTestDB.getTitle_id();
		// One listener instance, created once with this adapter, is shared by the radio groups of
		// all pages.
		mRadioGroup.setOnCheckedChangeListener(checkListener);

		// 查出数据库中对应的试题
		List<DataBaseTestDB> db_list = DataDBHelp.searchByTAllData(context,
				DataBaseTestDB.class, "title_id", titleId);
		// get(0) needs at least one row with this title_id, or building the page throws.
		DataBaseTestDB baseTestDB2 = db_list.get(0);

		// 打印试题的id
		int flag = baseTestDB2.getTitle_id();
		System.out.println("flag==============" + flag);
		db_list = DataDBHelp.searchByTAllData(context,
				DataBaseTestDB.class, "title_id", titleId);
		baseTestDB2 = db_list.get(0);
		// 如果标记笔记，那就设置显示笔记内容
		if (baseTestDB2.getIsnoteflag() == 1) {
			db_list = DataDBHelp.searchByTAllData(context,
					DataBaseTestDB.class, "title_id", titleId);
			baseTestDB2 = db_list.get(0);
			// When isnoteflag is not 1, the note text keeps what the layout inflated with.
			mTvNote.setText(baseTestDB2.getMynote());
		}
		;

		// The flags are read only at build time, which is why the toggles force a rebuild instead
		// of touching views.
		if (notesVisible == 0) {
			mLlNote.setVisibility(View.GONE);
		} else {
			mLlNote.setVisibility(View.VISIBLE);
		}
		if (answersVisible == 0) {
			mLlAnswer.setVisibility(View.GONE);
		} else {
			mLlAnswer.setVisibility(View.VISIBLE);
		}

		// Both links are bound to the question's title id, not its page position; the delete
		// listener also receives this page's note TextView.
		mTvEdit.setOnClickListener(new ExeItemClickListener(this, titleId));
		mTvDelete.setOnClickListener(new ExeNoteButtonClickListener(this,
				titleId, mTvNote));

		((ViewGroup) container).addView(currentView);

		// The returned view is the key the pager stores for this page; isViewFromObject and
		// destroyItem rely on it being the view.
		return currentView;
	}

	/** 监听radioButton */
	public OnCheckedChangeListener checkListener = new ExeRadioCheckListener(
			this);

	@Override
	public boolean isViewFromObject(View view, Object object) {// 视图下的判断
		return view == object;// 根据对象确定key来源是否相等
	}

	@Override
	public void notifyDataSetChanged() {// 清单更改
		// Must be set before super.notifyDataSetChanged, because the pager calls getItemPosition
		// for each live page inside that call. Using the full count means each live page gets
		// POSITION_NONE.
		pendingRefreshCount = getCount();
		super.notifyDataSetChanged();
	}

	/** 构造函数 */
	public ExeViewPagerAdapter(Context context, ExerciseActivity exerciseActivity) {

		this.context = context;
		// The constructor takes an ExerciseActivity but stores it as ExePositionCallback, so that
		// activity has to implement the interface.
		this.activity = exerciseActivity;
		// The inflater is fetched once and reused for every page and for the note editor.
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * 原当前View更新为传入的view
	 */
	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		currentView = (View) object;
	}

}
