/*
 * Washes the image toward one gray level in repeating bands along rows or columns, with the blend
 * weight rising step by step within each band.
 */
package app.imagefx;

public class ColorWashFilter implements ImageFilter {

	public boolean vertical;
	public int steps;
	public int intensity;
	public int color;
	
	
	/**
	 * 
	 * @param vertical
	 * @param steps >= 2
	 * @param intensity 1~100
	 * @param color 0~255，三个通道取同一灰度
	 */
	public ColorWashFilter(boolean vertical, int steps, int intensity, int color) {
		this.vertical = vertical;
		this.steps = steps < 2 ? 2 : steps;
		this.intensity = FilterMath.clampRange(intensity, 1, 100);
		this.color = color;
	}
	
	@Override
	public PixelBuffer apply(PixelBuffer buf) {
		for(int w = 0; w<buf.width()-1; w++) 
			for(int h = 0; h<buf.height()-1; h++) {
	        	
	            int r = buf.red(w, h);
	            int g = buf.green(w, h);
	            int b = buf.blue(w, h);
	            int index = vertical? h%steps:(vertical?0:w%steps);
	            // The weight grows linearly so the last index reaches intensity percent of 255:
	            // with steps 5 and intensity 100 each step adds 63.75, so index 4 gives 255.
	            int intand = FilterMath.clamp255(index * ((intensity/100.0)*255/((double)steps-1)));
	            int cr = color & 0xff;
	            int cg = color & 0xff;
	            int cb = color & 0xff;
	            // A color of exactly 255 paints every visited pixel white without blending, while
	            // index 0 gives weight 0 and leaves pixels untouched.
	            if (color == 255) {
	            	buf.setRgb(w, h, cr, cg, cb);
	            }else if (intand != 0) {
	            	buf.setRgb(w, h, (cr*intand+r*(255-intand))/255,
                                    (cg*intand+g*(255-intand))/255,
                                    (cb*intand+b*(255-intand))/255);
	            }
	            
		    }
		
		
		return buf;
	}
}
