package com.sytevio.nurseexam.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

/**
 * No layout: opens the system image picker and hands the picked image's Uri back to the caller
 * as data.getData() with RESULT_OK. A cancelled pick returns RESULT_CANCELED.
 */
public class ChoosePicActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// After a re-creation the picker is already open, so it is not started twice.
		if (savedInstanceState == null) {
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
			try {
				startActivityForResult(intent, 0);
			} catch (ActivityNotFoundException e) {
				setResult(RESULT_CANCELED);
				finish();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && data != null && data.getData() != null) {
			setResult(RESULT_OK, new Intent().setData(data.getData()));
		} else {
			setResult(RESULT_CANCELED);
		}
		finish();
	}
}
