package com.sytevio.nurseexam.adpter;

/**
 * 答题练习题目位置回调接口
 * Exercise question position callback interface
 */
public interface ExePositionCallback {
    /**
     * 题目选中时的回调
     * Callback when question is selected
     * @param currentpotion 当前位置 Current question position
     */
    void onPositionSelected(int currentpotion);
}
