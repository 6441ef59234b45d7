// Stand-in for the payment SDK's order confirmation screen (the billing service is not available
// here). It shows the order and answers every payment attempt as not completed.
package com.alipay.sdk.pay.demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 订单确认页。Reads the order from the extras a (title), b (description), c (float price) and
 * d (order number). Paying never succeeds, so nothing is unlocked.
 */
public class Confirmpay extends Activity implements View.OnClickListener {

	/** 商品名称 */
	public static final String a = "a";
	/** 商品描述 */
	public static final String b = "b";
	/** 价格 (float) */
	public static final String c = "c";
	/** 订单号 */
	public static final String d = "d";

	private TextView resultText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();

		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		int padding = (int) (16 * getResources().getDisplayMetrics().density);
		layout.setPadding(padding, padding, padding, padding);

		addText(layout, "商品：" + intent.getStringExtra(a));
		addText(layout, "描述：" + intent.getStringExtra(b));
		addText(layout, "价格：" + intent.getFloatExtra(c, 0f) + "元");
		addText(layout, "订单号：" + intent.getStringExtra(d));

		Button payButton = new Button(this);
		payButton.setText("确认支付");
		payButton.setOnClickListener(this);
		layout.addView(payButton);

		resultText = addText(layout, "");
		setContentView(layout);
	}

	private TextView addText(LinearLayout layout, String text) {
		TextView view = new TextView(this);
		view.setText(text);
		layout.addView(view);
		return view;
	}

	/**
	 * 支付按钮：the stand-in cannot take payments, so it only reports that none was made.
	 */
	@Override
	public void onClick(View v) {
		resultText.setText("支付未完成");
	}
}
