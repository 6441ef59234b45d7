/*
 * Runs a timed exam over one question set, loaded from the local database by classify id or, when
 * that id is null, by test id, and shown page by page in a ViewPager through ExeViewPagerAdapter.
 * A CountdownTimer fed by timerHandler tracks elapsed time. Leaving the screen or tapping pause
 * stores the elapsed time and current page in an EmulateTest row keyed by the same id. Resuming
 * reads that row back into a fresh timer. The submit button counts answered questions in a dialog,
 * and showResultDialog and saveRank grade and record a score.
 */
package com.sytevio.nurseexam.activity;

import android.app.AlertDialog;
import android.content.Intent;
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
import com.sytevio.nurseexam.adpter.ExeViewPagerAdapter;
import com.sytevio.nurseexam.base.BaseActivity;
import com.sytevio.nurseexam.sdk.api.ExamApiClient;
import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;
import com.sytevio.nurseexam.sdk.models.db.EmulateTest;
import com.sytevio.nurseexam.sdk.models.db.RankDB;
import com.sytevio.nurseexam.utils.CountdownTimer;
import com.sytevio.nurseexam.utils.ToastUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One instance serves as pager listener, click listener and the adapter's position callback, so it
 * is passed to all three.
 */
public class ExerciseActivity extends BaseActivity implements
        ViewPager.OnPageChangeListener, View.OnClickListener, ExePositionCallback {

    private ViewPager pager;
    ExeViewPagerAdapter adapter;
    List<DataBaseTestDB> questions;
    Intent resultIntent = new Intent();
    int selectedIndex = 0;

    TextView minTimeView;
    private RadioButton practiseButton;
    private RadioButton lookAnswerButton;
    private RadioButton favorButton;
    RadioButton noteButton;
    private RadioButton setButton;
    ImageView startPauseButton;
    ImageView stopPauseButton;

    /**
     * Intent extra keys. EXTRA_EXERCISE_ID must be present, or onCreate throws, even when its
     * value is null; a null value selects the test-id path.
     */
    public static String EXTRA_TYPE = "T";
    public static String EXTRA_POSITION = "P";
    public static String EXTRA_EXERCISE_ID = "D";
    public static String EXTRA_TEST_ID = "i";
    /**
     * A start mode of 1 makes resumeExercise open at EXTRA_POSITION instead of the saved page.
     */
    public static String EXTRA_START_MODE = "F";

    /**
     * lookAnswerState and favorState are 1 when the answers show or the favorite box is checked.
     * They are tracked by hand because tapping a checked RadioButton does not uncheck it.
     */
    private int lookAnswerState = 0;
    private int favorState = 0;
    private int correctCount = 0;
    /**
     * Index of the page on screen. It is set by onPageSelected and read when saving progress and
     * toggling favorites.
     */
    private int currentPosition = 0;
    /**
     * When null, questions are chosen by testId. Otherwise this is both the question filter and
     * the key of the saved progress row.
     */
    public String classifyId;
    public int testId;
    private int startMode;
    /**
     * Replaced by each resumeExercise call and null until the first one, which is why callers
     * check it for null.
     */
    private CountdownTimer timer;

    List<DataBaseTestDB> testList = new ArrayList<>();
    /**
     * Answered questions of this set, cleared and rebuilt on every showUnfinishedDialog call.
     */
    List<DataBaseTestDB> doneList = new ArrayList<>();
    private int startIndex = 0;


    /**
     * Handed to every new CountdownTimer and holds a reference to this activity.
     */
    Handler timerHandler =  new ExerciseHandler(this);

    /**
     * Stores the elapsed time and current page for this set, then stops the timer. The row key is
     * classifyId, or testId as text when classifyId is null. An empty table gets a new row.
     * Otherwise rows matching the key are updated, and a null search result adds a row instead.
     */
    private void saveProgress() {
        EmulateTest emulateTest = new EmulateTest();

        if(classifyId == null){
            emulateTest.setTestId(testId+"");
        }else {
            emulateTest.setTestId(classifyId);
        }
        emulateTest.setElapse(timer.getElapse());
        emulateTest.setFragenummer(currentPosition);

        if(DataDBHelp.isEmptyForTable(this,EmulateTest.class)){
            DataDBHelp.addNumTime(this,emulateTest);
        }else{
            if (classifyId == null) {
                List<EmulateTest> emulateTests = DataDBHelp.searchByTAllData(this,EmulateTest.class,"testId",testId);
                if(emulateTests != null){
                    DataDBHelp.updateByTAllData(this,emulateTest,"testId",testId+"");
                }else{
                    DataDBHelp.addNumTime(this,emulateTest);
                }
            } else {
                List<EmulateTest> emulateTests = DataDBHelp.searchByTAllData(this,EmulateTest.class,"testId",classifyId);
                if(emulateTests != null){
                    DataDBHelp.updateByTAllData(this,emulateTest,"testId",classifyId);
                }else{
                    DataDBHelp.addNumTime(this,emulateTest);
                }
            }
        }
        // 暂停计时器
        timer.setRunning(false);

    }


    /**
     * Formats a second count as mm:ss and zero-pads each part below 10. For 125, 125 % 60 = 5
     * gives "05" and 125 / 60 = 2 gives "02", so the result is "02:05". Minutes are not capped, so
     * 6000 gives "100:00".
     */
    final String formatTime(int second) {

        String second0;
        String minute0;
        second0 = second % 60 < 10 ? "0" + second % 60 : second % 60 + "";
        minute0 = second / 60 < 10 ? "0" + second / 60 : second / 60 + "";
        return String.valueOf(minute0) + ":" + second0;
    }

    /**
     * Removes the saved rows for this set using the same key rule as saveProgress, then stops the
     * timer. A later resumeExercise then has no saved row for this set to restore.
     */
    final void deleteProgress() {
        if (classifyId == null) {
            DataDBHelp.deletByWhere(this,EmulateTest.class,"testId",testId);
        } else {
            DataDBHelp.deletByWhere(this,EmulateTest.class,"testId",classifyId);
        }

        // 暂停计时器
        timer.setRunning(false);


    }

    /**
     * Reads the first saved row for this set into a restore page and elapsed time; both stay 0
     * when the table is empty or the search returns null. With startMode 1 the pager goes to
     * startIndex and ignores the saved page, but the saved elapsed time is still restored. A new
     * CountdownTimer replaces any previous one and starts from that elapsed time.
     */
    private void resumeExercise() {

        int restorePosition = 0;
        int restoreElapse = 0;
        if(!DataDBHelp.isEmptyForTable(this,EmulateTest.class)){
            List<EmulateTest> datas = new ArrayList<>();
            if (classifyId == null) {
                datas = DataDBHelp.searchByTAllData(this,EmulateTest.class,"testId",testId+ "");
            } else {
                datas = DataDBHelp.searchByTAllData(this,EmulateTest.class,"testId",classifyId);
            }
            if(datas != null){
                restorePosition = datas.get(0).getFragenummer();
                restoreElapse = datas.get(0).getElapse();
            }
        }
        if (startMode == 1) {
            pager.setCurrentItem(startIndex);
        } else {
            pager.setCurrentItem(restorePosition);
        }

        timer = new CountdownTimer(timerHandler);
        timer.setElapse(restoreElapse);
        timer.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 存储做题信息
        if (timer != null && timer.isRunning()) {
            // Only a running timer is saved. After the pause button the timer is already stopped
            // and its progress already stored.
            saveProgress();
        }


    }


    /**
     * Counts the questions flagged doflag 1 that belong to this set, matching t_id in test mode or
     * mclassify_id otherwise, and collects them in doneList. The dialog shows the remaining count:
     * 50 questions with 12 done shows 38. Confirm goes to ExerciseSubmitListener and cancel to
     * UnfinishedCancelListener.
     */
    public void showUnfinishedDialog(int pos_id) {
        doneList.clear();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.item_dialog_paper, null);
        TextView awnumber_tv = (TextView) view.findViewById(R.id.awnumber_tv);
        Integer donumber = 0;
        Integer awnumber_int = 0;
        List<DataBaseTestDB> donumber_questions = DataDBHelp.searchByTAllData(this,DataBaseTestDB.class,"doflag",1);
        if (classifyId == null) {
            // t_id is compared as text, so testId is converted once before the loop.
            String t_id_str = String.valueOf(testId);
            for(int i=0; i< donumber_questions.size();i++){
                if(donumber_questions.get(i).getT_id().equals(t_id_str)){
                    donumber++;
                    doneList.add(donumber_questions.get(i));
                }
            }
        } else{
            for(int i=0; i< donumber_questions.size();i++){
                if(donumber_questions.get(i).getMclassify_id().equals(classifyId)){
                    donumber++;
                    doneList.add(donumber_questions.get(i));
                }
            }
        }

        awnumber_int = questions.size() - donumber;
        awnumber_tv.setText(awnumber_int+"");

        builder.setView(view);
        builder.setPositiveButton("确定", new ExerciseSubmitListener(this));
        builder.setNegativeButton("取消", new UnfinishedCancelListener(this));
        builder.create().show();
    }

    /**
     * Grades against integer-divided thresholds of the question count. For 50 questions, 40 or
     * more correct is excellent, 30 to 39 passes and fewer fails. With 7 questions the cut-offs
     * are 28/5 = 5 and 21/5 = 4. Each grade shows one icon and one of three text pairs and hides
     * the rest.
     */
    public void showResultDialog(int correctCount, int score) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.item_dialog_commit, null);

        TextView past_or_not = (TextView) view.findViewById(R.id.past);
        TextView scornumber_tv = (TextView) view.findViewById(R.id.score);
        TextView percentage_tv = (TextView) view.findViewById(R.id.percentage);
        TextView right_tv = (TextView) view.findViewById(R.id.right);
        TextView time_tv = (TextView) view.findViewById(R.id.time);
        ImageView fenshu_buhege = (ImageView) view.findViewById(R.id.fenshu_buhege);
        ImageView fenshu_hege = (ImageView) view.findViewById(R.id.fenshu_hege);
        ImageView fenshu_zhongdeng = (ImageView) view.findViewById(R.id.fenshu_zhongdeng);
        TextView end_content = (TextView) view.findViewById(R.id.end_content);
        TextView come_on_tv = (TextView) view.findViewById(R.id.come_on);
        TextView end_content2 = (TextView) view.findViewById(R.id.end_content2);
        TextView come_on_tv2 = (TextView) view.findViewById(R.id.come_on2);
        TextView end_content3 = (TextView) view.findViewById(R.id.end_content3);
        TextView come_on_tv3 = (TextView) view.findViewById(R.id.come_on3);

        // The time shown is whatever minTimeView holds at the moment the dialog opens.
        String time_str = minTimeView.getText().toString();
        DecimalFormat df = new DecimalFormat("###.00");
        // The cast to float happens before division, so 40 of 50 gives 80.0 rather than 0, shown
        // as "(80.00%)".
        float percentage = (float) correctCount / questions.size() * 100;
        if (correctCount >= questions.size() * 4 / 5) {
            past_or_not.setText("优秀 ！");
            fenshu_hege.setVisibility(View.VISIBLE);
            fenshu_buhege.setVisibility(View.GONE);
            fenshu_zhongdeng.setVisibility(View.GONE);
            end_content2.setVisibility(View.VISIBLE);
            come_on_tv2.setVisibility(View.VISIBLE);
            end_content.setVisibility(View.GONE);
            come_on_tv.setVisibility(View.GONE);
            end_content3.setVisibility(View.GONE);
            come_on_tv3.setVisibility(View.GONE);

        } else if (correctCount >= questions.size() * 3 / 5) {
            past_or_not.setText("合格 ! ");
            fenshu_zhongdeng.setVisibility(View.VISIBLE);
            fenshu_hege.setVisibility(View.GONE);
            fenshu_buhege.setVisibility(View.GONE);

            end_content2.setVisibility(View.GONE);
            come_on_tv2.setVisibility(View.GONE);
            end_content.setVisibility(View.GONE);
            come_on_tv.setVisibility(View.GONE);
            end_content3.setVisibility(View.VISIBLE);
            come_on_tv3.setVisibility(View.VISIBLE);
        } else {
            past_or_not.setText("不合格 ! ");
            fenshu_hege.setVisibility(View.GONE);
            fenshu_zhongdeng.setVisibility(View.GONE);
            fenshu_buhege.setVisibility(View.VISIBLE);
            end_content.setVisibility(View.VISIBLE);
            come_on_tv.setVisibility(View.VISIBLE);
            end_content2.setVisibility(View.GONE);
            come_on_tv2.setVisibility(View.GONE);
            end_content3.setVisibility(View.GONE);
            come_on_tv3.setVisibility(View.GONE);

        }

        scornumber_tv.setText(score+"");
        right_tv.setText(correctCount+"");
        time_tv.setText(time_str+"");
        System.out.println("percentage------>"+percentage);
        percentage_tv.setText("("+df.format(percentage)+"%)");

        builder.setView(view);
        builder.setPositiveButton("确定", new ResultConfirmListener(this));
        builder.create().show();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    /**
     * Wires the buttons, then loads this set's questions and hands them to the adapter. It relies
     * on the views from bindViews and on the ids onCreate stored. The note button gets its own
     * ExercisePauseToggleListener instead of this activity's onClick.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        practiseButton.setOnClickListener(this);
        lookAnswerButton.setOnClickListener(this);
        favorButton.setOnClickListener(this);
        startPauseButton.setOnClickListener(this);
        stopPauseButton.setOnClickListener(this);
        noteButton.setOnClickListener(new ExercisePauseToggleListener(this));
        setButton.setOnClickListener(this);


        if (classifyId == null) {
           testList = DataDBHelp.searchByTAllData(this,DataBaseTestDB.class,"t_id",testId);
           // In test mode the search result is copied into a fresh list, so questions and testList
           // are separate list objects.
           questions = new ArrayList<>();
           for(int i = 0; i< testList.size();i++){
               questions.add(testList.get(i));
           }
        } else {
            questions = DataDBHelp.searchByTAllData(this,DataBaseTestDB.class,"mclassify_id",classifyId);
        }
        adapter = new ExeViewPagerAdapter(this,this);
        adapter.addQuestions(questions);
        pager.setAdapter(adapter);
        pager.setOnPageChangeListener(this);
        pager.setCurrentItem(startIndex);

        // Called directly so the counter and favorite box are set even when setCurrentItem fires
        // no page change, as when startIndex is already the current page 0.
        onPageSelected(startIndex);
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.exercise_pageractivity);
    }

    @Override
    protected void bindViews() {
        practiseButton = (RadioButton) findViewById(R.id.practise);
        lookAnswerButton = (RadioButton) findViewById(R.id.Lookanswer);
        favorButton = (RadioButton) findViewById(R.id.favor_rb);
        noteButton = (RadioButton) findViewById(R.id.note_rb);
        setButton = (RadioButton) findViewById(R.id.set_rb);
        pager = (ViewPager) findViewById(R.id.view_pager);
        startPauseButton = (ImageView) findViewById(R.id.btnStartPaunse);
        stopPauseButton = (ImageView) findViewById(R.id.btnStopPaunse);
        minTimeView = (TextView) findViewById(R.id.minTime);
    }


    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    /**
     * Builds a RankDB record dated today with the given score and testId. It updates the stored
     * rows for testId when the search returns a list. It then uploads the score through
     * ExamApiClient, with RankCallback receiving the reply.
     */
    public void saveRank(int correctCount2) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日");
        Date d1 = new Date();
        String date = df.format(d1);// 选择测试的时间
        final RankDB rankRecord = new RankDB();
        rankRecord.setDate(date);
        rankRecord.setScore(correctCount2);
        rankRecord.setT_id(testId);
        List<RankDB> ranking= DataDBHelp.searchByTAllData(this,RankDB.class,"t_id",testId);
        if (ranking != null) {
            DataDBHelp.updateByTAllData(this,rankRecord,"t_id",testId);
        }
        ExamApiClient.getInstance().uploadScore(this,testId, correctCount2,new RankCallback(this));

    }

    /**
     * Looks up the question row by the page's title id to sync the favorite box and favorState. It
     * shows a 1-based counter, such as "1/20" for index 0 of 20, and records the index for saving
     * and favoriting.
     */
    @Override
    public void onPageSelected(int index) {

        DataBaseTestDB titleIdDB = DataDBHelp.searchByTAllData(this, DataBaseTestDB.class, "title_id",
                Integer.valueOf(adapter.getTitleId(index))).get(0);
        if (titleIdDB.getIsfavoriteflag() == 1) {
            favorButton.setChecked(true);
            favorState = 1;
        } else {
            favorButton.setChecked(false);
            favorState = 0;
        }
        setButton.setText((index + 1) + "/" + questions.size());
        currentPosition = index;


    }

    /**
     * Reads the question's current favorite flag and writes the opposite. The update is a blank
     * DataBaseTestDB carrying only the new flag, applied to rows matching title_id.
     */
    public void toggleFavorite(int title_id) {

        DataBaseTestDB titleIdDB = DataDBHelp.searchByTAllData(this, DataBaseTestDB.class, "title_id", Integer.valueOf(title_id)).get(0);
        if (titleIdDB.getIsfavoriteflag() == 1) {
            DataBaseTestDB testDB = new DataBaseTestDB();
            testDB.setIsfavoriteflag(0);
            DataDBHelp.updateByTAllData(this,testDB,"title_id",title_id);
        } else {
            DataBaseTestDB testDB = new DataBaseTestDB();
            testDB.setIsfavoriteflag(1);
            DataDBHelp.updateByTAllData(this,testDB,"title_id",title_id);
        }
    }


    @Override
    public void onPositionSelected(int pos) {
        // Adapter callback that moves the pager one page past the reported position, so a report
        // of page 3 shows page 4.
        pager.setCurrentItem(pos+1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.favor_rb:

                if (favorState == 0) {
                    toggleFavorite(adapter.getTitleId(currentPosition));
                    favorState = 1;
                } else {
                    // A checked RadioButton stays checked when tapped, so it is unchecked by hand
                    // before the flag flips back.
                    favorButton.setChecked(false);
                    toggleFavorite(adapter.getTitleId(currentPosition));
                    favorState = 0;
                }
                break;
            case R.id.Lookanswer:
                if (lookAnswerState == 0) {
                    adapter.showAnswers();
                    lookAnswerState = 1;
                } else {
                    adapter.hideAnswers();
                    lookAnswerButton.setChecked(false);
                    lookAnswerState = 0;
                }
                break;
            case R.id.practise:

                // Searches answered questions across every set. Only a null result shows the
                // not-yet-answered toast; otherwise the submit dialog opens.
                List<DataBaseTestDB> donumber_questions = DataDBHelp.searchByTAllData(this,
                        DataBaseTestDB.class,"doflag",1);
                if(donumber_questions == null){
                   ToastUtils.showShort("还未做题");
                }else{
                    showUnfinishedDialog(adapter.getTitleId(currentPosition));
                }
                break;
            case R.id.btnStartPaunse:
                // Acts only on a running timer. It swaps to the continue icon, and saveProgress
                // both stores state and stops the timer.
                if(timer!= null && timer.isRunning()){
                    startPauseButton.setVisibility(View.GONE);
                    stopPauseButton.setVisibility(View.VISIBLE);
                    saveProgress();
                }
                break;
            case R.id.btnStopPaunse:
                startPauseButton.setVisibility(View.VISIBLE);
                stopPauseButton.setVisibility(View.GONE);
                // Continue reloads the saved row and starts a new timer from its elapsed time.
                resumeExercise();
                break;
            case R.id.set_rb:
                // Opens the answer sheet for this set and finishes this screen, so it is not left
                // behind the sheet.
                Intent intent = new Intent(ExerciseActivity.this, AnswerSheets.class);
                intent.putExtra(AnswerSheets.EXTRA_EXERCISE_ID, classifyId);
                intent.putExtra(AnswerSheets.EXTRA_TEST_ID, testId);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Missing position, test id and start mode extras default to 0.
        if (!intent.hasExtra(EXTRA_EXERCISE_ID)) {
            throw new IllegalArgumentException("必须传入PARAM_EXERCISE_ID");
        }
        startIndex = intent.getIntExtra(EXTRA_POSITION, 0);
        classifyId = intent.getStringExtra(EXTRA_EXERCISE_ID);
        testId = intent.getIntExtra(EXTRA_TEST_ID, 0);
        startMode = intent.getIntExtra(EXTRA_START_MODE, 0);
        // The extras are stored in fields before super.onCreate because initData reads classifyId,
        // testId and startIndex.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 计时器不运行，且用户没有按暂停（暂停时由继续按钮恢复）
        if(timer == null || !timer.isRunning() && stopPauseButton.getVisibility() != View.VISIBLE){
            // && binds tighter than ||, so a null timer always resumes. A stopped timer resumes
            // only while the continue icon is hidden, as after onPause.
            resumeExercise();
        }

    }
}
