/*
 * Equalizes luminance and rescales each pixel's channels by new over old luminance, with strength
 * blending the mapping toward identity. Luminances saved in yieldf on the first pass are read back
 * on the second, so both passes must visit pixels in the same order.
 */
package app.imagefx;

public class HistogramEqualizeFilter implements ImageFilter {
	
	public float strength = 1.0F;
	@Override
	public PixelBuffer apply(PixelBuffer buf) {
		int[] levels= new int[256];
		int[] yieldf = new int[buf.height()*buf.width()];
		int streth = (int)(strength*255);
		
		int counter = 0;
		for(int i = 0; i < buf.width(); i++)
            for(int j = 0; j < buf.height(); j++) {
                // The weights sum to 32768, so the shifted result stays within 0 to 255 and is a
                // valid index into levels.
                int yiq = buf.red(i,j)*6966+buf.green(i,j)*23436+buf.blue(i,j)*2366>>15;
                
                levels[yiq]++;
                yieldf[counter] = yiq;
                counter++;
            }
		
		for (int i = 1; i<256; i++) {
			levels[i] += levels[i-1];
		}
		
		for (int i = 0; i<256;i++)
			levels[i] = (int)(((long)levels[i]<<8) / Math.max(1, buf.height()*buf.width()));
		for (int i = 0; i<256;i++)
			levels[i]=(levels[i]*streth>>8) + ((255-streth)*i>>8);
		
		counter = 0;
		for(int i = 0; i < buf.width(); i++)
            for(int j = 0; j < buf.height(); j++) {
        	    int r = buf.red(i,j);
        	    int g = buf.green(i,j);
        	    int b = buf.blue(i,j);
        	    int coefi = yieldf[counter];
        	    // Black pixels are skipped, since the ratio would divide by zero.
        	    if (coefi != 0) {
        	        int lev = levels[coefi];
        	    
        	        int rr = r*lev / coefi;
        	        int rg = g*lev / coefi;
        	        int rb = b*lev / coefi;
        	    
        	        r = rr > 255 ? (byte)255 : (rr < 0 ? (byte)0 : (byte)rr);
                    g = rg > 255 ? (byte)255 : (rg < 0 ? (byte)0 : (byte)rg);
                    b = rb > 255 ? (byte)255 : (rb < 0 ? (byte)0 : (byte)rb);
        	    }
                
                buf.setRgb(i, j, r, g, b);
        	    counter++;
            
            }
		
		
		
		
		
		return buf;
	}

}
