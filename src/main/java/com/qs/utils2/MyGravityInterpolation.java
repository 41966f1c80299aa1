package com.qs.utils2;

import com.badlogic.gdx.math.Interpolation;

/**
 * Quadratic curve through (0,0) and (1,1) that rises to its peak at
 * {@code top} and then falls back down.
 */
public class MyGravityInterpolation extends Interpolation
{

	// The 'top point' of this function, clamped to [0.6, 1.0]
	// e.g. 0.7f means interpolated value will reach
	// its peak when the raw value is 0.7.

	private final float		top;
	float linearCoeff;
	float quadraticCoeff;

	public MyGravityInterpolation(float top)
	{
		if(top < 0.6f)
			top = 0.6f;
		else if(top > 1.0f)
			top = 1.0f;
			
		this.top = top;
		
		// Gives f(0)=0, f(1)=1 and peak at a=top; e.g. top=0.75 gives coefficients -2 and 3,
		// f(0.75)=1.125. The clamp keeps 2*top-1 away from zero.
		quadraticCoeff = 1/(1-2*this.top);
		linearCoeff = 2*this.top/(2*this.top - 1);
	}
	
	@Override
	public float apply (float a)
	{
		return quadraticCoeff * a*a + linearCoeff * a;
	}
}
