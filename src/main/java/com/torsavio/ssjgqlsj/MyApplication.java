/*
 * Initialises ControlCenter dex support as the base context attaches, then in onCreate sets up
 * Umeng analytics with logging and the ControlCenter SDK.
 */
package com.torsavio.ssjgqlsj;

import android.app.Application;
import android.content.Context;

import com.mt.util.ControlCenter;
import com.umeng.commonsdk.UMConfigure;

public class MyApplication extends Application {

	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		//初始化Dex
		ControlCenter.initDex(this);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		//初始化友盟
		UMConfigure.init(this, null, null, UMConfigure.DEVICE_TYPE_PHONE,
				null);
		UMConfigure.setLogEnabled(true);
		ControlCenter.init(this);
	}
}
