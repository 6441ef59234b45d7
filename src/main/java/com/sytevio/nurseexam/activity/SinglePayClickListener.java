/*
 * Click listener for the ranked-exam pay dialog's single-item label. It requests a pay order for
 * the stored exam id named by the first title, and SinglePayResultCallback receives both titles
 * for the payment step.
 */
package com.sytevio.nurseexam.activity;

import android.view.View;

import com.sytevio.nurseexam.sdk.api.ExamApiClient;

class SinglePayClickListener implements View.OnClickListener {

	final FightExamLoadCallback parent;
	private final int examId;
	private final String titleOne;
	private final String titleTwo;

	SinglePayClickListener(FightExamLoadCallback parent, int id, String title1, String title2) {
		this.parent = parent;
		this.examId = id;
		this.titleOne = title1;
		this.titleTwo = title2;
	}

	@Override
	public void onClick(View v) {
		// 调用支付接口，传入商品 ID
		ExamApiClient.getInstance().createPayOrder(parent.exam, examId, titleOne, new SinglePayResultCallback(this, titleOne, titleTwo));
	}
}
