/*
 * Stand-in for the cocos2d-x engine's activity: no GL, no renderer. It keeps the running activity
 * in `activity` and gives the GL view whose queueEvent the game's Java code uses.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
	public static Cocos2dxActivity activity;
	public Cocos2dxGLSurfaceView mGLSurfaceView = new Cocos2dxGLSurfaceView();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
	}
}
