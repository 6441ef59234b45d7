/*
 * Pages through DataBaseTestDB questions, each page showing the stem, type, five options,
 * analysis, correct answer and stored note. selectItem records the selected position and title id.
 * The one shared AnswerCheckListener reads them to save the ticked option and notify callback.
 * Note and answer panels are shown or hidden on every page at once through two flags and
 * notifyDataSetChanged. Note editing and clearing go through dialogs whose listeners get this
 * adapter and a title id.
 */
package com.sytevio.nurseexam.adpter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sytevio.kouqiangzl.R;
import com.sytevio.nurseexam.activity.SimpleExerciseActivity;
import com.sytevio.nurseexam.base.NyBaseViewPagerAdapter;
import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;

public class SimpleViewPagerAdapter extends NyBaseViewPagerAdapter<DataBaseTestDB> {

	/**
	 * Panel flags read by instantiateItem: 0 hides the panel and anything else shows it. The show
	 * and hide methods write 1 or 0.
	 */
	private int noteVisible = 0;
	private int answerVisible = 0;
	/**
	 * Set to each newly built page in instantiateItem and to the primary page in setPrimaryItem.
	 */
	private View currentView;
	/**
	 * Selection written only by selectItem and read by AnswerCheckListener when an option is
	 * ticked.
	 */
	int currentPosition;
	int currentTitleId;
	String pendingText;
    /**
     * Receives the position of each answered question. It is filled from the activity given to the
     * constructor, which must therefore implement SimplePositionCallback.
     */
    SimplePositionCallback callback;

	public SimpleViewPagerAdapter(Context context,SimpleExerciseActivity callback) {
		super(context);
		this.callback = callback;
	}

	/**
	 * Example: selectItem(2) stores position 2 and the title id of mList.get(2), then returns that
	 * same id.
	 */
	public int selectItem(int position) {
		this.currentPosition = position;
		this.currentTitleId = mList.get(position).getTitle_id();
		return mList.get(position).getTitle_id();
	}

	/**
	 * Each toggle refreshes all pages, because getItemPosition's POSITION_NONE makes
	 * notifyDataSetChanged rebuild every live page through instantiateItem.
	 */
	public void showNoteLayout() {
		noteVisible = 1;
		this.notifyDataSetChanged();
	}
	
	public void hideNoteLayout() {
		noteVisible = 0;
		this.notifyDataSetChanged();
	}
	
	/**
	 * Prefills the editor with the stored note only when the record's isnoteflag is 1. The
	 * positive button passes the EditText and title id to NoteSaveDialogListener; the negative
	 * button goes to SimpleDialogCancelListener.
	 */
	public void showNoteDialog(final int title_id) {
		 AlertDialog.Builder builder= new AlertDialog.Builder(mContext);
	        View view = mInflater.inflate(R.layout.note_editor, null);
	        builder.setView(view);
	        final EditText etUserName = (EditText)view.findViewById(R.id.etUserName);
	        // get(0) requires the title_id query to return at least one row.
	        if(DataDBHelp.searchByTAllData(mContext, DataBaseTestDB.class, "title_id", title_id).get(0).getIsnoteflag() == 1) {
	        etUserName.setText(DataDBHelp.searchByTAllData(mContext, DataBaseTestDB.class, "title_id", title_id).get(0).getMynote());
	        }
			builder.setPositiveButton("保存", new NoteSaveDialogListener(this, etUserName, title_id));

			builder.setNegativeButton("取消", new SimpleDialogCancelListener(this));
	        final AlertDialog dialog = builder.create();
	        dialog.show();
	
	}

	public void showAnswerLayout() {
		answerVisible = 1;
		this.notifyDataSetChanged();
	}

	//清除笔记
    public void showClearNoteDialog(final int title_id) {
    	// The positive button hands the title id to NoteDeleteDialogListener; the negative one
    	// goes to SimpleDialogDismissListener.
    	AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_exam, null);
		builder.setView(view);

		builder.setPositiveButton("确定", new NoteDeleteDialogListener(this, title_id));
		builder.setNegativeButton("取消", new SimpleDialogDismissListener(this));
		builder.create().show();
	}

	public void hideAnswerLayout() {
		answerVisible = 0;
		this.notifyDataSetChanged();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		currentView = mInflater.inflate(R.layout.item_exercise_viewpager, null);
		TextView title = (TextView)currentView.findViewById(R.id.title);
		TextView type = (TextView)currentView.findViewById(R.id.type);
		TextView analysis = (TextView)currentView.findViewById(R.id.analysis);
		TextView answer = (TextView)currentView.findViewById(R.id.answer);

		RadioGroup RadioGroup = (RadioGroup)currentView.findViewById(R.id.RadioGroup);
		RadioButton checkBoxA = (RadioButton)currentView.findViewById(R.id.radioButton1);
		RadioButton checkBoxB = (RadioButton)currentView.findViewById(R.id.radioButton2);
		RadioButton checkBoxC = (RadioButton)currentView.findViewById(R.id.radioButton3);
		RadioButton checkBoxD = (RadioButton)currentView.findViewById(R.id.radioButton4);
		RadioButton checkBoxE = (RadioButton)currentView.findViewById(R.id.radioButton5);

		final LinearLayout myNoteLayout = (LinearLayout)currentView.findViewById(R.id.my_note);
		final LinearLayout answerLayout = (LinearLayout)currentView.findViewById(R.id.look_answer);
		
		final TextView edit = (TextView) currentView.findViewById(R.id.edit);
		final TextView noteTv = (TextView) currentView.findViewById(R.id.note_tv);
		final TextView delete = (TextView) currentView.findViewById(R.id.delete);

		DataBaseTestDB dataBaseTestDB = mList.get(position);
		checkBoxA.setText(dataBaseTestDB.getAnswerA());
		checkBoxB.setText(dataBaseTestDB.getAnswerB());
		checkBoxC.setText(dataBaseTestDB.getAnswerC());
		checkBoxD.setText(dataBaseTestDB.getAnswerD());
		checkBoxE.setText(dataBaseTestDB.getAnswerE());
		
		title.setText((position + 1) + "." + dataBaseTestDB.getTest_subject());
		type.setText(dataBaseTestDB.getTest_type());
		analysis.setText(dataBaseTestDB.getAnalysis());
		answer.setText(dataBaseTestDB.getQanswer());

		// The saved letter is checked again before the listener is attached, so rebuilding a page
		// does not record the answer a second time; getManswer must not be null.
		if (dataBaseTestDB.getManswer().equals("A")) {
			checkBoxA.setChecked(true);
		} else if (dataBaseTestDB.getManswer().equals("B")) {
			checkBoxB.setChecked(true);
		} else if (dataBaseTestDB.getManswer().equals("C")) {
			checkBoxC.setChecked(true);
		} else if (dataBaseTestDB.getManswer().equals("D")) {
			checkBoxD.setChecked(true);
		} else if (dataBaseTestDB.getManswer().equals("E")) {
			checkBoxE.setChecked(true);
		}
		
		final int title_id = dataBaseTestDB.getTitle_id();
		// Every page shares one checkListener, which acts on currentPosition rather than on this
		// page's position.
		RadioGroup.setOnCheckedChangeListener(checkListener);
				  
		System.out.println("flag=============="+ DataDBHelp.searchByTAllData(mContext, DataBaseTestDB.class, "title_id", title_id).get(0).getTitle_id());//存取的id号
		// The note is read from the database, not from the list entity, so notes saved through the
		// dialogs show after a rebuild; for unflagged records noteTv is left untouched.
		if(DataDBHelp.searchByTAllData(mContext, DataBaseTestDB.class, "title_id", title_id).get(0).getIsnoteflag() == 1) {
		noteTv.setText(DataDBHelp.searchByTAllData(mContext, DataBaseTestDB.class, "title_id", title_id).get(0).getMynote());
		}
		
		//我的笔记
		if (noteVisible == 0) {// 将我的笔记界面隐藏
			myNoteLayout.setVisibility(View.GONE);
		} else {// 否则将我的笔记界面显示
			myNoteLayout.setVisibility(View.VISIBLE);
		}
	
		//查看答案页面
		if (answerVisible == 0) {// 将查看答案界面隐藏
			answerLayout.setVisibility(View.GONE);
		} else {// 否则将查看答案界面显示
			answerLayout.setVisibility(View.VISIBLE);
		}
		
		// Both the edit and delete listeners capture this page's title id in their position
		// parameter.
		edit.setOnClickListener(new NoteClickListener(this, title_id));
		
		//清除笔记点击事件
		  delete.setOnClickListener(new ClearNoteClickListener(this, title_id, noteTv));
		
		container.addView(currentView);

		return currentView;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		currentView = (View) object;
	}

	public RadioGroup.OnCheckedChangeListener checkListener = new AnswerCheckListener(this);
	 
}
