/*
 * Shows the item_dialog_pay layout in a Dialog styled by the theme passed to the constructor, with
 * the content set once in onCreate.
 */
package com.sytevio.nurseexam.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.sytevio.kouqiangzl.R;

public class PayDialog extends Dialog{
	
	Context context;
	public  PayDialog(Context context,int theme ) {
		super(context, theme);
		this.context = context;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.item_dialog_pay);
	}

}
