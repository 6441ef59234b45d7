/*
 * Lists the rank entries stored locally in RankDB, or shows a toast when the table is empty. A tap
 * takes the row's id from the adapter, finds the stored rows with that t_id, and passes the first
 * row's score and the id to requestRank, whose answer goes to a MyRankCallback bound to this
 * activity.
 */
package com.sytevio.nurseexam.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.sytevio.kouqiangzl.R;
import com.sytevio.nurseexam.adpter.RankListAdapter;
import com.sytevio.nurseexam.base.BaseActivity;
import com.sytevio.nurseexam.sdk.api.ExamApiClient;
import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.SearchGrade;
import com.sytevio.nurseexam.sdk.models.db.RankDB;
import com.sytevio.nurseexam.utils.ToastUtils;

import java.util.List;

public class MyRankListActivity extends BaseActivity  implements OnItemClickListener{
	private RankListAdapter adapter = null;
	private ListView listView = null;
	private List<RankDB> rankList = null;
	int selectedId;
	SearchGrade grade;

	@Override
	protected void setContentLayout() {
		setContentView(R.layout.my_rank);
	}

	@Override
	protected void bindViews() {
		listView = (ListView) findViewById(R.id.my_rank_listview);
	}
	
	/**
	 * Parameters come as score then type id, while the client call takes the type id before the
	 * score.
	 */
	public void requestRank(int score_numb, int type_id){
		ExamApiClient.getInstance().requestRank(this, type_id, score_numb, new MyRankCallback(this));
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		adapter = new RankListAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

		rankList = DataDBHelp.readAllData(this, RankDB.class);
		if(rankList != null && rankList.size()>0){
			adapter.addAll(rankList);
		}else{
			ToastUtils.showLong("您还没有排名，请做题！");
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		selectedId = adapter.idAt(position);
		// An id of 0 from the adapter means nothing is requested.
		if(selectedId!=0){
			// Needs at least one matching row, or get(0) below throws.
			List<RankDB> list = DataDBHelp.searchByTAllData(this, RankDB.class, "t_id", Integer.valueOf(selectedId));
			// The row's own score, which ExerciseActivity writes on submit; t_sco is the paper's total.
			int score_numb = list.get(0).getScore().intValue();
			requestRank(score_numb, selectedId);
		}
	}
}
