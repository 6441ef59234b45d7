/*
 * Builds a spinner progress dialog for the caller to show, and an alert from the propel_dialog
 * layout that is shown at once.
 */
package com.sytevio.nurseexam.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sytevio.kouqiangzl.R;

/**
 * 对话框的封装
 */
public class DialogUtils {
    /**
     * Returns the dialog unshown; a null message falls back to the built-in waiting text, and
     * outside touches do not dismiss it.
     */
    public static ProgressDialog createProgressDialog(Context context, String message) {
        ProgressDialog loading = new ProgressDialog(context);
        if (message == null) {
            loading.setMessage("请稍等...");
        } else {
            loading.setMessage(message);
        }
        loading.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loading.setCanceledOnTouchOutside(false);
        return loading;
    }

    /**
     * 弹出提醒对话框
     * @param context
     */
    public static void showAlertDialog(Context context,String content,String date){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.propel_dialog,null);
        builder.setView(view);
        // The local names are crossed: contenttv holds dialog_date and receives date, and datetv
        // holds dialog_content and receives content, so each value lands in its matching view; a
        // null argument keeps that view's layout text.
        TextView contenttv = (TextView) view.findViewById(R.id.dialog_date);
        TextView datetv   = (TextView) view.findViewById(R.id.dialog_content);
        if(date!=null){
            contenttv.setText(date);
        }
        if(content!=null){
            datetv.setText(content);
        }
        builder.setPositiveButton("确定",new OkClickListener());
        builder.create().show();
    }
}
