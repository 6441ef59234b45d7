/*
 * View pager dialog button handler that keeps its adapter reference and does nothing when clicked.
 */
package com.sytevio.nurseexam.adpter;

import android.content.DialogInterface;

class ViewPagerEmptyClickListener implements DialogInterface.OnClickListener {
    final ExeViewPagerAdapter2 adapter;

    ViewPagerEmptyClickListener(ExeViewPagerAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {}
}
