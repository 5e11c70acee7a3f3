/*
 * Shifts each row sideways by a sine or triangle wave of its row index, wrapping around the width,
 * and leaves y unchanged.
 */
package image.warp;

import app.imagefx.ImageFilter;

/** Makes waves */
public class WaveWarp extends WarpFilter
{
	public int period, amplitude, sineMode;

	public WaveWarp(int p, int a) {this(p,a,true);}

	public WaveWarp(int period, int amplitude, boolean sine)
	{
		this.period = period<1 ? 1 : period;
		this.amplitude = amplitude<1 ? 1 : amplitude;
		this.sineMode = sine ? 1 : 0;
	}

	// horizontal shift for row y: a sine wave or a triangle wave
	public double waveOffset(int y)
	{
		return (sineMode > 0) ?
			 (amplitude * Math.sin(y*2*Math.PI/ period))
			:
			Math.floor(amplitude*(Math.abs(4.0*((y%period)/(double)period) - 2) - 1));
	}

	@Override public double[] mapPoint(int x, int y,
		double xChange, double yChange)
	{
		double width = workingCopy.getWidth();
		// Adding the width before the modulo keeps the result non-negative whenever the wave
		// offset is above -width.
		return(new double[]
		{
			ImageFilter.FilterMath.clamp((x+width+waveOffset(y))%width, 0, width-1), y
		});
	}
}
