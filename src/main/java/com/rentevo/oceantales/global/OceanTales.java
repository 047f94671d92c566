/*
 * Cocos2d-x game activity that loads the native library and passes the native game's Facebook and
 * Google requests to the UI thread. SendMessage may be called from any thread. The Handler on the
 * main looper gives each message to JunFBResponder or JunGoogleResponder, chosen by the range its
 * what code falls in, and drops codes outside both ranges.
 */
package com.rentevo.oceantales.global;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dorverix.utils.ConfigUtils;
import com.dorverix.utils.JunFBResponder;
import com.dorverix.utils.JunGoogleResponder;
import com.google.example.games.basegameutils.GameHelper;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * 게임 Activity. The native game posts its Facebook and Google requests through SendMessage.
 */
public class OceanTales extends Cocos2dxActivity {

	static {
		// Loading the library in a static block makes the native methods,
		// GvMessageManager.sendMessage among them, usable as soon as this class is loaded.
		System.loadLibrary("game");
	}

	// Runs the messages on the UI thread: Facebook codes (5000xx) and Google codes (6000xx).
	private final Handler mHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what >= HandlerCode.HANDLER_FB_SESSION && msg.what <= HandlerCode.HANDLER_FB_FRIENDS) {
				JunFBResponder.handleMessage(msg);
			} else if (msg.what >= HandlerCode.HANDLER_GOOGLE_SESSION && msg.what <= HandlerCode.HANDLER_GOOGLE_LOGOUT) {
				JunGoogleResponder.handleMessage(msg);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		JunFBResponder.initConfiguration_FB();
		JunFBResponder.init_FB(this);

		JunGoogleResponder.init_Google(this);
		if (ConfigUtils.USE_GOOGLE_PLAY_GAME_SERVICES) {
			JunGoogleResponder.mHelper = new GameHelper(this);
		}
	}

	public void SendMessage(Message msg) {
		mHandler.sendMessage(msg);
	}
}
