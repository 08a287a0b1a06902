package com.gallatec.ync;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 应用程序Activity管理：记录打开的 Activity，退出时全部关闭
 */
public class AppManager {

	private static Stack<Activity> activityStack = new Stack<Activity>();
	private static final AppManager instance = new AppManager();

	private AppManager() {
	}

	public static AppManager getAppManager() {
		return instance;
	}

	public void addActivity(Activity activity) {
		activityStack.add(activity);
	}

	public void removeActivity(Activity activity) {
		activityStack.remove(activity);
	}

	public void finishAllActivity() {
		for (Activity activity : new ArrayList<Activity>(activityStack)) {
			activity.finish();
		}
		activityStack.clear();
	}

	/**
	 * 退出应用：关闭全部 Activity；不在后台保留时结束进程
	 */
	public void AppExit(Context context, boolean isBackground) {
		finishAllActivity();
		if (!isBackground) {
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}
}
