/*
 * Tints pixels in a tiled pattern by doubling one color channel per pixel. The channel comes from
 * a small table that the constructor picks by mode, and apply tiles that table over the image
 * using per-mode sizes, so the table and its sizes must agree.
 */
package app.imagefx;

public class DitherFilter implements ImageFilter {

	
	public int[] thresholdMatrix=null; 
	
	public static class Mode{
		public static int TYPE_ZERO = 0;
		public static int TYPE_ONE = 1;
		public static int TYPE_TWO = 2;
        public static int TYPE_THREE = 3;
	}
	
	/**
	 * Any mode outside 0 to 3 gets the mode 3 pattern here, and apply uses the mode 3 sizes
	 * for it.
	 */
	public DitherFilter(int mode) {
		this.mode = mode;
		switch (mode) {
        case 0:
        	thresholdMatrix = new int[] {0,1,
        					0,2,
        					1,2,
        					1,0,
        					2,0,
        					2,1};
            break;

        case 1: 
            thresholdMatrix = new int[] {0,1,2};
            break;

        case 2:
            thresholdMatrix = new int[] {
                    0,1,2,
                    2,0,1,
                    1,2,0};
            break;
        case 3:
        default: 
            thresholdMatrix = new int[] {
                    0,1,2,0,0,
                    1,1,1,2,0,
                    0,1,2,2,2,
                    0,0,1,2,0,
                    0,1,1,1,2,
                    2,0,1,2,2,
                    0,0,0,1,2,
                    2,0,1,1,1,
                    2,2,0,1,2,
                    2,0,0,0,1,
                    1,2,0,1,1,
                    2,2,2,0,1,
                    1,2,0,0,0,
                    1,1,2,0,1,
                    1,2,2,2,0};
		}
		
		
	}
	
	public int mode;
	
	
	@Override
	public PixelBuffer apply(PixelBuffer buf) {
		
		 
		// 矩阵尺寸参数
		int[] w_map = {2,1,3,5};  // 根据模式调整矩阵宽度
        // Width times height for each mode equals that mode's table length: 2x6, 1x3, 3x3 and 5x15
        // give 12, 3, 9 and 75.
        int[] h_map = {6,3,3,15}; // 根据模式调整矩阵高度
		
		
		for (int x = 0; x < buf.width(); x++)
			for (int y = 0; y < buf.height(); y++) {
	            int r = buf.red(x, y);
	            int g = buf.green(x, y);
	            int b = buf.blue(x, y);

	            int w_factor = w_map[(mode < 0 || mode > 3) ? 3 : mode];
	            int h_factor = h_map[(mode < 0 || mode > 3) ? 3 : mode];
	            
	            // This is a row-major lookup that wraps on both axes: in mode 2 at x 4, y 5 the
	            // index is 3*2+1 = 7, which holds 2, so blue is doubled.
	            int index = w_factor * (y%h_factor) + (x%w_factor);
	            int ord = thresholdMatrix[index];
	           
	            // Each table entry is 0, 1 or 2, so exactly one channel is doubled per pixel and
	            // the other two are written back unchanged.
	            if (ord == 0) r = FilterMath.clamp255(r*2);
                if (ord == 1) g = FilterMath.clamp255(g*2);
                if (ord == 2) b = FilterMath.clamp255(b*2);
				
				buf.setRgb(x, y, r, g, b);
		}
		

		return buf;
	}
}
