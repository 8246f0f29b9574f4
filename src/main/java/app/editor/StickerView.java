/*
 * A movable sticker frame that holds a mesh-warped image view, a white border and four corner
 * controls for copy, rotate, delete and resize. Body drags go through a TransformTouchListener
 * installed by setTouchEnabled. The rotate and resize buttons have their own touch listeners,
 * which rotate or scale this whole view and report to an optional StickerListener. Scaling keeps
 * scaleFactor, the view's scale, the mesh's scale, anchor radius and margin, and the button sizes
 * in step. getComponentInfo and applyComponentInfo save and restore the state through the same
 * ComponentInfo fields.
 */
package app.editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Objects;

import gesture.TransformTouchListener;
import resources.ResourceLoader;
import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.R;
import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.mainpackageinside.editor.Pcpe_Class_C;

/**
 * Also acts as the TransformListener that setTouchEnabled passes to each TransformTouchListener it
 * builds.
 */
public class StickerView extends RelativeLayout implements TransformTouchListener.TransformListener {
    /**
     * Name of the image resource read by setBgDrawable; applyComponentInfo takes an empty value to
     * mean the image comes from mainBitmap instead.
     */
    public String resId;
    public ImageView rotateButton, scaleButton;
    public ImageView copyButton, deleteButton, borderImage;

    /**
     * Reset to -1 whenever setBitmapAndMesh installs a bitmap, passed to the mesh view by
     * setColor, and saved as flipMode.
     */
    public int color = 0;
    public Uri mainImageUri = null;
    public float initialRotation, rotationY;
    public Context context;
    public MeshImageView meshView;

    public Bitmap mainBitmap = null;
    public String colorType = "colored";
    public float mainHeight = 0;
    public int hueProgress = 1;
    /**
     * Passed to setImageOpacity by setAlphaProg; starts at 255.
     */
    public int alphaProgress = 255;

    public float mainWidth = 0;

    public String filterName = "";
    public String position = "0,0";

    /**
     * Either "UNLOCKED" or "LOCKED", written by setTouchEnabled; applyComponentInfo compares
     * against "LOCKED" when restoring.
     */
    public String lockStatus = "UNLOCKED";
    public String comment = "";

    public Animation zoomInAnim;
    public Animation scaleAnim;

    public Animation zoomOutAnim;
    public boolean borderVisible = false;
    /**
     * Current uniform scale, clamped to 0 through maxScale whenever the resize handle or applyZoom
     * changes it.
     */
    public float scaleFactor = 1, maxScale = 100.0f;
    /**
     * Side of each corner button in pixels at scale 1, from R.dimen.btn30; resizeChildren divides
     * it by the scale.
     */
    public int size;

    /**
     * Where the current resize drag began, in the resize button's own coordinates.
     */
    public float touchStartX, touchStartY;
    /**
     * Holds setTouchEnabled's return value: true while body drags are handled.
     */
    public boolean touchEnabled = true;


    /**
     * These defaults are replaced from dimension resources in the constructor.
     */
    public int buttonMargin = 2, strokeWidth = 3;
    /**
     * Sticker layout size at drag start and the last mapped drag vector, used by the resize handle
     * to compute its ratio.
     */
    public float baseWidth, baseHeight, deltaX, deltaY;

    /**
     * While true, setBorderVisibility(true) keeps the border and buttons hidden; setEnableButtons
     * writes it too.
     */
    public boolean editClickEnabled = false;

    /**
     * Optional receiver of duplicate and rotate events; each caller shown checks it for null
     * first.
     */
    public StickerListener stickerListener = null;

    /**
     * Only stored and returned by this class.
     */
    public float parentScale = 1.0f;
    public float parentWidth, parentHeight;

    public StickerView(Context context) {
        super(context);
        this.context = context;
        this.meshView = new MeshImageView(this.context);
        this.scaleButton = new ImageView(this.context);
        this.borderImage = new ImageView(this.context);
        this.copyButton = new ImageView(this.context);
        this.rotateButton = new ImageView(this.context);
        this.deleteButton = new ImageView(this.context);

        // Sizes come from dimension resources, so they follow screen density; frameWidth and
        // frameHeight become the initial layout size and the size the mesh is built for.
        this.buttonMargin = (int) this.context.getResources().getDimension(R.dimen.margin1);
        this.strokeWidth = (int) this.context.getResources().getDimension(R.dimen.stroke1);
        this.size = (int) this.context.getResources().getDimension(R.dimen.btn30);
        this.frameWidth = (int) this.context.getResources().getDimension(R.dimen.square2);
        this.frameHeight = (int) this.context.getResources().getDimension(R.dimen.square1);

        // Transparent rectangle with a white stroke, used as the border child that fills the whole
        // frame.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(Color.TRANSPARENT);
        drawable.setStroke(this.strokeWidth, Color.WHITE);
        this.scaleButton.setImageResource(R.drawable.pcpe_btn_stick_scale);
        this.borderImage.setBackground(drawable);
        this.copyButton.setImageResource(R.drawable.pcpe_btn_copy);
        this.rotateButton.setImageResource(R.drawable.pcpe_btn_rotate);
        this.deleteButton.setImageResource(R.drawable.clear_all);

        LayoutParams rootParams = new LayoutParams(this.frameWidth, this.frameHeight);
        LayoutParams meshParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        meshParams.addRule(RelativeLayout.END_OF);
        // Each button is size by size with buttonMargin on every side and pinned to one corner:
        // resize bottom right, copy top right, rotate bottom left, delete top left.
        final LayoutParams scaleParams = new LayoutParams(this.size, this.size);
        scaleParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        scaleParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        scaleParams.setMargins(this.buttonMargin, this.buttonMargin, this.buttonMargin, this.buttonMargin);
        LayoutParams copyParams = new LayoutParams(this.size, this.size);
        copyParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        copyParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        copyParams.setMargins(this.buttonMargin, this.buttonMargin, this.buttonMargin, this.buttonMargin);
        LayoutParams rotateParams = new LayoutParams(this.size, this.size);
        rotateParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rotateParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        rotateParams.setMargins(this.buttonMargin, this.buttonMargin, this.buttonMargin, this.buttonMargin);
        LayoutParams deleteParams = new LayoutParams(this.size, this.size);
        deleteParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        deleteParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        deleteParams.setMargins(this.buttonMargin, this.buttonMargin, this.buttonMargin, this.buttonMargin);
        LayoutParams borderParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setLayoutParams(rootParams);
        setBackgroundResource(R.drawable.selector_border2);
        // Child order matters: border at index 0 and mesh at index 1 come first because
        // resizeChildren resizes only children from index 2 on, which are the four buttons.
        addView(this.borderImage);

        this.borderImage.setLayoutParams(borderParams);
        this.borderImage.setScaleType(ImageView.ScaleType.FIT_XY);
        this.borderImage.setTag("border_iv");
        addView(this.meshView);
        this.meshView.setLayoutParams(meshParams);
        addView(this.copyButton);
        this.copyButton.setLayoutParams(copyParams);
        this.copyButton.setOnClickListener(new DuplicateClickListener(this));
        addView(this.rotateButton);
        this.rotateButton.setLayoutParams(rotateParams);
        // Rotate and resize use touch listeners rather than click listeners because they follow
        // the whole drag.
        this.rotateButton.setOnTouchListener(rotateTouchListener);
        addView(this.deleteButton);
        this.deleteButton.setLayoutParams(deleteParams);
        this.deleteButton.setOnClickListener(new DeleteClickListener(this));
        addView(this.scaleButton);
        this.scaleButton.setLayoutParams(scaleParams);
        this.scaleButton.setOnTouchListener(scaleTouchListener);
        this.scaleButton.setTag("scale_iv");
        // Taken before any restore; applyComponentInfo later replaces it with the saved rotation.
        this.initialRotation = getRotation();

        this.scaleAnim = AnimationUtils.loadAnimation(getContext(), R.anim.pcpe_anim_scale);

        this.zoomOutAnim = AnimationUtils.loadAnimation(getContext(), R.anim.pcpe_anim_zoom_out);

        this.zoomInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.pcpe_anim_zoom_in);
        // A new sticker starts unlocked, with the body drag listener installed.
        this.touchEnabled = setTouchEnabled(true);
    }

    @SuppressLint("ClickableViewAccessibility")
    public boolean setTouchEnabled(boolean enabled) {
        if (enabled) {
            this.lockStatus = "UNLOCKED";
            TransformTouchListener transformTouchListener = new TransformTouchListener(this.context, this);
            transformTouchListener.sticker = this;
            setOnTouchListener(transformTouchListener);
            return true;

        } else {
            this.lockStatus = "LOCKED";
            setOnTouchListener(null);
            return false;
        }
    }

    /**
     * Rotation drag state: the sticker's rotation and the finger's angle at ACTION_DOWN, and their
     * difference, which keeps the sticker from jumping to the finger's angle.
     */
    public double rotationStart = 0.0, startAngle = 0.0, offset = 0.0;
    /**
     * Screen coordinates of the sticker's visible centre, recorded at ACTION_DOWN.
     */
    public float CX = 0.0f, CY = 0.0f;

    @SuppressLint("ClickableViewAccessibility")
    public OnTouchListener rotateTouchListener = new OnTouchListener() {

        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouch(View view, MotionEvent motionEvent) {
            float rot;
            // The button's parent is this sticker, since the constructor added the button as its
            // child.
            StickerView stickerView = (StickerView) view.getParent();

            // Other actions fall through and are still consumed.
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (stickerView != null) {
                        // Keeps ancestor views from intercepting the rest of this gesture.
                        stickerView.requestDisallowInterceptTouchEvent(true);
                    }


                    if (stickerListener != null) {
                        stickerListener.onRotateDown(StickerView.this);
                    }
                    // The centre comes from the global visible rectangle, in screen pixels, so it
                    // matches getRawX and getRawY.
                    Rect rect = new Rect();
                    ((View) view.getParent()).getGlobalVisibleRect(rect);
                    CX = rect.exactCenterX();
                    CY = rect.exactCenterY();
                    rotationStart = ((View) view.getParent()).getRotation();
                    // Angle of the finger around the centre in degrees; atan2 gives -180 to 180.
                    startAngle = (Math.atan2(CY - motionEvent.getRawY(), CX - motionEvent.getRawX()) * 180.0d) / Math.PI;
                    // Example: a sticker at 30 degrees touched at finger angle 90 gives offset
                    // -60; when the finger reaches 120 degrees, the rotation becomes 60.
                    offset = rotationStart - startAngle;

                    break;
                case MotionEvent.ACTION_UP:

                    if (stickerListener != null) {
                        stickerListener.onRotateUp(StickerView.this);
                    }

                    break;
                case MotionEvent.ACTION_MOVE:
                    if (stickerView != null) {
                        stickerView.requestDisallowInterceptTouchEvent(true);
                    }

                    if (stickerListener != null) {
                        stickerListener.onRotateMove(StickerView.this);
                    }
                    currentAngle = (Math.atan2(CY - motionEvent.getRawY(), CX - motionEvent.getRawX()) * 180.0d) / Math.PI;
                    // rot is not wrapped into -180 to 180, so the snaps below act only when the
                    // sum itself lies near those angles.
                    rot = (float) (offset + currentAngle);
                    ((View) view.getParent()).setRotation(rot);
                    ((View) view.getParent()).invalidate();
                    ((View) view.getParent()).requestLayout();

                    // Snap to the nearest of 0, 90 and 180 degrees when within 5 degrees
                    if (Math.abs(90.0f - Math.abs(rot)) <= 5.0f) {
                        if (rot > 0) {
                            rot = 90.0f;
                        } else {
                            rot = -90.0f;
                        }
                    }

                    if (Math.abs(0.0f - Math.abs(rot)) <= 5.0f) {
                        if (rot > 0) {
                            rot = 0.0f;
                        } else {
                            rot = -0.0f;
                        }
                    }

                    if (Math.abs(180.0f - Math.abs(rot)) <= 5.0f) {
                        if (rot > 0) {
                            rot = 180.0f;
                        } else {
                            rot = -180.0f;
                        }
                    }
                    ((View) view.getParent()).setRotation(rot);

                    break;
            }
            // Every event is consumed, so the drag stays with this button.
            return true;
        }
    };

    public double currentAngle = 0.0;

    /**
     * Resize handle: each one-finger move computes a growth ratio from the drag since ACTION_DOWN
     * and multiplies it into scaleFactor.
     */
    public OnTouchListener scaleTouchListener = new OnTouchListener() {
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouch(View view, MotionEvent motionEvent) {
            motionEvent.getPointerId(motionEvent.getActionIndex());
            RelativeLayout relativeLayout = (RelativeLayout) view.getParent();
            // On POINTER_UP the anchor moves to the second pointer so the drag keeps going without
            // a jump.
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchStartX = motionEvent.getX();
                    touchStartY = motionEvent.getY();

                    // Layout size, not on-screen size: setScaleX and setScaleY do not change
                    // getWidth or getHeight.
                    baseWidth = relativeLayout.getWidth();
                    baseHeight = relativeLayout.getHeight();


                    break;

                case MotionEvent.ACTION_UP:

                    touchStartX = motionEvent.getX();
                    touchStartY = motionEvent.getY();

                    baseWidth = getWidth();
                    baseHeight = getHeight();

                    break;
                // getAction is not masked, so this case matches only when the pointer at index 0
                // lifts; getPointerCount still counts that pointer, hence the check for two.
                case MotionEvent.ACTION_POINTER_UP:
                    if (motionEvent.getPointerCount() >= 2) {

                        touchStartX = motionEvent.getX(1);
                        touchStartY = motionEvent.getY(1);

                    }

                    break;
                case MotionEvent.ACTION_MOVE:


                    if (motionEvent.getPointerCount() <= 1) {
                        // mapVectors applies the button's own rotation and scale, without
                        // translation, to the drag vector.
                        float[] delta = {motionEvent.getX() - touchStartX, motionEvent.getY() - touchStartY};
                        view.getMatrix().mapVectors(delta);
                        deltaX = delta[0];
                        deltaY = delta[1];
                        // Example: layout and base both 200 by 200 with a drag of (20, 20) give
                        // ratio 1.1 times 1.1 = 1.21; an inward drag gives a ratio below 1.
                        float ratio = ((relativeLayout.getWidth() + deltaX) / baseWidth) * ((relativeLayout.getHeight() + deltaY) / baseHeight);
                        float dimension = context.getResources().getDimension(R.dimen.margin40) * 2.0f * ratio;
                        float width = (relativeLayout.getWidth() * scaleFactor * ratio) - dimension;
                        float height = (relativeLayout.getHeight() * scaleFactor * ratio) - dimension;
                        // Growth is refused once the scaled size, minus twice margin40 scaled by
                        // the ratio, would be no larger than check20 in either direction, which
                        // sets a minimum size.
                        if (width > context.getResources().getDimension(R.dimen.check20) && height > context.getResources().getDimension(R.dimen.check20)) {
                            // touchStartX and touchStartY are not reset here, so each further move
                            // multiplies in a ratio measured from the original down point.
                            scaleFactor *= ratio;
                            StickerView.this.scaleFactor = Math.max(0.0f, Math.min(StickerView.this.scaleFactor, StickerView.this.maxScale));
                            StickerView.this.setScaleX(scaleFactor);
                            StickerView.this.setScaleY(scaleFactor);
                            StickerView.this.invalidate();
                            meshView.setScaleFactor(scaleFactor);
                            // The anchor radius shrinks as the scale grows, so the anchors keep
                            // the same on-screen size.
                            meshView.setAnchorRadius(context.getResources().getDimension(R.dimen.radius1) / scaleFactor);
                            StickerView.this.scaleMesh(StickerView.this.meshView, ratio, StickerView.this.scaleFactor, StickerView.this.context);
                            StickerView.this.resizeChildren(StickerView.this.scaleFactor);
                        }

                        break;
                    }

                    // With more than one pointer down, the move is consumed without scaling.
                    return true;


            }

            return true;
        }
    };

    /**
     * Moves the mesh points after the scale changed by ratio, keeping the border margin at
     * margin40 on screen. It removes the old margin offset, sets the new margin to margin40 /
     * scale, multiplies every x by scaleX and every y by scaleY, then adds the new margin back.
     * meshArray must already exist and hold x, y pairs.
     */
    public void scaleMesh(MeshImageView meshImageView, float ratio, float scale, Context context) {
        // A scale of zero or less, or of maxScale or more, leaves the mesh untouched.
        if (!(scale > 0.0f && scale < this.maxScale)) {
            return;
        }
        float dimension = context.getResources().getDimension(R.dimen.margin40);
        // Must run before setMeshMargin, since it undoes the offset of the old margin.
        meshImageView.translateMesh(-meshImageView.getMeshMargin(), -meshImageView.getMeshMargin());
        meshImageView.setAnchorRadius(context.getResources().getDimension(R.dimen.radius1) / scale);
        meshImageView.setMeshMargin(dimension / scale);
        float width = getWidth() * scale;
        float height = getHeight() * scale;
        float fullMargin = dimension * 2.0f;
        float scaledMargin = ratio * fullMargin;
        // Example: layout width 200, scale 1, margin40 = 40 and ratio 1.21 give fullMargin 80,
        // scaledMargin 96.8 and scaleX = 120 / 103.2, about 1.163.
        float scaleX = (width - fullMargin) / (width - scaledMargin);
        float scaleY = (height - fullMargin) / (height - scaledMargin);
        float meshMargin = meshImageView.getMeshMargin();
        float meshMargin2 = meshImageView.getMeshMargin();
        int i = 0;
        // Steps by two over the interleaved x, y values.
        while (true) {
            float[] meshArray = meshImageView.meshArray;
            if (i < meshArray.length) {
                meshArray[i] = (meshArray[i] * scaleX) + meshMargin;
                int next = i + 1;
                meshArray[next] = (meshArray[next] * scaleY) + meshMargin2;
                i += 2;
            } else {
                meshImageView.invalidate();
                return;
            }
        }
    }

    /**
     * Puts a bitmap into the mesh view, builds the mesh grid and its anchor index list only when
     * no mesh exists yet, then plays the zoom-out animation. A mesh that applyComponentInfo set
     * beforehand is kept as it is.
     */
    public final void setBitmapAndMesh(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Scans for the first pixel brighter than mid-grey; the result is not used
        boolean allDark = true;
        int index = 0;
        while (allDark && index < pixels.length) {
            int pixel = pixels[index];
            int red = Color.red(pixel);
            int green = Color.green(pixel);
            int blue = Color.blue(pixel);
            Color.alpha(pixel);
            if (red <= 128 && green <= 128 && blue <= 128) {
                index++;
                continue;
            }
            allDark = false;
        }
        // Each new bitmap resets color to -1 and turns colorize off.
        this.color = -1;
        MeshImageView meshImageView = this.meshView;
        // The mesh spans the frame size, not the current layout size.
        int width = this.frameWidth;
        int height = this.frameHeight;
        meshImageView.colorize = false;
        meshImageView.bitmap = bitmap;
        int meshMargin = (int) meshImageView.meshMargin;
        if (meshImageView.meshArray == null) {

            // Both grids cover the frame minus meshMargin on each side and are offset by
            // meshMargin.
            int doubleMargin = meshMargin * 2;
            float margin = meshMargin;
            int rows = meshImageView.meshRows;
            int columns = meshImageView.meshColumns;
            int meshWidth = width - doubleMargin;
            int meshHeight = height - doubleMargin;
            float margin2 = margin;
            float[] meshArray = meshImageView.createMeshArray(rows, columns, meshWidth, meshHeight, margin, margin2);
            meshImageView.meshArray = meshArray;
            // A second grid from rows and columns, over the same area, gives the anchor positions.
            float[] anchorArray = meshImageView.createMeshArray(meshImageView.rows, meshImageView.columns, meshWidth, meshHeight, margin, margin2);
            // Sized for every anchor's x and y; if fewer mesh points match, the tail stays 0.
            int[] anchorIndices = new int[anchorArray.length];
            int count = 0;
            // Record the mesh indices of the points that coincide with anchor points
            for (int i = 0; i < meshArray.length; i += 2) {

                for (int j = 0; j < anchorArray.length; j += 2) {


                    // Exact float equality, so a point is recorded only when createMeshArray
                    // produced identical coordinates in both grids; the stored values are the x
                    // and y indices into meshArray.
                    if (meshArray[i] == anchorArray[j] && meshArray[i + 1] == anchorArray[j + 1]) {

                        anchorIndices[count] = i;
                        anchorIndices[count + 1] = i + 1;
                        count += 2;
                        break;
                    }
                }
            }
            meshImageView.anchorIndexArray = anchorIndices;
        }

        this.meshView.invalidate();
        this.meshView.startAnimation(this.zoomOutAnim);
    }

    /**
     * Snapshots position, size, rotation, image source, colour settings, mesh and lock state.
     * Several fields hold values unrelated to their names, for example zOrder holds alphaProgress,
     * alpha the mesh scale factor and fontPath the lock status. applyComponentInfo reads them back
     * through the same pairing, so both methods must change together.
     */
    public ComponentInfo getComponentInfo() {
        ComponentInfo componentInfo = new ComponentInfo();
        componentInfo.x = getX();
        componentInfo.y = getY();
        componentInfo.width = getWidth();
        componentInfo.height = getHeight();
        componentInfo.imagePath = this.resId;
        componentInfo.bitmap = this.mainBitmap;
        componentInfo.flipMode = this.color;
        componentInfo.uri = this.mainImageUri;
        componentInfo.zOrder = this.alphaProgress;
        componentInfo.name = this.colorType;
        componentInfo.rotation = getRotation();
        componentInfo.scale = this.meshView.getRotationY();
        componentInfo.alignment = 0;
        componentInfo.layer = 0;
        componentInfo.opacity = 0;
        componentInfo.filterName = this.filterName;
        componentInfo.shadow = this.hueProgress;
        componentInfo.floatArray = this.meshView.getMeshArray();
        componentInfo.pointArray = this.meshView.getAnchorIndexArray();
        componentInfo.alpha = this.meshView.getScaleFactor();
        componentInfo.blurRadius = this.meshView.getMeshMargin();
        componentInfo.type = 0;
        componentInfo.fontPath = this.lockStatus;
        componentInfo.fontName = this.position;
        componentInfo.extra = this.comment;
        return componentInfo;
    }

    /**
     * This class calls only onDuplicate, through DuplicateClickListener, and the three rotate
     * callbacks; it does not call the touch callbacks.
     */
    public interface StickerListener {
        void onDuplicate(View view);

        void onRotateDown(View view);

        void onRotateMove(View view);

        void onRotateUp(View view);

        void onTouchDown(View view);

        void onTouchMove(View view);

        void onTouchUp(View view);
    }

    /**
     * Size the sticker is laid out at and the mesh is built for; set from resources in the
     * constructor and from the saved width and height in applyComponentInfo.
     */
    public int frameWidth;
    public int frameHeight;

    public String getResId() {
        return this.resId;
    }


    /**
     * alphaProgress is stored before the mesh call, so it keeps the new value even if
     * setImageOpacity throws; any exception is swallowed.
     */
    public void setAlphaProg(int progress) {
        try {
            this.alphaProgress = progress;
            this.meshView.setImageOpacity(progress);
        } catch (Exception e) {
        }
    }

    /**
     * Loads the named resource as a mutable bitmap and installs it, but only when a listener is
     * set. The listener must be a Pcpe_Class_C, or the cast throws ClassCastException, which the
     * catch does not cover. resId is set even when no listener is present or the bytes do not
     * decode.
     */
    public void setBgDrawable(String name) {
        try {
            if (this.stickerListener != null) {
                Objects.requireNonNull((Pcpe_Class_C) this.stickerListener);
                byte[] bytes = ResourceLoader.readBytes(this.context, name);

                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inMutable = true;

                // Mutable options so that later colour edits can change the bitmap in place. Bytes
                // that do not decode give null and leave the sticker without an image.
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                if (bitmap != null) {
                    setBitmapAndMesh(bitmap);
                }
            }
            this.resId = name;
        } catch (IllegalArgumentException | OutOfMemoryError e) {
            e.printStackTrace();
        }
    }


    /**
     * Divides the button size and margins by scale, so that after the sticker's own scale
     * multiplies them back the buttons keep their on-screen size. Example: size 90 at scale 2
     * gives a 45-pixel layout that draws at 90; results truncate to int.
     */
    public void resizeChildren(float scale) {

        for (int child = 0; child < getChildCount(); child++) {

            if (child > 1) {
                View childView = getChildAt(child);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) childView.getLayoutParams();
                int buttonSize = (int) (this.size / scale);
                layoutParams.height = buttonSize;
                layoutParams.width = buttonSize;
                int margin = (int) (this.buttonMargin / scale);
                layoutParams.setMargins(margin, margin, margin, margin);
                childView.setLayoutParams(layoutParams);
                childView.invalidate();
            }
        }
    }


    public String getColorType() {
        return this.colorType;
    }

    public int getHueProg() {
        return this.hueProgress;
    }

    /**
     * Restores state saved by getComponentInfo. The frame size and mesh arrays are set before the
     * image reloads, so setBitmapAndMesh keeps the saved mesh whenever floatArray is non-null. An
     * empty imagePath reloads from the saved bitmap and any other value goes through
     * setBgDrawable; a null imagePath throws at equals.
     */
    public void applyComponentInfo(ComponentInfo componentInfo, boolean complexScale) {
        this.frameWidth = componentInfo.width;
        this.frameHeight = componentInfo.height;


        this.resId = componentInfo.imagePath;
        this.mainImageUri = componentInfo.uri;
        this.initialRotation = componentInfo.rotation;
        this.color = componentInfo.flipMode;
        this.rotationY = componentInfo.scale;
        this.alphaProgress = componentInfo.zOrder;
        this.filterName = componentInfo.filterName;
        this.colorType = componentInfo.name;
        this.hueProgress = componentInfo.shadow;
        this.position = componentInfo.fontName;
        this.lockStatus = componentInfo.fontPath;
        this.mainBitmap = componentInfo.bitmap;
        // Relies on the layout params the constructor set.
        getLayoutParams().width = this.frameWidth;
        getLayoutParams().height = this.frameHeight;
        setX(componentInfo.x);
        setY(componentInfo.y);
        this.meshView.setMeshArray(componentInfo.floatArray);
        this.meshView.setAnchorIndexArray(componentInfo.pointArray);
        if (this.resId.equals("")) {
            setBitmapAndMesh(this.mainBitmap);
        } else {
            setBgDrawable(this.resId);
        }
        setRotation(this.initialRotation);


        setAlphaProg(this.alphaProgress);
        // Any lock value other than "LOCKED", null included, leaves the sticker unlocked.
        this.touchEnabled = setTouchEnabled(!"LOCKED".equals(this.lockStatus));
        this.meshView.setRotationY(this.rotationY);


        float zoomValue = componentInfo.alpha;


        // With complexScale, or a saved scale of exactly 1, the scale is not restored here.
        // Otherwise scale, anchor radius, mesh margin and button sizes are set directly, and the
        // saved mesh is used without passing through scaleMesh.
        if (zoomValue != 1.0f && !complexScale) {
            float meshMargin = componentInfo.blurRadius;
            this.scaleFactor = zoomValue;
            setScaleX(zoomValue);
            setScaleY(this.scaleFactor);
            invalidate();
            this.meshView.setScaleFactor(this.scaleFactor);
            this.meshView.setAnchorRadius(this.context.getResources().getDimension(R.dimen.radius1) / this.scaleFactor);
            this.meshView.setMeshMargin(meshMargin);
            resizeChildren(this.scaleFactor);
            this.meshView.invalidate();
        }
    }

    public boolean getColorBlackIs() {
        return false;
    }

    public float getMainHeight() {
        return this.mainHeight;
    }

    public Bitmap getMainImageBitmap() {
        return this.mainBitmap;
    }

    public int getAlphaProg() {
        return this.alphaProgress;
    }

    public float getMainWidth() {
        return this.mainWidth;
    }

    public int getColor() {
        return this.color;
    }

    /**
     * Multiplies scaleFactor by ratio for the mesh, anchor radius and button sizes without
     * touching this view's own scaleX and scaleY; scaleMesh runs only when complexScale is true.
     * Here the check20 threshold is itself scaled by scaleFactor times ratio. Example: width 200,
     * scaleFactor 1, ratio 0.5, margin40 40 and check20 20 give 100 - 40 = 60 > 10, so the zoom
     * applies.
     */
    public void applyZoom(float ratio, boolean complexScale) {
        boolean canScale;
        float margins = (context.getResources().getDimension(R.dimen.margin40) * 2.0f) * ratio;
        float height = (getHeight() * scaleFactor * ratio) - margins;
        float width = (getWidth() * scaleFactor * ratio) - margins;
        if (width > context.getResources().getDimension(R.dimen.check20) * scaleFactor * ratio && height > context.getResources().getDimension(R.dimen.check20) * scaleFactor * ratio) {
            canScale = true;
        } else {
            canScale = false;
        }
        if (canScale) {
            float currentScale = scaleFactor;
            scaleFactor = currentScale * ratio;
            float clamped = Math.max(0.0f, Math.min(currentScale * ratio, maxScale));
            scaleFactor = clamped;
            meshView.setScaleFactor(clamped);
            meshView.setAnchorRadius(context.getResources().getDimension(R.dimen.radius1) / scaleFactor);
            if (complexScale) {

                scaleMesh(meshView, ratio, scaleFactor, context);
            }
            resizeChildren(scaleFactor);
            meshView.invalidate();
        }
    }

    public float getParentScale() {
        return this.parentScale;
    }

    public void setColorType(String colorType) {
        this.colorType = colorType;
    }

    public void setMainImageBitmap(Bitmap bitmap) {
        this.meshView.setImageBitmap(bitmap);
    }

    public String getLockUnlockStatus() {
        return this.lockStatus;
    }

    public float getmScaleFactor() {
        return this.scaleFactor;
    }

    public Uri getMainImageUri() {
        return this.mainImageUri;
    }

    public boolean getBorderVisbilty() {
        return this.borderVisible;
    }

    /**
     * Hiding hides every control and clears the background. Showing while editClickEnabled is true
     * hides them instead. Otherwise it changes nothing if the border is already visible, else it
     * shows all controls, restores the border background and plays scaleAnim on the mesh.
     */
    public void setBorderVisibility(boolean visible) {
        this.borderVisible = visible;
        if (!visible) {
            this.borderImage.setVisibility(View.GONE);
            this.scaleButton.setVisibility(View.GONE);
            this.rotateButton.setVisibility(View.GONE);
            this.copyButton.setVisibility(View.GONE);
            this.deleteButton.setVisibility(View.GONE);
        } else if (!this.editClickEnabled) {
            if (this.borderImage.getVisibility() != View.VISIBLE) {
                this.borderImage.setVisibility(View.VISIBLE);
                this.scaleButton.setVisibility(View.VISIBLE);
                this.rotateButton.setVisibility(View.VISIBLE);
                this.deleteButton.setVisibility(View.VISIBLE);
                this.copyButton.setVisibility(View.VISIBLE);
                setBackgroundResource(R.drawable.selector_border2);
                this.meshView.startAnimation(this.scaleAnim);
                return;
            }
            return;
        } else {
            this.borderImage.setVisibility(View.GONE);
            this.scaleButton.setVisibility(View.GONE);
            this.rotateButton.setVisibility(View.GONE);
            this.deleteButton.setVisibility(View.GONE);
            this.copyButton.setVisibility(View.GONE);
        }
        setBackgroundResource(0);
    }


    public void setMainImageUri(Uri uri) {
        this.mainImageUri = uri;
        this.meshView.setImageURI(uri);
    }

    public void setDrawCircleEnable(boolean drawCircle) {
        this.meshView.setDrawCircleEnable(drawCircle);
        this.meshView.invalidate();
    }


    public void setHueProg(int progress) {
        this.hueProgress = progress;
        this.meshView.setImageHueColor(progress);
    }


    public void setColor(int color) {
        try {
            this.color = color;
            this.meshView.setImageColor(color);
        } catch (Exception e) {
        }
    }


    public void setParentScale(float scale) {
        this.parentScale = scale;
    }


    /**
     * Only stores the flag; visibility changes only when setBorderVisibility or setEnableButtons
     * runs.
     */
    public void setEditClickIs(boolean editClickVisibility) {
        this.editClickEnabled = editClickVisibility;
    }


    public boolean getEditClickIs() {
        return this.editClickEnabled;
    }


    /**
     * true hides the border and all buttons and clears the background; false shows them all and
     * restores the border background, without the visibility check or animation of
     * setBorderVisibility.
     */
    public void setEnableButtons(boolean enabled) {
        this.editClickEnabled = enabled;
        if (enabled) {
            this.borderImage.setVisibility(View.GONE);
            this.scaleButton.setVisibility(View.GONE);
            this.rotateButton.setVisibility(View.GONE);
            this.copyButton.setVisibility(View.GONE);
            this.deleteButton.setVisibility(View.GONE);
            setBackgroundResource(0);
            return;
        }

        this.borderImage.setVisibility(View.VISIBLE);
        this.scaleButton.setVisibility(View.VISIBLE);
        this.rotateButton.setVisibility(View.VISIBLE);
        this.deleteButton.setVisibility(View.VISIBLE);
        this.copyButton.setVisibility(View.VISIBLE);
        setBackgroundResource(R.drawable.selector_border2);
    }

}
