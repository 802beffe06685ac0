/*
 * Builds a shape's outline Path from its four corner and four edge treatments. A first pass fills
 * each corner's path and two transforms: edgeMatrices[i] moves corner shape i to its corner of the
 * bounds, and cornerMatrices[i] sits at that corner's end so the next edge starts there. A second
 * pass walks the corners clockwise from the top right, joining each to the next with a straight
 * edge, and can report every piece to a PathCollector. Scratch paths and matrices are reused, so
 * one instance must not run two builds at once.
 */
package app.remote3;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import corner.CornerTreatment;
import app.menu.CallbackHandler;

import java.util.ArrayList;
import java.util.BitSet;

public final class ShapePathBuilder {
    /**
     * One reusable corner path per corner, indexed 0 top right, 1 bottom right, 2 bottom left, 3
     * top left, the order used by every per-corner array here.
     */
    public final ShapePath[] cornerShapes = new ShapePath[4];
    /**
     * edgeMatrices[i] places corner shape i: a translation to that corner of the bounds, then a
     * rotation.
     */
    public final Matrix[] edgeMatrices = new Matrix[4];
    /**
     * cornerMatrices[i] places the edge that follows corner i, with its origin at that corner's
     * mapped end point and the same rotation.
     */
    public final Matrix[] cornerMatrices = new Matrix[4];
    public final PointF cornerPoint = new PointF();
    public final Path interiorPath = new Path();
    public final Path boundsPath = new Path();
    public final ShapePath edgeTreatment = new ShapePath();
    public final float[] tmpPoints = new float[2];
    public final float[] tmpEdgePoints = new float[2];
    public final Path cornerPath = new Path();
    public final Path edgeScratchPath = new Path();
    /**
     * Set true by the constructor, so the edge intersection test in buildPath always runs.
     */
    public final boolean clipEnabled;

    public ShapePathBuilder() {
        this.clipEnabled = true;
        for (int i = 0; i < 4; i++) {
            this.cornerShapes[i] = new ShapePath();
            this.edgeMatrices[i] = new Matrix();
            this.cornerMatrices[i] = new Matrix();
        }
    }

    /**
     * Writes the outline into path, replacing its contents; interpolation goes to each corner
     * treatment, and a null callback means nothing is collected. All eight treatments and four
     * corner sizes must be non-null.
     */
    public final void buildPath(ShapeAppearanceModel shapeAppearance, float interpolation, RectF bounds, CallbackHandler callback, Path path) {
        path.rewind();
        Path path2 = this.interiorPath;
        path2.rewind();
        Path path3 = this.boundsPath;
        path3.rewind();
        path3.addRect(bounds, Path.Direction.CW);
        int i = 0;
        int i2 = 0;
        Matrix[] matrixArr;
        Matrix[] matrixArr2;
        ShapePath[] shapePathArr;
        float[] fArr;
        while (true) {
            matrixArr = this.cornerMatrices;
            matrixArr2 = this.edgeMatrices;
            shapePathArr = this.cornerShapes;
            fArr = this.tmpPoints;
            if (i2 >= 4) {
                break;
            }
            CornerSize cornerSize = i2 != 1 ? i2 != 2 ? i2 != 3 ? shapeAppearance.topRightCornerSize : shapeAppearance.topLeftCornerSize : shapeAppearance.bottomLeftCornerSize : shapeAppearance.bottomRightCornerSize;
            CornerTreatment cornerTreatment = i2 != 1 ? i2 != 2 ? i2 != 3 ? shapeAppearance.topRightCornerTreatment : shapeAppearance.topLeftCornerTreatment : shapeAppearance.bottomLeftCornerTreatment : shapeAppearance.bottomRightCornerTreatment;
            ShapePath shapePath = shapePathArr[i2];
            cornerTreatment.getClass();
            // Each corner treatment fills its ShapePath in local coordinates, using the corner
            // size resolved against these bounds.
            cornerTreatment.getCornerPath(shapePath, interpolation, cornerSize.getCornerSize(bounds));
            int i3 = i2 + 1;
            // The rotation turns with the corner: corner 0 (top right) gets 90, 1 gets 180, 2 gets
            // 270 and 3 (top left) gets 0 degrees.
            float f = (i3 % 4) * 90;
            matrixArr2[i2].reset();
            PointF pointF = this.cornerPoint;
            if (i2 != 1) {
                if (i2 != 2) {
                    if (i2 != 3) {
                        pointF.set(bounds.right, bounds.top);
                    } else {
                        pointF.set(bounds.left, bounds.top);
                    }
                } else {
                    pointF.set(bounds.left, bounds.bottom);
                }
            } else {
                pointF.set(bounds.right, bounds.bottom);
            }
            matrixArr2[i2].setTranslate(pointF.x, pointF.y);
            matrixArr2[i2].preRotate(f);
            fArr[i] = shapePathArr[i2].endX;
            fArr[1] = shapePathArr[i2].endY;
            // The corner's end point is mapped to view coordinates and becomes the origin of
            // cornerMatrices[i], so the next edge begins exactly where the corner ends.
            matrixArr2[i2].mapPoints(fArr);
            matrixArr[i2].reset();
            matrixArr[i2].setTranslate(fArr[i], fArr[1]);
            matrixArr[i2].preRotate(f);
            i2 = i3;
        }
        int i4 = 0;
        while (i4 < 4) {
            ShapePath shapePath2 = shapePathArr[i4];
            shapePath2.getClass();
            // i is always 0, so fArr[i] and fArr2[i] are the x slots of the two point buffers.
            i = 0;
            fArr[0] = 0.0f;
            fArr[1] = shapePath2.startY;
            matrixArr2[i4].mapPoints(fArr);
            if (i4 == 0) {
                path.moveTo(fArr[0], fArr[1]);
            } else {
                path.lineTo(fArr[0], fArr[1]);
            }
            shapePathArr[i4].applyToPath(matrixArr2[i4], path);
            // When collecting, corner i clears bit i; the matrix and operation list are copied
            // because the same ShapePath and matrix are reused on the next build, though the
            // operations inside the list are shared.
            if (callback != null) {
                ShapePath shapePath3 = shapePathArr[i4];
                Matrix matrix = matrixArr2[i4];
                PathCollector pathCollector = (PathCollector) callback.target;
                BitSet bitSet = pathCollector.pathFlags;
                shapePath3.getClass();
                bitSet.set(i4, false);
                shapePath3.appendShadow(shapePath3.shadowPath);
                Matrix matrix2 = new Matrix(matrix);
                ArrayList arrayList = new ArrayList(shapePath3.operations);
                PathInfo pathInfo = new PathInfo(arrayList, matrix2);
                pathCollector.cornerPathInfos[i4] = pathInfo;
            }
            int i5 = i4 + 1;
            int i6 = i5 % 4;
            fArr[i] = shapePathArr[i4].endX;
            fArr[1] = shapePathArr[i4].endY;
            matrixArr2[i4].mapPoints(fArr);
            ShapePath shapePath4 = shapePathArr[i6];
            shapePath4.getClass();
            float[] fArr2 = this.tmpEdgePoints;
            fArr2[i] = 0.0f;
            fArr2[1] = shapePath4.startY;
            matrixArr2[i6].mapPoints(fArr2);
            // The edge length is the straight distance from corner i's end to the next corner's
            // start, less 0.001 and never negative; corner 0 ending at (100, 10) and corner 1
            // starting at (100, 40) give 29.999.
            float max = Math.max((float) Math.hypot(fArr[i] - fArr2[i], fArr[1] - fArr2[1]) - 0.001f, 0.0f);
            fArr[i] = shapePathArr[i4].endX;
            fArr[1] = shapePathArr[i4].endY;
            matrixArr2[i4].mapPoints(fArr);
            if (i4 == 1 || i4 == 3) {
                Math.abs(bounds.centerX() - fArr[0]);
            } else {
                Math.abs(bounds.centerY() - fArr[1]);
            }
            ShapePath shapePath5 = this.edgeTreatment;
            // The edge is rebuilt each time as one straight segment of that length along its local
            // x axis.
            shapePath5.reset(0.0f, 270.0f, 0.0f);
            (i4 != 1 ? i4 != 2 ? i4 != 3 ? shapeAppearance.topEdgeTreatment : shapeAppearance.leftEdgeTreatment : shapeAppearance.bottomEdgeTreatment : shapeAppearance.rightEdgeTreatment).getClass();
            shapePath5.lineTo(max, 0.0f);
            Path path4 = this.cornerPath;
            path4.reset();
            shapePath5.applyToPath(matrixArr[i4], path4);
            // The edge goes into the main path unless clipping is on and it crosses corner i or
            // the next corner; a crossing edge is drawn into interiorPath instead, with its own
            // moveTo. intersectsEdge changes path4 in place, so the second test sees what the
            // first left.
            if (!this.clipEnabled || (!intersectsEdge(path4, i4) && !intersectsEdge(path4, i6))) {
                shapePath5.applyToPath(matrixArr[i4], path);
            } else {
                path4.op(path4, path3, Path.Op.DIFFERENCE);
                fArr[0] = 0.0f;
                fArr[1] = shapePath5.startY;
                matrixArr[i4].mapPoints(fArr);
                path2.moveTo(fArr[0], fArr[1]);
                shapePath5.applyToPath(matrixArr[i4], path2);
            }
            // Edge i uses bit i + 4, so edges take bits 4 to 7, and its matrix and operations are
            // copied like a corner's.
            if (callback != null) {
                Matrix matrix3 = matrixArr[i4];
                PathCollector pathCollector2 = (PathCollector) callback.target;
                pathCollector2.pathFlags.set(i4 + 4, false);
                shapePath5.appendShadow(shapePath5.shadowPath);
                Matrix matrix4 = new Matrix(matrix3);
                ArrayList arrayList2 = new ArrayList(shapePath5.operations);
                PathInfo pathInfo2 = new PathInfo(arrayList2, matrix4);
                pathCollector2.edgePathInfos[i4] = pathInfo2;
            }
            i4 = i5;
        }
        // Both paths are closed; a non-empty interiorPath is merged into path by union, so edges
        // drawn aside still become part of the final outline.
        path.close();
        path2.close();
        if (path2.isEmpty()) {
            return;
        }
        path.op(path2, Path.Op.UNION);
    }

    /**
     * Draws corner i into edgeScratchPath, replaces the given path with its intersection with that
     * corner, and returns true when the result's bounds are non-empty; the caller's path is
     * modified.
     */
    public final boolean intersectsEdge(Path path, int i) {
        Path path2 = this.edgeScratchPath;
        path2.reset();
        this.cornerShapes[i].applyToPath(this.edgeMatrices[i], path2);
        RectF rectF = new RectF();
        path.computeBounds(rectF, true);
        path2.computeBounds(rectF, true);
        path.op(path2, Path.Op.INTERSECT);
        path.computeBounds(rectF, true);
        return !rectF.isEmpty() || (rectF.width() > 1.0f && rectF.height() > 1.0f);
    }
}
