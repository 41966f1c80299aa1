/*
 * Drives three orthographic cameras: or1 is a fixed screen camera 480 units wide, or2 pans and
 * zooms over a body area of bodywid × bodyhei, and or3 pans, zooms and rotates the tattoo drawn
 * over it. Touch handlers first record a start state (setor2sta, setor3sta, store2scl, store3scl),
 * and the move handlers then build the new camera from that snapshot, so a start call must come
 * before its move calls. When or2 moves, or3 is shifted by the same on-screen distance so the
 * tattoo stays on the same spot of the body. Changes to or3 rebuild a matrix pair that is passed
 * to gs.gr.setMatix. setBodySize and setTattoSize must run before resetor2, which resets or3 as
 * well once gs.gr.tattoo is non-null.
 */
package com.qs.tattoo.camera;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.qs.tattoo.TG;
import com.qs.tattoo.game.BaseGameControl;

public class GameCamera {
	BaseGameControl gs;
	TG game;
	float screenwid, screenhei;// 屏幕宽 高
	float bodyx, bodyy;// 身体 x  y
	float bodywid, bodyhei;// 身体宽 高
	float tattoowid, tattoohei; // 纹身的宽 高
	float twid, thei, twid2, thei2;// 镜子上字体的 宽 高
	/**
	 * resetor3 divides the tattoo width by this value, so a larger pmscl gives a narrower or3 view
	 * and a larger tattoo on screen.
	 */
	float pmscl; // 纹身的缩放

	Vector3 pos; // 坐标
	
	float or1wid, or1hei; // 正交相机1视景的宽和高
	float or2wid, or2hei; // 正交相机2的宽和高
	
	protected float or2widmin, or2heimin; // or2可缩放的 最小 
	protected float or2widmax, or2heimax; // or2可缩放的 最大
	/**
	 * These hold ratios, not widths: callers multiply them by the current or2.viewportWidth, so
	 * or3 can zoom from half to twice the or3/or2 ratio recorded at the last resetor3.
	 */
	protected float or3widmin, or3heimin; // or3可缩放的 最小 倍数的对应值，相对于or2
	protected float or3widmax, or3heimax; // or3可缩放的 最大 倍数的对应值，相对于or2
	float or2posxmin, or2posxmax;// or2移动的 x最小 x最大
	float or2posymin, or2posymax;// or2移动的 y最小 y最大

	float or3hei, or3wid;// 相机3的 宽 高
	float or3timeor2; // or3和or2的倍数
	public OrthographicCamera or1;// 屏幕相机
	public OrthographicCamera or2; // 相机2，身体相机
	public OrthographicCamera or3; // 相机3， 纹身的相机

	// ---------各种位置相关变量------------------------
	Vector3 oldor3tou = new Vector3(); // 点击屏幕时的坐标 对应在世界坐标中的点
	Vector3 oldor3pos = new Vector3(); // 点击屏幕时 世界坐标中的 相机position
	/**
	 * The matrix is kept so that uproold can map later finger positions with the camera as it was
	 * when the drag began, even though the camera moves during the drag.
	 */
	Matrix4 oldor3inv = new Matrix4(); // 点击屏幕时刻的 相机的 矩阵
	Vector3 newor3tou = new Vector3(); // 点击屏幕的时候，在世界坐标中位置
	Vector3 newor3pos = new Vector3(); // 移动时相机应该定位的位置
	Vector3 tepor3pos = new Vector3(); // 判断移动后相机 是否还在 纹身上的mid 变量

	Vector3 cenor3pos = new Vector3();
	
	Vector3 oldor2tou = new Vector3();
	Vector3 oldor2pos = new Vector3();
	Matrix4 oldor2inv = new Matrix4();
	Vector3 newor2tou = new Vector3();
	Vector3 newor2pos = new Vector3();
	Vector3 tatcenvec = new Vector3();

	Vector3 oldp1 = new Vector3();
	Vector3 oldp2 = new Vector3();
	Vector3 newp1 = new Vector3();
	Vector3 newp2 = new Vector3();
	Vector3 tepv = new Vector3();
	
	Vector3 oldsclor3pos = new Vector3();

	Vector3 old3up = new Vector3();
	Vector3 new3up = new Vector3();

	// limitpos 中使用的 相机2 和 相机3 的位置
	Vector3 oldor2p = new Vector3();
	Vector3 oldor3p = new Vector3();
	Vector3 newor2p = new Vector3();
	Vector3 newor3p = new Vector3();

	public GameCamera(BaseGameControl gs) {
		this.gs = gs;
		game = gs.game;

		// 获取屏幕大小
		screenwid = Gdx.graphics.getWidth();
		screenhei = Gdx.graphics.getHeight();

		// 创建3个相机
		pos = new Vector3();
		
		// or1 is always 480 wide, and its height follows the screen aspect; for example, a
		// 1080×1920 screen gives 1920*480/1080 ≈ 853.3.
		or1wid = 480;
		or1hei = (screenhei * or1wid / screenwid);
		or1 = new OrthographicCamera(or1wid, or1hei);
		// Centering the camera puts world (0,0) at the bottom-left corner of the screen.
		or1.position.set(or1wid / 2f, or1hei / 2f, 0);
		or1.update();
		or2 = new OrthographicCamera();
		or3 = new OrthographicCamera();
	
		// These are allocated here because caculateMatrix only sets and multiplies into them.
		or3Toor2Mat = new Matrix4();
		or3Toor2Mat2 = new Matrix4();
	}
	
	
	protected void updateor3size(){
		// The bounds are half and twice the current or3/or2 width ratio, so this must run after
		// or3 and or2 are both sized.
		or3widmin = or3.viewportWidth/2/or2.viewportWidth;
		or3heimin = or3.viewportHeight/2/or2.viewportHeight;
		or3widmax = or3.viewportWidth*2/or2.viewportWidth;
		or3heimax = or3.viewportHeight*2/or2.viewportHeight;
	}

	// 更新主体相机 的大小 变量
	protected void updateor2size(){
		// Half the fitted size is the closest zoom and the fitted size itself is the widest, so
		// or2 zooms by at most 2x.
		or2widmin = or2.viewportWidth/2;
		or2heimin = or2.viewportHeight/2;
		or2widmax = or2.viewportWidth;
		or2heimax = or2.viewportHeight;
	}

	// 更新主体相机 可移动的范围
	private void updateor2limit() {
		// The centre is limited so the whole or2 view stays inside 0..bodywid × 0..bodyhei. As the
		// view grows the range narrows, which is why suoxiao2 re-clamps the position and fangda2
		// does not need to.
		or2posxmin = 0 + or2.viewportWidth / 2;
		or2posxmax = bodywid - or2.viewportWidth / 2;

		or2posymin = 0 + or2.viewportHeight / 2;
		or2posymax = bodyhei - or2.viewportHeight / 2;
	}

	// 配置好之后 初始化 相机2 和 相机3 的大小
	public void resetor2() {
		// The view fits the body at screen aspect. For example, screen 480×800 and body 600×900
		// give a height of 1000, which is more than 900, so the view becomes 540×900.
		or2wid = bodywid;
		or2hei = (bodywid * screenhei / screenwid);
		if (or2hei > bodyhei) {
			or2hei = bodyhei;
			or2wid = (or2hei * screenwid / screenhei);
		}
		or2.setToOrtho(false, or2wid, or2hei);
		or2.position.set(bodywid / 2, bodyhei / 2, 0);
		or2.update();
		
		updateor2size();
		updateor2limit();
		
		// or3 can only be placed once the tattoo sizes are known, so it is skipped until
		// gs.gr.tattoo exists.
		if(gs.gr.tattoo != null)
			resetor3();
	}

	// 更新相机2和相机3的 变量
	private void updateor3or2scl() {
		or3timeor2 = or3.viewportWidth / or2.viewportWidth;
	}

	// 重置相机3
	public void resetor3() {
		// For example, tattoowid 200 and pmscl 0.5 give an or3 width of 400.
		or3wid = tattoowid / pmscl;
		or3hei = (screenhei * or3wid / screenwid);

		or3.setToOrtho(false, or3wid, or3hei);
		or3.position.set(0, 0, 0);
		or3.update();

		pos.set(bodyx, bodyy, 0);
		// This finds where the body point (bodyx, bodyy) appears on screen. project returns y-up
		// window coordinates, but unproject expects y-down touch coordinates, so y is flipped in
		// between.
		or2.project(pos);
		pos.y = screenhei - pos.y;
		or3.unproject(pos);
		// With or3 at the origin, pos is the or3 point drawn at that screen spot. Moving or3 to
		// (tattoo centre − pos) shifts the world by that amount, so the tattoo centre lands on
		// (bodyx, bodyy).
		pos.sub(tattoowid / 2, tattoohei / 2, 0).scl(-1);

		or3.position.set(pos);
		or3.update();

		// updatecover reads or3.combined, so or3.update must come first.
		updateor3or2scl();
		updatecover();
		updateor3size();
	}

	// 计算 从相机3 坐标系转化为相机2
	private void caculateMatrix() {
		// Matrix4.mul post-multiplies, so the last factor acts first. A 0..1 coordinate with y
		// flipped is scaled to twid×thei, taken through or3.combined to NDC and then to screen
		// pixels. It then goes back to NDC, through or2's inverse into body space, and is divided
		// by the body size, giving 0..1 across the body with y flipped.
		or3Toor2Mat.set(new float[] { 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1 });
		or3Toor2Mat.mul(new Matrix4(new float[] { 1, 0, 0, 0, 0, -1, 0, 0, 0, 0, 1, 0, 0, 1, 0, 1 }));
		or3Toor2Mat.mul(new Matrix4(new float[] { 1 / bodywid, 0, 0, 0, 0, 1 / bodyhei, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1 }));

		or3Toor2Mat.mul(or2.invProjectionView);

		or3Toor2Mat.mul(new Matrix4(new float[] { 2f / Gdx.graphics.getWidth(), 0, 0, 0, 0, 2f / Gdx.graphics.getHeight(), 0, 0, 0, 0, 2, 0, -1, -1, -1, 1 }));
		or3Toor2Mat.mul(new Matrix4(new float[] { 1, 0, 0, 0, 0, -1, 0, 0, 0, 0, 1, 0, 0, Gdx.graphics.getHeight()-1, 0, 1 }));
		or3Toor2Mat.mul(new Matrix4(new float[] { 1, 0, 0, 0, 0, -1, 0, 0, 0, 0, 1, 0, 0, Gdx.graphics.getHeight(), 0, 1 }));

		or3Toor2Mat.mul(new Matrix4(new float[] { Gdx.graphics.getWidth() / 2f, 0, 0, 0, 0, Gdx.graphics.getHeight() / 2f, 0, 0, 0, 0, 0.5f, 0, 0, 0, 0, 1 }));
		or3Toor2Mat.mul(new Matrix4(new float[] { 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 1, 1, 1, 1 }));

		or3Toor2Mat.mul(or3.combined);
		or3Toor2Mat.mul(new Matrix4(new float[] { twid, 0, 0, 0, 0, thei, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1 }));
		or3Toor2Mat.mul(new Matrix4(new float[] { 1, 0, 0, 0, 0, -1, 0, 0, 0, 0, 1, 0, 0, 1, 0, 1 }));
		
		// Same chain as above, except the texture scale comes from gs.tr.tttex's size instead of
		// twid/thei.
		or3Toor2Mat2.set(new float[] { 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1 });
		or3Toor2Mat2.mul(new Matrix4(new float[] { 1, 0, 0, 0, 0, -1, 0, 0, 0, 0, 1, 0, 0, 1, 0, 1 }));
		or3Toor2Mat2.mul(new Matrix4(new float[] { 1 / bodywid, 0, 0, 0, 0, 1 / bodyhei, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1 }));

		or3Toor2Mat2.mul(or2.invProjectionView);

		or3Toor2Mat2.mul(new Matrix4(new float[] { 2f / Gdx.graphics.getWidth(), 0, 0, 0, 0, 2f / Gdx.graphics.getHeight(), 0, 0, 0, 0, 2, 0, -1, -1, -1, 1 }));
		or3Toor2Mat2.mul(new Matrix4(new float[] { 1, 0, 0, 0, 0, -1, 0, 0, 0, 0, 1, 0, 0, Gdx.graphics.getHeight()-1, 0, 1 }));
		or3Toor2Mat2.mul(new Matrix4(new float[] { 1, 0, 0, 0, 0, -1, 0, 0, 0, 0, 1, 0, 0, Gdx.graphics.getHeight(), 0, 1 }));

		or3Toor2Mat2.mul(new Matrix4(new float[] { Gdx.graphics.getWidth() / 2f, 0, 0, 0, 0, Gdx.graphics.getHeight() / 2f, 0, 0, 0, 0, 0.5f, 0, 0, 0, 0, 1 }));
		or3Toor2Mat2.mul(new Matrix4(new float[] { 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 1, 1, 1, 1 }));

		or3Toor2Mat2.mul(or3.combined);
		or3Toor2Mat2.mul(new Matrix4(new float[] { gs.tr.tttex.getWidth(), 0, 0, 0, 0, gs.tr.tttex.getHeight(), 0, 0, 0, 0, 1, 0, 0, 0, 0, 1 }));
		or3Toor2Mat2.mul(new Matrix4(new float[] { 1, 0, 0, 0, 0, -1, 0, 0, 0, 0, 1, 0, 0, 1, 0, 1 }));
	}

	// 更新GameRender 中使用到的矩阵
	Matrix4 or3Toor2Mat;
	Matrix4 or3Toor2Mat2;
	
	public void updatecover() {
		caculateMatrix();
		float or3or2scl = or3.viewportWidth / or2.viewportWidth;
		// With up (0,1) the angle is 90, and (270+90)%360 = 0 gives 360. With up (−1,0) the angle
		// is 180, which gives 270.
		float degree = new Vector2(or3.up.x, or3.up.y).angle();
		
		degree = 270 + degree;
		degree = degree % 360;
		degree = 360 - degree;
		gs.gr.setMatix(or3Toor2Mat, or3Toor2Mat2 ,or3or2scl, degree);
	}

	// 点击了屏幕 2个点的事件
	public void setns1(int x, int y, int pointer) {
		// These hold the current finger positions, while setscl1 and setscl2 hold the positions at
		// the start of the gesture.
		newp1.set(x, y, 0);
	}

	public void setns2(int x, int y, int pointer) {
		newp2.set(x, y, 0);
	}

	// 摄像机2 移动开始
	public void setor2sta(int x, int y, int pointer) {
		oldor2tou.set(x, y, 0);
		or2.unproject(oldor2tou.set(x, y, 0), 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		oldor2pos.set(or2.position);
		oldor2inv.set(or2.invProjectionView);
		// or3's start position is recorded too, because upor3byor2 shifts or3 from it on every or2
		// drag step.
		oldor3pos.set(or3.position);
	}

	// 摄像机3 移动开始
	public void setor3sta(int x, int y, int pointer) {
		oldor3tou.set(x, y, 0);
		or3.unproject(oldor3tou.set(x, y, 0), 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		oldor3pos.set(or3.position);
		oldor3inv.set(or3.invProjectionView);
	}

	// 用移动开始时的逆矩阵 把屏幕坐标转换为世界坐标
	private void uproold(Matrix4 m, Vector3 v, int x, int y, int w, int h) {
		// This repeats Camera.unproject but uses a saved inverse matrix. Screen y is flipped
		// (height − y − 1), x, y and z are mapped to −1..1, and prj applies the matrix with the
		// perspective divide.
		float _x = v.x;
		float _y = v.y;
		float y1 = Gdx.graphics.getHeight();
		v.x = (_x - x) * 2 / w - 1;
		v.y = (y1 - _y - 1 - y) * 2 / h - 1;
		v.z = v.z * 2.0f - 1.0f;
		v.prj(m);
	}

	// 摄像机2 移动过程中
	public void or2move1(int x, int y, int pointer) {
		uproold(oldor2inv, newor2tou.set(x, y, 0), 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		// The grabbed world point stays under the finger. For example, with the camera at
		// (300,450), a touch starting at world (200,400) that now maps to (180,400) moves the
		// camera to (320,450).
		newor2pos.set(oldor2pos).add(oldor2tou).sub(newor2tou);

		if (newor2pos.x < or2posxmin)
			newor2pos.x = or2posxmin;
		else if (newor2pos.x > or2posxmax)
			newor2pos.x = or2posxmax;

		if (newor2pos.y < or2posymin)
			newor2pos.y = or2posymin;
		else if (newor2pos.y > or2posymax)
			newor2pos.y = or2posymax;

		or2.position.set(newor2pos);
		or2.update();
		upor3byor2();
	}

	// 相机2 由于自身缩放而根据相机2的变化去更新相机3的位置
	// 更新相机3的 位置 根据相机2
	private void upor3byor2() {
		// The old and new or2 centres are converted into or3 world units through the screen. Their
		// difference is added to or3's start position, so the tattoo moves with the body.
		// oldor2pos, newor2pos and oldor3pos must already be set by the caller.
		oldor3tou.set(oldor2pos);
		newor3tou.set(newor2pos);

		or2.project(oldor3tou);
		or2.project(newor3tou);
		oldor3tou.y = Gdx.graphics.getHeight() - oldor3tou.y;
		newor3tou.y = Gdx.graphics.getHeight() - newor3tou.y;

		or3.unproject(oldor3tou);
		or3.unproject(newor3tou);
		newor3tou.sub(oldor3tou);
		newor3pos.set(oldor3pos).add(newor3tou);
		or3.position.set(newor3pos);
		or3.update();

	}

	// 相机3 移动
	public void or3move1(int x, int y, int pointer) {
		// The drag works like or2move1, but the previous position is kept in tepor3pos for the
		// check below.
		uproold(oldor3inv, newor3tou.set(x, y, 0), 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		newor3pos.set(oldor3pos).add(oldor3tou).sub(newor3tou);

		tepor3pos.set(or3.position);
		or3.position.set(newor3pos);
		or3.update();
		
		
		// The tattoo centre is mapped from or3 space into or2 world space. If gs.gr.tattooshow
		// rejects that point, the move is undone, but the cover is still refreshed.
		cenor3pos.set(tattoowid/2, tattoohei/2, 0);
		or3.project(cenor3pos);
		cenor3pos.y = Gdx.graphics.getHeight() - cenor3pos.y;
		or2.unproject(cenor3pos);
		if(!gs.gr.tattooshow(cenor3pos)){
			or3.position.set(tepor3pos);
			or3.update();
		}
		
		updatecover();
	}

	// 点击了屏幕 2个点的事件
	public void setscl1(int i, int j, int k) {
		oldp1.set(i, j, 0);
	}

	public void setscl2(int i, int j, int k) {
		oldp2.set(i, j, 0);
	}

	// 相机2 缩放
	public float cacuor2pro() {
		// This gives 1 at the closest zoom and 0 at the widest. For example, with min 270, max 540
		// and width 405, the result is 1 − 135/270 = 0.5.
		return (1 - (or2.viewportWidth - or2widmin) / (or2widmax - or2widmin));
	}

	float oldscllen, newscllen; // 缩放时2手指的 距离
	
	// 存储 初始值 --> 相机2 缩放开始
	public void store2scl() {
		// setscl1 and setscl2 must have stored the starting finger positions before this call.
		oldscllen = tepv.set(oldp2).sub(oldp1).len();
		oldsclor2wid = or2.viewportWidth;
		oldsclor2hei = or2.viewportHeight;
		oldor3or2 = or3.viewportWidth / or2.viewportWidth;
	}

	// 相机2 缩放
	public void sclor2() {
		newscllen = tepv.set(newp2).sub(newp1).len();
		// Width changes inversely with finger distance, so spreading from 100 to 200 px halves the
		// width. A distance of zero gives Infinity, which the clamp turns into or2widmax.
		newsclor2wid = oldscllen / newscllen * oldsclor2wid;
		if (newsclor2wid < or2widmin)
			newsclor2wid = or2widmin;
		if (newsclor2wid > or2widmax)
			newsclor2wid = or2widmax;

		float x = (newsclor2wid / oldsclor2wid);

		or2.viewportWidth = oldsclor2wid * x;
		or2.viewportHeight = oldsclor2hei * x;
		// or3 is scaled by the same factor using the ratio taken at store2scl, so the tattoo keeps
		// its size relative to the body.
		or3.viewportWidth = or2.viewportWidth * oldor3or2;
		or3.viewportHeight = or2.viewportHeight * oldor3or2;
		updateor2limit();
		or2.update();
		or3.update();
		limitpos();
	}

	private void limitpos() {
		// limitpos does the same as checkor2pos but uses its own vectors, so it does not overwrite
		// the drag-start fields.
		oldor2p.set(or2.position);
		if (or2.position.x < or2posxmin)
			or2.position.x = or2posxmin;
		else if (or2.position.x > or2posxmax)
			or2.position.x = or2posxmax;

		if (or2.position.y < or2posymin)
			or2.position.y = or2posymin;
		else if (or2.position.y > or2posymax)
			or2.position.y = or2posymax;
		newor2p.set(or2.position);
		
		oldor3p.set(or3.position);
		// Both points are projected with the same or2 matrix, so only their on-screen difference
		// matters. That difference is converted into the matching or3 shift.
		or2.project(oldor2p);
		or2.project(newor2p);
		oldor2p.y = Gdx.graphics.getHeight() - oldor2p.y;
		newor2p.y = Gdx.graphics.getHeight() - newor2p.y;

		or3.unproject(oldor2p);
		or3.unproject(newor2p);
		newor2p.sub(oldor2p);
		newor3p.set(oldor3p).add(newor2p);
		or3.position.set(newor3p);
		or2.update();
		or3.update();

	}

	public void upor2scl(float x) {
		// x=1 gives the closest zoom and x=2 the widest, so passing getScl() restores a size.
		or2.viewportWidth = or2widmin * x;
		or2.viewportHeight = or2heimin * x;
		or3.viewportWidth = or2.viewportWidth * or3timeor2;
		or3.viewportHeight = or2.viewportHeight * or3timeor2;
		updateor2limit();
		or2.update();
		or3.update();

		limitpos();

	}

	public void upor2scl2() {
		or2.viewportWidth = or2widmax;
		or2.viewportHeight = or2heimax;
		or3.viewportWidth = or2.viewportWidth * or3timeor2;
		or3.viewportHeight = or2.viewportHeight * or3timeor2;
		updateor2limit();
		or2.update();
		or3.update();

		limitpos();

	}

	float olddgree, newdgree;

	public void store3scl() {
		oldscllen = tepv.set(oldp2).sub(oldp1).len();
		oldsclor3wid = or3.viewportWidth;
		oldsclor3hei = or3.viewportHeight;
		oldsclor3pos.set(or3.position);

		// The angle of the line between the two fingers, in degrees, is the reference for the
		// rotation.
		olddgree = MathUtils.atan2(oldp2.y - oldp1.y, oldp2.x - oldp1.x) * 180 / MathUtils.PI;
		old3up.set(or3.up);
	}

	Vector3 newsclor3pos = new Vector3();
	float newsclor3wid;
	float oldsclor3wid, oldsclor3hei;

	public void sclor3() {
		newscllen = tepv.set(newp2).sub(newp1).len();
		newsclor3wid = oldscllen / newscllen * oldsclor3wid;
		// The bounds scale with the current or2 width, so or3 stays between 0.5x and 2x of its
		// reset ratio to or2.
		if (newsclor3wid < or3widmin * or2.viewportWidth)
			newsclor3wid = or3widmin * or2.viewportWidth;
		if (newsclor3wid > or3widmax * or2.viewportWidth)
			newsclor3wid = or3widmax * or2.viewportWidth;
		float x = (newsclor3wid / oldsclor3wid);
		or3.viewportWidth = oldsclor3wid * x;
		or3.viewportHeight = oldsclor3hei * x;

		newdgree = MathUtils.atan2(newp2.y - newp1.y, newp2.x - newp1.x) * 180 / MathUtils.PI;
		new3up.set(old3up);
		// up is rotated from its value at gesture start by the change in finger angle, so rotation
		// does not accumulate between move events.
		new3up.rotate(or3.direction, -(newdgree - olddgree));
		or3.up.set(new3up);

		tepv.set(oldsclor3pos);
		// The camera's offset from the tattoo centre is scaled and rotated like the view, so zoom
		// and rotation pivot on the tattoo centre.
		tepv.sub(tattoowid / 2, tattoohei / 2, 0).scl(x).rotate(or3.direction, -(newdgree - olddgree)).add(tattoowid / 2, tattoohei / 2, 0);
		or3.position.set(tepv);

		or3.update();

		updatecover();
		// or3timeor2 is refreshed so that later or2 zooms keep this new tattoo size.
		updateor3or2scl();
	}

	// 纹身相机的放大与缩小,以纹身中点为中心
	public void fangda3() {
		tatcenvec.set(or3.position);
		tatcenvec.sub(tattoowid / 2, tattoohei / 2, 0);

		// For example, width 300 with or2 width 600 and or3widmin 0.25 gives a floor of 150;
		// 300*0.9 = 270 is above it, so it is kept.
		float w = or3.viewportWidth * 0.9f;
		float gw = w;
		if (w < or3widmin * or2.viewportWidth)
			gw = or3widmin * or2.viewportWidth;

		float x = gw / or3.viewportWidth;
		or3.viewportWidth *= x;
		or3.viewportHeight *= x;

		tatcenvec.scl(x);
		tatcenvec.add(tattoowid / 2, tattoohei / 2, 0);
		or3.position.set(tatcenvec);

		or3.update();

		updateor3or2scl();
		updatecover();
	}

	public void suoxiao3() {
		tatcenvec.set(or3.position);
		tatcenvec.sub(tattoowid / 2, tattoohei / 2, 0);

		float w = or3.viewportWidth * 1.1f;
		float gw = w;
		if (w > or3widmax * or2.viewportWidth)
			gw = or3widmax * or2.viewportWidth;
		float x = gw / or3.viewportWidth;
		or3.viewportWidth *= x;
		or3.viewportHeight *= x;

		tatcenvec.scl(x);
		tatcenvec.add(tattoowid / 2, tattoohei / 2, 0);
		or3.position.set(tatcenvec);

		or3.update();

		updateor3or2scl();
		updatecover();
	}

	public void fangda2() {
		/** 每次视野缩小为0.9倍 */
		or2.viewportWidth *= 0.9f;
		or2.viewportHeight *= 0.9f;

		// Both dimensions snap to the stored pair so the aspect stays exact at the limit.
		if (or2.viewportWidth < or2widmin) {
			or2.viewportWidth = or2widmin;
			or2.viewportHeight = or2heimin;
		}
		or2.update();
		updateor2limit();

		// or3 follows by the stored ratio. This method moves neither camera, because a smaller
		// view only widens the position range.
		or3.viewportWidth = or2.viewportWidth * or3timeor2;
		or3.viewportHeight = or2.viewportHeight * or3timeor2;

		or3.update();
	}

	public void suoxiao2() {
		/** 每次视野放大1.1倍 */
		or2.viewportWidth *= 1.1f;
		or2.viewportHeight *= 1.1f;

		if (or2.viewportWidth > or2widmax) {
			or2.viewportWidth = or2widmax;
			or2.viewportHeight = or2heimax;
		}
		or2.update();
		updateor2limit();

		or3.viewportWidth = or2.viewportWidth * or3timeor2;
		or3.viewportHeight = or2.viewportHeight * or3timeor2;

		or3.update();
		checkor2pos(); // 检测 是否超出了屏幕范围
	}

	/**
	 * This reuses oldor2pos, oldor3pos and newor2pos as inputs to upor3byor2, which overwrites any
	 * recorded drag-start state.
	 */
	private void checkor2pos() {
		oldor2pos.set(or2.position);
		oldor3pos.set(or3.position);
		if (or2.position.x < or2posxmin)
			or2.position.x = or2posxmin;
		else if (or2.position.x > or2posxmax)
			or2.position.x = or2posxmax;

		if (or2.position.y < or2posymin)
			or2.position.y = or2posymin;
		else if (or2.position.y > or2posymax)
			or2.position.y = or2posymax;
		newor2pos.set(or2.position);
		or2.update();

		upor3byor2();

	}

	public void zuozhuan3() {
		tatcenvec.set(or3.position);
		tatcenvec.sub(tattoowid / 2, tattoohei / 2, 0);
		// The camera turns about its view direction, and its offset from the tattoo centre turns
		// the same way, so the tattoo rotates about its own centre.
		or3.rotate(10);
		tatcenvec.rotate(or3.direction, 10);
		tatcenvec.add(tattoowid / 2, tattoohei / 2, 0);
		or3.position.set(tatcenvec);
		or3.update();

		updatecover();
	}

	public void youzhuan3() {
		tatcenvec.set(or3.position);
		tatcenvec.sub(tattoowid / 2, tattoohei / 2, 0);
		or3.rotate(-10);
		tatcenvec.rotate(or3.direction, -10);
		tatcenvec.add(tattoowid / 2, tattoohei / 2, 0);
		or3.position.set(tatcenvec);
		or3.update();

		updatecover();
	}

	/**
	 * resetor2 and resetor3 read these values, so they must be set first.
	 */
	public void setBodySize(float bodywid, float bodyhei, float bodyx, float bodyy) {
		this.bodywid = bodywid;
		this.bodyhei = bodyhei;
		this.bodyx = bodyx;
		this.bodyy = bodyy;
	}

	public void setTattoSize(float tw, float th, float scl) {
		tattoowid = tw;
		tattoohei = th;
		pmscl = scl;
	}

	public void setTextSize(int twid, int thei, int twid2, int thei2) {
		this.twid = twid;
		this.thei = thei;
		this.twid2 = twid2;
		this.thei2 = thei2;
	}

	public void dispose() {
	}

	public float getScl() {
		// This ranges from 1 (closest zoom) to 2 (widest).
		return or2.viewportWidth / or2widmin;
	}

	public float getScl2() {
		// This ranges from 0.5 (closest zoom) to 1 (widest).
		return or2.viewportWidth / or2widmax;
	}

	/**
	 * store2scl fills these values and sclor2 reads them, so each pinch step scales from the
	 * gesture's start.
	 */
	float oldsclor2wid, oldsclor2hei;
	float newsclor2wid;
	float oldor3or2;

}
