package org.cocos2dx.lib;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for the game engine's GL view: queued events run in order on one thread of its own. */
public class Cocos2dxGLSurfaceView {
	private static Cocos2dxGLSurfaceView instance;
	private final ExecutorService glThread = Executors.newSingleThreadExecutor();

	public static synchronized Cocos2dxGLSurfaceView getInstance() {
		if (instance == null)
			instance = new Cocos2dxGLSurfaceView();
		return instance;
	}

	/**
	 * A plain executor thread, unlike cocos2d-x, where queueEvent runs the event on the GL render
	 * thread.
	 */
	public void queueEvent(Runnable event) {
		glThread.execute(event);
	}
}
