/*
 * Runs a timed practice session over a question list that the caller passes as a serializable
 * intent extra. A ViewPager shows one question per page, and the bottom buttons open the submit
 * dialog, toggle the answer layout, toggle a question's favourite flag in the database, and pause
 * or restart the CountdownTimer. The timer reports to timerHandler, and its elapsed seconds are
 * written to shared preferences on pause. onCreate must read the extras before initData runs,
 * because initData resets and pages through that list.
 */
package com.sytevio.nurseexam.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.sytevio.kouqiangzl.R;
import com.sytevio.nurseexam.adpter.ExePositionCallback;
import com.sytevio.nurseexam.adpter.SimplePositionCallback;
import com.sytevio.nurseexam.adpter.SimpleViewPagerAdapter;
import com.sytevio.nurseexam.base.BaseActivity;
import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;
import com.sytevio.nurseexam.utils.CountdownTimer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 做题
 * 
 */
public class SimpleExerciseActivity extends BaseActivity implements
		ViewPager.OnPageChangeListener, View.OnClickListener, SimplePositionCallback,
		ExePositionCallback {

	/**
	 * Required extra holding the serializable question list; onCreate throws if it is missing.
	 */
	public static String PARAM_EXERCISE_ID = "T";

	/**
	 * Optional extra for the starting page; it defaults to 0.
	 */
	public static String PARAM_POSITION = "P";

	private ViewPager viewPager;

	private RadioButton practiseButton;
	private RadioButton lookAnswerButton;
	private RadioButton favorButton;
	private RadioButton setButton;
	RadioButton noteButton;
	ImageView startButton;
	ImageView stopButton;
	TextView minTimeView;

	private CountdownTimer timer;

	@Override
	protected void setContentLayout() {
		setContentView(R.layout.exercise_pageractivity);
	}

	public void showCommitDialog(int rightnum) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.item_dialog_commit, null);
		TextView past = (TextView) view.findViewById(R.id.past);
		TextView score = (TextView) view.findViewById(R.id.score);
		TextView percentage = (TextView) view.findViewById(R.id.percentage);
		TextView right = (TextView) view.findViewById(R.id.right);
		TextView time = (TextView) view.findViewById(R.id.time);
		ImageView buhege = (ImageView) view.findViewById(R.id.fenshu_buhege);
		ImageView hege = (ImageView) view.findViewById(R.id.fenshu_hege);
		String times = minTimeView.getText().toString();

		DecimalFormat df = new DecimalFormat("###.0");
		// With 7 right out of 10 this gives 70.0, and the format shows it as "70.0"; a value below
		// 1 shows with no leading digit, so 0.5 becomes ".5".
		float percent = (float) rightnum / questions.size() * 100;

		// Integer division sets the pass mark: 50 questions need 30, and 7 questions need 21 / 5 =
		// 4.
		if (rightnum >= questions.size() * 3 / 5) {
			past.setText("合格 ! ");
			hege.setVisibility(View.VISIBLE);
			buhege.setVisibility(View.GONE);
		} else {
			past.setText("不合格 ! ");
			hege.setVisibility(View.GONE);
			buhege.setVisibility(View.VISIBLE);
		}

		score.setText(rightnum + "");
		right.setText(rightnum + "");
		time.setText(times + "");
		System.out.println("percentage------>" + percent);
		percentage.setText("(" + df.format(percent) + "%)");

		// Resets the timer to zero before the dialog closes the session.
		timer.setTime(0);		
		builder.setView(view);
		builder.setPositiveButton("确定", new ExitActivityListener(this));
		builder.create().show();
	}

	public static void saveIntPreference(Context context, String key, int value) {
		SharedPreferences settings = context.getSharedPreferences(
				"SHARED_PREFERENCE_MAIN", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	// 计时器消息处理
	Handler timerHandler = new ExerciseTimerHandler(this);

	/**
	 * Pads seconds and minutes to two digits and never wraps minutes into hours, so 125 gives
	 * "02:05" and 3725 gives "62:05".
	 */
	final String formatTime(int seconds) {
		String ss = seconds % 60 < 10 ? "0" + (seconds % 60) : (seconds % 60)
				+ "";
		String mm = seconds / 60 < 10 ? "0" + (seconds / 60) : (seconds / 60)
				+ "";
		return mm + ":" + ss;
	}

	/**
	 * Stores the timer's current value and then stops it; the stored value is not read back in
	 * this class.
	 */
	final void saveElapsedTime() {
		SimpleExerciseActivity.saveIntPreference(getApplicationContext(),
				"SHARED_PREFERENCE_TIME", timer.getTime());
		timer.setRunning(false);
	}

	private void startTimer() {
		// A new timer starting at 0 is created on every start, so restarting after a pause counts
		// from zero again.
		timer = new CountdownTimer(timerHandler);
		timer.setTime(0);
		timer.start();
	}

	private int unansweredCount;

	@Override
	protected void initData(Bundle savedInstanceState) {
		practiseButton.setOnClickListener(this);
		lookAnswerButton.setOnClickListener(this);
		favorButton.setOnClickListener(this);
		startButton.setOnClickListener(this);
		stopButton.setOnClickListener(this);
		noteButton.setOnClickListener(new ExerciseToggleClickListener(this));

		// Clears each question's chosen answer and done flag so every session starts with nothing
		// answered.
		for (int i = 0; i < questions.size(); i++) {
			questions.get(i).setManswer("");
			questions.get(i).setDoflag(0);
		}

		pagerAdapter = new SimpleViewPagerAdapter(this, this);
		pagerAdapter.addAll(questions);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(this);

		viewPager.setCurrentItem(startPosition);
		// Called by hand so the favourite button and the counter are set for the first page even
		// when setCurrentItem fires no page change.
		onPageSelected(startPosition);
	}

	@Override
	protected void bindViews() {
		practiseButton = (RadioButton) findViewById(R.id.practise);

		 lookAnswerButton = (RadioButton) findViewById(R.id.Lookanswer);
		 favorButton = (RadioButton) findViewById(R.id.favor_rb);
		 noteButton = (RadioButton) findViewById(R.id.note_rb);
		setButton = (RadioButton) findViewById(R.id.set_rb);

		viewPager = (ViewPager) findViewById(R.id.view_pager);
		startButton = (ImageView) findViewById(R.id.btnStartPaunse);
		stopButton = (ImageView) findViewById(R.id.btnStopPaunse);
		minTimeView = (TextView) findViewById(R.id.minTime);
	}

	Intent resultIntent = new Intent();

	/**
	 * Reads the current flag by title_id and writes the opposite value through a fresh record that
	 * sets only that flag.
	 */
	public void toggleFavorite(int id) {
		List<DataBaseTestDB> question = DataDBHelp
				.searchByTAllData(this, DataBaseTestDB.class, "title_id", id);
		if (question.get(0).getIsfavoriteflag() == 1) {
			DataBaseTestDB dateBaseTestDB = new DataBaseTestDB();
			dateBaseTestDB.setIsfavoriteflag(0);
			DataDBHelp.updateByTAllData(this, dateBaseTestDB, "title_id", id);
		} else {
			DataBaseTestDB dateBaseTestDB = new DataBaseTestDB();
			dateBaseTestDB.setIsfavoriteflag(1);
			DataDBHelp.updateByTAllData(this, dateBaseTestDB, "title_id", id);
		}
	}

	int currentPosition = 0;

	SimpleViewPagerAdapter pagerAdapter;

	private int lookAnswerState = 0;// 查看答案状态标记, 0-初始状态 1-显示

	private int favorState = 0;// 收藏状态标记, 0-初始状态 1-收藏

	private int pageIndex = 0;// 当前位置

	public void showPaperDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		LayoutInflater inflater = LayoutInflater.from(this);
		View viewInput = inflater.inflate(R.layout.item_dialog_paper, null);
		TextView unanswered = (TextView) viewInput.findViewById(R.id.unanswered);
		int answered = 0;
		// Counts questions whose done flag is 1 and adds each one to doneQuestions; the dialog
		// shows how many remain unanswered.
		for (int i = 0; i < questions.size(); i++) {
			if (questions.get(i).getDoflag() == 1) {
				answered++;
				doneQuestions.add(questions.get(i));
			}
			unansweredCount = questions.size() - answered;
			answeredCount = answered;
		}
		unanswered.setText(unansweredCount + "");

		builder.setView(viewInput);
		builder.setPositiveButton("确定", new ExerciseResetConfirmListener(this));
		builder.setNegativeButton("取消", new CancelDialogListener(this));

		builder.create().show();
	}

	private int answeredCount = 0;

	List<DataBaseTestDB> doneQuestions = new ArrayList<>();

	@Override
	public void onPositionSelected(int position) {
		// Callback positions are one behind pager pages, so callback position 0 shows page 1.
		viewPager.setCurrentItem(position + 1);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		String mysure = DataDBHelp
				.searchByTAllData(this, DataBaseTestDB.class, "title_id",
						pagerAdapter.selectItem(position)).get(0).getManswer();
		mysure.equals("A");
		// The favourite flag is read from the database rather than from the in-memory list, so
		// changes from toggleFavorite show up.
		int followboolean = DataDBHelp
				.searchByTAllData(this, DataBaseTestDB.class, "title_id",
						pagerAdapter.selectItem(position)).get(0)
				.getIsfavoriteflag();
		if (followboolean == 1) {
			favorButton.setChecked(true);
			favorState = 1;
		} else {
			favorButton.setChecked(false);
			favorState = 0;
		}

		// Arithmetic runs before the string joins, so page index 0 of 20 questions shows "1/20".
		setButton.setText(position + 1 + "/" + questions.size());
		pageIndex = position;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.practise:// 交卷
			
			
			showPaperDialog();
			break;
		case R.id.Lookanswer:// 查看解析
			if (lookAnswerState == 0) {// 显示解析
				pagerAdapter.showAnswerLayout();
				lookAnswerState = 1;
			} else {// 隐藏解析
				pagerAdapter.hideAnswerLayout();
				lookAnswerButton.setChecked(false);
				lookAnswerState = 0;
			}
			break;
		// Both branches flip the stored flag; the local state tracks which way it went, and only
		// the unfavourite branch clears the button.
		case R.id.favor_rb:// 收藏
			if (favorState == 0) {
				toggleFavorite(pagerAdapter.selectItem(pageIndex));
				favorState = 1;
			} else {
				favorButton.setChecked(false);
				toggleFavorite(pagerAdapter.selectItem(pageIndex));
				favorState = 0;
			}
			break;
		// Pausing works only while the timer runs; it swaps to the resume button and saves the
		// elapsed time.
		case R.id.btnStartPaunse:
			if (timer != null && timer.isRunning()) {
				startButton.setVisibility(View.GONE);
				stopButton.setVisibility(View.VISIBLE);
				saveElapsedTime();
			}
			break;
		case R.id.btnStopPaunse:
			// Resuming swaps the buttons back and starts a new timer from zero.
			startButton.setVisibility(View.VISIBLE);
			stopButton.setVisibility(View.GONE);
			startTimer();
			break;
		}
	}

	private int startPosition = 0;// 开始回答问题位置

	private List<DataBaseTestDB> questions;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Intent intent = getIntent();

		if (!intent.hasExtra(PARAM_EXERCISE_ID)) {
			throw new IllegalArgumentException("必须传入PARAM_EXERCISE_ID参数");
		}
		startPosition = intent.getIntExtra(PARAM_POSITION, 0);
		// The extra must hold a List of DataBaseTestDB; any other serializable type fails later
		// when elements are used.
		questions = (List<DataBaseTestDB>) intent
				.getSerializableExtra(PARAM_EXERCISE_ID);
		// Extras are read first so questions and startPosition are set before any base-class setup
		// that initData relies on.
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Saves the elapsed time when leaving the screen. onResume then starts a fresh timer unless
		// the user paused.
		if (timer != null && timer.isRunning()) {
			saveElapsedTime();
		}
		pagerAdapter.clear();
		// Refills the pager with the in-memory list, which keeps the answers made so far.
		pagerAdapter.addAll(questions);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 用户按了暂停时不计时，由继续按钮重新开始
		if (timer == null || (!timer.isRunning()) && stopButton.getVisibility() != View.VISIBLE) {
			startTimer();
		}
	}
}
