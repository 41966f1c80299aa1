/*
 * Boots and drives the game as the libGDX application listener. create installs the crash handler,
 * builds the shared data, sound player, polygon batch and loading screen, then asks the platform
 * bridge for model, SDK level and CPU to pick the shader fallback, record the model on external
 * storage and report the CPU once. render clears the per-frame render-call counter, lets the
 * current screen draw, then optionally overlays FPS and memory figures. reload and unload forward
 * to a BaseGameScreen and fall back to LevelScreen(0,false) when that fails.
 */
package com.qs.tattoo;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.qs.tattoo.data.DataAll;
import com.qs.tattoo.platform.PlatformRelate;
import com.qs.tattoo.screens.BaseGameScreen;
import com.qs.tattoo.screens.LevelScreen;
import com.qs.tattoo.screens.LoadingScreen;
import com.qs.tattoo.sound.SoundPlayer;
import com.qs.utils.MyAssets;
import com.qs.utils2.CrashHandler;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashSet;

public class TG extends Game{
	/**
	 * Platform bridge; it must be assigned before create runs, since create reads pr.gr, and
	 * render reads pr.der when debug is on.
	 */
	public PlatformRelate pr;
    public DataAll dataall;
	
	/**
	 * Reset at the start of each render, so whatever is added during the screen's render covers
	 * one frame; the overlay shows it green under 40, yellow under 80, red otherwise.
	 */
	public int debugRendercall;
    public String phonemodel;
    SpriteBatch debugBatch;
    BitmapFont debugFont;
    OrthographicCamera debugCamera;
    long debugNative,debugNativeFree,debugNativeTotal,debugJava,debugJavaTotal,debugJavaMax,
	debugNativePercent,debugNativeMaxPercent,debugJavaPercent,debugMaxPercent;
	int debugFPS;
	float cameraHeight;
	float cameraWidth;	
	float deviceWidth, deviceHeight;
	PolygonSpriteBatch polygonBatch;
	
	public SoundPlayer soundp;

	/**
	 * The debug font, batch and camera are created in create only when this is true, so turning it
	 * on later leaves render without them.
	 */
	boolean debug = false;
	Color debugGreen = new Color(Color.GREEN).sub(0,0,0,0.25f);
	Color debugYellow = new Color(Color.YELLOW).sub(0,0,0,0.25f);
	Color debugRed = new Color(Color.RED).sub(0,0,0,0.25f);
	Color debugWhite = new Color(Color.WHITE).sub(0,0,0,0.25f);
	
	HashSet<String> noshadermodel= new HashSet<String>();
	public boolean noshader =false;
	public boolean noshader2 =false;
	
	boolean saveCrash = true;

	/**
	 * Stores the window size and, with the overlay on, sizes the debug camera to it with y up, so
	 * overlay text positions are pixels from the bottom-left corner.
	 */
	private void caculateCameraSize(int width, int height) {
		deviceWidth = width;
		deviceHeight = height;
		if(debug)
		{
			debugCamera.setToOrtho(false, deviceWidth, deviceHeight);
		}
	}

	public static TG getTG() {
		return (TG) Gdx.app.getApplicationListener();
	}
	
	
	private void initNoShader()
	{
		noshadermodel.add("Z1i");
		noshadermodel.add("GT-S5830");
		noshadermodel.add("C8650");
		noshadermodel.add("ZTE-U X876");
		noshadermodel.add("Redmi Note 3");
	}
	
	@Override
	public void create() {
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
		dataall = new DataAll();
		soundp = new SoundPlayer();
		Gdx.input.setCatchBackKey(true);
		polygonBatch = new PolygonSpriteBatch();
		setScreen(new LoadingScreen());
		if (debug) {
			debugFont = new BitmapFont();
			debugBatch = new SpriteBatch();
			debugCamera = new OrthographicCamera();
		}
		phonemodel = pr.gr.getModel();
		System.out.println("Model: "+phonemodel);
		int sdk = pr.gr.getVersion();
		System.out.println("SDK: "+sdk);
		
		
		initNoShader();
		noshader2 = false;
		// Fallback applies on an exact model match in the set or SDK 14 or lower; SDK 15 on an
		// unlisted model keeps noshader false. noshader2 ends false on every path here.
		if(noshadermodel.contains(phonemodel)||sdk<=14)
		{
			System.out.println("No Shader Type");
			noshader=true;
			noshader2 = false;
		}
		
		// Writes "Model <name>" to crashqs/type.txt under external storage, replacing earlier
		// content; each IOException is only logged under the Crash tag, so startup goes on without
		// storage.
		if(saveCrash)
		{
			String filepath = Gdx.files.getExternalStoragePath();
			FileHandle crashfile = new FileHandle(filepath+"crashqs/type.txt");

			try {   
			    if (!crashfile.parent().exists()){
			        crashfile.parent().file().mkdirs();
			    }
			    crashfile.file().createNewFile();
			} catch (IOException e) {
			    Gdx.app.error("Crash", "Unable to open crash file", e);
			}
			
			try {
			    PrintWriter writer = new PrintWriter(new FileWriter(crashfile.file()));
			    writer.write("Model "+phonemodel);
			    writer.flush();
			    writer.close();
			} catch (IOException e) {
			    Gdx.app.error("Crash", "Unable to write model file", e);
			}
		}
		
		//CPU check
		if(dataall.datadoodle.cpu ==0)
		{
			String cpu = pr.gr.getCPU();
			System.out.println("CPU "+cpu);
			String cpuname = pr.gr.getCpuName();
			System.out.println("CPU "+cpuname);
			dataall.datadoodle.fluCPU(cpu, cpuname);
		}
	}

	@Override
	public void dispose() {
		MyAssets.getAssets().dispose();
		dataall.datapro.notification();
		super.dispose();
	}

	public PolygonSpriteBatch getBatch() {
		return polygonBatch;
	}
	
	/**
	 * Only a BaseGameScreen is reloaded; without a GL20 context, or if its reload throws, the game
	 * jumps to LevelScreen(0,false) instead.
	 */
	public void reload() {
		if (getScreen() instanceof BaseGameScreen) {
			if (Gdx.gl20 == null) {
				setScreen(new LevelScreen(0,false));
			} else {
				try {
					((BaseGameScreen) getScreen()).reload();
				} catch (Exception e) {
					e.printStackTrace();
					setScreen(new LevelScreen(0,false));
				}
			}
		}
	}

	@Override
	public void render() {
		debugRendercall = 0;
		super.render();
		if (debug) {
			debugFPS = Gdx.graphics.getFramesPerSecond();

			debugNative = pr.der.getNativeHeapAllocatedSize();
			debugNativeFree = pr.der.getNativeHeapFreeSize();
			debugNativeTotal = pr.der.getNativeHeapSize();
			debugJava = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
			debugJavaTotal = Runtime.getRuntime().totalMemory();
			debugJavaMax = Runtime.getRuntime().maxMemory();

			
			debugBatch.setProjectionMatrix(debugCamera.combined);
			debugBatch.begin();
			BitmapFont textFont = debugFont;
			Color tempColor = textFont.getColor().cpy();
			textFont.setColor(debugFPS > 40 ? debugGreen : (debugFPS > 20 ? debugYellow : debugRed));
			textFont.draw(debugBatch, "FPS:" + debugFPS, 0, 120);
			
			textFont.setColor(debugRendercall < 40 ? debugGreen : (debugRendercall < 80 ? debugYellow : debugRed));
			textFont.draw(debugBatch, "RC: " + debugRendercall, 0, 100);
			
			
			// Allocated over allocated plus free, e.g. 30 MB used with 10 MB free gives 75, red
			// because yellow needs under 75; the second figure divides by the reported heap size.
			debugNativePercent = debugNative*100/(debugNativeFree+debugNative);
			debugNativeMaxPercent = debugNative*100/debugNativeTotal;
			textFont.setColor(debugNativePercent < 50 ? debugGreen : debugNativePercent < 75 ? debugYellow : debugRed);
			textFont.draw(debugBatch, "NP: " + debugNativePercent + "% / " + debugNativeMaxPercent + "%", 0, 80);
			textFont.draw(debugBatch, "NH: " + (debugNative / 1024) + "K / " + ((debugNativeFree + debugNative) / 1024) + "K / " + (debugNativeTotal / 1024) + "K", 0, 60);
			
			
			// Used Java memory is total minus free; JP shows used as a share of the current heap,
			// then the current heap as a share of its maximum, in whole percent by long division.
			debugJavaPercent = debugJava * 100 / debugJavaTotal;
			debugMaxPercent = debugJavaTotal * 100 / debugJavaMax;			
			textFont.setColor(debugJavaPercent < 50 ? debugGreen : debugJavaPercent < 75 ? debugYellow : debugRed);
			textFont.draw(debugBatch, "JP: " + debugJavaPercent + "% / " + debugMaxPercent + "%", 0, 40);
			textFont.draw(debugBatch, "JH: " + (debugJava / 1024) + "K / " + (debugJavaTotal / 1024) + "K / " + (debugJavaMax / 1024) + "K", 0, 20);
			textFont.setColor(tempColor);
			debugBatch.end();
		}
	}

	@Override
	public void resize(int width, int height) {
		caculateCameraSize(width, height);
		super.resize(width, height);		
	}
	
	/**
	 * Mirrors reload: a failing unload of a BaseGameScreen falls back to LevelScreen(0,false);
	 * other screens are left alone.
	 */
	public void unload() {
		if (getScreen() instanceof BaseGameScreen)
			try {
				((BaseGameScreen) getScreen()).unload();
			} catch (Exception e) {
				e.printStackTrace();
				setScreen(new LevelScreen(0,false));
			}
	}

}
