/*
 * Shows one score breakdown. setContentLayout pulls a SearchGrade from the intent extra "L" and
 * copies its total, score, ranking and five-entry list into fields, and bindViews looks up the pie
 * chart, the text views and five row layouts. initData writes the numbers into the views and feeds
 * the same five list values to the pie chart. Each of the five rows is a click target that tells
 * the chart which slice index to single out, so the list text, the chart data and the row
 * listeners all share the index order 0 to 4.
 */
package com.sytevio.nurseexam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytevio.kouqiangzl.R;
import com.sytevio.nurseexam.adpter.RankAdapter;
import com.sytevio.nurseexam.base.BaseActivity;
import com.sytevio.nurseexam.sdk.models.SearchGrade;
import com.sytevio.nurseexam.utils.PieChartView;

public class RankActivity extends BaseActivity implements View.OnClickListener{
	private PieChartView pieChart;
	
	private TextView  totalNumText,  thisScoreText, rankText,listNum1Text, listNum2Text,listNum3Text,listNum4Text,listNum5Text;
	int num=0;
	int score=0;
	int ranking=0;
	/**
	 * Filled once from SearchGrade.getList() and never changed afterwards; only indexes 0 to 4 are
	 * read.
	 */
	int[] scores;
	private LinearLayout linear1;
	private LinearLayout linear2;
	private LinearLayout linear3;
	private LinearLayout linear4;
	private LinearLayout linear5;
	private SearchGrade grade;
	
	@Override
	protected void setContentLayout() {
		setContentView(R.layout.rank_activity);
		Intent intent=getIntent();
		int index=intent.getIntExtra("i", 1);
		
		// The extra "L" must be present and getList() must hold at least five entries, because
		// initData reads indexes 0 to 4 without checks.
		grade=(SearchGrade) intent.getSerializableExtra("L");
		scores=grade.getList();
		num=grade.getNum();
		score=grade.getScore();
		ranking=grade.getRanking();
		
	}

	/**
	 * Relies on bindViews having found the views and setContentLayout having read the grade;
	 * otherwise pieChart and the text fields are null here.
	 */
	@Override
	protected void initData(Bundle savedInstanceState) {
		RankAdapter imgAdapter=new RankAdapter(this);
		pieChart.setDataCount(5);
		// One colour per slice, in the same index order as the values passed to setData below and
		// matching setDataCount(5).
		int[] col=new int[]{getResources().getColor(R.color.cyan),getResources().getColor(R.color.green),getResources().getColor(R.color.orgame),getResources().getColor(R.color.syellow),getResources().getColor(R.color.zi)};
		pieChart.setColor(col);
		totalNumText.setText(num+"");
		thisScoreText.setText(score+"");
		rankText.setText(ranking+"");
		listNum1Text.setText(scores[0]+"");
		listNum2Text.setText(scores[1]+"");
		listNum3Text.setText(scores[2]+"");
		listNum4Text.setText(scores[3]+"");
		listNum5Text.setText(scores[4]+"");
		// The int counts are widened to float for the chart; entry i here is the same number shown
		// in listNum(i+1)Text.
		float[] values=new float[]{scores[0],scores[1],scores[2],scores[3],scores[4]};
		pieChart.setData(values);
		linear1.setOnClickListener(this);
		linear2.setOnClickListener(this);
		linear3.setOnClickListener(this);
		linear4.setOnClickListener(this);
		linear5.setOnClickListener(this);
	}
	@Override
	protected void bindViews() {
		pieChart=(PieChartView) findViewById(R.id.pie);
		totalNumText=(TextView) findViewById(R.id.total_num);
		thisScoreText=(TextView) findViewById(R.id.this_score);
		rankText=(TextView) findViewById(R.id.paiming);
		listNum1Text=(TextView) findViewById(R.id.listnum1);
		listNum2Text=(TextView) findViewById(R.id.listnum2);
		listNum3Text=(TextView) findViewById(R.id.listnum3);
		listNum4Text=(TextView) findViewById(R.id.listnum4);
		listNum5Text=(TextView) findViewById(R.id.listnum5);
		linear1=(LinearLayout) findViewById(R.id.linear1);
		linear2=(LinearLayout) findViewById(R.id.linear2);
		linear3=(LinearLayout) findViewById(R.id.linear3);
		linear4=(LinearLayout) findViewById(R.id.linear4);
		linear5=(LinearLayout) findViewById(R.id.linear5);
	}

	@Override
	public void onClick(View v) {
		// Row linearN maps to slice index N-1: tapping linear3 calls setSpecial(2), the slice
		// built from scores[2]. Any other id does nothing.
		switch (v.getId()) {
		case R.id.linear1:
			pieChart.setSpecial(0);
			break;
		case R.id.linear2:
			pieChart.setSpecial(1);
			break;
		case R.id.linear3:
			pieChart.setSpecial(2);
			break;
		case R.id.linear4:
			pieChart.setSpecial(3);
			break;
		case R.id.linear5:
			pieChart.setSpecial(4);
			break;
		default:
			break;
		}
		
	}



}
