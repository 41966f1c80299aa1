/*
 * Level-selection screen built on a 480x800 stage that shares the game's batch. The constructor
 * only reads saved state and creates the stage; show builds every actor and installs the back-key
 * handling. The arrow buttons and the page marker read levelChooser.page on each act, so they
 * follow the chooser without further calls. Leaving the screen goes through the black dimOverlay:
 * it fades out on entry and fades back in over 0.3 s before MenuScreen is set. start launches a
 * chosen level from this screen.
 */
package com.qs.tattoo.screens;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.rentato.util.MyStr;
import com.qs.tattoo.TG;
import com.qs.tattoo.panels.NCustomerPanel;
import com.qs.tattoo.panels.Panel;
import com.qs.tattoo.panels.StartPanel;
import com.qs.tattoo.panels.TitlePanel;
import com.qs.tattoo.utils.LevelChooseAll;
import com.qs.tattoo.utils.MyNewCusLabel;
import com.qs.tattoo.utils.ShopLabel;
import com.qs.tattoo.utils.TitleProgress;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyShadowButton;
import com.qs.utils.MyTextureActor;

public class LevelScreen extends ScreenAdapter {
	Stage stage;
	TG game;
	boolean showsec=false;
	int id=0,pg;
	//钞票
	MyTextureActor[] money=new MyTextureActor[5];
	//获得钱币
	private MyFontLabel moneyadd;
	public MyTextureActor backg,blts[];
	private MyNinePatchActor dimOverlay;
	public LevelScreen(int moveto,boolean showfeature) {
		// Only the value -1 is checked. It sets showsec, which makes show open the new-customer
		// panel.
		if(moveto==-1)showsec=true;

		pg=TG.getTG().dataall.datasecret.page;
		game=TG.getTG();
		// StretchViewport scales the fixed 480x800 world to the window, which is why every
		// position below is given in that coordinate space.
		stage=new Stage(new StretchViewport(480, 800),TG.getTG().getBatch());
         if(showfeature){
        	 TG.getTG().pr.ar.showFullScreenSmall( true);
         }
	}
	@Override
	public void dispose() {
		stage.dispose();
	}
	@Override
	public void render(float delta) {
		stage.act(delta);
		stage.draw();
		Batch b = stage.getBatch();
		if (b instanceof SpriteBatch){
			game.debugRendercall+=((SpriteBatch)b).renderCalls;
		} else
		if (b instanceof PolygonSpriteBatch) {
			game.debugRendercall+= ((PolygonSpriteBatch) b).renderCalls;
		} else 
		return;
	}
	@Override
	public void show() {
		Gdx.input.setInputProcessor(stage);
		stage.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println(x+" "+y);
				return super.touchDown(event, x, y, pointer, button);
			}
			
			@Override
			public boolean keyUp(InputEvent event, int keycode) {
				// While the small full-screen view is not showing, back first closes the topmost
				// Panel. Actors are scanned from the last added down, and the first Panel found is
				// hidden. Only when there is no panel does the screen fade and switch to the menu.
				// If that view is showing, back just closes it.
				if(keycode==Input.Keys.BACKSPACE||keycode==Input.Keys.BACK){
					if(!TG.getTG().pr.ar.isFullScreenSmallShowing()){
						for(int i=stage.getActors().size-1;i>=0;i--){
							if(stage.getActors().get(i) instanceof Panel){
								((Panel)stage.getActors().get(i)).hide();
								return super.keyUp(event, keycode);
								}
							}
										dimOverlay.addAction(alpha(1,0.3f));
								// The 0.3 s delay matches the overlay fade, so the screen changes
								// only after it has turned fully black.
								stage.addAction(sequence(delay(0.3f), new Action() {
									public boolean act (float delta) {
										TG.getTG().setScreen(new MenuScreen());										
										return false;
									}
								}));
								}else{
									TG.getTG().pr.ar.closeFullScreenSmall();
								}
				}
				return super.keyUp(event, keycode);
			}
		});		
		//背景
		backg = new MyTextureActor(MyAssets.assetRegion("beijzyP-guank_tp_bjP"));		
		stage.addActor(backg);
		//灯泡
		blts=new MyTextureActor[3];
		for(int i=0;i<3;i++){
			blts[i] = new MyTextureActor(MyAssets.assetRegion("jiemzyP-guank_tp_bjgP")){
			};
			blts[i].setSize(blts[i].getWidth()*2, blts[i].getHeight()*2);
			blts[i].setY(800-blts[i].getHeight());
			// Anchors at 0, 240 and 480 spread the three bulbs across the top edge; the Y value
			// puts their top at 800.
			blts[i].setAnchorXPosition(i*240);
			stage.addActor(blts[i]);	
		}
        //返回按钮
		MyShadowButton backbtn=new MyShadowButton(MyAssets.assetRegion("jiemzyP-guank_an_szP"),MyAssets.assetRegion("jiemzyP-guank_an_szP")){
			@Override
			public void clicked() {
				dimOverlay.addAction(alpha(1,0.3f));
				stage.addAction(sequence(delay(0.3f), new Action() {
					public boolean act (float delta) {
						game.setScreen(new MenuScreen());										
						return false;
					}
				}));
			}
		};
		backbtn.setAnchorPosition(60, 750);
		stage.addActor(backbtn);		
		//反光
		MyTextureActor glare=new MyTextureActor(MyAssets.assetRegion("jiemzyP-guank_tp_fhP"));
		glare.setAnchorPosition(60, 750);
		glare.setTouchable(Touchable.disabled);
		stage.addActor(glare);
		//返回按钮下
			ShopLabel shoplabel=new ShopLabel(true,0);
	        shoplabel.setPosition(225, 770);
			stage.addActor(shoplabel);
		//关卡行列
		levelChooser=new LevelChooseAll(this);
		stage.addActor(levelChooser);	
		// The chooser starts on the page saved in the secret data, read in the constructor.
		levelChooser.page=pg;
		//进度
		TitleProgress tp=new TitleProgress();
		tp.setPosition(119,699);
		stage.addActor(tp);
		// The title panel opens on press, because this handler acts in touchDown.
		tp.addListener(new InputListener(){	
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				stage.addActor(new TitlePanel());			
				return super.touchDown(event, x, y, pointer, button);
			}			
			});
		MyNewCusLabel nc=new MyNewCusLabel();
		nc.setPosition(15,660);
		stage.addActor(nc);
		nc.addListener(new InputListener(){	
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Returning true claims the touch so that touchUp is delivered; the new-customer
				// panel opens on release rather than on press.
				return true;
			}			
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				stage.addActor(new NCustomerPanel());			
			}			
			});
		//左右
		TextureAtlas.AtlasRegion fl = MyAssets.assetRegion("jiemzyP-guank_an_fyP");
		// The right arrow uses a copy of the atlas region, so flipping it horizontally does not
		// also flip the left arrow's region.
		TextureAtlas.AtlasRegion fr = new TextureAtlas.AtlasRegion(fl);
		fr.flip(true, false);
		MyShadowButton left = new MyShadowButton(fl,fl) {
			@Override
			public void act(float d) {
				// Pages run from 0 to 6, matching the seven dots. A page below 0.5 greys out and
				// disables the left arrow, and a page above 5.5 does the same to the right arrow.
				if (levelChooser.page<0.5f) {
					setTouchable(Touchable.disabled);
					setDefColor(Color.GRAY);
				} else {
					setTouchable(Touchable.enabled);
					setDefColor(Color.WHITE);
				}
				super.act(d);
			}

			@Override
			public void clicked() {
				levelChooser.chanpage(-1);
			}
		};
		left.setAnchorPosition(80, 120);
		left.setScale(0.9f, 1.1f);
		stage.addActor(left);

		MyShadowButton right = new MyShadowButton(fr,fr) {
			@Override
			public void act(float d) {
				if (levelChooser.page>5.5f) {
					setTouchable(Touchable.disabled);
					setDefColor(Color.GRAY);
				} else {
					setTouchable(Touchable.enabled);
					setDefColor(Color.WHITE);
				}
				super.act(d);
			}

			@Override
			public void clicked() {
				levelChooser.chanpage(1);
			}
		};
		right.setAnchorPosition(400, 120);
		right.setScale(0.9f, 1.1f);
		stage.addActor(right);
		//页数
		MyTextureActor[] pagew = new MyTextureActor[7];
		for (int i = 0; i < pagew.length; i++) {
			pagew[i] = new MyTextureActor(MyAssets.assetRegion("jiemzyP-guank_tp_ymwxP"));
			// Dots sit at x = 120, 160, … up to 360, 40 apart.
			pagew[i].setAnchorPosition(i * 40 + 120, 120);
			stage.addActor(pagew[i]);
		}
		MyTextureActor page = new MyTextureActor(MyAssets.assetRegion("jiemzyP-guank_tp_ymxzP")) {

			@Override
			public void act(float d) {
				// Adding 0.5 and truncating rounds the page to the nearest dot. For example, page
				// 2.6 gives (int)3.1 = 3, so x = 3*40 + 120 = 240.
				setAnchorPosition((int)(levelChooser.page+.5f) * 40 + 120, 120);
				super.act(d);
			}

		};
		// This starting position is overwritten by act on the first frame.
		page.setAnchorPosition(160, 120);
		stage.addActor(page);
		
		MyShadowButton getcoin=new MyShadowButton(MyAssets.assetRegion("jiemzyP-xuang_an_spP"),MyAssets.assetRegion("jiemzyP-xuang_an_spP")){
			@Override
			public void act(float delta) {
				super.act( delta);
				// The video button is enabled and white only while both ad checks return true;
				// otherwise it is grey and ignores touches.
				if(TG.getTG().pr.ar.videoSuccess()&&TG.getTG().pr.ar.isVideoAdReady()){
					setDefColor(Color.WHITE);
					setTouchable(Touchable.enabled);
				}else{
					setDefColor(Color.GRAY);
					setTouchable(Touchable.disabled);
				}
			}
		    public void clicked() {
		    	TG.getTG().pr.ar.playVideoAd();
		    	super.clicked();
		    }			
		};
		getcoin.setAnchorPosition(400,750);
		getcoin.setDefColor(Color.GRAY);
		//金币移动
		 for(int i=0;i<5;i++){
			 money[i]=new MyTextureActor(MyAssets.assetRegion("jiemzyP-guank_tp_jbP"));						
			 money[i].setAnchorPosition(240,500);
			 money[i].setVisible(false);
			stage.addActor(money[i]);
		 }
		 moneyadd=new MyFontLabel("+100", MyAssets.shuzfont());
		 moneyadd.setPosition(120, 700);
		 moneyadd.setColor(1,1,1, 0);
		 stage.addActor(moneyadd);
		if(showsec){
			stage.addActor(new NCustomerPanel());
		}
		 // The overlay is added last so it draws above everything. It is not touchable, so it
		 // never blocks input, and it starts opaque black and fades out over 0.3 s.
		 dimOverlay = new MyNinePatchActor(MyAssets.assetNinePath("jiemzyP-tongy_bs_zzP"));
	    dimOverlay.setSize(480, 800);
		dimOverlay.setColor(0, 0, 0, 1f);
		stage.addActor(dimOverlay);
		dimOverlay.setTouchable(Touchable.disabled);
		dimOverlay.addAction(alpha(0,0.3f));
		TG.getTG().soundp.LoopMuisc("menu_1");	
		TG.getTG().pr.ar.showFeatureView(0,700,480,800,false);
	}
	private LevelChooseAll levelChooser;
	public void start(int moveto){
		// The body and current level are set before StartPanel is added, so the panel is created
		// after the chosen level is stored.
		MyStr.changeBody(moveto);
		System.out.println("Start Level "+moveto);	
		TG.getTG().dataall.datalevel.nlv=moveto;
		stage.addActor(new StartPanel());			
		TG.getTG().soundp.playsound("button",0.66f);
	}
}
