/*
 * Click listener for the simulation pay dialog's single-item label. It requests a pay order for
 * the stored exam id with the first title as product name, and the reply goes to
 * SimulationSinglePayResultCallback with both titles.
 */
package com.sytevio.nurseexam.activity;

import android.view.View;

import com.sytevio.nurseexam.sdk.api.ExamApiClient;

class SimulationSinglePayClickListener implements View.OnClickListener {

	final SimulationLoadCallback parent;
	private final int examId;
	private final String titleOne;
	private final String titleTwo;

	SimulationSinglePayClickListener(SimulationLoadCallback parent, int id, String title1, String title2) {
		this.parent = parent;
		this.examId = id;
		this.titleOne = title1;
		this.titleTwo = title2;
	}

	@Override
	public void onClick(View v) {
		// The simulation activity from the parent callback is the request context. titleTwo is
		// used only later, as the payment description.
		ExamApiClient.getInstance().createPayOrder(parent.simulation, examId, titleOne, new SimulationSinglePayResultCallback(this, titleOne, titleTwo));
		
	}

}
