/*
 * Shows the questions whose isfavoriteflag column is 1, read from the local database, with their
 * count, and swaps between the list with its bottom bar and an empty-state layout. The collections
 * field holds the last loaded list and fills the adapter, so a list position is also an index into
 * it. A tap uses that index to open SimpleExerciseActivity, and a long press uses it to offer a
 * delete dialog. refreshList reloads everything and runs from onResume, and clearFavorites works
 * from the cached list.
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

public class MyCollectionActivity extends BaseActivity  implements OnItemClickListener, OnItemLongClickListener{
	private Button clearButton,reviewButton;
	private TextView countText;
	private ListView collectionList;
	private int count;
	LinearLayout listContainer,bottomLayout,emptyLayout;
	ContentListAdapter adapter;
	ArrayList<DataBaseTestDB> collections;
	
	@Override
	protected void setContentLayout() {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.item_collection);
	}

	@Override
	protected void bindViews() {
		collectionList = (ListView)findViewById(R.id.text_list);
		
		clearButton = (Button)findViewById(R.id.button1);
		reviewButton = (Button)findViewById(R.id.button2);
		countText = (TextView)findViewById(R.id.collection_num);
		
		listContainer = (LinearLayout)findViewById(R.id.collection_list);
		bottomLayout = (LinearLayout)findViewById(R.id.collection_bollow);
		emptyLayout = (LinearLayout)findViewById(R.id.collection_text);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
			clearButton.setOnClickListener(new MyCollectionRefreshListener(this));
			reviewButton.setOnClickListener(new MyCollectionBackListener(this));
			adapter = new ContentListAdapter(this);
			// The same query runs twice: once to test for null and once to keep the rows.
			if(DataDBHelp.searchByTAllData(this, DataBaseTestDB.class, "isfavoriteflag", 1) != null){
				collections = DataDBHelp.searchByTAllData(this, DataBaseTestDB.class, "isfavoriteflag", 1);
				adapter.addAll(collections);
				collectionList.setAdapter(adapter);
				count = collections.size();
				// Appending "" makes a String; passing the int straight to setText would be read
				// as a string resource id.
				countText.setText(count+"");
			}else{
				emptyLayout.setVisibility(View.VISIBLE);
			}
			
			
			// collections starts null, so when the query gave null this hides the list and bottom
			// bar, which the else branch above left showing.
			if(collections == null){
				listContainer.setVisibility(View.GONE);
				bottomLayout.setVisibility(View.GONE);
				emptyLayout.setVisibility(View.VISIBLE);
			}
			collectionList.setOnItemClickListener(this);
			collectionList.setOnItemLongClickListener(this);
	}

	public void showConfirmDialog() {
		Builder dialog = new AlertDialog.Builder(this);
		dialog.setView(LayoutInflater.from(this).inflate(R.layout.item_dialog_note, null));
		dialog.setPositiveButton("确定", new MyCollectionConfirmListener(this));
		dialog.setNegativeButton("取消", new MyCollectionCancelListener(this));
		dialog.create().show();
	}
	
	/**
	 * 置空所有试题的 isfavoriteflag 标志
	 */
	public void clearFavorites(){
		// Walks the cached list, so collections must be non-null. For each entry whose flag equals
		// 1, it hands the update helper a template with the flag at 0, the column name and the
		// value 1.
		for(int i = 0; i < collections.size(); i++){
			if(collections.get(i).getIsfavoriteflag().equals(1))
				{
					DataBaseTestDB temp = new DataBaseTestDB();
					temp.setIsfavoriteflag(0);
					DataDBHelp.updateByTAllData(this, temp, "isfavoriteflag", 1);
				}
			}
	}
	
	public void refreshList(){
		// Emptying the adapter first keeps a reload from adding the rows a second time.
		adapter.clear();
		if(DataDBHelp.searchByTAllData(this, DataBaseTestDB.class, "isfavoriteflag", 1) != null){
			collections = DataDBHelp.searchByTAllData(this, DataBaseTestDB.class, "isfavoriteflag", 1);
			adapter.addAll(collections);
			collectionList.setAdapter(adapter);
			String count = Integer.toString(collections.size());
			countText.setText(count);
			listContainer.setVisibility(View.VISIBLE);
			bottomLayout.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
		}else{
			emptyLayout.setVisibility(View.VISIBLE);
			listContainer.setVisibility(View.GONE);
			bottomLayout.setVisibility(View.GONE);
		}
			// When the query returns null, collections keeps its earlier value, so this only fires
			// if no query has yet returned a list.
			if(collections == null){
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
		// The whole list goes as one extra, with the position telling which entry to open;
		// putExtra takes the ArrayList as a Serializable.
		intent.putExtra(SimpleExerciseActivity.PARAM_EXERCISE_ID, collections);
		intent.putExtra(SimpleExerciseActivity.PARAM_POSITION, position);
		this.startActivity(intent);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		DataBaseTestDB bean = collections.get(position);
		Builder dialog = new AlertDialog.Builder(this);
		dialog.setView(LayoutInflater.from(this).inflate(
				R.layout.item_dialog_long, null));
		dialog.setPositiveButton("确定", new MyCollectionDeleteListener(this,position,bean));
		dialog.setNegativeButton("取消", new MyCollectionCloseListener(this));
		dialog.create().show();
		// Returning true consumes the long press, so the plain item click does not also fire.
		return true;
	}
	
	@Override
	protected void onResume() {
		// Reloads before the base resume so database changes made while the activity was hidden
		// show on return.
		refreshList();
		super.onResume();
	}
}
