/*
 * Lists third-level banks stored locally under the parent id passed in extra "d", and decides on
 * each tap whether to open the stored bank, fetch it, or fall back to offline practice. onCreate
 * insists on the extra and stores it before super.onCreate, so id is set before initData queries
 * the list. A tap looks up rows whose d_f_id equals the tapped row's id. If rows are stored, it
 * opens ThirdQuestionBank. If none are stored and a network is available, it calls loadQuestions.
 * If none are stored and it is offline, it opens ExercisePracActivity unless the DataBaseTestDB
 * table is empty.
 */
package com.sytevio.nurseexam.activity;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sytevio.kouqiangzl.R;
import com.sytevio.nurseexam.adpter.ThirdBankAdapter;
import com.sytevio.nurseexam.base.BaseActivity;
import com.sytevio.nurseexam.sdk.api.ExamApiClient;
import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;
import com.sytevio.nurseexam.sdk.models.db.SecThirBankDB;
import com.sytevio.nurseexam.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SecondQuestionsBank2 extends BaseActivity implements AdapterView.OnItemClickListener{
    public static String PARAM_ID = "d";
    private String id;
    private String questionUpdate;
    private PullToRefreshListView listView;
	private ThirdBankAdapter adapter;
	private List<SecThirBankDB> questions;
	

	@Override
	protected void setContentLayout() {
		setContentView(R.layout.questionbank_allactivity2);
	}

	@Override
	protected void bindViews() {
		listView=(PullToRefreshListView) findViewById(R.id.listview);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		adapter = new ThirdBankAdapter(this);
        System.out.println("id="+id);
		ArrayList<SecThirBankDB> banks=DataDBHelp.searchByTAllData(SecondQuestionsBank2.this, SecThirBankDB.class, "d_f_id", id);
		adapter.addAll(banks);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
		 Intent intent = getIntent();
	        // Without the extra, the activity throws instead of starting, before super.onCreate
	        // runs.
	        if (!intent.hasExtra(PARAM_ID)) {
	            throw new IllegalArgumentException("必须传入PARAM_ID参数");
	        }else{
	        	id=intent.getStringExtra(PARAM_ID);
	        }
	        super.onCreate(savedInstanceState);
	    }

	
	//-------------------------------------------------------------------------------------
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) this
                .getSystemService(SecondQuestionsBank2.this.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }
    
    
    /**
     * Builds the update marker sent with the request. It takes questionupdate from the first
     * stored row whose d_s_id equals id, and replaces it with null when no DataBaseTestDB row has
     * mclassify_id equal to id.
     */
    public void loadQuestions(String id, final String name) {
        List<SecThirBankDB> questions =DataDBHelp.searchByTAllData(SecondQuestionsBank2.this, SecThirBankDB.class, "d_s_id", id);
        if (questions!=null) {//判断数据库是否已经存在该字段
            // A non-null result is assumed to hold at least one row, since get(0) is read without
            // a size check.
            questionUpdate=questions.get(0).getQuestionupdate();
        } 
        
    	ArrayList<DataBaseTestDB> quest;
        quest = DataDBHelp.searchByTAllData(SecondQuestionsBank2.this,DataBaseTestDB.class, "mclassify_id", id);
        if(quest==null){//判断数据库中章节测试数据表里是否有该数据
        	questionUpdate=null;
        }	
        

		//题库三
		ExamApiClient.getInstance().loadQuestionBank(SecondQuestionsBank2.this, questionUpdate, id,new QuestionsBankCallback(this, id));
	}

	
    //-------------------------------------------------------------------------------------------------
    //列表选择事件    
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
		// Clicked positions are one ahead of adapter indexes, so position 1 reads adapter entry 0.
		final String id=adapter.secondIdAt(position-1);
		final String name=adapter.nameAt(position-1);
		questions=DataDBHelp.searchByTAllData(SecondQuestionsBank2.this, SecThirBankDB.class, "d_f_id", id);
		// A null result means nothing is stored for this id, and that is the only case that
		// reaches the network check.
		if (questions==null) {//判断数据库是否已经存在该试卷的题库丸
			if(isNetworkAvailable()){
				//题库加载
				loadQuestions(id, name);
			}else{//题库加载
				// Offline, practice opens whenever the chapter test table has any rows at all; the
				// check is not filtered by this id.
				boolean empty=DataDBHelp.isEmptyForTable(SecondQuestionsBank2.this, DataBaseTestDB.class);
				if(empty){
					ToastUtils.showShort("网络中断，请联网！");
				}else{
					Intent	i = new Intent(this,ExercisePracActivity.class);
					i.putExtra(ExercisePracActivity.EXTRA_EXERCISE_ID, id);
					startActivity(i);
				}
			}
		}else{//存在就直接跳到下一个界面
			Intent intent=new Intent(SecondQuestionsBank2.this,ThirdQuestionBank.class);
			intent.putExtra(ThirdQuestionBank.FIRST_ID_KEY, id);
			intent.putExtra(ThirdQuestionBank.TITLE_KEY, name);
			startActivity(intent);			
		}
	}
}
