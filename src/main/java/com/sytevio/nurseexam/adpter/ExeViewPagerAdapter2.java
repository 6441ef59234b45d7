/*
 * Builds exam question pages for a ViewPager on top of NyBaseViewPagerAdapter, reading the list,
 * context and inflater through the inherited mList, mContext and mInflater. Each page shows a
 * question's subject, type, options, analysis and correct answer, checks the option chosen before,
 * and shows the saved note looked up through DataDBHelp by title_id. showNotes, hideNotes,
 * showAnswers and hideAnswers change an int flag and call notifyDataSetChanged. Its override makes
 * getItemPosition return POSITION_NONE, so live pages are rebuilt with the new flags. The note
 * dialogs hand the adapter and a title id to listener classes.
 */
package com.sytevio.nurseexam.adpter;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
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
import com.sytevio.nurseexam.base.NyBaseViewPagerAdapter;
import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;

import java.util.List;

/**
 * 
 * @Description: 做练习viewpager的适配器
 *
 */
public class ExeViewPagerAdapter2 extends NyBaseViewPagerAdapter<DataBaseTestDB> {

	/** 用于的设置显示笔记 */
	private int notesVisible;

	/** 是否显示答案 */
	private int answersVisible = 0;

	/** 当前的View */
	private View currentView;

	/** 获取radioButton的答案 */
	String selectedAnswer;

	/** 待定的更新 */
	private int pendingRefreshCount = 0;

	/**
	 * 
	 * @Description: 设置显示笔记dialog
	 * @param position
	 */
	public void showNoteDialog(int position) {
		Builder builder = new AlertDialog.Builder(mContext);
		final View note_editor = mInflater.inflate(R.layout.note_editor, null);

		builder.setView(note_editor);
		final EditText inputText_et = (EditText) note_editor
				.findViewById(R.id.etUserName);

		// The argument is matched against title_id and the first row is taken, so at least one row
		// must exist for it. The edit links pass a question's title id.
		List<DataBaseTestDB> db_list = DataDBHelp.searchByTAllData(mContext,
				DataBaseTestDB.class, "title_id", position);
		DataBaseTestDB baseTestDB = db_list.get(0);

		// The editor is pre-filled only when the row's isnoteflag is 1.
		if (baseTestDB.getIsnoteflag() == 1) {
			db_list = DataDBHelp.searchByTAllData(mContext,
					DataBaseTestDB.class, "title_id", position);
			baseTestDB = db_list.get(0);
			inputText_et.setText(baseTestDB.getMynote());
		}
		;

		// The save listener receives this adapter, the editor field and the same id.
		builder.setPositiveButton("保存", new ViewPagerNoteSaveListener(this,
				inputText_et, position));

		builder.setNegativeButton("取消", new ViewPagerEmptyClickListener(this));

		builder.create().show();
	}

	/**
	 * 
	 * @Description: 设置显示笔记删除dialog
	 * @param position
	 */
	public void showDeleteDialog(int position) {

		Builder builder = new AlertDialog.Builder(mContext);
		LayoutInflater inflater_dialog = LayoutInflater.from(mContext);
		View dialog_view = inflater_dialog.inflate(R.layout.item_dialog_exam,
				null);
		builder.setView(dialog_view);
		// Only confirming passes the id on, to ViewPagerDeleteNoteListener; cancelling goes to
		// ViewPagerDismissListener.
		builder.setPositiveButton("确定", new ViewPagerDeleteNoteListener(this,
				position));
		builder.setNegativeButton("取消", new ViewPagerDismissListener(this));
		builder.create().show();
	}

	/**
	 * 
	 * @Description: 设置显示笔记
	 */
	public void showNotes() {
		// notesVisible has no initializer, so it starts at Java's default 0 and notes stay hidden
		// until this runs.
		notesVisible = 1;
		notifyDataSetChanged();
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
	 * @Description: 设置显示答案
	 */
	public void showAnswers() {
		answersVisible = 1;
		notifyDataSetChanged();
	}

	/**
	 * 
	 * @Description: 设置隐藏答案
	 */
	public void hideAnswers() {
		answersVisible = 0;
		notifyDataSetChanged();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {// 移除
		// Pages are keyed by their own view, so removing it from the container is the whole
		// teardown.
		container.removeView((View) object);
	}

	/** 试题的适配 */
	@Override
	public int getCount() {
		// Reads the inherited mList, which must be non-null whenever the pager or
		// notifyDataSetChanged asks for the count.
		return mList.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// Counts down from the value notifyDataSetChanged set. Each live page the pager asks about
		// during a refresh gets POSITION_NONE and is rebuilt. The default POSITION_UNCHANGED
		// applies once the counter reaches zero.
		if (pendingRefreshCount > 0) {
			pendingRefreshCount--;
			return POSITION_NONE;
		}
		return super.getItemPosition(object);
	}

	@Override
	public Object instantiateItem(View container, int position) {// 填充
		// There is no setPrimaryItem override here, so currentView always holds the most recently
		// built page, not necessarily the one on screen.
		currentView = mInflater.inflate(R.layout.item_exercise_viewpager, null);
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

		final DataBaseTestDB baseTestDB = mList.get(position);

		// 设置单选框的答案选项
		mRadioButton1.setText(baseTestDB.getAnswerA());
		mRadioButton2.setText(baseTestDB.getAnswerB());
		mRadioButton3.setText(baseTestDB.getAnswerC());
		mRadioButton4.setText(baseTestDB.getAnswerD());
		mRadioButton5.setText(baseTestDB.getAnswerE());

		// position + 1 is summed before concatenation, so position 4 gives "5." followed by the
		// subject.
		mTvTitle.setText(position + 1 + "." + baseTestDB.getTest_subject());
		mTvType.setText(baseTestDB.getTest_type());
		mTvAnalysis.setText(baseTestDB.getAnalysis());
		mTvAnswer.setText(baseTestDB.getQanswer());

		// 判断曾经的答案，默认点亮
		if (baseTestDB.getManswer().equals("A")) {
			// equals is called on getManswer, so it has to be non-null; values outside A to E
			// leave all five options unchecked.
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
		// Each page picks up whatever checkListener holds when it is built; assigning the field
		// later does not reach pages already created.
		mRadioGroup.setOnCheckedChangeListener(checkListener);

		// 查出数据库中对应的试题
		List<DataBaseTestDB> db_list = DataDBHelp.searchByTAllData(mContext,
				DataBaseTestDB.class, "title_id", titleId);
		// get(0) requires at least one row with this title_id.
		DataBaseTestDB baseTestDB2 = db_list.get(0);

		// 打印试题的id
		int flag = baseTestDB2.getTitle_id();
		System.out.println("flag==============" + flag);
		db_list = DataDBHelp.searchByTAllData(mContext,
				DataBaseTestDB.class, "title_id", titleId);
		baseTestDB2 = db_list.get(0);
		// 如果标记笔记，那就设置显示笔记内容
		if (baseTestDB2.getIsnoteflag() == 1) {
			db_list = DataDBHelp.searchByTAllData(mContext,
					DataBaseTestDB.class, "title_id", titleId);
			baseTestDB2 = db_list.get(0);
			// Without isnoteflag 1, the note text is left as inflated.
			mTvNote.setText(baseTestDB2.getMynote());
		}
		;

		// Both areas start hidden; showNotes/showAnswers set the flags and rebuild the pages.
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

		// Both links carry the title id; the delete listener also receives this page's note view.
		mTvEdit.setOnClickListener(new Exe2ItemClickListener(this, titleId));
		mTvDelete.setOnClickListener(new Exe2NoteButtonClickListener(this,
				titleId, mTvNote));

		((ViewGroup) container).addView(currentView);

		return currentView;
	}

	/** 监听radioButton */
	public OnCheckedChangeListener checkListener;

	@Override
	public boolean isViewFromObject(View view, Object object) {// 视图下的判断
		return view == object;// 根据对象确定key来源是否相等
	}

	@Override
	public void notifyDataSetChanged() {// 清单更改
		// Set before super.notifyDataSetChanged, because the pager queries getItemPosition for
		// each live page inside that call.
		pendingRefreshCount = getCount();
		super.notifyDataSetChanged();
	}

	/** 构造函数 */
	protected ExeViewPagerAdapter2() {
		// Protected, so only subclasses and classes in this package can create it; the base
		// constructor is given null.
		super(null);
	}

}
