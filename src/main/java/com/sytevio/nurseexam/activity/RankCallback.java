package com.sytevio.nurseexam.activity;

import com.sytevio.nurseexam.sdk.api.RequestCallback;
import com.sytevio.nurseexam.sdk.response.BaseResponse;
import com.sytevio.nurseexam.utils.ToastUtils;

class RankCallback implements RequestCallback {
/**
 * 上传成绩的监听
 */
	final ExerciseActivity exerciseActivity;

	RankCallback(ExerciseActivity exerciseActivity2) {
		super();
		exerciseActivity = exerciseActivity2;
	}

	@Override
	public void onStart() {
	}

	/**
	 * Only a failure is reported; a successful upload shows no message.
	 */
	@Override
	public void onResult(BaseResponse resp) {
		if (resp.getRet() != BaseResponse.RET_SUCCESSED) {
			ToastUtils.showShort(resp.getMsg());
		}
	}

}
