package app.geometry;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GeometryUtils {
	/**
	 * Calculates the bounding box of an unordered set of points and
	 * return its center.
     */
	public static PointF boundingCenter(List<PointF> points) {
		// Fewer than three points yields null rather than a center.
		if(points==null||points.size()<3) return null;
		// sort the points by X and Y, from there we can get the 'boundingBox'
		List<PointF> l = new ArrayList<PointF>();
		// Sorts a copy so the caller's list order is untouched.
		l.addAll(points);
		// The comparator never returns 0 and is not symmetric for equal x, so Collections.sort may
		// throw IllegalArgumentException on duplicate coordinates.
		Collections.sort(l, new Comparator<PointF>() {
			@Override
			public int compare(PointF lhs, PointF rhs) {
				if(lhs.x-rhs.x<0) return -1;
				return 1;
			}
		});
		RectF r = new RectF();
		// After sorting by x, the first and last elements hold the minimum and maximum x.
		r.left = l.get(0).x;
		r.right = l.get(l.size()-1).x;

		Collections.sort(l, new Comparator<PointF>() {
			@Override
			public int compare(PointF lhs, PointF rhs) {
				if(lhs.y-rhs.y<0) return -1;
				return 1;
			}
		});
		// Re-sorting the same copy by y gives min and max y; x bounds were already captured.
		r.top = l.get(0).y;
		r.bottom = l.get(l.size()-1).y;

		PointF c = new PointF();
		c.x = r.centerX();
		c.y = r.centerY();
		return c;
	}

	/**
	 * Returns the absolute area of a convex polygon
     */
	public static double polygonArea(List<PointF> points, double pixelSize) {
		// Fewer than three points encloses no area, so 0 is returned.
		if(points==null||points.size()<3) return 0;
		double area = 0;
		double term = 0;
		for(int i=0;i<points.size();i++) {
			PointF point = points.get(i);
			// Wraps to index 0 so the last edge closes the polygon.
			int inext = (i==points.size()-1)?0:i+1;
			PointF pnext = points.get(inext);
			// Shoelace term; summed and halved it gives signed area, e.g. the unit square
			// (0,0),(1,0),(1,1),(0,1) sums to 2, giving 1.
			term = point.x * pnext.y - pnext.x * point.y;
			area+=term;
		}
		// abs drops the winding sign; pixelSize is squared because it scales both axes, e.g.
		// pixelSize 0.5 turns 4 into 1.
		return Math.abs(area) * pixelSize * pixelSize / 2.0;
	}

	/**
	 * Calculates the distance between two points on a plane
     */
	public static float distance(PointF p0, PointF p1) {
		float dx = p0.x - p1.x;
		float dy = p0.y - p1.y;
		return (float)Math.sqrt(dx * dx + dy * dy);
	}

	/**
	 * Returns the point aligned with P0 and P1 at an equal distance from both
     */
	public static PointF midpoint(PointF p0, PointF p1) {
		float dx = p1.x - p0.x;
		float dy = p1.y - p0.y;

		PointF ret = new PointF();
		ret.x = dx / 2 + p0.x;
		ret.y = dy / 2 + p0.y;
		return ret;
	}

	/**
	 * Tests if a point is inside a line formed by two other points. 'distance' parameters is tolerance
	 * in pixels within the line
     */
	public static boolean isNearSegment(PointF p0, PointF p1, PointF point, int distance) {
		// check that the point lies within the bounding box of the segment
		boolean xbetween = false;
		// Equal x leaves every point accepted on that axis, so vertical segments are checked by
		// distance alone.
		if(p0.x>p1.x) {
			xbetween = (point.x>=p1.x&&point.x<=p0.x);
		} else if(p0.x<p1.x) {
			xbetween = (point.x>=p0.x&&point.x<=p1.x);
		} else {
			xbetween = true;
		}
		boolean ybetween = false;
		if(p0.y<p1.y) {
			ybetween = (point.y>=p0.y&&point.y<=p1.y);
		} else if(p0.y>p1.y) {
			ybetween = (point.y>=p1.y&&point.y<=p0.y);
		} else {
			ybetween = true;
		}

		// The box test limits the match to the segment's extent rather than the infinite line.
		if(xbetween&&ybetween) {
			// the formula of the distance between the line and the point is
			// D = | a*x1 + b*y1 + c | / sqrt(a*a + b*b)
			// where the parameters a,b,c are the result of the formula below
			// <Y1-Y2>X + <X2-X1>Y + <X1Y2-X2Y1> = 0
			float a = p0.y - p1.y;
			float b = p1.x - p0.x;
			float c = p0.x * p1.y - p1.x * p0.y;
			// If p0 equals p1 the denominator is 0 and d becomes NaN, which fails both
			// comparisons, so the result is false.
			double d = Math.abs((a * point.x + b * point.y + c) / Math.sqrt(a * a + b * b));
			return(d>=0&&d<=distance);
		} else {
			return false;
		}
	}

}
