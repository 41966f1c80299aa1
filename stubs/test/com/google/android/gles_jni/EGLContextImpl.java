package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

/** Stand-in for the GPU and display: the context that EGL10's constants are built from (the real one needs native GL). */
public class EGLContextImpl extends EGLContext {
	public EGLContextImpl(long context) {
	}

	@Override
	public GL getGL() {
		return null;
	}
}
