package com.sytevio.nurseexam.base;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.sytevio.nurseexam.utils.ToastUtils;

/**
 * 应用入口，声明在 AndroidManifest 中。Initialises ToastUtils and the shared ImageLoader before
 * any screen uses them.
 */
public class BaseApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		ToastUtils.init(this);
		// ImageLoader is a process-wide singleton and may already be set up.
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		}
	}
}
