/*
 * Rotates each pixel's source position about a center point by an angle that shrinks with the cube
 * of its distance from that point, so the swirl fades to nothing at a set radius. The center is
 * the image middle moved by the offsets times half the width or height.
 */
package image.warp;

import app.imagefx.ImageFilter;

/** Swirl effect */
public class SwirlWarp extends WarpFilter
{
	public double twist, falloff, offsetX, offsetY;

	public SwirlWarp(int t, int f) {this(t,f,0.0,0.0);}


	public SwirlWarp(int twist, int falloff, double offsetX, double offsetY)
	{
		// square the twist and flip its sign
		this.twist = twist*twist;
		// Squared, then negated for non-negative input: 5 becomes -25, while -5 becomes 25.
		if(twist>=0)
		{
			this.twist = -this.twist;
		}
		// keep falloff within range 1 to 200%
		this.falloff = 1.0/(ImageFilter.FilterMath.clampInt(falloff,1,200)/100.0);
		this.offsetX = ImageFilter.FilterMath.clamp(offsetX,-2,2);
		this.offsetY = ImageFilter.FilterMath.clamp(offsetY,-2,2);
	}

	@Override public double[] mapPoint(int x, int y,
		double xChange, double yChange)
	{
		double radius, offset, percent, rads;
		double halfWidth = (double)workingCopy.getWidth()/2;
		double halfHeight = (double)workingCopy.getHeight()/2;

		// The reciprocal of the shorter half-side, so distance times this is the fraction of that
		// half-side.
		radius = 1/(halfWidth<halfHeight?halfWidth:halfHeight);
		halfWidth += offsetX*halfWidth;
		halfHeight += offsetY*halfHeight;
		xChange = x-halfWidth;
		yChange = y-halfHeight;
		percent = Math.sqrt(xChange*xChange+yChange*yChange);
		rads = Math.atan2(yChange,xChange);
		offset = 1-falloff*percent*radius;// invert percent, thus using falloff
		if(offset<0)
		{
			offset=0;
		}
		// With offset 0.5 and twist -25, the angle changes by 0.125*-25/100 = -0.03125 radians.
		rads += offset*offset*offset*twist/100;	// make rads follow cubic function
		return(new double[]
		{
			ImageFilter.FilterMath.clamp(halfWidth+Math.cos(rads)*percent, 0,
				workingCopy.getWidth()-1),
			ImageFilter.FilterMath.clamp(halfHeight+percent*Math.sin(rads), 0,
				workingCopy.getHeight()-1)
		});
	}
}
