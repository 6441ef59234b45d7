/*
 * Stateless, so one instance can serve any number of dialog buttons.
 */
package com.sytevio.nurseexam.utils;

import android.content.DialogInterface;

/**
 * “确定”按钮监听，不做任何事；the dialog closes by itself.
 */
public class OkClickListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
