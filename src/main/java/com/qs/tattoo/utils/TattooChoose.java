/*
 * A horizontal picker strip of ten 100 px tattoo slots for the screen's current type, scrolled by
 * setting the whole group's x to percent. Touch handling is a small state machine. A press starts
 * CHOOSE, and moving more than 20 px turns it into DRAG. Releasing in CHOOSE selects the slot
 * under the finger; releasing in DRAG starts RUN, a fling that act slows each frame. Child actors
 * read the unlock table and the screen's chosid every frame, so graying, lock icons and the
 * selection ring follow data changes on their own. Call updatetex after the screen's typeid
 * changes, to reload slot images and scroll limits.
 */
package com.qs.tattoo.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.rentato.util.MyStr;
import com.qs.tattoo.TG;
import com.qs.tattoo.panels.DialogBuyPanel;
import com.qs.tattoo.screens.BaseGameScreen;
import com.qs.utils.MyAssets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyTextureActor;

public class TattooChoose extends Group{
    BaseGameScreen scre;

    public static final int IDLE = 0;
    public static final int CHOOSE =1;
    public static final int DRAG =2;
    public static final int RUN =3;


    /**
     * Fling velocity in px per frame, taken from the last nonzero drag step.
     */
    float speed=0;
    /**
     * Horizontal scroll offset, kept between min(movmax, 0) and 0 and applied as the group's x.
     */
    public float percent;
    int state=IDLE;
    /**
     * Lowest scroll offset. The default equals what updatetex computes for a type with ten items,
     * 480 - 10 * 100.
     */
    public float movmax=-520;

    MyTextureActor[] round=new MyTextureActor[10];
    MyTextureActor[] wsxt;
    MyTextureActor choround;
    /**
     * Shared loop counter. Each anonymous child copies it into tid when created, because the
     * counter itself keeps changing.
     */
    int id;

    public TattooChoose(final BaseGameScreen scre1) {
        super();

        scre=scre1;
        setSize(1000,100);
        setPosition(0,90);

        for(id=0;id<10;id++){
            round[id]=new MyTextureActor(MyAssets.assetRegion("youxzyP-xuant_tp_wxP")){



                // The field initializer runs at construction and fixes this slot's index. An
                // unlock value of 0 grays the slot and 1 whitens it; any other value leaves the
                // color as it was.
                int tid=id;
                @Override
                public void act(float delta) {
                    if(TG.getTG().dataall.datatattoo.ttunlock[scre.typeid][tid]==0) {
                        setColor(Color.GRAY);
                    }
                    else if(TG.getTG().dataall.datatattoo.ttunlock[scre.typeid][tid]==1) {
                        setColor(Color.WHITE);
                    }
                    super.act(delta);
                }
            };

            round[id].setAnchorPosition(50+100*id,50);

            addActor(round[id]);
        }

        wsxt=new MyTextureActor[10];
        for(id=0;id<10;id++){

            // Builds the region name with a two-digit number. Slot one gives "...01P", and the
            // tenth gives "...010P", which the replace turns into "...10P".
            String one= (scre.typestr+"0"+(id+1)+"P").replace("010","10");

            wsxt[id]=new MyTextureActor(MyAssets.getAssets().atlasall.get("wensxtP").findRegion(one)){
            };
            // Black tint draws each image as a solid dark shape.
            wsxt[id].setColor(Color.BLACK);

            wsxt[id].setAnchorPosition(50+100*id,50);

            addActor(wsxt[id]);
        }



        //锁住的放在下面
        MyTextureActor[]  lockk=new MyTextureActor[5];
        // Lock icons and cost labels exist only for slots 5 to 9, hence tid = id + 5; the first
        // five slots never show one.
        for(id=0;id<5;id++){
            lockk[id]=new MyTextureActor(MyAssets.assetRegion("jiemzyP-guank_tp_jbP")){
                int tid=id+5;
                @Override
                public void act(float delta) {
                    if(TG.getTG().dataall.datatattoo.ttunlock[scre.typeid][tid]==0) {
                        setVisible(true);
                    }
                    else if(TG.getTG().dataall.datatattoo.ttunlock[scre.typeid][tid]==1) {
                        setVisible(false);
                    }
                    super.act(delta);
                }
            };

            lockk[id].setAnchorPosition(50+100*(id+5),65);
            lockk[id].setTouchable(Touchable.disabled);
            addActor(lockk[id]);
        }

        MyFontLabel[] thelock=new MyFontLabel[5];
        for(id=0;id<5;id++){

            int num=TG.getTG().dataall.datatattoo.cost[id];
            String strnum= MyStr.getStr(id);

            thelock[id]=new MyFontLabel(strnum,MyAssets.shuzfont() ){

                int tid=id+5;
                @Override
                public void act(float delta) {
                    if(TG.getTG().dataall.datatattoo.ttunlock[scre.typeid][tid]==0) {
                        setVisible(true);
                    }
                    else if(TG.getTG().dataall.datatattoo.ttunlock[scre.typeid][tid]==1) {
                        setVisible(false);
                    }
                    super.act(delta);
                }
            };

            thelock[id].setAnchorPosition(50+100*(id+5),48);

            addActor(thelock[id]);
        }


        // Follows scre.chosid every frame, so any code that changes the selection also moves the
        // ring.
        choround=new MyTextureActor(MyAssets.assetRegion("youxzyP-xuant_tp_xzP")){
            @Override
            public void act(float delta) {
                //移动到当前选中项的位置
                choround.setAnchorPosition(50+scre.chosid*100,50);

                super.act(delta);
            }
        };

        addActor(choround);



        addListener(new InputListener(){
            float screx;
            float screy;
            float ox;
            float oy;
            float sx;
            float oldpercent;



            // Only the first pointer is handled, and a press while already in CHOOSE or DRAG is
            // passed on. A press during RUN catches the fling and resumes dragging from the
            // current percent.
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {

                if (pointer == 0){
                    if(state==IDLE){ state=CHOOSE;    }
                    else if(state==RUN){  state=DRAG;}
                    else{
                        return super.touchDown(event, x, y, pointer, button);
                    }

                    // x and y are local to this moving group. Adding its position gives parent
                    // coordinates, which stay steady while the group scrolls under the finger.
                    screx=getX()+x;
                    screy=getY()+y;
                    ox=screx;
                    oy=screy;
                    sx=ox;

                    oldpercent=percent;

                    return true;
                }
                return super.touchDown(event, x, y, pointer, button);
            }


            @Override
            public void touchDragged(InputEvent event, float x, float y,
                                     int pointer) {

                if (pointer == 0){

                    if(state==CHOOSE){
                        screx=getX()+x;
                        screy=getY()+y;

                        sx=screx;

                        // A squared distance over 400 means the finger moved more than 20 px from
                        // the press point.
                        if((screx-ox)*(screx-ox)+(screy-oy)*(screy-oy)>400){
                             state=DRAG;
                        }
                    }
                    else if(state==DRAG){
                        screx=getX()+x;
                        float e=screx-ox;
                        // The offset tracks the finger's total travel since the press, added to
                        // the value at press time.
                        percent=oldpercent+e;
                        float s=screx-sx;


                        // Zero steps are ignored, so the last real movement sets the fling speed
                        // rather than a final still event.
                        if(s!=0){
                            speed=s;
                        }
                        sx=screx;
                        System.out.println(e);


                    }

                }
                super.touchDragged(event, x, y, pointer);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                if (pointer == 0){

                    if(state==CHOOSE){
                        //切换选择
                        int dechose=(int)(x/100f);
                        // Either way the slot becomes selected and its texture is applied; a
                        // locked slot also opens the purchase dialog.
                        if(TG.getTG().dataall.datatattoo.ttunlock[scre.typeid][dechose]==0){
                            //提示解锁
                            getStage().addActor(new DialogBuyPanel(scre,dechose));
                            scre.chosid=dechose;
                            scre.gctr.changetex(scre.typeid,scre.chosid);

                            state=IDLE;
                        } else{
                            scre.chosid=dechose;
                            scre.gctr.changetex(scre.typeid,scre.chosid);

                            state=IDLE;
                        }
                    }
                    else if(state==DRAG){
                        // Releasing after a drag hands the last speed to act for coasting.
                        state=RUN;
                    }

                }

                super.touchUp(event, x, y, pointer, button);
            }
        });



    }

    @Override
    public void act(float delta) {


        if(state==RUN){

            // Speed is added once per frame, with no delta scaling, and shrinks by 5% each frame.
            // A speed of 20 drops below 1 after about 59 frames, and the strip settles.
            if(speed<1&&speed>-1){
                state=IDLE;
            }else{
            percent+=speed;
            speed*=0.95;
            }
        }


        super.act(delta);

        //这里判断边界
        if(percent<Math.min(movmax,0)){
            percent=movmax;
            state=IDLE;
        }
        if(percent>0){
            percent=0;
            state=IDLE;
        }

        setX(percent);
    }

    public void updatetex(){
        //更新文字贴图
        scre.typestr= TG.getTG().dataall.datatattoo.picname[scre.typeid];
        // Sets the scroll limit from the item count: 10 items give -520, and 4 items give 80,
        // which keeps the strip at 0.
        movmax=480-TG.getTG().dataall.datatattoo.typenums[scre.typeid]*100;

        for( id=0;id<10;id++){

            String one= (scre.typestr+"0"+(id+1)+"P").replace("010","10");
            wsxt[id].setTextureRegion(MyAssets.getAssets().atlasall.get("wensxtP").findRegion(one));
            wsxt[id].setAnchorPosition(50+100*id,50);
        }
        // Scrolling returns to the start for the new type.
        percent=0;
    }
}
