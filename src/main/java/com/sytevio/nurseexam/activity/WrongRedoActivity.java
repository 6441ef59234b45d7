/*
 * Lists the questions marked wrong (iswrongflag = 1) in DataBaseTestDB and lets the user open,
 * delete or clear them. initData uses the views found in bindViews, so bindViews has to run first;
 * onResume reloads the list each time the screen is shown. A tap opens SimpleExerciseActivity with
 * the whole wrong list and the tapped position. A long press opens a confirm dialog whose OK
 * button goes to WrongRedoDeleteListener, and resetWrongFlags sets the flags back to 0.
 */
package com.sytevio.nurseexam.activity;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sytevio.kouqiangzl.R;
import com.sytevio.nurseexam.adpter.ContentListAdapter;
import com.sytevio.nurseexam.base.BaseActivity;
import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;

import java.util.ArrayList;

public class WrongRedoActivity extends BaseActivity implements
		OnItemClickListener, OnItemLongClickListener {

	private Button clearButton;
	private Button redoButton;
	private ListView wrongList;
	private TextView wrongCountView;
	/**
	 * List positions index straight into this list, so it must match what the adapter shows.
	 */
	ArrayList<DataBaseTestDB> wrongQuestions;	
	ContentListAdapter wrongAdapter;
	/**
	 * The list container and bottom bar show when rows are found, and noteEmptyView shows instead
	 * when none are.
	 */
	LinearLayout noteListContainer, noteBottomBar,noteEmptyView;

	@Override
	protected void setContentLayout() {

		// requestWindowFeature must come before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.item_wrong);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {

		clearButton.setOnClickListener(new WrongRedoRetryListener(this));
		redoButton.setOnClickListener(new WrongRedoBackListener(this));
		wrongAdapter=new ContentListAdapter(this);
		
		// The same query runs twice, once as a null test and once to keep the result; a null
		// result shows the empty view.
		if(DataDBHelp.searchByTAllData(this, 
				DataBaseTestDB.class,
				"iswrongflag", 1)!=null) {
				wrongQuestions = DataDBHelp.searchByTAllData(this,
						DataBaseTestDB.class,
						"iswrongflag", 1);
			if (wrongQuestions == null) {
			} else {
				wrongAdapter.addAll(wrongQuestions);
				wrongList.setAdapter(wrongAdapter);
			}
			String num = Integer.toString(wrongQuestions.size());
			wrongCountView.setText(num);
		}else{
			noteEmptyView.setVisibility(View.VISIBLE);
		}
		// This repeats the empty layout, hiding the list and bottom bar, for the case where
		// wrongQuestions is still null.
		if (wrongQuestions == null) {
			noteListContainer.setVisibility(View.GONE);
			noteBottomBar.setVisibility(View.GONE);
			noteEmptyView.setVisibility(View.VISIBLE);

		}
		wrongList.setOnItemClickListener(this);
		wrongList.setOnItemLongClickListener(this);
	}

	@Override
	protected void bindViews() {
		wrongList = (ListView) findViewById(R.id.text_list);
		clearButton = (Button) findViewById(R.id.button1);
		redoButton = (Button) findViewById(R.id.button2);
		wrongCountView = (TextView) findViewById(R.id.wrong_num);
		noteListContainer = (LinearLayout) findViewById(R.id.note_list);
		noteBottomBar = (LinearLayout) findViewById(R.id.note_bollow);
		noteEmptyView = (LinearLayout) findViewById(R.id.note_text);
	}

	/**
	 * Confirm dialog for clearing: OK goes to WrongRedoConfirmListener and Cancel goes to
	 * WrongRedoCancelListener.
	 */
	public void showClearDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View wrongView = LayoutInflater.from(this).inflate(
				R.layout.item_dialog_note, null);
		builder.setView(wrongView);

		builder.setPositiveButton("确定", new WrongRedoConfirmListener(this));

		builder.setNegativeButton("取消", new WrongRedoCancelListener(this));
		builder.create().show();
	}

	/**
	 * For each flagged entry, rows with iswrongflag = 1 are updated to 0. The in-memory list is
	 * left as it was, so reloadWrongList is needed to refresh the screen.
	 */
	public void resetWrongFlags() {
		for (int i = 0; i < wrongQuestions.size(); i++) {
			if(wrongQuestions.get(i).getIswrongflag().equals(1)){
				DataBaseTestDB dataBaseTestDB = new DataBaseTestDB();				
				dataBaseTestDB.setIswrongflag(0);
				DataDBHelp.updateByTAllData(this, dataBaseTestDB,
						"iswrongflag", 1);	
			}
		}
	}
	
	/**
	 * Unlike initData, this sets all three areas' visibility on both paths, so the screen can
	 * switch from empty back to filled.
	 */
	public void reloadWrongList(){
		wrongAdapter.clear();
		if(DataDBHelp.searchByTAllData(this, 
				DataBaseTestDB.class,
				"iswrongflag", 1)!=null) {
				wrongQuestions = DataDBHelp.searchByTAllData(this,
						DataBaseTestDB.class,
						"iswrongflag", 1);
			if (wrongQuestions == null) {
			} else {
				wrongAdapter.addAll(wrongQuestions);
				wrongList.setAdapter(wrongAdapter);
			}
			String num = Integer.toString(wrongQuestions.size());
			wrongCountView.setText(num);
			noteListContainer.setVisibility(View.VISIBLE);
			noteBottomBar.setVisibility(View.VISIBLE);
			noteEmptyView.setVisibility(View.GONE);
		}else{
			noteEmptyView.setVisibility(View.VISIBLE);
			noteListContainer.setVisibility(View.GONE);
			noteBottomBar.setVisibility(View.GONE);
		}
		if (wrongQuestions == null) {
			noteListContainer.setVisibility(View.GONE);
			noteBottomBar.setVisibility(View.GONE);
			noteEmptyView.setVisibility(View.VISIBLE);

		}
		// This refreshes the rows after the clear above even when no new adapter was set.
		wrongAdapter.notifyDataSetChanged();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this,
				SimpleExerciseActivity.class);
		// The whole wrong list travels as the PARAM_EXERCISE_ID extra; ArrayList goes through
		// putExtra's Serializable overload.
		intent.putExtra(SimpleExerciseActivity.PARAM_EXERCISE_ID,wrongQuestions);
		intent.putExtra(SimpleExerciseActivity.PARAM_POSITION, position);
		startActivity(intent);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
			long id) {
		final DataBaseTestDB dataBaseTestDB = wrongQuestions.get(position);
		Builder builders = new AlertDialog.Builder(this);
		View longView = LayoutInflater.from(this).inflate(
				R.layout.item_dialog_long, null);
		builders.setView(longView);

		// The tapped row and its position are handed to the delete listener when the dialog is
		// built.
		builders.setPositiveButton("确定", new WrongRedoDeleteListener(this, position, dataBaseTestDB));
		builders.setNegativeButton("取消", new LongClickCancelListener(this));
		builders.create().show();
		// Returning true consumes the long press, so onItemClick does not fire as well.
		return true;
	}
	@Override   
    protected void onResume(){   
		// Reloading here refreshes the list each time the screen returns, for example after
		// SimpleExerciseActivity closes.
		reloadWrongList();
        super.onResume();   
    } 

}
