/*
 * Shows one question set for untimed practice in a ViewPager through ExercisePracAdapter. The set
 * is loaded by classify id or, when that is null, by test id, and the screen closes with a toast
 * when the set is empty. Previous and next buttons step the pager within bounds, the note button
 * toggles the adapter's notes, and the favorite button flips the stored flag of the current
 * question. onPageSelected keeps the counter, favorite box and currentPosition in step with the
 * page.
 */
package com.sytevio.nurseexam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import com.sytevio.kouqiangzl.R;
import com.sytevio.nurseexam.adpter.ExercisePracAdapter;
import com.sytevio.nurseexam.base.BaseActivity;
import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;
import com.sytevio.nurseexam.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ExercisePracActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private RadioButton noteButton;
    private RadioButton frontButton;
    private RadioButton setButton;
    private RadioButton favorButton;
    private RadioButton nextButton;
    private ViewPager pager;

    private List<DataBaseTestDB> questions;
    private ExercisePracAdapter adapter;
    /**
     * 1 when notes show or the favorite box is checked. Tracked by hand because a RadioButton does
     * not uncheck on a second tap.
     */
    private int noteState = 0;
    private int favorState = 0;
    /**
     * Starts at 0, so practice opens on the first question.
     */
    private int currentPosition = 0;

    List<DataBaseTestDB> testList = new ArrayList<>();


    /**
     * Takes a page index rather than a title id and converts it through the adapter. It then
     * writes the opposite of the stored favorite flag for that title_id.
     */
    public void toggleFavorite(int position) {
        int titleId = adapter.getTitleId(position);
        DataBaseTestDB titleIdDB = DataDBHelp.searchByTAllData(this ,DataBaseTestDB.class,"title_id",Integer.valueOf(titleId)).get(0);
        if (titleIdDB.getIsfavoriteflag() == 1) {
            DataBaseTestDB testDB = new DataBaseTestDB();
            testDB.setIsfavoriteflag(0);
            DataDBHelp.updateByTAllData(this,testDB,"title_id",titleId);
        } else {
            DataBaseTestDB testDB = new DataBaseTestDB();
            testDB.setIsfavoriteflag(1);
            DataDBHelp.updateByTAllData(this,testDB,"title_id",titleId);
        }
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.exercise_prac);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        noteButton.setOnClickListener(this);
        frontButton.setOnClickListener(this);
        setButton.setOnClickListener(this);
        favorButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        if (classifyId == null) {
            testList = DataDBHelp.searchByTAllData(this,DataBaseTestDB.class,"t_id",testId);
            questions = new ArrayList<>();
            // The null check lets a missing search result fall through to the empty-set check
            // below instead of failing in the loop.
            for(int i = 0; testList != null && i< testList.size();i++){
                questions.add(testList.get(i));
            }
        } else {
            questions = DataDBHelp.searchByTAllData(this,DataBaseTestDB.class,"mclassify_id",classifyId);
        }
        // 没有试题（例如免费试题还没有下载下来）时提示并关闭，不打开空的练习
        if (questions == null || questions.isEmpty()) {
            ToastUtils.showShort("暂无试题");
            finish();
            return;
        }

        adapter = new ExercisePracAdapter(this, questions);
        pager.setAdapter(adapter);
        pager.setCurrentItem(currentPosition);
        pager.setOnPageChangeListener(this);

        // Called directly because setCurrentItem(0) on a fresh pager fires no page change, and the
        // listener is attached only after that call.
        onPageSelected(currentPosition);
    }

    @Override
    protected void bindViews() {
        noteButton = (RadioButton) findViewById(R.id.note_rb);
        frontButton = (RadioButton) findViewById(R.id.front_rb);
        setButton = (RadioButton) findViewById(R.id.set_rb);
        favorButton = (RadioButton) findViewById(R.id.favor_rb);
        nextButton = (RadioButton) findViewById(R.id.next_rb);
        pager = (ViewPager) findViewById(R.id.pager);
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {
    }

    @Override
    public void onPageSelected(int currentIndex) {
        currentPosition = currentIndex;
        setButton.setText((currentIndex+1) + "/" + questions.size());

        DataBaseTestDB titleIdDB = DataDBHelp.searchByTAllData(this,DataBaseTestDB.class,"title_id",Integer.valueOf(adapter.getTitleId(currentIndex))).get(0);
        if (titleIdDB.getIsfavoriteflag() == 1) {
            favorButton.setChecked(true);
            favorState = 1;
        } else {
            favorButton.setChecked(false);
            favorState = 0;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * EXTRA_EXERCISE_ID must be present or onCreate throws, but its value may be null, which
     * selects the test-id path.
     */
    public static String EXTRA_PRAC_MODE = "e";
    public static String EXTRA_EXERCISE_ID = "D";
    public static String EXTRA_TEST_ID = "i";
    public static String EXTRA_POSITION = "p";

    public String classifyId;
    public int testId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();

            if (!intent.hasExtra(EXTRA_EXERCISE_ID)) {
                throw new IllegalArgumentException("需要传参数PARAM_EXERCISE_ID!");
            }
            classifyId = intent.getStringExtra(EXTRA_EXERCISE_ID);

        // A missing test id defaults to 0.
        testId = intent.getIntExtra(EXTRA_TEST_ID, 0);
        // The fields are set before super.onCreate because initData reads classifyId and testId.
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.favor_rb:
                if (favorState == 0) {
                    toggleFavorite(currentPosition);
                    favorState = 1;
                } else {
                    toggleFavorite(currentPosition);
                    favorState = 0;
                    favorButton.setChecked(false);
                }
                break;
            case R.id.front_rb:
                // At the first question only a toast is shown. Otherwise it steps back and syncs
                // the counter before moving the pager.
                if (currentPosition == 0) {
                    ToastUtils.showShort("已经是第一题");
                } else {
                    currentPosition--;
                    onPageSelected(currentPosition);
                    pager.setCurrentItem(currentPosition);
                }
                break;
            case R.id.next_rb:
                // With 10 questions, index 9 is the last, so next shows a toast instead of moving.
                if (currentPosition == questions.size() - 1) {
                    ToastUtils.showShort("已經是最後一題");
                } else {
                    currentPosition++;
                    onPageSelected(currentPosition);
                    pager.setCurrentItem(currentPosition);
                }
                break;
            case R.id.note_rb:
                // The note button is unchecked by hand when notes are hidden, for the same
                // RadioButton reason as the favorite button.
                if (noteState == 0) {
                    adapter.showNotes();
                    noteState = 1;
                } else {
                    adapter.hideNotes();
                    noteButton.setChecked(false);
                    noteState = 0;
                }
                break;
        }
    }
}
