/*
 * Orders Mainpager objects by ascending mFlag, returning 1, -1 or 0, so Collections.sort puts
 * lower flags first. Both arguments must be Mainpager objects, or the casts throw
 * ClassCastException.
 */
package com.sytevio.nurseexam.activity;

import com.sytevio.nurseexam.sdk.models.Mainpager;

import java.util.Comparator;

/**
 * @description  对mainpagers进行排序
 */
class MainPagerFlagComparator implements Comparator<Object> {
	final WelcomeActivity activity;

	MainPagerFlagComparator(WelcomeActivity welcomeactivity) {
		this.activity = welcomeactivity;
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		Mainpager mainpager1 = (Mainpager) lhs;
		Mainpager mainpager2 = (Mainpager) rhs;

		return (mainpager1.getmFlag() > mainpager2.getmFlag()) ? 1
				: ((mainpager1.getmFlag() < mainpager2.getmFlag()) ? -1 : 0);
	}

}
