/*
 * Pixelates the buffer by splitting it into square blocks of blockSize, averaging each block's
 * color and filling the block with it. Blocks do not overlap, so filling one block never changes
 * pixels that a later block averages.
 */
package app.imagefx;

public class PixelateFilter2 implements ImageFilter {

	@Override
	public PixelBuffer apply(PixelBuffer buf) {
        // Edge blocks may run past the buffer, and both helpers clip to its bounds.
        for (int x = 0; x < buf.width(); x += blockSize) {
        	for (int y = 0; y < buf.height(); y += blockSize) {
	            // 计算当前块的平均颜色
	            int avgColor = averageBlock(buf, x, y, blockSize);
	            // 用平均颜色填充整个块
	            fillBlock(buf, x, y, blockSize, avgColor);
	        }
		}
		
		
		return buf;
	}
	
	// 用指定颜色填充整个块
    public final void fillBlock(PixelBuffer buf, int startX, int startY, 
                                          int size, int color) {
        for (int x = startX; x < startX + size; x++) {
            for (int y = startY; y < startY + size; y++) {
                if (x < buf.width() && y < buf.height()) {
                    buf.setArgb(x, y, color);
                }
            }
        }
    }
    public int blockSize = 4;
	public int getBlockSize() {
		return blockSize;
	}

	public void setBlockSize(int blockSize) {
		this.blockSize = blockSize;
	}

	/**
	 * Builds an opaque ARGB color by halving a running value with each new pixel, so later pixels
	 * weigh more: red samples 0, 0, 100 give 0, 0, then 50.
	 */
	public final int averageBlock(PixelBuffer image, int startX, int startY, int blockSize) {
        int r, g, b;
        // A value of -1 marks a channel with no sample yet; apply only passes block origins inside
        // the buffer, so at least one pixel replaces it.
        r = g = b = -1;
        
        for (int x = startX; x < startX + blockSize; x++) {
            for (int y = startY; y < startY + blockSize; y++) {
                if (x < image.width() && y < image.height()) {
                    
                    if (r==-1){
                        r = image.red(x, y);
                    }else{
                        r += image.red(x, y);
                        r = r/2;
                    }
                    
                    if (g==-1){
                        g = image.green(x, y);
                    }else{
                        g += image.green(x, y);
                        g = g/2;
                    }
                    
                    if (b==-1){
                        b = image.blue(x, y);
                    }else{
                        b += image.blue(x, y);
                        b = b/2;
                    }
                }
            }
        }
       
        return (255 << 24) | (r << 16) | (g << 8) | b;
    }
	
}
