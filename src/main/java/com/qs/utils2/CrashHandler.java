package com.qs.utils2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * Default handler for uncaught exceptions. The stack trace is written to crashqs/crash.txt under
 * external storage, beside the type.txt that TG writes, and the exception then goes on to the
 * handler that was installed before this one.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
	Thread.UncaughtExceptionHandler oldhandler;//原来的处理器
	String filepath;//外部存储路径

	public CrashHandler() {
		oldhandler = Thread.getDefaultUncaughtExceptionHandler();
		filepath = Gdx.files.getExternalStoragePath();
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// FileWriter truncates, so the file holds the last crash only. A failed write is only
		// logged, and the old handler still runs.
		FileHandle crashfile = new FileHandle(filepath+"crashqs/crash.txt");
		try {
			if (!crashfile.parent().exists()){
				crashfile.parent().file().mkdirs();
			}
			PrintWriter writer = new PrintWriter(new FileWriter(crashfile.file()));
			writer.write("Thread "+thread.getName()+"\n");
			ex.printStackTrace(writer);
			writer.flush();
			writer.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		//交给原来的处理器
		if (oldhandler != null) {
			oldhandler.uncaughtException(thread, ex);
		} else {
			ex.printStackTrace();
		}
	}
}
