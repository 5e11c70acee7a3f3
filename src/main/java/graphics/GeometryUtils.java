/*
 * Static 2D helpers on PointF values: the bounding-box center of a point set, the distance and
 * midpoint between two points, a shoelace polygon area scaled by a per-pixel factor, and a check
 * of whether a point lies near a segment within a tolerance. The methods share no state and can be
 * called in any order.
 */
package graphics;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GeometryUtils {

    /**
     * 获取各顶点所围中心点
     */
    public static PointF getCenterPoint(List<PointF> list) {
        PointF centerPoint = null;
        // Returns null for a null list or one with fewer than three points. The result is the
        // center of the axis-aligned bounding box, not the vertex average. For (0,0), (4,0) and
        // (0,2) the box spans x 0 to 4 and y 0 to 2, giving (2,1).
        if (list != null && list.size() >= 3) {
            // Sorting a copy leaves the caller's list order unchanged.
            List<PointF> clone = new ArrayList<>();
            clone.addAll(list);
            Collections.sort(clone, new Comparator<PointF>() {
                @Override
                public int compare(PointF o1, PointF o2) {
                    float diff = o1.x - o2.x;
                    // Equal values compare as 1, never 0. Only the first and last elements are
                    // read after sorting, so tie order does not change the extremes.
                    return diff < 0 ? -1 : 1;
                }
            });
            RectF rect = new RectF();
            rect.left = clone.get(0).x;
            rect.right = clone.get(clone.size() - 1).x;
            Collections.sort(clone, new Comparator<PointF>() {
                @Override
                public int compare(PointF o1, PointF o2) {
                    float diff = o1.y - o2.y;
                    return diff < 0 ? -1 : 1;
                }
            });
            rect.top = clone.get(0).y;
            rect.bottom = clone.get(clone.size() - 1).y;
            centerPoint = new PointF();
            centerPoint.x = rect.centerX();
            centerPoint.y = rect.centerY();
        }
        return centerPoint;
    }

    public static float distance(PointF point1, PointF point2) {
        float x = point1.x - point2.x;
        float y = point1.y - point2.y;
        // Euclidean length, with the square root taken in double and narrowed to float.
        return (float) Math.sqrt(x * x + y * y);
    }

    public static double polygonArea(List<PointF> points, double mmPx) {
        double area = 0;
        // Shoelace formula: each vertex pairs with the next, and the last wraps to the first. The
        // absolute value makes clockwise and counterclockwise order give the same result. mmPx
        // scales both axes, so it enters squared. For the square (0,0), (2,0), (2,2), (0,2) the
        // sum is 8, half is 4, and with mmPx 0.5 the result is 1. A null list or fewer than three
        // points gives 0.
        if (points != null && points.size() >= 3) {
            for (int i = 0; i < points.size(); i++) {
                PointF p1 = points.get(i);
                PointF p2 = points.get((i + 1) < points.size() ? (i + 1) : 0);
                area += (double) (p1.x * p2.y - p2.x * p1.y);
            }
            area = Math.abs(area) * mmPx * mmPx / 2f;
        }
        return area;
    }

    /**
     * 获得两点连线中点
     */
    public static PointF midpoint(PointF point1, PointF point2) {
        // Adding half the offset to point1 gives the average of the two coordinates.
        float offsetX = point2.x - point1.x;
        float offsetY = point2.y - point1.y;
        PointF point = new PointF();
        point.x = offsetX / 2 + point1.x;
        point.y = offsetY / 2 + point1.y;
        return point;
    }

    /**
     * 判断点是否在线段上
     */
    public static boolean isNearSegment(PointF singleFingerPoint1, PointF singleFingerPoint2, PointF currentFingerPoint, int error) {
        //判断条件1
        boolean isRectangle = false;
        // First check: the point's x must lie within the segment's x range, ends included. A
        // vertical segment passes automatically.
        if (singleFingerPoint1.x > singleFingerPoint2.x) {
            //线段从右到左
            if (currentFingerPoint.x >= singleFingerPoint2.x && currentFingerPoint.x <= singleFingerPoint1.x) {
                isRectangle = true;
            }
        } else if (singleFingerPoint1.x < singleFingerPoint2.x) {
            //线段从左到右
            if (currentFingerPoint.x >= singleFingerPoint1.x && currentFingerPoint.x <= singleFingerPoint2.x) {
                isRectangle = true;
            }
        } else {
            //线段和Y轴平行
            isRectangle = true;
        }
        // Second check, next: y must lie within the segment's y range in the same way. A
        // horizontal segment skips it and leaves the distance test to decide.
        if (!isRectangle) {
            return false;
        }
        //判断条件2

        if (singleFingerPoint1.y < singleFingerPoint2.y) {
            //线段从上到下
            if (!(currentFingerPoint.y >= singleFingerPoint1.y && currentFingerPoint.y <= singleFingerPoint2.y)) {
                return false;
            }
        } else if (singleFingerPoint1.y > singleFingerPoint2.y) {
            //线段从下到上
            if (!(currentFingerPoint.y >= singleFingerPoint2.y && currentFingerPoint.y <= singleFingerPoint1.y)) {
                return false;
            }
        }
        //判断条件3
        double distance = Math.abs((singleFingerPoint2.y - singleFingerPoint1.y) * currentFingerPoint.x +
                (singleFingerPoint1.x - singleFingerPoint2.x) * currentFingerPoint.y +
                (singleFingerPoint2.x * singleFingerPoint1.y - singleFingerPoint1.x * singleFingerPoint2.y)) / Math.sqrt((singleFingerPoint2.y - singleFingerPoint1.y) *
                (singleFingerPoint2.y - singleFingerPoint1.y) + (singleFingerPoint1.x - singleFingerPoint2.x) *
                (singleFingerPoint1.x - singleFingerPoint2.x));
        // Third check: |Ax + By + C| / sqrt(A² + B²) is the perpendicular distance from the point
        // to the segment's line. For segment (0,0)-(10,0), point (5,3) and error 5: x is in range,
        // the y check is skipped, and the distance is 30/10 = 3, so the result is true. If both
        // endpoints coincide the ratio is 0/0, NaN fails the comparison, and the result is false.
        if (distance <= error) {
            return true;
        }
        return false;
    }

}
