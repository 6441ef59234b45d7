/*
 * Reacts to a pick in a five-option radio group by showing the answer panel and setting option
 * icons. The constructor receives the row's views, the question record, the correct letter and the
 * name of the button holding the correct answer. On every change the panel text is refilled, the
 * picked letter is stored in selectedAnswer, and icons are set. A matching pick marks the picked
 * button; otherwise the button named by checkedOption is marked. This method never clears icons it
 * set earlier.
 */
package com.sytevio.nurseexam.adpter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sytevio.kouqiangzl.R;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;

class AnswerCheckListener2 implements RadioGroup.OnCheckedChangeListener {
    /**
     * Adapter whose context supplies the resources for the option icons.
     */
    final ExercisePracAdapter adapter;
    /**
     * Container for the answer and analysis text; it is made visible on every change, and this
     * class never hides it again.
     */
    private final LinearLayout layout;
    /**
     * Row position; it is only printed to standard output and drives no decision.
     */
    private final int position;
    private final TextView answerView;
    /**
     * Letter of the right option, compared case-sensitively with the picked letter "A" to "E". Any
     * other value, including null, sends every pick down the wrong-answer path.
     */
    private final String correctAnswer;
    private final TextView analysisLabel;
    private final TextView analysisView;
    /**
     * Question record supplying the analysis text.
     */
    private final DataBaseTestDB question;
    private final RadioButton optionA;
    /**
     * Name such as "radioC" of the button to mark after a wrong pick. It must be non-null whenever
     * a wrong pick can happen, since equals is called on it. A name outside "radioA" to "radioE"
     * leaves every icon unchanged.
     */
    private final String checkedOption;
    private final RadioButton optionB;
    private final RadioButton optionC;
    private final RadioButton optionD;
    private final RadioButton optionE;
    /**
     * Letter of the latest recognised pick; it stays "" until one arrives and keeps its value when
     * an unknown id is reported.
     */
    public String selectedAnswer = "";

    /**
     * Only stores references; no view is touched until a change is reported.
     */
    AnswerCheckListener2(ExercisePracAdapter adapter, LinearLayout layout, int position, TextView answerView, String correctAnswer, TextView analysisLabel, TextView analysisView, DataBaseTestDB question, RadioButton optionA, String checkedOption, RadioButton optionB, RadioButton optionC, RadioButton optionD, RadioButton optionE) {
        this.adapter = adapter;
        this.layout = layout;
        this.position = position;
        this.answerView = answerView;
        this.correctAnswer = correctAnswer;
        this.analysisLabel = analysisLabel;
        this.analysisView = analysisView;
        this.question = question;
        this.optionA = optionA;
        this.checkedOption = checkedOption;
        this.optionB = optionB;
        this.optionC = optionC;
        this.optionD = optionD;
        this.optionE = optionE;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The panel is shown and refilled on every change, whatever was picked, so a repeat pick
        // rewrites the same text.
        layout.setVisibility(View.VISIBLE);
        System.out.println("里面" + position);
        answerView.setText("答案:" + correctAnswer);
        answerView.setBackgroundResource(R.drawable.answer_bg);
        analysisLabel.setText("解析:");
        analysisLabel.setBackgroundResource(R.drawable.analysis_bg);
        // The analysis text is read from the record at call time, so later changes to the record
        // appear on the next pick.
        analysisView.setText(question.getAnalysis());
        // The icons are loaded from resources on each call. exercise_option_s is the left icon for
        // a correct pick, exercise_option_n the left icon after a wrong pick, and png_right the
        // right-hand icon in both cases.
        Drawable drawableS = adapter.context.getResources().getDrawable(
                R.drawable.exercise_option_s);
        Drawable drawableB = adapter.context.getResources().getDrawable(
                R.drawable.exercise_option_n);
        Drawable drawableRight = adapter.context.getResources().getDrawable(
                R.drawable.png_right);
        Drawable drawableError = adapter.context.getResources().getDrawable(
                R.drawable.png_error);
        // Ids other than the five option buttons match no case, so only the panel update above
        // happens.
        switch (checkedId) {
            case R.id.radioA:
                // The reported button is checked explicitly before its letter is stored.
                optionA.setChecked(true);
                selectedAnswer = "A";
                // Worked case: correctAnswer is "C" and the user taps B. Since "B" differs and
                // checkedOption is "radioC", optionC gets exercise_option_n plus png_right, while
                // optionB keeps its icons.
                if (selectedAnswer.equals(correctAnswer)) {
                    optionA.setCompoundDrawablesWithIntrinsicBounds(drawableS,
                            null, drawableRight, null);
                } else {
                    // On a wrong pick the chain marks the button named by checkedOption, not the
                    // picked one.
                    if (checkedOption.equals("radioA")) {
                        optionA.setCompoundDrawablesWithIntrinsicBounds(
                                drawableB, null, drawableRight, null);
                    } else if (checkedOption.equals("radioB")) {
                        optionB.setCompoundDrawablesWithIntrinsicBounds(
                                drawableB, null, drawableRight, null);
                    } else if (checkedOption.equals("radioC")) {
                        optionC.setCompoundDrawablesWithIntrinsicBounds(
                                drawableB, null, drawableRight, null);
                    } else if (checkedOption.equals("radioD")) {
                        optionD.setCompoundDrawablesWithIntrinsicBounds(
                                drawableB, null, drawableRight, null);
                    } else if (checkedOption.equals("radioE")) {
                        optionE.setCompoundDrawablesWithIntrinsicBounds(
                                drawableB, null, drawableRight, null);
                    }
                }
                break;
            // Same rule with B as the picked letter; a match marks optionB with the selected-style
            // icon.
            case R.id.radioB:
                optionB.setChecked(true);
                selectedAnswer = "B";
                if (selectedAnswer.equals(correctAnswer)) {
                    optionB.setCompoundDrawablesWithIntrinsicBounds(drawableS,
                            null, drawableRight, null);
                } else {
                    if (checkedOption.equals("radioA")) {
                        optionA.setCompoundDrawablesWithIntrinsicBounds(
                                drawableB, null, drawableRight, null);
                    } else if (checkedOption.equals("radioB")) {
                        optionB.setCompoundDrawablesWithIntrinsicBounds(
                                drawableB, null, drawableRight, null);
                    } else if (checkedOption.equals("radioC")) {
                        optionC.setCompoundDrawablesWithIntrinsicBounds(
                                drawableB, null, drawableRight, null);
                    } else if (checkedOption.equals("radioD")) {
                        optionD.setCompoundDrawablesWithIntrinsicBounds(
                                drawableB, null, drawableRight, null);
                    } else if (checkedOption.equals("radioE")) {
                        optionE.setCompoundDrawablesWithIntrinsicBounds(
                                drawableB, null, drawableRight, null);
                    }
                }
                break;
            // Same rule with C as the picked letter; a match marks optionC.
            case R.id.radioC:
                optionC.setChecked(true);
                selectedAnswer = "C";
                if (selectedAnswer.equals(correctAnswer)) {
                    optionC.setCompoundDrawablesWithIntrinsicBounds(drawableS,
                            null, drawableRight, null);
                } else {
                    if (checkedOption.equals("radioA")) {
                        optionA.setCompoundDrawablesWithIntrinsicBounds(
                                drawableB, null, drawableRight, null);
                    } else if (checkedOption.equals("radioB")) {
                        optionB.setCompoundDrawablesWithIntrinsicBounds(
                                drawableB, null, drawableRight, null);
                    } else if (checkedOption.equals("radioC")) {
                        optionC.setCompoundDrawablesWithIntrinsicBounds(
                                drawableB, null, drawableRight, null);
                    } else if (checkedOption.equals("radioD")) {
                        optionD.setCompoundDrawablesWithIntrinsicBounds(
                                drawableB, null, drawableRight, null);
                    } else if (checkedOption.equals("radioE")) {
                        optionE.setCompoundDrawablesWithIntrinsicBounds(
                                drawableB, null, drawableRight, null);
                    }
                }
                break;
            // Same rule with D as the picked letter; a match marks optionD.
            case R.id.radioD:
                optionD.setChecked(true);
                selectedAnswer = "D";
                if (selectedAnswer.equals(correctAnswer)) {
                    optionD.setCompoundDrawablesWithIntrinsicBounds(drawableS,
                            null, drawableRight, null);
                } else {
                    if (checkedOption.equals("radioA")) {
                        optionA.setCompoundDrawablesWithIntrinsicBounds(
                                drawableB, null, drawableRight, null);
                    } else if (checkedOption.equals("radioB")) {
                        optionB.setCompoundDrawablesWithIntrinsicBounds(
                                drawableB, null, drawableRight, null);
                    } else if (checkedOption.equals("radioC")) {
                        optionC.setCompoundDrawablesWithIntrinsicBounds(
                                drawableB, null, drawableRight, null);
                    } else if (checkedOption.equals("radioD")) {
                        optionD.setCompoundDrawablesWithIntrinsicBounds(
                                drawableB, null, drawableRight, null);
                    } else if (checkedOption.equals("radioE")) {
                        optionE.setCompoundDrawablesWithIntrinsicBounds(
                                drawableB, null, drawableRight, null);
                    }
                }
                break;
            // Same rule with E as the picked letter; a match marks optionE.
            case R.id.radioE:
                optionE.setChecked(true);
                selectedAnswer = "E";
                if (selectedAnswer.equals(correctAnswer)) {
                    optionE.setCompoundDrawablesWithIntrinsicBounds(drawableS,
                            null, drawableRight, null);
                } else {
                    if (checkedOption.equals("radioA")) {
                        optionA.setCompoundDrawablesWithIntrinsicBounds(
                                drawableB, null, drawableRight, null);
                    } else if (checkedOption.equals("radioB")) {
                        optionB.setCompoundDrawablesWithIntrinsicBounds(
                                drawableB, null, drawableRight, null);
                    } else if (checkedOption.equals("radioC")) {
                        optionC.setCompoundDrawablesWithIntrinsicBounds(
                                drawableB, null, drawableRight, null);
                    } else if (checkedOption.equals("radioD")) {
                        optionD.setCompoundDrawablesWithIntrinsicBounds(
                                drawableB, null, drawableRight, null);
                    } else if (checkedOption.equals("radioE")) {
                        optionE.setCompoundDrawablesWithIntrinsicBounds(
                                drawableB, null, drawableRight, null);
                    }
                }
                break;
        }
    }
}
