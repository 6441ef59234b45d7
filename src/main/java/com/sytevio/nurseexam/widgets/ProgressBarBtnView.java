/*
 * A compound view that shows either a text button or a progress row in the same spot. Every
 * constructor inflates one layout and caches its three children, so the setters work right after
 * construction. showProgress and hideProgress swap which child is visible and turn clicking on
 * this view off or on.
 */
package com.sytevio.nurseexam.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytevio.kouqiangzl.R;

public class ProgressBarBtnView extends FrameLayout {

    private TextView button;
    private LinearLayout progressBar;
    private TextView progressText;

    public ProgressBarBtnView(Context context) {
        super(context);
        initView();
    }

    public ProgressBarBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    public ProgressBarBtnView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Attaching to this frame makes the layout's children its own, so the findViewById calls
        // below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_progress_btn, this, true);
        button = (TextView) findViewById(R.id.btn);
        progressBar = (LinearLayout) findViewById(R.id.progress_bar);
        progressText = (TextView) findViewById(R.id.progress_text);
    }

    public void showProgress() {
        progressBar.setVisibility(VISIBLE);
        button.setVisibility(GONE);
        // While progress shows, this view stops handling taps until hideProgress turns them back
        // on.
        setClickable(false);
    }

    public void hideProgress() {
        progressBar.setVisibility(GONE);
        button.setVisibility(VISIBLE);
        setClickable(true);
    }

    public void setBtnText(String text) {
        button.setText(text);
    }

    public void setProgressText(String text) {
        progressText.setText(text);
    }

    /**
     * Both texts get one color so the two states look alike.
     */
    public void setTextColor(int color) {
        button.setTextColor(color);
        progressText.setTextColor(color);
    }
}
