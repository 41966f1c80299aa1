/*
 * Converts an HSV color to a four-float array whose slot 0 is alpha, fixed at 1, followed by red,
 * green and blue. Hue is in degrees; saturation and value are fractions.
 */
package com.qs.utils;

public class MyTattooColor {
	public static float[] hsv2argb(float[] hsv){
		float hh,p,q,t,ff;
		int   i;
		float[] rgb=new float[4];
		rgb[0] = 1;
		
	    // Zero saturation is grey: all three channels equal the value.
	    if(hsv[1] == 0.f)//s  
	    {  
	        rgb[1]=rgb[2]=rgb[3]=hsv[2];  
	        return rgb;  
	    }  
	    hh = hsv[0];  
	    hh /= 60.f;  
	    // Sector i comes from hue/60 and ff is the position inside it; hue 90 gives sector 1, ff
	    // 0.5, so with full saturation and value the result is R 0.5, G 1, B 0.
	    i = (int)hh;  
	    ff = hh - i;  
	    p = hsv[2]*(1.f-hsv[1]);  
	    q = hsv[2]*(1.f-hsv[1]*ff);  
	    t = hsv[2]*(1.f-hsv[1]*(1.f-ff));  
	  
	    switch(i)  
	    {  
	        case 0:  
	            rgb[1]=hsv[2];  
	            rgb[2]=t;  
	            rgb[3]=p;  
	            break;  
	        case 1:  
	            rgb[1]=q;  
	            rgb[2]=hsv[2];  
	            rgb[3]=p;  
	            break;  
	        case 2:  
	            rgb[1]=p;  
	            rgb[2]=hsv[2];  
	            rgb[3]=t;  
	            break;  
	  
	        case 3:  
	            rgb[1]=p;  
	            rgb[2]=q;  
	            rgb[3]=hsv[2];  
	            break;  
	        case 4:  
	            rgb[1]=t;  
	            rgb[2]=p;  
	            rgb[3]=hsv[2];  
	            break;  
	        case 5:  
	        default:  
	            rgb[1]=hsv[2];  
	            rgb[2]=p;  
	            rgb[3]=q;  
	            break;  
	    }  
	    return rgb;  
	}
}
