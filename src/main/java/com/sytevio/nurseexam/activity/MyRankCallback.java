/*
 * Handles the grade-query reply for MyRankListActivity: on success it stores the returned
 * SearchGrade on the activity and opens RankActivity with it, otherwise it shows the server
 * message.
 */
package com.sytevio.nurseexam.activity;

import android.content.Intent;

import com.sytevio.nurseexam.sdk.api.RequestCallback;
import com.sytevio.nurseexam.sdk.models.SearchGrade;
import com.sytevio.nurseexam.sdk.response.BaseResponse;
import com.sytevio.nurseexam.sdk.response.GradeResponse;
import com.sytevio.nurseexam.utils.ToastUtils;

class MyRankCallback implements RequestCallback {
/**
 * 我的排名监听
 */
	final MyRankListActivity rankActivity;

	MyRankCallback(MyRankListActivity myRankListActivity) {
		super();
		rankActivity = myRankListActivity;
	}

	@Override
	public void onStart() {	
	}

	@Override
	public void onResult(BaseResponse resp) {
		if (resp != null && resp.getRet() == BaseResponse.RET_SUCCESSED) {
			GradeResponse r = (GradeResponse) resp;//类型的强转
			rankActivity.grade=new SearchGrade();
			rankActivity.grade = r.getSearchGrade();
			
			Intent intent = new Intent(rankActivity, RankActivity.class);
			// The extras use the short keys "i" (the selected id) and "L" (the grade), and
			// RankActivity has to read them under the same names.
			intent.putExtra("i", rankActivity.selectedId);
			intent.putExtra("L", rankActivity.grade);
			rankActivity.startActivity(intent);
	
		}else {
			ToastUtils.showShort(resp.getMsg());		
		}
	}

}
