package image.warp;

import android.graphics.Color;

import app.imagefx.ImageFilter;
import app.imagefx.PixelBuffer;

/** A WarpFilter object warps an image based on a reverse warp transformation.
 * <P>For each pixel, the WarpFilter asks, "From where would this pixel's color
 * come in the un-warped image?"  The pixel's current position is
 * transformed by subclasses that override the mapPoint method to give
 * the un-warped position.  That position's color (as determined by a
 * bilinear interpolation method) is then pulled in.  Pixels whose
 * un-warped position falls outside the image are set to -1. */
public class WarpFilter implements ImageFilter
{
	public PixelBuffer workingCopy;

	/** The <code>mapPoint</code> method returns the un-warped position for
	 *  point x,y.  Subclasses can examine the <code>workingCopy</code>
	 *  attribute if needed.  This base version returns {xChange,yChange}.
	 *  @param x, y Pixel's coordinates
	 *  @param xChange, yChange Default position to return
	 *  <DT>Returned values:<DD>Return double array of {x,y}.</DL></DL>
	 */
	public double[] mapPoint(int x,int y,
		double xChange, double yChange)
	{
		return(new double[]{xChange,yChange});
	}

	// Given a point (right,above), (0,0) to (1,1), and the colors of the
	// 4 pixels surrounding that point, p[0] at (x0,y0), p[1] at (x0+1,y0),
	// p[2] at (x0,y0+1) and p[3] at (x0+1,y0+1), determine what color
	// would be at that position bilinearly
	public static int bilinearColor(double right, double above, int[] p)
	{
		int j, c00[], c10[], c01[], c11[], outColor[] = new int[3];
		double first;

		c00 = new int[]{(p[0]&0xff0000)>>16, (p[0]&0xff00)>>8, p[0]&0xff};
		c10 = new int[]{(p[1]&0xff0000)>>16, (p[1]&0xff00)>>8, p[1]&0xff};
		c01 = new int[]{(p[2]&0xff0000)>>16, (p[2]&0xff00)>>8, p[2]&0xff};
		c11 = new int[]{(p[3]&0xff0000)>>16, (p[3]&0xff00)>>8, p[3]&0xff};
		for(j=0; j<3; j++)
		{
			first = c00[j]+(c10[j]-c00[j])*right;
			outColor[j] = PixelBuffer.clampChannel((int)(first +
				above*(c01[j]+(c11[j]-c01[j])*right-first)));
		}
		return(Color.rgb(outColor[0],outColor[1],outColor[2]));
	}

	/**
	 *  {@inheritDoc}
	 */
	@Override public PixelBuffer apply(PixelBuffer image)
	{
		int x, y, x0, y0, x1, y1, color, width, height;
		double[] p;

		workingCopy = image.clone();
		width = image.getWidth();
		height = image.getHeight();
		for(x=0; x<width; x++)
		{
			for(y=0; y<height; y++)
			{
				p = mapPoint(x,y,0.0,0.0);

				if((p[0]>-1) && (p[0]<width) &&
					(p[1]>-1) && (p[1]<height))
				{
					// Get floor() of the point
					x0 = p[0]<0 ? -1 : (int)p[0];
					y0 = p[1]<0 ? -1 : (int)p[1];
					x1 = x0+1;
					y1 = y0+1;
					// The four neighbours' colours; a neighbour outside the image counts as -1.
					color = bilinearColor(p[0]-x0, p[1]-y0, new int[]{
						inBounds(width,height,x0,y0) ? workingCopy.getPixel(x0,y0) : -1,
						inBounds(width,height,x1,y0) ? workingCopy.getPixel(x1,y0) : -1,
						inBounds(width,height,x0,y1) ? workingCopy.getPixel(x0,y1) : -1,
						inBounds(width,height,x1,y1) ? workingCopy.getPixel(x1,y1) : -1});
				}
				else color = -1;
				image.setPixel(x,y,color);
			}
		}
		return(image);
	}

	/** A method used to determine whether point (x,y) is in bounds for
	 *  an image with width and height dimensions.
	 *  @param width, height the images dimensions
	 *  @param x, y Point to test
	 *  <DT>Returned values:<DD>Return <code>true</code> if this point is
	 *  in bounds for an image with width and height dimensions.</DL>
	 */
	public boolean inBounds(int width,int height, int x, int y)
	{
		return((x>=0) && (x<width) && (y>=0) && (y<height));
	}

}
