/*
 * Polygon area and distance helpers for AR measurements. Vertices are {x, y, z} arrays forming a
 * closed ring, so the last vertex joins the first, and every area method returns 0 below three
 * vertices. Areas come from shoelace sums on a projection (one or three planes), a Heron triangle
 * fan from the first vertex, or a normal-weighted cross-product sum. The distance helpers compare
 * translations only.
 */
package app.ar.util;

import com.google.ar.core.Pose;
import com.huawei.hiar.ARPose;

import app.ar.geometry.Point3;

public class GeometryUtils {
    /**
     * 计算多边形在 XZ 平面上的面积（鞋带公式）
     * @param points 多边形顶点数组，每个点为 {x, y, z}
     * @return 多边形面积
     */
    public static double shoelaceArea(double[][] points) {
        // Only x and z (indices 0 and 2) are used, so the result is the footprint on the
        // horizontal plane and equals projectedArea(points, 0, 2).
        if (points.length < 3) return 0.0;

        double area = 0.0;

        for (int i = 0; i < points.length; i++) {
            double[] p0 = points[i];
            // The modulo wraps the last vertex to the first. For example,
            // (0,0,0),(1,0,0),(1,0,1),(0,0,1) sums 0+1+1+0 = 2, giving area 1, and abs makes
            // winding irrelevant.
            double[] p1 = points[(i + 1) % points.length];
            area += p0[0] * p1[2] - p1[0] * p0[2];
        }

        return Math.abs(area) / 2.0;
    }

    /**
     * 以第一个点为扇心，将多边形拆成三角形计算面积
     * 公式：面积=sqrt(s(s-a)(s-b)(s-c)) , Heron formula
     * @param points 多边形顶点数组，每个点为 {x, y, z}
     * @return 多边形面积
     */
    public static double triangleFanArea(double[][] points) {
        if (points.length < 3) return 0.0;

        double area = 0.0;
        // Triangles (p0, points[i], points[i+1]) are added unsigned, so n vertices give n-2
        // triangles. The sum matches the polygon area when each fan triangle lies inside it, as
        // for a convex polygon.
        double[] p0 = points[0];

        for (int i = 1; i < points.length - 1; i++) {
            double[] p1 = points[i];
            double[] p2 = points[i + 1];

            double a = distance3d(p0, p1);
            double b = distance3d(p1, p2);
            double c = distance3d(p2, p0);
            double s = (a + b + c) / 2.0;
            area += Math.sqrt((s - a) * s * (s - b) * (s - c));
        }

        return area;
    }

    /**
     * 计算三维空间中平面多边形的面积，法向量由前三个点确定
     * @param points polygon array, {x,y,z}
     * @return 多边形面积
     */
    public static double polyhedronVolume(double[][] points) {
        // Computes a planar polygon's area in 3D: the unit normal from the first three vertices is
        // dotted with the summed cross products of consecutive vertices, then halved.
        if (points.length < 3) return 0.0;

        int lastIndex = points.length - 1;
        double[] p0 = points[0];
        double x0 = p0[0];
        double y0 = p0[1];
        double z0 = p0[2];
        double[] p1 = points[1];
        double x1 = p1[0];
        double y1 = p1[1];
        double z1 = p1[2];
        double[] p2 = points[2];
        double x2 = p2[0];
        double y2 = p2[1];
        double z2 = p2[2];

        // 平面法向量 (p1 - p0) x (p2 - p0)
        double dy1 = y1 - y0;
        double dz2 = z2 - z0;
        double dy2 = y2 - y0;
        double dz1 = z1 - z0;
        double n0 = dy1 * dz2 - dy2 * dz1;
        double dx2 = x2 - x0;
        double dx1 = x1 - x0;
        double n1 = dz1 * dx2 - dz2 * dx1;
        double n2 = dx1 * dy2 - dx2 * dy1;

        double normFactor = Math.pow(n0, 2) + Math.pow(n1, 2) + Math.pow(n2, 2);
        // If the first three vertices are collinear the normal is zero, so dividing by 1 avoids
        // NaN and the result is 0.
        double normLength = normFactor > 0.0 ? Math.pow(normFactor, 0.5) : 1.0;
        n0 /= normLength;
        n1 /= normLength;
        n2 /= normLength;

        // 闭合边 (最后一点 -> 第一点) 的叉积投影
        double[] lastPoint = points[lastIndex];
        double lx = lastPoint[0];
        double ly = lastPoint[1];
        double lz = lastPoint[2];
        // Starts with the closing edge from last to first. For the unit square
        // (0,0,0),(1,0,0),(1,1,0),(0,1,0), the normal is (0,0,1) and the edge terms 0, 1, 1 plus
        // closing 0 give 2/2 = 1.
        double sum = n2 * (lx * y0 - x0 * ly) + (ly * z0 - y0 * lz) * n0 + (lz * x0 - z0 * lx) * n1;

        for (int j = 0; j < points.length - 1; j++) {
            double[] pj = points[j];
            double[] pj1 = points[j + 1];
            sum += (pj[0] * pj1[1] - pj1[0] * pj[1]) * n2
                    + (pj[1] * pj1[2] - pj1[1] * pj[2]) * n0
                    + (pj[2] * pj1[0] - pj1[2] * pj[0]) * n1;
        }

        return Math.abs(sum / 2.0);
    }

    /** 3D两点之间距离计算 */
    public static double distance3d(double[] p1, double[] p2) {
        double dx = p2[0] - p1[0];
        double dy = p2[1] - p1[1];
        double dz = p2[2] - p1[2];
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /**
     * 计算多边形在指定平面投影面积
     * @param points 多边形顶点数组，每个点为 {x, y, z}
     * @param axis0 平面的第一个轴索引 (0=X, 1=Y, 2=Z)
     * @param axis1 平面的第二个轴索引 (0=X, 1=Y, 2=Z)
     * @return 投影平面面积
     */
    public static double projectedArea(double[][] points, int axis0, int axis1) {
        if (points.length < 3) return 0.0;

        double area = 0.0;

        for (int i = 0; i < points.length; i++) {
            double[] p0 = points[i];
            double[] p1 = points[(i + 1) % points.length];
            area += p0[axis0] * p1[axis1] - p1[axis0] * p0[axis1];
        }

        return Math.abs(area) / 2.0;
    }

    /**
     * 计算多边形面积向量模长
     * @param points 多边形顶点数组，每个点为 {x, y, z}
     * @return 面积向量模长
     */
    public static double vectorAreaMagnitude(double[][] points) {
        if (points.length < 3) return 0.0;

        // Projected areas are the area vector's components up to sign, so a planar polygon's
        // magnitude is its true area. A unit square tilted 45° about X has XY and XZ projections
        // of 0.707 and YZ of 0, giving 1.
        double areaXY = projectedArea(points, 0, 1);
        double areaXZ = projectedArea(points, 0, 2);
        double areaYZ = projectedArea(points, 1, 2);

        return Math.sqrt(areaXY * areaXY + areaXZ * areaXZ + areaYZ * areaYZ);
    }

    /* -----------------------------------------------------------------------*/

    /**
     * 计算两点间距离
     * @param p1 第一个点
     * @param p2 第二个点
     * @return 距离
     */
    public static double pointDistance(Point3 p1, Point3 p2) {
        double dx = p2.x() - p1.x();
        double dy = p2.y() - p1.y();
        double dz = p2.z() - p1.z();

        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /**
     * 计算两个Pose之间的距离
     * @param pose1 第一个Pose
     * @param pose2 第二个Pose
     * @return 距离（单位：米）
     */
    public static double arPoseDistance(ARPose pose1, ARPose pose2) {
        // Rotation of either pose does not affect the result.
        double dx = pose2.tx() - pose1.tx();
        double dy = pose2.ty() - pose1.ty();
        double dz = pose2.tz() - pose1.tz();

        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /**
     * 计算两个Pose之间的距离
     * @param pose1 第一个Pose
     * @param pose2 第二个Pose
     * @return 距离（单位：米）
     */
    public static double poseDistance(Pose pose1, Pose pose2) {
        double dx = pose2.tx() - pose1.tx();
        double dy = pose2.ty() - pose1.ty();
        double dz = pose2.tz() - pose1.tz();

        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }
}
