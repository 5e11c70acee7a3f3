/*
 * Displaces each pixel's source position by a sine of its distance from the image center, giving
 * concentric ripples. Distances are measured after stretching the shorter axis, and the same shift
 * is applied to both axes before the stretch is undone. Results are clamped into the image.
 */
package image.warp;

import app.imagefx.ImageFilter;

/** Makes ripples */
public class RippleWarp extends WarpFilter
{
	public double wavelength, amplitude, phase;

	public RippleWarp(int wavLen, int amp) {this(wavLen,amp,0.0);}

	public RippleWarp(int wavelength, int amplitude, double phase)
	{
		// Doubled after raising values below 1 to 1, so a wavelength of 10 gives one sine cycle
		// per 20 units of scaled distance.
		this.wavelength = 2.0*(wavelength<1 ? 1 : wavelength);
		this.amplitude = amplitude<1 ? 1 : amplitude;
		this.phase = phase;
	}

	@Override public double[] mapPoint(int x, int y,
		double xChange, double yChange)
	{
		double xMultiplier, yMultiplier, xDiff, yDiff, shift;
		double width = workingCopy.getWidth();
		double height = workingCopy.getHeight();

		// scale the shorter side so the ripples stay circular
		if(width<height)
		{
			xMultiplier = height/(double)width;
			yMultiplier = 1;
		}
		else if(width>height)
		{
			yMultiplier = width/(double)height;
			xMultiplier = 1;
		}
		else xMultiplier = yMultiplier = 1;
		width /= 2;
		height /= 2;
		// For a 200x100 image yMultiplier is 2, so a row 25 pixels from the center counts as 50.
		xDiff = xMultiplier*(x-width);
		yDiff = yMultiplier*(y-height);
		// Adding the same shift to both differences moves pixels along the diagonal rather than
		// outward from the center.
		shift=amplitude*Math.sin(Math.sqrt(xDiff*xDiff+yDiff*yDiff)*
			2*Math.PI/wavelength+phase);
		return(new double[]
		{
			ImageFilter.FilterMath.clamp(((xDiff+shift)/xMultiplier)+width,
				0, workingCopy.getWidth()-1),
			ImageFilter.FilterMath.clamp(((yDiff+shift)/yMultiplier)+height,
				0, workingCopy.getHeight()-1)
		});
	}
}
