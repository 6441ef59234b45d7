package com.sytevio.nurseexam.adpter;

/**
 * 简单答题题目位置回调接口
 * Simple exam question position callback interface
 */
public interface SimplePositionCallback {
    /**
     * 题目选中时的回调
     * Callback when question is selected
     * @param currentpotion 当前位置 Current position
     */
    void onPositionSelected(int currentpotion);
}
