/*
 * Draws a bitmap warped through a grid of vertices and lets the user drag handle points to reshape
 * it. meshArray holds the interleaved x and y of every vertex and feeds drawBitmapMesh in onDraw,
 * while anchorIndexArray picks which entries act as handles. A drag warps the whole grid with a
 * falloff toward its edges, re-fits the mesh inside meshMargin, and resizes and moves the parent
 * RelativeLayout to match. Tint comes either from per-vertex colors or from a color filter on
 * meshPaint. bitmap, meshArray and, when handles are shown, anchorIndexArray must be set before
 * the view draws or is touched.
 */
package app.editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Arrays;

import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.R;

@SuppressLint("ClickableViewAccessibility")
public class MeshImageView extends ImageView {
    /**
     * Source image for the mesh; while null, onDraw draws only what ImageView itself draws.
     */
    public Bitmap bitmap;
    public int color;
    public Paint anchorPaint;
    /**
     * When true, the next draw after setImageColor replaces the per-vertex colors with an SRC_IN
     * filter in color, which keeps only the bitmap's alpha.
     */
    public boolean colorize;
    public int columns;
    public Paint meshPaint;

    public float scaleFactor;
    public float touchX;
    public float touchY;
    /**
     * Pairs of meshArray indices, x index then y index, for each handle; onDraw needs at least 18
     * entries, nine handles in three rows of three.
     */
    public int[] anchorIndexArray;
    public float anchorRadius;
    public int rows;
    public int[] verts;
    /**
     * meshArray index of the x coordinate of the handle being dragged, or -1 when no handle was
     * hit.
     */
    public int whichAnchor;
    public boolean drawCircleEnable;
    public float[] meshArray;
    public int meshColumns;
    /**
     * Padding kept between the mesh bounds and the parent's edges after each drag.
     */
    public float meshMargin;
    public int meshRows;

    public int[] getAnchorIndexArray() {
        return this.anchorIndexArray;
    }

    public float getAnchorRadius() {
        return this.anchorRadius;
    }

    public boolean getDrawCircleEnable() {
        return this.drawCircleEnable;
    }

    public float[] getMeshArray() {
        return this.meshArray;
    }

    public float getMeshMargin() {
        return this.meshMargin;
    }

    public float getScaleFactor() {
        return this.scaleFactor;
    }

    /**
     * A null argument leaves the current array in place; otherwise a copy is kept, so later
     * changes to the caller's array have no effect here.
     */
    public void setAnchorIndexArray(int[] indices) {
        if (indices != null) {
            this.anchorIndexArray = Arrays.copyOf(indices, indices.length);
        }
    }

    public void setAnchorRadius(float radius) {
        this.anchorRadius = radius;
    }

    public void setDrawCircleEnable(boolean enable) {
        this.drawCircleEnable = enable;
    }

    public void setImageColor(int color) {
        this.color = color;
        this.meshPaint.setColorFilter(null);
        int rowCount = this.meshRows + 1;
        // One color per array slot: the 32 by 32 default grid gives 33 * 33 * 2 = 2178 entries.
        int size = (this.meshColumns + 1) * rowCount * 2;
        int[] colors = new int[size];
        for (int index = 0; index < size; index++) {
            colors[index] = color;
        }
        this.verts = colors;
        invalidate();
    }

    public void setImageHueColor(int hue) {
        // Dropping the vertex colors lets the hue filter act alone.
        this.verts = null;
        Paint paint = this.meshPaint;
        ColorMatrix colorMatrix = new ColorMatrix();
        // Hue is clamped to -360..360 degrees and converted to radians; for 180 the angle is pi,
        // so cos is -1 and sin is 0, while 0 skips the rotation and leaves an identity matrix.
        float angle = Math.min(360.0f, Math.max(-360.0f, (float) hue)) / 180.0f * (float) Math.PI;
        if (angle != 0.0f) {
            double d = angle;
            float cos = (float) Math.cos(d);
            float sin = (float) Math.sin(d);
            float green = cos * -0.715f + 0.715f;
            float blue = -0.072f * cos + 0.072f;
            float red = cos * -0.213f + 0.213f;
            // hue rotation around the luminance axis
            colorMatrix.postConcat(new ColorMatrix(new float[]{-0.213f * sin + (0.787f * cos + 0.213f), -0.715f * sin + green,
                    sin * 0.928f + blue, 0.0f, 0.0f, 0.143f * sin + red, 0.14f * sin + (0.28500003f * cos + 0.715f),
                    -0.283f * sin + blue, 0.0f, 0.0f, -0.787f * sin + red, 0.715f * sin + green,
                    sin * 0.072f + (cos * 0.928f + 0.072f), 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                    0.0f, 1.0f}));
        }
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        invalidate();
    }

    public void setImageOpacity(int alpha) {
        // Only meshPaint takes the alpha, so handles and lines keep their own opacity.
        this.meshPaint.setAlpha(alpha);
        invalidate();
    }

    public void setMeshArray(float[] array) {
        if (array != null) {
            this.meshArray = Arrays.copyOf(array, array.length);
        }
    }

    public void setMeshMargin(float margin) {
        this.meshMargin = margin;
    }

    public void setScaleFactor(float factor) {
        this.scaleFactor = factor;
    }

    public MeshImageView(Context context) {
        super(context);
        this.columns = 2;
        this.anchorIndexArray = null;
        this.anchorRadius = 1.0f;
        this.rows = 2;
        this.verts = null;
        this.whichAnchor = -1;
        this.drawCircleEnable = false;
        this.scaleFactor = 1.0f;
        this.meshArray = null;
        // The grid defaults to 32 by 32 cells; anchorRadius and meshMargin are then replaced by
        // dimension resources.
        this.meshColumns = 32;
        this.meshMargin = 1.0f;
        this.meshRows = 32;
        this.colorize = false;
        this.touchX = 0.0f;
        this.touchY = 0.0f;
        this.anchorRadius = context.getResources().getDimension(R.dimen.radius1);
        this.meshMargin = context.getResources().getDimension(R.dimen.margin40);
        this.meshPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.meshPaint.setAntiAlias(true);
        this.meshPaint.setDither(true);
        this.anchorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.anchorPaint.setAntiAlias(true);
        this.anchorPaint.setColor(Color.GREEN);
    }

    // Builds an evenly spaced grid of x/y pairs covering width x height, shifted by the offsets.
    public final float[] createMeshArray(int xCount, int yCount, int width, int height, float offsetX, float offsetY) {
        // A zero or negative count returns null. Each row holds xCount + 1 pairs and there are
        // yCount + 1 rows; with counts 2 and 2, width 100, height 50 and no offset, the first row
        // is (0,0), (50,0), (100,0) and the second starts at (0,25).
        if (yCount <= 0 || xCount <= 0) {
            return null;
        }
        int rowLength = (yCount + 1) * 2;
        int size = rowLength * (xCount + 1);
        float[] mesh = new float[size];
        float row = 0.0f;
        float column = 0.0f;
        for (int index = 0; index < size; index++) {
            // A new row starts every (xCount+1)*2 entries.
            if (index % ((xCount + 1) * 2) == 0) {
                row = (float) (index / ((xCount + 1) * 2));
                column = 0.0f;
            }
            if (index % 2 == 0) {
                mesh[index] = width * column / xCount + offsetX;
                column += 1.0f;
            } else {
                mesh[index] = height * row / yCount + offsetY;
            }
        }
        return mesh;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A sticker whose image did not load has no bitmap and draws nothing.
        if (this.bitmap == null) {
            return;
        }
        // The swap happens once: verts is cleared so later draws use only the filter.
        if (this.colorize && this.verts != null) {
            this.meshPaint.setColorFilter(new PorterDuffColorFilter(this.color, PorterDuff.Mode.SRC_IN));
            this.verts = null;
        }
        // The meshArray and meshPaint must be set before the first draw. The mesh must
        // hold (meshRows+1)*(meshColumns+1) pairs.
        canvas.drawBitmapMesh(this.bitmap, this.meshRows, this.meshColumns, this.meshArray, 0, this.verts, 0, this.meshPaint);
        // The twelve lines join horizontal neighbours in each handle row, then vertical neighbours
        // in each handle column.
        if (this.drawCircleEnable) {
            int[] anchors = this.anchorIndexArray;
            float[] mesh = this.meshArray;
            Paint paint = this.anchorPaint;
            // outline connecting the 3x3 grid of anchors
            canvas.drawLine(mesh[anchors[0]], mesh[anchors[1]], mesh[anchors[2]], mesh[anchors[3]], paint);
            canvas.drawLine(mesh[anchors[2]], mesh[anchors[3]], mesh[anchors[4]], mesh[anchors[5]], paint);
            canvas.drawLine(mesh[anchors[6]], mesh[anchors[7]], mesh[anchors[8]], mesh[anchors[9]], paint);
            canvas.drawLine(mesh[anchors[8]], mesh[anchors[9]], mesh[anchors[10]], mesh[anchors[11]], paint);
            canvas.drawLine(mesh[anchors[12]], mesh[anchors[13]], mesh[anchors[14]], mesh[anchors[15]], paint);
            canvas.drawLine(mesh[anchors[14]], mesh[anchors[15]], mesh[anchors[16]], mesh[anchors[17]], paint);
            canvas.drawLine(mesh[anchors[0]], mesh[anchors[1]], mesh[anchors[6]], mesh[anchors[7]], paint);
            canvas.drawLine(mesh[anchors[6]], mesh[anchors[7]], mesh[anchors[12]], mesh[anchors[13]], paint);
            canvas.drawLine(mesh[anchors[2]], mesh[anchors[3]], mesh[anchors[8]], mesh[anchors[9]], paint);
            canvas.drawLine(mesh[anchors[8]], mesh[anchors[9]], mesh[anchors[14]], mesh[anchors[15]], paint);
            canvas.drawLine(mesh[anchors[4]], mesh[anchors[5]], mesh[anchors[10]], mesh[anchors[11]], paint);
            canvas.drawLine(mesh[anchors[10]], mesh[anchors[11]], mesh[anchors[16]], mesh[anchors[17]], paint);
            // The length - 1 bound stops before a trailing unpaired index.
            for (int i = 0; i < this.anchorIndexArray.length - 1; i += 2) {
                canvas.drawCircle(this.meshArray[this.anchorIndexArray[i]], this.meshArray[this.anchorIndexArray[i + 1]], this.anchorRadius, this.anchorPaint);
            }
        }
    }

    /**
     * Shifts every vertex; the array must hold whole x/y pairs, since each step reads two entries.
     */
    public void translateMesh(float dx, float dy) {
        int i = 0;
        while (true) {
            float[] mesh = this.meshArray;
            if (i < mesh.length) {
                mesh[i] = mesh[i] + dx;
                mesh[i + 1] = mesh[i + 1] + dy;
                i += 2;
            } else {
                return;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Only a down event that lands on a handle is accepted; returning false there lets the
        // rest of the gesture go elsewhere.
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            this.touchX = motionEvent.getX();
            this.touchY = motionEvent.getY();
            if (this.drawCircleEnable) {
                float[] mesh = this.meshArray;
                int[] anchors = this.anchorIndexArray;
                int anchor = -1;
                for (int index = 0; index < anchors.length; index += 2) {
                    int next = index + 1;
                    // The hit test uses a square of side 2 * anchorRadius around the handle,
                    // truncated to ints; the first matching handle wins.
                    Region region = new Region((int) (mesh[anchors[index]] - this.anchorRadius), (int) (mesh[anchors[next]] - this.anchorRadius), (int) (mesh[anchors[index]] + this.anchorRadius), (int) (mesh[anchors[next]] + this.anchorRadius));
                    if (region.contains((int) this.touchX, (int) this.touchY)) {
                        anchor = anchors[index];
                        break;
                    }
                }
                this.whichAnchor = anchor;
            } else {
                this.whichAnchor = -1;
            }
            if (this.whichAnchor == -1) {
                return false;
            }
        } else if (action != MotionEvent.ACTION_UP) {
            // Events other than down, move and up are consumed without changes.
            if (action != MotionEvent.ACTION_MOVE) {
                return true;
            }
            RelativeLayout relativeLayout = (RelativeLayout) getParent();
            float[] delta = {motionEvent.getX() - this.touchX, motionEvent.getY() - this.touchY};
            // Passes the finger delta through the view's transform matrix; mapVectors applies its
            // rotation and scale but not its translation.
            getMatrix().mapVectors(delta);
            float deltaX = delta[0];
            float deltaY = delta[1];
            int anchor = this.whichAnchor;
            if (anchor == -1) {
                return true;
            }
            int rowLength = (this.meshRows + 1) * 2;
            int anchorRow = anchor / rowLength;
            int columnLength = (this.meshColumns + 1) * 2;
            // Since the anchor index is even, anchor + 1 picks the y slot and halving gives the
            // column: with 66 entries per row, anchor 140 is row 2, column 4.
            int anchorColumn = (anchor + 1) % columnLength / 2;
            int rowsAfter = this.meshColumns - anchorRow;
            int columnsAfter = this.meshRows - anchorColumn;
            // Reciprocals of the distance from the anchor to each edge; an anchor on an edge gets
            // 0 there, avoiding a division by zero.
            float columnStepBefore = anchorColumn > 0 ? 1.0f / anchorColumn : 0.0f;
            float columnStepAfter = columnsAfter > 0 ? 1.0f / columnsAfter : 0.0f;
            float rowStepBefore = anchorRow > 0 ? 1.0f / anchorRow : 0.0f;
            float rowStepAfter = rowsAfter > 0 ? 1.0f / rowsAfter : 0.0f;
            // Move every vertex by the drag, weighted from 1 at the anchor down to 0 at the mesh edges.
            for (int index = 0; index < this.meshArray.length; index += 2) {
                int row = index / rowLength;
                int next = index + 1;
                int column = next % columnLength / 2;
                int rowOffset = anchorRow - row;
                int columnOffset = anchorColumn - column;
                float rowWeight;
                // Rows before the anchor weigh row / anchorRow and rows after weigh their distance
                // to the last row over the anchor's distance to it: with anchorRow 2, row 1 gets
                // 0.5 and row 17 gets 15 / 30 = 0.5.
                if (rowOffset > 0) {
                    rowWeight = row * rowStepBefore;
                } else if (rowOffset < 0) {
                    rowWeight = ((float) this.meshColumns - row) * rowStepAfter;
                } else {
                    rowWeight = 1.0f;
                }
                double weight = (columnOffset > 0 ? column * columnStepBefore : columnOffset < 0 ? ((float) this.meshRows - column) * columnStepAfter : 1.0f) * rowWeight;
                // The combined weight, from 0 at the far edges to 1 at the anchor, is eased by
                // sine, so 0.5 moves a vertex by about 0.707 of the drag and edge vertices away
                // from the anchor stay still.
                double angle = weight * (Math.PI / 2);
                float moveX = (float) Math.sin(angle) * deltaX;
                float moveY = (float) Math.sin(angle) * deltaY;
                float[] mesh = this.meshArray;
                mesh[index] += moveX;
                mesh[next] += moveY;
            }
            float[] mesh = this.meshArray;
            // Bounding box of the warped mesh, seeded from the first and last pairs.
            float minX = mesh[0];
            float minY = mesh[1];
            float maxX = mesh[mesh.length - 2];
            float maxY = mesh[mesh.length - 1];
            for (int index = 0; index < mesh.length; index += 2) {
                if (mesh[index] < minX) {
                    minX = mesh[index];
                }
                if (mesh[index] > maxX) {
                    maxX = mesh[index];
                }
                int next = index + 1;
                if (mesh[next] < minY) {
                    minY = mesh[next];
                }
                if (mesh[next] > maxY) {
                    maxY = mesh[next];
                }
            }
            RectF rectF = new RectF(minX, minY, maxX, maxY);
            // The parent becomes the bounds plus a margin on each side, and the mesh is moved so
            // its top-left sits at (meshMargin, meshMargin).
            int width = (int) (this.meshMargin * 2.0f + rectF.width());
            int height = (int) (this.meshMargin * 2.0f + rectF.height());
            float shiftX = this.meshMargin - rectF.left;
            float shiftY = this.meshMargin - rectF.top;
            translateMesh(shiftX, shiftY);
            // 1 when the mesh had to move along that axis, 0 when it already sat at the margin.
            float shiftedX = shiftX == 0.0f ? 0.0f : 1.0f;
            float shiftedY = shiftY == 0.0f ? 0.0f : 1.0f;
            // The parent must be a RelativeLayout whose own layout params are
            // FrameLayout.LayoutParams, or these casts throw.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) relativeLayout.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            relativeLayout.setLayoutParams(layoutParams);
            // getWidth and getHeight still give the size from the last layout pass, since the new
            // params take effect only on the next one.
            float widthChange = (float) (width - relativeLayout.getWidth());
            float heightChange = (float) (height - relativeLayout.getHeight());
            // The offset is half the size change, minus the whole change on a shifted axis: a
            // width grown by 20 gives 10 when unshifted and -10 when shifted.
            float offsetX = widthChange / 2.0f - widthChange * shiftedX;
            float offsetY = heightChange / 2.0f - heightChange * shiftedY;
            float marginX = this.meshMargin - rectF.left;
            float marginY = this.meshMargin - rectF.top;
            // Without an offset the parent moves opposite to the mesh shift, so the drawn image
            // keeps its screen position.
            if (offsetX == 0.0f && offsetY == 0.0f) {
                relativeLayout.setX(relativeLayout.getX() - marginX);
                relativeLayout.setY(relativeLayout.getY() - marginY);
            } else {
                // Compensate the resize in the parent's rotated and scaled frame.
                float scaleX = relativeLayout.getScaleX();
                float scaleY = relativeLayout.getScaleY();
                float rotation = relativeLayout.getRotation();
                // The offset becomes a signed length and angle, turned by the parent's rotation
                // and scaled; for offset (-10, 0) at rotation 0 and scale 1 the result cancels the
                // offset, leaving only the margin shift.
                float distance = (float) Math.sqrt(offsetY * offsetY + offsetX * offsetX);
                if (offsetX < 0.0f) {
                    distance *= -1.0f;
                }
                float degrees = (float) Math.toDegrees(Math.atan(offsetY / offsetX)) + rotation;
                double d = distance;
                double cos = Math.cos(Math.toRadians(degrees));
                double sin = Math.sin(Math.toRadians(degrees));
                relativeLayout.setX((float) (cos * d) * scaleX - offsetX + relativeLayout.getX() - marginX);
                relativeLayout.setY((float) (sin * d) * scaleY - offsetY + relativeLayout.getY() - marginY);
            }
            relativeLayout.invalidate();
            relativeLayout.invalidate();
            invalidate();
            // The touch reference is renewed on an axis only when the mesh was not shifted along
            // it; a vertical shift returns before touchY is updated.
            if (shiftedX == 0.0f) {
                this.touchX = motionEvent.getX();
            }
            if (shiftedY != 0.0f) {
                return true;
            }
        } else {
            // An up event refreshes the reference point and is consumed.
            this.touchX = motionEvent.getX();
        }
        this.touchY = motionEvent.getY();
        return true;
    }
}
