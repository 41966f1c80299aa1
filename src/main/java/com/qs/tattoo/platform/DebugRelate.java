package com.qs.tattoo.platform;

/**
 * Native heap figures, in bytes, for the debug overlay.
 */
public interface DebugRelate {

	public long getNativeHeapAllocatedSize();

	public long getNativeHeapFreeSize();

	public long getNativeHeapSize();
}
