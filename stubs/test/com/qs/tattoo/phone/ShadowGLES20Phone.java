package com.qs.tattoo.phone;

import android.opengl.GLES20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

import java.nio.IntBuffer;

/**
 * Stand-in for the GPU: Robolectric's GLES20 shadow plus the answers libGDX asks for. Every other
 * GLES20 call does nothing, so nothing is drawn, but textures, shaders and batches all run.
 */
@Implements(GLES20.class)
public class ShadowGLES20Phone extends ShadowGLES20 {
	@Implementation
	protected static String glGetString(int name) {
		return name == GLES20.GL_VERSION ? "OpenGL ES 2.0" : "";
	}

	@Implementation
	protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
		params.put(params.position(), 1);
	}

	@Implementation
	protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
		params.put(params.position(), pname == GLES20.GL_LINK_STATUS ? 1 : 0);
	}
}
