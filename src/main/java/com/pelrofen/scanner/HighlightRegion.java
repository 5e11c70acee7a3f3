/*
 * Keeps a four-cornered outline as eight floats, one x,y pair per corner, along with edge
 * midpoints, two paints and a corner bitmap. setRegion and updatePoints load the corners and then
 * recompute midPoints. movePoint shifts one corner only while the corner stays inside bounds.
 * fixCrossing and judgeRegion reorder the corners so that no edges cross, using segmentsIntersect
 * and its cross-product helpers. The rotation field picks a corner shift that updatePoints applies
 * on the way in and getRotatedPoints takes back out.
 */
package com.pelrofen.scanner;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

import com.pelrofen.pdf.sdk.utils.LogUtils;

import java.util.Arrays;

public class HighlightRegion {
    /**
     * Shared by all instances: every constructor that decodes a bitmap overwrites it with half
     * that bitmap's width, so a 40-px-wide bitmap gives 20. If decoding fails, the earlier value
     * stays.
     */
    public static int cornerSize  = 10;

    public Bitmap           cornerBitmap;

	public Bitmap cornerBitmapAlt;

	public Bitmap cornerBitmapSelected;

	/**
	 * Corner n sits at indices 2n and 2n+1; the array always has eight entries.
	 */
	public float[]          points;

	/**
	 * Pair n is the midpoint between corner n and corner n+1, and pair 3 wraps from corner 3 back
	 * to corner 0.
	 */
	public float[]          midPoints;

	public Paint            strokePaint;
	public Paint            fillPaint;
	public boolean          enabled;
	public boolean          selected;

	public Path             path;
	public boolean          movable;
	
	/**
	 * Edges are inclusive, so a target exactly on bounds counts as inside. With bounds null, every
	 * target counts as outside.
	 */
	public final boolean isOutOfBounds(float oX, float oY, float offX, float offY) {
		float endX = oX + offX;
		float endY = oY + offY;
		if(bounds == null)
			return true;
		if (endX < bounds.left)
			return true;
		if (endY < bounds.top)
			return true;
		if (endX > bounds.right)
			return true;
		if (endY > bounds.bottom)
			return true;

		return false;
	}

	/**
	 * index counts corners from 1, so index 1 moves points[0..1], and it must be 1 to 4. The move
	 * is all or nothing: corner (100,50) with offset (-120,0) and bounds.left 0 would land at x
	 * -20, so the corner stays put. midPoints is not refreshed here.
	 */
	public final void movePoint(int index, float offX, float offY) {
		int px = 2 * index;
		int preX = px - 2;
		int preY = preX + 1;

		float oX = points[preX];
		float oY = points[preY];

		if (isOutOfBounds(oX, oY, offX, offY))
			return;

		points[preX] += offX;
		points[preY] += offY;
	}

	/**
	 * bounds gets its own copy of recf, so later changes to the caller's RectF don't move the
	 * limits.
	 */
	public void setRegion(RectF recf, float[] p) {
		if (p == null || p.length != 8) {
			throw new IllegalArgumentException("int points[]");
		}
		bounds = new RectF(recf);

		for (int i = 0; i < 8; i++) {
			points[i] = p[i];
		}

		fixCrossing(points);
		computeMidPoints();
	}

	public static void fixCrossing(float[] points) {
		// sort the points by y (bubble sort)
		int c = 6;
		// Each pass carries the largest remaining y to the end of a shrinking range, so the four
		// corners end in ascending y. Ties keep their order because the test is strict.
		for(int j=c/2;j>0;j--){
			for(int i=0;i<j;i++){
				if(points[2*i+1]>points[2*(i+1)+1]){
					float t = points[2*i];
					points[2*i] = points[2*(i+1)];
					points[2*(i+1)] = t;
					
					t = points[2*i+1];
					points[2*i+1] = points[2*(i+1)+1];
					points[2*(i+1)+1] = t;
				}
			}
		}
		
		
		float x0 = points[2*0];
		float y0 = points[2*0+1];
		float x1 = points[2*1];
		float y1 = points[2*1+1];
		float x2 = points[2*2];
		float y2 = points[2*2+1];

		// calculate y = kx+b of line: 1-2, k and b
		float k=0,b=0;

		if(x2-x1!=0){
			k = (y2-y1)/(x2-x1);
			b = y2-k*x2; 
		}
		
		// check whether points 0 and 3 lie on different sides of line 1-2
		boolean crossed = false;  
		float x3 = points[2*3];
		float y3 = points[2*3+1];
		float by0 = k*x0+b;
		float by3 = k*x3+b;
		if(k==0&&b==0){ // k and b unset: compare x against x1
			if(x0>x1&&x3<x1||x0<x1&&x3>x1)
				crossed = true; 
		}else{
			if(by0>y0&&by3<y3||by0<y0&&by3>y3)
				crossed = true; 
		}

		// make these points not cross
		if(crossed){
			points[2*2] = x3;
			points[2*3] = x2;
			
			points[2*2+1] = y3;
			points[2*3+1] = y2;
		}
	}

	/**
	 * Zero when the three points are collinear; otherwise the sign tells which side of line p1-p2
	 * the point p3 lies on, and that sign is all segmentsIntersect reads.
	 */
	public static double crossProduct(PointF p1, PointF p2, PointF p3) {
		return ((p1.x - p3.x) * (p1.y - p2.y) - (p1.x - p2.x) * (p1.y - p3.y));
	}

	/**
	 * d1 and d2 place p1 and p2 relative to line p3-p4, and d3 and d4 do the reverse. Opposite
	 * signs in both pairs mean a proper crossing. A zero with the point inside the other segment
	 * counts as touching, which also returns true.
	 */
	public static boolean segmentsIntersect(PointF p1, PointF p2, PointF p3, PointF p4) {
		double d1 = crossProduct(p3, p4, p1);
		double d2 = crossProduct(p3, p4, p2);
		double d3 = crossProduct(p1, p2, p3);
		double d4 = crossProduct(p1, p2, p4);
		if (d1 * d2 < 0 && d3 * d4 < 0)
			return true;
		else if (d1 == 0 && onSegment(p3, p4, p1))
			return true;
		else if (d2 == 0 && onSegment(p3, p4, p2))
			return true;
		else if (d3 == 0 && onSegment(p1, p2, p3))
			return true;
		else if (d4 == 0 && onSegment(p1, p2, p4))
			return true;
		else
			return false;
	}

	/**
	 * Checks only the bounding box of pi-pj; this suffices because every caller first finds a zero
	 * cross product.
	 */
	public static boolean onSegment(PointF pi, PointF pj, PointF pk) {

		if (((Math.min(pi.x, pj.x) <= pk.x) && (pk.x <= Math.max(pi.x, pj.x)))
				&& ((Math.min(pi.y, pj.y) <= pk.y) && (pk.y <= Math.max(pi.y,
						pj.y))))
			return true;
		else
			return false;
	}

	public int coneIndex;

	public RectF bounds;

	public View view;

	/**
	 * coneIndex counts from 1; coordinates are truncated, so 12.9 becomes 12, and any index
	 * outside 1 to 4 gives null.
	 */
	public Point getCornerPoint(){
		 Point ret = null;
		 
		if(coneIndex>0&&coneIndex<5){
			ret = new Point((int)points[(coneIndex-1)*2],(int)points[(coneIndex-1)*2+1]);
		}
		 
		 return ret;
	}
	
	public HighlightRegion(View v, int cornerRes) {
		view = v;
		points = new float[8];
		midPoints = new float[8];

		path = new Path();
		strokePaint = new Paint();
		fillPaint = new Paint();
		
		
		fillPaint.setARGB(64, 50, 50, 50);
		
		strokePaint.setColor(0xff19BC9C);
		
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setAntiAlias(true);
		strokePaint.setStrokeWidth(3);

		enabled = true;
		selected = false;

		movable = true;
		try {
			cornerBitmap = BitmapFactory.decodeResource(v.getResources(), cornerRes);
		} catch (OutOfMemoryError e) {
			LogUtils.log("HightlightRegion", "OutOfMemoryError ", e);
		}
		// Both fields hold the same Bitmap object as cornerBitmap, including null when decoding
		// ran out of memory.
		cornerBitmapAlt = cornerBitmap;
		cornerBitmapSelected = cornerBitmap;
		
		
		if(cornerBitmap!=null)
			cornerSize = cornerBitmap.getWidth()/2;
		else
			LogUtils.log("HightlightRegion", "HightlightRegion mCorner == null");
	}

    /**
     * Corners (0,0) and (10,0) give midPoints[0..1] = (5,0). The wrap-around pair is computed
     * after the loop.
     */
    public final void computeMidPoints() {
        for (int i = 1; i < 4; i++) {
            midPoints[i * 2 - 2] = (points[i * 2 - 2] + points[i * 2]) / 2;
            midPoints[i * 2 - 1] = (points[i * 2 - 1] + points[i * 2 + 1]) / 2;
        }
        midPoints[6] = (points[6] + points[0]) / 2;
        midPoints[7] = (points[7] + points[1]) / 2;
    }

    public int rotation;

    // shifts the four corners by rotation1 positions
    public final void rotatePoints(float[] fromPoints, int rotation1) {
        if (fromPoints == null || fromPoints.length != 8 || rotation1 > 4 || rotation1 < 0) {
            return;
        }
        // Laying the corners out twice lets reads start at offset rotation1*2 without running past
        // the end. For example, rotation1 1 turns A,B,C,D into B,C,D,A in place, while 0 and 4
        // leave the order unchanged.
        float[] floats = new float[16];
        for (int i = 0; i < 16; i++) {
            floats[i] = fromPoints[i % fromPoints.length];
        }
        for (int i = 0; i < 8; i++) {
            fromPoints[i] = floats[rotation1 * 2 + i % fromPoints.length];
        }
    }

    /**
     * On success the shift below rewrites p itself, so the caller's array changes.
     */
    public boolean updatePoints(float[] p) {
        if (p == null) return false;
        if (p.length != 8) return false;

        float width, height, minSize = 20;
        // Even rotations compare x spans and odd rotations compare y spans. The region is rejected
        // only when both spans are under 20; spans of 15 and 25 pass.
        if (rotation % 2 == 0) {
            width = Math.abs(p[0] - p[6]);
            height = Math.abs(p[2] - p[4]);
        } else {
            width = Math.abs(p[1] - p[7]);
            height = Math.abs(p[3] - p[5]);
        }

        if (Math.max(width, height) < minSize) {
            LogUtils.log("HightlightRegion", "isTooSmallRegion");
            return false;
        }

        // Rotation 1 shifts by two corners, 2 by three and 4 by one; any other value applies no
        // shift.
        switch (rotation) {
            case 0: {

            }
            break;
            case 1: {
                rotatePoints(p, 2);
            }
            break;
            case 2:
                rotatePoints(p, 3);
                break;
            case 4:
                rotatePoints(p, 1);
                break;
            default:
                break;
        }

        // reverse the corner order
        float[] pre = new float[8];
        // pre receives p's corners in the order 3, 2, 1, 0, with each x,y pair kept together.
        for (int index = 0; index < 8; index++) {
                int i = index % 2;
                if (i == 0) {
                    pre[index] = p[6 - index];
                } else {
                    pre[index] = p[8 - index];
                }
        }

        for (int i = 0; i < 8; i++) {
            this.points[i] = pre[i];
        }
        computeMidPoints();
        return true;
    }

    /**
     * This reverses first, then shifts by the complement of updatePoints' shift for the same
     * rotation. So if rotation is unchanged and the corners were not moved since, the result
     * matches the order that was passed to updatePoints.
     */
    public float[] getRotatedPoints() {
        float[] pre = new float[8];
        for (int index = 0; index < 8; index++) {
            int i = index % 2;
            if (i == 0) {
                pre[index] = this.points[6 - index];
            } else {
                pre[index] = this.points[8 - index];
            }
        }

        switch (rotation) {
            case 0: {

            }
            break;
            case 1: {
                rotatePoints(pre, 2);
            }
            break;
            case 2:
                rotatePoints(pre, 1);
                break;
            case 4:
                rotatePoints(pre, 3);
                break;
            default:
                break;
        }
        return pre;
    }

    /**
     * Returns a copy, so a caller can edit it without touching points.
     */
    public float[] getPoints() {

        float[] ret = new float[8];
        for (int i=0; i<ret.length; i++)
            ret[i] = points[i];
        return ret;
    }

    public void setFocus(boolean hasFocus) {
	}

	/**
	 * Tests both pairs of opposite edges and both diagonals of corners 0-1-2-3; if any pair meets,
	 * fixCrossing re-sorts the corners in place. midPoints is left as it was.
	 */
	public void judgeRegion() {
		LogUtils.log("HightlightRegion",
				"judge() called with: points = [" + Arrays.toString(points)
						+ "]");

		PointF p1 = new PointF();
		PointF p2 = new PointF();
		PointF p3 = new PointF();
		PointF p4 = new PointF();

		p1.x = points[0];
		p1.y = points[0 + 1];

		p2.x = points[2];
		p2.y = points[2 + 1];

		p3.x = points[4];
		p3.y = points[4 + 1];

		p4.x = points[6];
		p4.y = points[6 + 1];

		boolean judge = HighlightRegion.segmentsIntersect(p1, p2, p3, p4);
		boolean judge1 = HighlightRegion.segmentsIntersect(p1, p3, p2, p4);
		boolean judge2 = HighlightRegion.segmentsIntersect(p1, p4, p2, p3);

		LogUtils.log("HightlightRegion", "reorderRegion: judge " + judge);
		LogUtils.log("HightlightRegion", "reorderRegion: judge1 " + judge1);
		LogUtils.log("HightlightRegion", "reorderRegion: judge2 " + judge2);
		if (judge|| judge1 || judge2) {
			fixCrossing(points);
		}

	}
}
