package image.warp;

import app.imagefx.ImageFilter;

/** Bulge effect: pixels around the center point out for positive strength, pinch inward for negative strength */
public class BulgeWarp extends WarpFilter
{
	public double strength, centerX, centerY;

	public BulgeWarp(int strength) {this(strength,0.0,0.0);}

	public BulgeWarp(int strength, double x, double y)
	{
		this.strength = (double)strength/100.0;
		centerX = ImageFilter.FilterMath.clamp(x,-1,1);
		centerY = ImageFilter.FilterMath.clamp(y,-1,1);
	}

	@Override public double[] mapPoint(int x, int y,
		double xChange, double yChange)
	{
		double radius, offset, percent, multiplier;
		double newX = x, newY = y;
		double halfWidth = (double)workingCopy.getWidth()/2;
		double halfHeight = (double)workingCopy.getHeight()/2;

		radius = halfWidth<halfHeight?halfWidth:halfHeight;
		halfWidth += centerX*halfWidth;	// X and Y offsets in relation
		halfHeight += centerY*halfHeight;	// to center pixel
		xChange = x-halfWidth;
		yChange = y-halfHeight;
		// 1 at the center, falling to 0 at the radius
		percent = 1-Math.sqrt(xChange*xChange+yChange*yChange)/radius;
		if((percent>0))
		{
			offset = strength;
			multiplier = 1-offset*percent*percent;
			newX = ImageFilter.FilterMath.clamp(halfWidth+(xChange*multiplier),
				0,workingCopy.getWidth()-1);
			newY = ImageFilter.FilterMath.clamp(halfHeight+(yChange*multiplier),
				0,workingCopy.getHeight()-1);
		}
		return(new double[]{newX,newY});
	}
}
