/*
 * Draws a non-negative integer from digit atlas regions, with an optional separator region between
 * groups of three digits. setNum fills ten digit slots, setstr turns the number into a list of
 * regions and its total width, and draw places that list from right to left. Draw does nothing
 * until all ten digits are set and setstr has run.
 */
package com.qs.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.ArrayList;

public class MyNumberFontLabel extends AnchorActor {
	TextureAtlas.AtlasRegion num[]=new TextureAtlas.AtlasRegion[10];
	int reset=0;
	boolean usedot=false;
	TextureAtlas.AtlasRegion dotre=null;
	
	int laywid,layhei;
	float numwid;
	float maxhei;

	int nom=-1;
	ArrayList<TextureAtlas.AtlasRegion> numss=new ArrayList<TextureAtlas.AtlasRegion>();
	
	float disdown=0;
	
	public MyNumberFontLabel(){
		super();
		setSize(0, 0);
	}
	
	public void draw (Batch batch, float parentAlpha) {
		if(reset<10||nom<0) return;
		Color color = batch.getColor().cpy();
		batch.setColor(getColor().r,getColor().g,getColor().b,getColor().a*parentAlpha);
		// Starting x is the right edge of the text; laywid 0, 1 or 2 adds none, half or all of the
		// spare width, so width 100, numwid 40, laywid 1 gives x+40+30 = x+70.
		float x=getX()+numwid+laywid*(getWidth()-numwid)/2;
		float y=getY()+layhei*(getHeight()-maxhei)/2;
	
		for(int i=numss.size()-1;i>=0;i--){
			x-=numss.get(i).getRegionWidth();
			if(i!=numss.size()-1) x+=disdown;
			TextureAtlas.AtlasRegion re=numss.get(i);
			batch.draw(re, x, y, 
					getOriginX(), getOriginY(),
					re.getRegionWidth(), re.getRegionHeight(),
					getScaleX(), getScaleY(), getRotation());
		}
		
		batch.setColor(color);
	}

	public void setAlign(int n){
		n-=1;
		laywid=n%3;
		layhei=n/3;
	}
	public void setDisdown(float disdown) {
		this.disdown = disdown;
	}
	public void setDot(TextureAtlas.AtlasRegion dotre){
		this.dotre=dotre;
		this.usedot=true;
	}
	public void setNum(int n,TextureAtlas.AtlasRegion re){
		if(num[n]!=null) reset--;
		if(re!=null) reset++;
		num[n]=re;
		if(re!=null&&maxhei<re.getRegionHeight()){
			maxhei=num[n].getRegionHeight();
		}
	}
	public void setstr(int nom){
		this.nom=nom;
		numss.clear();
		if(nom==0){
			numwid=num[0].getRegionWidth();
			numss.add(num[0]);
		}else{
			numwid=0;
			int rest=nom;
			while(rest>0){
				int r=rest%10;
				numwid+=num[r].getRegionWidth();
				rest/=10;
				numss.add(0,num[r]);
			}
			numwid-=(numss.size()-1)*disdown;
			
			if(usedot){
				int count=0;
				String ss=String.valueOf(nom);
				// For 1234567, (7-1)/3 = 2 separators are inserted at index 4 and then index 1;
				// inserting at the higher index first keeps the lower one valid.
				count=(ss.length()-1)/3;
				numwid+=dotre.getRegionWidth()*count;
				int i=ss.length()-3;
				while(i>0){
					numss.add(i,dotre);
					i-=3;
				}
				numwid-=count*disdown;
			}
		}
	}
}
