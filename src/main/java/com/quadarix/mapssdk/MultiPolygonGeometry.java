/*
 * Holds a multipolygon in GeoJSON layout, filled through Gson field names. coordinates is indexed
 * [polygon][ring][vertex][0 = longitude, 1 = latitude], where ring 0 of each polygon is its outer
 * boundary and later rings are holes. bbox holds [min longitude, min latitude, max longitude, max
 * latitude], as containsPoint reads it. Bounds, mean position and area are computed on first
 * request and cached; reset clears every cache and both setters call it, but setCoordinates does
 * not recompute bbox. Containment checks and the edge-distance checks with the inside flag first
 * reject points outside bbox, then walk the polygons from last to first.
 */
package com.quadarix.mapssdk;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.gson.annotations.SerializedName;
import com.mapspeople.micommon.MICoordinate;
import com.mapspeople.micommon.MICoordinateBounds;

import java.util.Locale;

public class MultiPolygonGeometry extends Geometry {
    @SerializedName("bbox")
    public double[] bbox;
    @SerializedName("coordinates")
    public double[][][][] coordinates;
    /**
     * -1 means the area has not been computed yet; getArea replaces it.
     */
    public float area;
    /**
     * Replaced on each edge-distance call with one referenced at the query latitude.
     * segmentSquaredDistance reads it, so it must be set before that method is called.
     */
    private FastSphericalUtils sphericalUtils;
    private LatLngBounds latLngBounds;
    private MICoordinateBounds miCoordinateBounds;
    private Point point;

    public MultiPolygonGeometry() {
        // Starting area at -1 makes the first getArea compute it.
        this.iType = 5;
        this.area = -1.0f;
    }

    public LatLngBounds getLatLngBounds() {
        if (this.latLngBounds == null) {
            // Despite its name, maxX tracks the minimum longitude. The ±1000 starting values lie
            // outside any valid degree, so the first vertex replaces them.
            double maxX = 1000.0d;
            int ringCnt = this.coordinates.length;
            double maxX2 = -1000.0d;
            double minY = 1000.0d;
            double maxY = -1000.0d;
            while (true) {
                int ringCnt2 = ringCnt - 1;
                if (ringCnt2 < 0) {
                    break;
                }
                // Only the outer ring of each polygon counts; the holes lie inside it.
                for (double[] coordinate : this.coordinates[ringCnt2][0]) {
                    double x = coordinate[0];
                    double y = coordinate[1];
                    if (x < maxX) {
                        maxX = x;
                    }
                    if (x > maxX2) {
                        maxX2 = x;
                    }
                    if (y < minY) {
                        minY = y;
                    }
                    if (y > maxY) {
                        maxY = y;
                    }
                }
                ringCnt = ringCnt2;
            }
            LatLngBounds.Builder latLngBoundsBuilder = new LatLngBounds.Builder();
            // The minima give the southwest corner and the maxima the northeast corner.
            latLngBoundsBuilder.include(new LatLng(minY, maxX));
            latLngBoundsBuilder.include(new LatLng(maxY, maxX2));
            this.latLngBounds = latLngBoundsBuilder.build();
        }
        return this.latLngBounds;
    }

    public final MICoordinateBounds getCoordinateBounds() {
        if (this.miCoordinateBounds == null) {
            // The first coordinate takes the upper latitude and longitude bounds from bbox, and
            // the second takes the lower ones.
            this.miCoordinateBounds = new MICoordinateBounds(new MICoordinate(this.bbox[3], this.bbox[2]), new MICoordinate(this.bbox[1], this.bbox[0]));
        }
        return this.miCoordinateBounds;
    }

    public Point getPosition() {
        if (this.point == null) {
            int cnt = 0;
            int ringCnt = this.coordinates.length;
            double posX = 0.0d;
            double posY = 0.0d;
            while (true) {
                int ringCnt2 = ringCnt - 1;
                if (ringCnt2 < 0) {
                    break;
                }
                double[][] ring = this.coordinates[ringCnt2][0];
                // A ring that repeats its first vertex at the end counts that vertex twice.
                cnt += ring.length;
                int vertexCnt2 = cnt;
                double posX2 = posX;
                double posY2 = posY;
                for (double[] vertex : ring) {
                    posY2 += vertex[1];
                    posX2 += vertex[0];
                }
                cnt = vertexCnt2;
                posX = posX2;
                posY = posY2;
                ringCnt = ringCnt2;
            }
            // Example: one outer ring (0,0),(2,0),(2,2),(0,2) gives sums of 4 and 4 over 4
            // vertices, so the point is at latitude 1, longitude 1. With no vertices, cnt is 0,
            // the factor is infinite and both coordinates become NaN.
            double inverseVertexCount = 1.0d / cnt;
            this.point = new Point(posY * inverseVertexCount, posX * inverseVertexCount);
        }
        return this.point;
    }

    public float getArea() {
        float f = this.area;
        if (f < 0.0f) {
            // The reference latitude is the minimum latitude from bbox.
            this.area = (float) FastSphericalUtils.get().updateReferenceLatitude(this.bbox[1]).area(this.coordinates);
            float f2 = this.area;
            // Clamping to 0.001 keeps the cached value non-negative, so it is not recomputed and
            // callers never get zero.
            if (f2 <= 0.0f) {
                f2 = 0.001f;
            }
            this.area = f2;
        }
        return this.area;
    }

    public float getSquaredDistanceToClosestEdge(Point position) {
        // Returns -1 when the point lies outside bbox.
        return getSquaredDistanceToEdge(position.getLat(), position.getLng(), true);
    }

    public float getSquaredDistanceToClosestEdge(LatLng position) {
        return getSquaredDistanceToEdge(position.latitude, position.longitude, true);
    }

    public final float getDistanceToClosestEdge(LatLng position) {
        // Passing false drops the bbox cutoff, but the result is still the same squared, scaled
        // value that the other two methods return.
        return getSquaredDistanceToEdge(position.latitude, position.longitude, false);
    }

    @Override
    public final void reset() {
        // The next getter call recomputes each cleared value from the current fields.
        this.point = null;
        this.latLngBounds = null;
        this.miCoordinateBounds = null;
        this.area = -1.0f;
    }

    public double[] getBBox() {
        return this.bbox;
    }

    public void setBBox(double[] bbox) {
        this.bbox = bbox;
        reset();
    }

    public double[][][][] getCoordinates() {
        return this.coordinates;
    }

    public void setCoordinates(double[][][][] coordinates) {
        this.coordinates = coordinates;
        reset();
    }

    public boolean isInside(Point position) {
        return containsPoint(position.getLat(), position.getLng());
    }

    @Override
    public boolean isInside(LatLng position) {
        return containsPoint(position.latitude, position.longitude);
    }

    private boolean containsPoint(double y, double x) {
        // A point exactly on a bbox edge passes this test.
        if (y > this.bbox[3] || y < this.bbox[1] || x > this.bbox[2] || x < this.bbox[0]) {
            return false;
        }
        int polyCnt = this.coordinates.length;
        boolean inRing = false;
        while (true) {
            int polyCnt2 = polyCnt - 1;
            if (polyCnt2 < 0) {
                return inRing;
            }
            double[][][] geoPolygon = this.coordinates[polyCnt2];
            // Each polygon overwrites inRing, and a hit returns at once. Example: a point in a
            // hole of the last polygon but inside the first polygon gets false for the last one,
            // the loop continues, and the first polygon returns true.
            inRing = isPointInRing(y, x, geoPolygon[0]);
            int ringCnt = geoPolygon.length;
            if (inRing && ringCnt > 1) {
                // The remaining rings are holes of the outer ring
                for (int r = 1; r < ringCnt; r++) {
                    if (isPointInRing(y, x, geoPolygon[r])) {
                        inRing = false;
                        break;
                    }
                }
            }
            if (inRing) {
                return true;
            }
            polyCnt = polyCnt2;
        }
    }

    private float getSquaredDistanceToEdge(double y, double x, boolean onlyWhenInside) {
        if (onlyWhenInside && (y > this.bbox[3] || y < this.bbox[1] || x > this.bbox[2] || x < this.bbox[0])) {
            return -1.0f;
        }
        // Must be created before any segmentSquaredDistance call, since that method reads this
        // field.
        this.sphericalUtils = new FastSphericalUtils(y);
        double[][][] poly;
        double[][] ring;
        double[] p2;
        double min = Double.MAX_VALUE;
        int chosenRingIndex = 0;
        int polyCnt = this.coordinates.length;
        while (true) {
            int polyCnt2 = polyCnt - 1;
            if (polyCnt2 < 0) {
                break;
            }
            poly = this.coordinates[polyCnt2];
            int ringCnt = poly.length;
            while (true) {
                int ringCnt2 = ringCnt - 1;
                if (ringCnt2 < 0) {
                    break;
                }
                ring = poly[ringCnt2];
                int vertexCnt = ring.length;
                while (true) {
                    int j = vertexCnt - 1;
                    if (j < 0) {
                        break;
                    }
                    double[] p1 = ring[j];
                    // Vertex 0 pairs with the last vertex to close the ring. If the ring repeats
                    // its first vertex, this pair is a zero-length segment; segmentSquaredDistance
                    // then measures to that vertex.
                    if (j > 0) {
                        p2 = ring[j - 1];
                    } else {
                        p2 = ring[ring.length - 1];
                    }
                    double x1 = p1[0];
                    double y1 = p1[1];
                    double x2 = p2[0];
                    double y2 = p2[1];
                    double sqd = segmentSquaredDistance(x, y, x1, y1, x2, y2);
                    // A negative value means the projection fell off the segment. chosenRingIndex
                    // is only a flag that some projection succeeded, not an index.
                    if (sqd >= 0.0d && sqd < min) {
                        min = sqd;
                        chosenRingIndex = 1;
                    }
                    vertexCnt = j;
                }
                ringCnt = ringCnt2;
            }
            polyCnt = polyCnt2;
        }
        // No segment could be projected onto; fall back to the closest vertex
        if (chosenRingIndex <= 0) {
            int polyCnt3 = this.coordinates.length;
            while (true) {
                int polyCnt22 = polyCnt3 - 1;
                if (polyCnt22 < 0) {
                    break;
                }
                poly = this.coordinates[polyCnt22];
                int ringCnt3 = poly.length;
                while (true) {
                    int ringCnt22 = ringCnt3 - 1;
                    if (ringCnt22 < 0) {
                        break;
                    }
                    ring = poly[ringCnt22];
                    int vertexCnt2 = ring.length;
                    while (true) {
                        int vertexCnt22 = vertexCnt2 - 1;
                        if (vertexCnt22 < 0) {
                            break;
                        }
                        double[] p = ring[vertexCnt22];
                        // Scaled by 0.25 like the segment distances, so both branches compare on
                        // one scale.
                        double sqd2 = this.sphericalUtils.sqrDistance(y, x, p[1], p[0]) * 0.25d;
                        if (sqd2 >= 0.0d && sqd2 < min) {
                            min = sqd2;
                        }
                        vertexCnt2 = vertexCnt22;
                    }
                    ringCnt3 = ringCnt22;
                }
                polyCnt3 = polyCnt22;
            }
        }
        // With no vertices, min stays Double.MAX_VALUE, which becomes positive infinity when cast
        // to float.
        return (float) min;
    }

    private double segmentSquaredDistance(double lng_3d, double lat_3d, double x1, double y1, double x2, double y2) {
        double diffX = x2 - x1;
        double diffY = y2 - y1;
        // t is the point's projection onto the segment, as a fraction of the segment's length.
        // Example: for segment (0,0)-(2,0) and point (1,1), t = (1*0 + 1*2)/4 = 0.5, so the
        // closest point is (1,0). A zero-length segment gives 0/0 = NaN, which passes the range
        // test because comparisons with NaN are false; the equal-endpoint test then uses p1.
        double t = (((lat_3d - y1) * diffY) + ((lng_3d - x1) * diffX)) / ((diffX * diffX) + (diffY * diffY));
        // -1 tells the caller to skip this segment.
        if (t < 0.0d || t > 1.0d) {
            return -1.0d;
        }
        if (t == 0.0d || (x1 == x2 && y1 == y2)) {
            x2 = x1;
            y2 = y1;
        } else if (t != 1.0d) {
            x2 = x1 + (t * diffX);
            y2 = y1 + (t * diffY);
        }
        // sqrDistance gets latitude before longitude for each point.
        return this.sphericalUtils.sqrDistance(lat_3d, lng_3d, y2, x2) * 0.25d;
    }

    // Ray-casting point-in-polygon test
    private static boolean isPointInRing(double lng_3d, double lat_3d, double[][] polygon) {
        // lng_3d receives the latitude from containsPoint and is compared with vertex index 1,
        // while lat_3d receives the longitude.
        boolean result = false;
        int s = polygon.length;
        int r = s - 1;
        for (int r2 = 0; r2 < s; r2 = r2 + 1) {
            // An edge flips result when its endpoints lie on opposite sides of the point's
            // latitude and it crosses that latitude at a larger longitude than the point. An odd
            // number of crossings means the point is inside. The straddle test guarantees the
            // divisor is non-zero.
            if (((polygon[r2][1] > lng_3d) != (polygon[r][1] > lng_3d)) && lat_3d < (((lng_3d - polygon[r2][1]) * (polygon[r][0] - polygon[r2][0])) / (polygon[r][1] - polygon[r2][1])) + polygon[r2][0]) {
                result = !result;
            }
            r = r2;
        }
        return result;
    }

    @Override
    public String toString() {
        // The area shows as -1 if getArea has never run.
        if (dbglog.isDeveloperMode()) {
            return String.format(Locale.ROOT, "BBOX: [%.4f, %.4f, %.4f, %.4f] / a: %.2f", new Object[]{Double.valueOf(this.bbox[0]), Double.valueOf(this.bbox[1]), Double.valueOf(this.bbox[2]), Double.valueOf(this.bbox[3]), Float.valueOf(this.area)});
        }
        return super.toString();
    }
}
