/*
 * Follows the same flow for questions whose isnoteflag column is 1, showing the list, the count
 * and the empty layout from the local database. The notes field holds the last loaded list, so
 * adapter positions index it for the tap into SimpleExerciseActivity and for the long-press delete
 * dialog. clearNotes works from that cached list, and its template also blanks the mynote text.
 * refreshList re-reads the database, re-registers both item listeners, and runs on every onResume.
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

public class MyNoteActivity extends BaseActivity  implements OnItemClickListener, OnItemLongClickListener {
	private Button clearButton,reviewButton;
	private ListView noteList;
	ArrayList<DataBaseTestDB> notes;
	ContentListAdapter adapter;
	LinearLayout listContainer,bottomLayout,emptyLayout;
	private TextView countText;
	
	@Override
	protected void setContentLayout() {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.item_note);
	}

	@Override
	protected void bindViews() {
		noteList = (ListView)findViewById(R.id.text_list);
		clearButton = (Button)findViewById(R.id.button1);
		reviewButton = (Button)findViewById(R.id.button2);
		countText = (TextView)findViewById(R.id.note_num);
		listContainer = (LinearLayout)findViewById(R.id.note_list);
		bottomLayout = (LinearLayout)findViewById(R.id.note_bollow);
		emptyLayout = (LinearLayout)findViewById(R.id.note_text);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
			clearButton.setOnClickListener(new MyNoteClickListener(this));
			reviewButton.setOnClickListener(new MyNoteBackListener(this));
			adapter = new ContentListAdapter(this);
			
			if(DataDBHelp.searchByTAllData(this, DataBaseTestDB.class, "isnoteflag", 1) != null){
				notes = DataDBHelp.searchByTAllData(this, DataBaseTestDB.class, "isnoteflag", 1);
				adapter.addAll(notes);
				noteList.setAdapter(adapter);
				// Integer.toString yields text; handing the int to setText would make it look up a
				// string resource.
				String count = Integer.toString(notes.size());
				countText.setText(count);
			}else{
				// Only the empty layout is shown here; the list and bottom bar are hidden by the
				// null check below, since notes is still null.
				emptyLayout.setVisibility(View.VISIBLE);
			}
			
			noteList.setOnItemClickListener(this);
			noteList.setOnItemLongClickListener(this);
			
			if(notes == null){
				listContainer.setVisibility(View.GONE);
				bottomLayout.setVisibility(View.GONE);
				emptyLayout.setVisibility(View.VISIBLE);
			}
	}

	public void showConfirmDialog() {
		Builder dialog = new AlertDialog.Builder(this);
		dialog.setView(LayoutInflater.from(this).inflate(R.layout.item_dialog_note, null));
		dialog.setPositiveButton("确定", new MyNoteConfirmListener(this));
		dialog.setNegativeButton("取消", new MyNoteCancelListener(this));
		dialog.create().show();
	}
	
	/**
	 * 置空所有试题的 isnoteflag 标志
	 */
	public void clearNotes(){
		// Requires notes to be non-null. For each cached entry whose flag is 1, the update helper
		// gets the column isnoteflag with value 1 and a template that sets the flag to 0 and the
		// note text to the empty string.
		for(int i = 0; i < notes.size(); i++){
			if(notes.get(i).getIsnoteflag() == 1)
				{
					DataBaseTestDB temp = new DataBaseTestDB();
					temp.setIsnoteflag(0);
					temp.setMynote("");
					DataDBHelp.updateByTAllData(this, temp, "isnoteflag", 1);
				}
			}
	}
	
	public void refreshList(){
		// Cleared first so the addAll below does not append a second copy of the rows.
		adapter.clear();
		if(DataDBHelp.searchByTAllData(this, DataBaseTestDB.class, "isnoteflag", 1) != null){
			notes = DataDBHelp.searchByTAllData(this, DataBaseTestDB.class, "isnoteflag", 1);
			adapter.addAll(notes);
			noteList.setAdapter(adapter);
			String count = Integer.toString(notes.size());
			countText.setText(count);
			listContainer.setVisibility(View.VISIBLE);
			bottomLayout.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
		}else{
			emptyLayout.setVisibility(View.VISIBLE);
			listContainer.setVisibility(View.GONE);
			bottomLayout.setVisibility(View.GONE);
		}
		noteList.setOnItemClickListener(this);
		noteList.setOnItemLongClickListener(this);
		
		// If the query returned null, notes still holds its previous list, so this branch only
		// acts when none was ever loaded.
		if(notes == null){
			listContainer.setVisibility(View.GONE);
			bottomLayout.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(this,SimpleExerciseActivity.class);
		// PARAM_EXERCISE_ID carries the whole note list, and PARAM_POSITION carries the tapped
		// index in it.
		intent.putExtra(SimpleExerciseActivity.PARAM_EXERCISE_ID, notes);
		intent.putExtra(SimpleExerciseActivity.PARAM_POSITION, position);
		this.startActivity(intent);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The position is valid for notes because the adapter was filled from this same list.
		DataBaseTestDB bean = notes.get(position);
		Builder dialog = new AlertDialog.Builder(this);
		dialog.setView(LayoutInflater.from(this).inflate(
				R.layout.item_dialog_long, null));
		dialog.setPositiveButton("确定", new MyNoteDeleteListener(this,position,bean));
		dialog.setNegativeButton("取消", new MyNoteCloseListener(this));
		dialog.create().show();
		// Returning true marks the long press as handled, so no click follows it.
		return true;
	}
	
	@Override
	protected void onResume() {
		// Runs before super.onResume, so the count and list reflect the database each time the
		// screen comes back to the front.
		refreshList();
		super.onResume();
	}
}
