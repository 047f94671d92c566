/*
 * Stand-in for the cocos2d-x GL view: there is no GL thread, so a queued event runs at once on the
 * caller's thread.
 */
package org.cocos2dx.lib;

public class Cocos2dxGLSurfaceView {
	public void queueEvent(Runnable event) {
		event.run();
	}
}
