/*
 * Draws a grid of cells by shifting all three channels by strength along lines just inside each
 * cell's edges.
 */
package app.imagefx;

public class GridDarkenFilter implements ImageFilter {

	public int cellSize;
	public int strength;
	
	/**
	 * 
	 * @param cellSize >= 1
	 * @param strength
	 */
	public GridDarkenFilter(int cellSize , int strength) {
		this.cellSize = cellSize < 1 ? 1: cellSize;
		this.strength = strength;
	}
	
	@Override
	public PixelBuffer apply(PixelBuffer buf) {
		for(int w = 0; w<buf.width(); w++) 
			for(int h = 0; h<buf.height(); h++) {
	        	
	            int r = buf.red(w, h);
	            int g = buf.green(w, h);
	            int b = buf.blue(w, h);
	            int thick = 0;
	            // With cellSize 8, row 1 of each cell darkens and row 6 brightens, while column 1
	            // brightens and column 6 darkens, each skipping the cell's first and last
	            // position. Where lines cross, the first matching branch wins, and cellSize 1
	            // changes nothing.
	            if ((h-1) % cellSize == 0 && w%cellSize>0 && (w+1)%cellSize>0) thick = -strength;
	            else if ((h+2) % cellSize == 0 && w%cellSize>0 && (w+1)%cellSize>0) thick = strength;
	            else if ((w-1) % cellSize == 0 && h%cellSize>0 && (h+1)%cellSize>0) thick = strength;
	            else if ((w+2) % cellSize == 0 && h%cellSize>0 && (h+1)%cellSize>0) thick = -strength;
	            r = PixelBuffer.clamp(r + thick);
	            g = PixelBuffer.clamp(g + thick);
	            b = PixelBuffer.clamp(b + thick);
	           
	            buf.setRgb(w, h, r, g, b);
		    }
		
		
		return buf;
	}
	
}
