/*
 * Turns on ACRA crash reporting when the app process starts, and lets callers attach a name to
 * later crash reports under the key "name".
 */
package com.xincgames.tiantian;

import android.app.Application;

import org.acra.ACRA;
import org.acra.annotation.ReportsCrashes;

@ReportsCrashes(formKey = "")
public class EmpireForceTopApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		ACRA.init(this);
	}

	public static void InitACRAData(String name) {
		ACRA.getErrorReporter().putCustomData("name", name);
	}
}
