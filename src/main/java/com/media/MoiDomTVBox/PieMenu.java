/*
 * A custom view that draws a half-disc ring menu, split into equal slices built from an
 * ItemProvider, and reports the slice a touch is released on. layoutPie caches all geometry,
 * places the pie inside the padded view by gravity, and renders the slices once into pieBitmap.
 * onDraw then composes pieBitmap, a highlight for the slice under the finger, and an erased center
 * hole into buffer, and draws that at bitmapBounds. Touches run through beginSelection, selectAt
 * and finishSelection, which turn the point into an angle and distance from center. Only
 * finishSelection calls the listener. Changing side, gravity, adapter or size reruns layoutPie.
 */
package com.media.MoiDomTVBox;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class PieMenu extends View {
    /**
     * Marks both "no tracked pointer" and "no slice found"; Integer.MIN_VALUE cannot clash with a
     * real pointer id or array index.
     */
    private static final int NONE = Integer.MIN_VALUE;
    private static final double TWO_PI = 2.0d * Math.PI;
    private static final Direction DEFAULT_SIDE = Direction.RIGHT;
    private ItemProvider adapter;
    private Paint clearPaint;
    /**
     * Pie center in view coordinates, used only for touch math; origin is the same point in bitmap
     * coordinates, used for drawing.
     */
    private PointF center;
    private RectF innerBounds;
    private int innerRadius;
    private ItemActionListener listener;
    private Paint fillPaint;
    private Paint strokePaint;
    private int gravity;
    /**
     * Same size as pieBitmap; rebuilt on every draw so pieBitmap keeps the unhighlighted slices
     * between frames.
     */
    private Bitmap buffer;
    private Bitmap pieBitmap;
    private int maxIconHeight;
    private int maxIconWidth;
    private int pointerId;
    private PieSlice selectedSlice;
    private int textHeight;
    private String hint;
    private int textWidth;
    /**
     * Radians in [0, 2π), counterclockwise from the center's right side with screen y flipped; NaN
     * once a gesture ends.
     */
    private double touchAngle;
    private PointF touchPoint;
    private Direction side;
    private PointF origin;

    // outer radius extended by half the diagonal of the largest icon
    private int fullRadius;

    private PieSlice[] slices;
    private int sliceCount;
    /**
     * Each slice's share of the 180 degree half-disc: in degrees for Canvas arcs, and in radians
     * (sliceRadians) for the trig in touch and icon placement.
     */
    private float sliceAngle;
    private double sliceRadians;

    private RectF pieBounds;
    private RectF viewBounds;
    /**
     * pieBounds shifted by the gravity offset, which is where buffer is drawn inside the view.
     */
    private RectF bitmapBounds;
    private static final int DEFAULT_OUTER_RADIUS = 120;
    private static final int DEFAULT_INNER_RADIUS = 35;
    private RectF outerBounds;
    private int outerRadius;

    private static final int DEFAULT_WIDTH = 240;
    private static final int DEFAULT_HEIGHT = 240;

    public PieMenu(Context context) {
        this(context, null);
    }

    public PieMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Attribute index 0 is the outer radius, 1 the inner radius, 2 the side ordinal and 3 the
        // gravity. The radius defaults are converted from dp to pixels, so at density 2 the
        // defaults become 70 and 240 px.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, ThemeAttributes.themeAttrIds);
        this.innerRadius =
                typedArray.getDimensionPixelSize(
                        1,
                        (int)
                                TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP,
                                        DEFAULT_INNER_RADIUS,
                                        getResources().getDisplayMetrics()));
        this.outerRadius =
                typedArray.getDimensionPixelSize(
                        0,
                        (int)
                                TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP,
                                        DEFAULT_OUTER_RADIUS,
                                        getResources().getDisplayMetrics()));
        // The stored int is used directly as an index into Direction.values(), so it must be a
        // valid ordinal.
        this.side =
                Direction.values()[typedArray.getInt(2, DEFAULT_SIDE.ordinal())];
        this.gravity = typedArray.getInt(3, Direction.defaultGravity(this.side));
        typedArray.recycle();
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fillPaint.setStyle(Paint.Style.FILL);
        // fillPaint also paints slice and highlight colors, so its color changes while drawing;
        // the text settings here only affect the "W" measurement in layoutPie.
        this.fillPaint.setTextSize((int)context.getResources().getDimension(R.dimen.pie_text_size));
        this.fillPaint.setTextAlign(Paint.Align.CENTER);
        this.fillPaint.setTypeface(Typeface.DEFAULT_BOLD);

        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint.setStyle(Paint.Style.STROKE);

        this.clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLEAR turns every pixel drawn with this paint transparent; it is used both to wipe
        // buffer and to cut the center hole.
        this.clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        // With no adapter yet this builds a zero-slice layout, so pieBounds and both bitmaps exist
        // before the first onMeasure or onDraw. getWidth() is still 0 here, so viewBounds is only
        // correct after onSizeChanged reruns the layout.
        layoutPie();
    }

    /**
     * Angles that Direction.containsAngle rejects for the current side return NONE without
     * checking any slice.
     */
    private int findSliceIndex(double angle) {
        if (!Direction.containsAngle(this.side, angle)) {
            return NONE;
        }
        double sin = Math.sin(angle);
        double cos = Math.cos(angle);
        int i = 0;
        // Slices are tested in index order and the first match wins. For an edge pair with start
        // (sin 1, cos 0) and end (sin 0, cos 1), the angle π/4 gives 1·0.707 − 0 = 0.707 and
        // 0.707·1 − 0.707·0 = 0.707. Both are non-negative, so the angle matches.
        while (i < this.sliceCount) {
            PieSlice pieSlice = this.slices[i];
            double sinStart = pieSlice.getSinStart();
            double sinEnd = pieSlice.getSinEnd();
            double cosStart = pieSlice.getCosStart();
            double cosEnd = pieSlice.getCosEnd();
            Math.min(sinStart, sinEnd);
            Math.max(sinStart, sinEnd);
            Math.min(cosStart, cosEnd);
            Math.max(cosStart, cosEnd);
            // A slice spans at most 180 degrees, so the angle lies in it when it is on the inner
            // side of both its edges. A point exactly on a shared edge goes to the lower index.
            if (cosEnd * sin - sinEnd * cos >= 0.0d && cos * sinStart - sin * cosStart >= 0.0d) {
                return i;
            }
            i++;
        }
        return NONE;
    }

    /**
     * Follows a moving pointer. It updates touchPoint in place, so beginSelection must already
     * have created it for this gesture.
     */
    private void selectAt(float x, float y) {
        this.touchPoint.set(x, y);
        // The y difference is flipped because screen y grows downward. Adding 2π and taking the
        // remainder maps atan2's (−π, π] onto [0, 2π). With center (100,100), a touch at (100,50)
        // gives π/2 and a touch at (100,150) gives −π/2 + 2π = 3π/2.
        this.touchAngle = (Math.atan2((double) (this.center.y - this.touchPoint.y), (double) (this.touchPoint.x - this.center.x)) + TWO_PI) % TWO_PI;
        double sqrt = Math.sqrt(Math.pow((double) Math.abs(this.center.x - this.touchPoint.x), 2.0d) + Math.pow((double) Math.abs(this.center.y - this.touchPoint.y), 2.0d));
        // Only the ring between the two radii selects. With radii 70 and 240 px, a touch 50 px
        // from center lands in the hole and clears the selection.
        if ( sqrt > (double) this.outerRadius || sqrt < (double) this.innerRadius) {
            this.selectedSlice = null;
        } else {
            int findSliceIndex = findSliceIndex(this.touchAngle);
            this.selectedSlice = findSliceIndex != NONE ? this.slices[findSliceIndex] : null;
        }
        invalidate();
    }

    /**
     * Same hit test as selectAt, but it allocates touchPoint, because finishSelection sets it to
     * null after every gesture.
     */
    private void beginSelection(float x, float y) {
        this.touchPoint = new PointF(x, y);
        this.touchAngle = (Math.atan2((double) (this.center.y - this.touchPoint.y), (double) (this.touchPoint.x - this.center.x)) + TWO_PI) % TWO_PI;
        double sqrt = Math.sqrt(Math.pow((double) Math.abs(this.center.x - this.touchPoint.x), 2.0d) + Math.pow((double) Math.abs(this.center.y - this.touchPoint.y), 2.0d));
        if ( sqrt > (double) this.outerRadius || sqrt < (double) this.innerRadius) {
            this.selectedSlice = null;
        } else {
            int findSliceIndex = findSliceIndex(this.touchAngle);
            this.selectedSlice = findSliceIndex != NONE ? this.slices[findSliceIndex] : null;
        }
        invalidate();
    }

    /**
     * Runs the final hit test for the release point, then resets all gesture state so the next
     * draw shows no highlight.
     */
    private void finishSelection(float x, float y) {
        this.touchPoint.set(x, y);
        this.touchAngle = (Math.atan2((double) (this.center.y - this.touchPoint.y), (double) (this.touchPoint.x - this.center.x)) + TWO_PI) % TWO_PI;
        double sqrt = Math.sqrt(Math.pow((double) Math.abs(this.center.x - this.touchPoint.x), 2.0d) + Math.pow((double) Math.abs(this.center.y - this.touchPoint.y), 2.0d));
        if ( sqrt > (double) this.outerRadius || sqrt < (double) this.innerRadius) {
            this.selectedSlice = null;
        } else {
            int findSliceIndex = findSliceIndex(this.touchAngle);
            this.selectedSlice = findSliceIndex != NONE ? this.slices[findSliceIndex] : null;
            // The listener hears only about a release that is inside the ring and on a slice, and
            // it receives that slice and its index.
            if (this.listener != null && this.selectedSlice != null) {
                this.listener.onItemSelected(this.selectedSlice, findSliceIndex);
            }
        }
        this.pointerId = NONE;
        this.touchPoint = null;
        // 0.0/0.0 is NaN, marking that no angle is being tracked.
        this.touchAngle = (0.0d / 0.0);
        this.selectedSlice = null;
        invalidate();
    }

    /**
     * Rebuilds every cached value from the adapter, radii, side, gravity, padding and current
     * size. It then renders the slices into a freshly allocated pieBitmap.
     */
    private void layoutPie() {
        Rect rect = new Rect();
        // The width and height of "W" in fillPaint's bold text size become textWidth and
        // textHeight.
        fillPaint.getTextBounds("W", 0, 1, rect);
        hint = getResources().getString(R.string.selectVideoFile);
        textWidth = rect.width();
        textHeight = rect.height();

        double startRadians;
        float startAngle;
        // A null adapter gives zero slices and an empty array. The angles become 0 and drawSlices
        // then draws nothing.
        this.sliceCount = this.adapter != null ? this.adapter.count() : 0;
        this.slices = new PieSlice[this.sliceCount];
        // The half-disc is shared evenly: 4 items give 45 degrees and π/4 each.
        this.sliceAngle = this.sliceCount > 0 ? 180.0f / ((float) this.sliceCount) : 0.0f;
        this.sliceRadians = this.sliceCount > 0 ? 3.141592653589793d / ((double) this.sliceCount) : 0.0d;
        this.maxIconWidth = 0;
        this.maxIconHeight = 0;

        int i;
        PieSlice pieSlice;
        Bitmap selectedIcon;
        Bitmap icon;
        // Radians step downward while degrees step upward. Canvas angles run clockwise on screen,
        // and math radians with flipped y run counterclockwise, so both describe the same wedges.
        startRadians = Direction.startRadians(this.side);
        startAngle = Direction.startAngle(this.side);
        for (i = 0; i < this.sliceCount; i++) {
            pieSlice = new PieSlice(this.adapter.getItem(i), startRadians, startRadians - this.sliceRadians, startAngle, startAngle + this.sliceAngle);
            this.slices[i] = pieSlice;
            startAngle += this.sliceAngle;
            startRadians -= this.sliceRadians;
            // Both icon variants count, so the pie bounds leave room for whichever icon a slice
            // shows.
            icon = pieSlice.getIcon();
            if (icon != null) {
                this.maxIconWidth = Math.max(this.maxIconWidth, icon.getWidth());
                this.maxIconHeight = Math.max(this.maxIconHeight, icon.getHeight());
            }
            selectedIcon = pieSlice.getSelectedIcon();
            if (selectedIcon != null) {
                this.maxIconWidth = Math.max(this.maxIconWidth, selectedIcon.getWidth());
                this.maxIconHeight = Math.max(this.maxIconHeight, selectedIcon.getHeight());
            }
        }
        this.fullRadius = this.outerRadius + ((int) (Math.sqrt(Math.pow((double) this.maxIconWidth, 2.0d) + Math.pow((double) this.maxIconHeight, 2.0d)) / 2.0d));
        // The view area inside the padding, used for gravity placement and as the clip in onDraw.
        this.viewBounds = new RectF((float) getPaddingLeft(), (float) getPaddingTop(), (float) (getWidth() - getPaddingRight()), (float) (getHeight() - getPaddingBottom()));
        // Cases 1 and 2 build a box tall enough for a full diameter, and cases 3 and 4 a wide one.
        // With a 240 px outer radius and icons at most 48×48, that is 288×576 or 576×288.
        switch (DirectionIndexMap.indices[this.side.ordinal()]) {
            case 1:
            case 2:
                this.pieBounds = new RectF(0.0f, 0.0f, (float) (this.outerRadius + this.maxIconWidth), (float) ((this.outerRadius + this.maxIconHeight) * 2));
                break;
            case 3:
            case 4:
                this.pieBounds = new RectF(0.0f, 0.0f, (float) ((this.outerRadius + this.maxIconWidth) * 2), (float) (this.outerRadius + this.maxIconHeight));
                break;
        }
        // The origin sits on the middle of the box edge that the flat side of the half-disc lies
        // on: right, left, top or bottom for cases 1 to 4.
        switch (DirectionIndexMap.indices[this.side.ordinal()]) {
            case 1:
                this.origin = new PointF(this.pieBounds.right, this.pieBounds.height() / 2.0f);
                break;
            case 2:
                this.origin = new PointF(0.0f, this.pieBounds.height() / 2.0f);
                break;
            case 3:
                this.origin = new PointF(this.pieBounds.width() / 2.0f, 0.0f);
                break;
            case 4:
                this.origin = new PointF(this.pieBounds.width() / 2.0f, this.pieBounds.bottom);
                break;
        }
        // center starts as a copy of origin so that offsetting it below leaves origin in bitmap
        // coordinates.
        this.center = new PointF(this.origin.x, this.origin.y);
        this.bitmapBounds = new RectF(this.pieBounds);
        float left = this.viewBounds.left;
        float top = this.viewBounds.top;
        // Gravity 0 keeps the pie at the padded top-left. Within mask 7, the value 3 keeps the
        // left edge, 5 aligns with the right and 1 centers horizontally. Within mask 112, 48 keeps
        // the top, 80 aligns with the bottom and 16 centers vertically. For example, with a padded
        // width of 400 starting at 8 and a pie width of 288, centering gives left = 8 + 56 = 64.
        if (this.gravity != 0) {
            int horizontal = this.gravity & 7;
            if (horizontal == 3) {
                left = this.viewBounds.left;
            }
            if (horizontal == 5) {
                left = this.viewBounds.right - this.pieBounds.right;
            }
            if (horizontal == 1) {
                left += (this.viewBounds.width() - this.pieBounds.width()) / 2.0f;
            }
            int vertical = this.gravity & 112;
            if (vertical == 48) {
                top = this.viewBounds.top;
            }
            if (vertical == 80) {
                top = this.viewBounds.bottom - this.pieBounds.bottom;
            }
            if (vertical == 16) {
                top += (this.viewBounds.height() - this.pieBounds.height()) / 2.0f;
            }
        }
        // center and bitmapBounds get the same offset, so touch coordinates line up with where
        // onDraw places the buffer.
        this.center.offset(left, top);
        this.bitmapBounds.offset(left, top);
        this.innerBounds = new RectF(this.origin.x - ((float) this.innerRadius), this.origin.y - ((float) this.innerRadius), this.origin.x + ((float) this.innerRadius), this.origin.y + ((float) this.innerRadius));
        this.outerBounds = new RectF(this.origin.x - ((float) this.outerRadius), this.origin.y - ((float) this.outerRadius), this.origin.x + ((float) this.outerRadius), this.origin.y + ((float) this.outerRadius));
        // New bitmaps are allocated on every layout pass, so the sizes always match the current
        // pieBounds.
        this.pieBitmap = Bitmap.createBitmap((int) this.pieBounds.width(), (int) this.pieBounds.height(), Bitmap.Config.ARGB_8888);
        this.buffer = Bitmap.createBitmap((int) this.pieBounds.width(), (int) this.pieBounds.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(this.pieBitmap);

        drawSlices(canvas);
    }

    /**
     * Erases a 180 degree wedge of innerRadius at the origin. Because onDraw calls this last, the
     * hole also cuts through the highlight, matching the hit test that ignores distances below
     * innerRadius.
     */
    private void drawCenterHole(Canvas surface) {
        this.clearPaint.setStyle(Paint.Style.FILL);
        surface.drawArc(this.innerBounds, Direction.startAngle(this.side), 180.0f, true, this.clearPaint);
    }

    private void drawSelectedSlice(Canvas surface) {
        // Each wedge is drawn wider than its share, with a start floored to a whole degree and a
        // sweep of ceil(share) + 1, so neighbors overlap instead of leaving seams. Three slices of
        // 60 degrees are drawn 61 wide, and seven slices of 25.71 degrees start on whole degrees
        // and are drawn 27 wide.
        int ceil = ((int) Math.ceil((double) this.sliceAngle)) + 1;
        // The highlight fills the wedge with the slice's text color, the reverse of drawSlices,
        // which uses the fill color for the wedge.
        this.fillPaint.setColor(this.selectedSlice.getTextColor());
        surface.drawArc(this.outerBounds, (float) ((int) Math.floor((double) this.selectedSlice.getStartAngle())), (float) ceil, true, this.fillPaint);
        double middleAngle = this.selectedSlice.getMiddleAngle() - (this.sliceRadians * 0.5d);
        // Icons sit halfway across the ring: with radii 70 and 240, the icon radius is 240 − 85 =
        // 155 px. The icon is centered on that point.
        int iconRadius = this.outerRadius - ((this.outerRadius - this.innerRadius) / 2);
        PointF pointF = new PointF(this.origin.x + ((float) (((double) iconRadius) * Math.cos(middleAngle))), this.origin.y - ((float) (((double) iconRadius) * Math.sin(middleAngle))));
        this.fillPaint.setColor(this.selectedSlice.getFillColor());
        Bitmap icon = this.selectedSlice.getSelectedIcon();
        if (icon != null) {
            surface.drawBitmap(icon, pointF.x - ((float) (icon.getWidth() / 2)), pointF.y - ((float) (icon.getHeight() / 2)), null);
        }
    }

    public final Direction getSide() {
        return this.side;
    }

    public final int getGravity() {
        return this.gravity;
    }

    /**
     * Null falls back to DEFAULT_SIDE. requestLayout is needed because switching between tall and
     * wide bounds changes the measured size.
     */
    public void setSide(Direction newSide) {
        if (this.side != newSide) {
            if (newSide == null) {
                newSide = DEFAULT_SIDE;
            }
            this.side = newSide;
            layoutPie();
            requestLayout();
        }
    }

    /**
     * Gravity only moves the pie inside the current view, so the layout is rebuilt without asking
     * for a new measure.
     */
    public void setGravity(int newGravity) {
        if (this.gravity != newGravity) {
            this.gravity = newGravity;
            layoutPie();
        }
    }

    /**
     * Slices are built only here and in the other layoutPie callers, so changes inside the adapter
     * appear only after one of them runs.
     */
    public void setAdapter(ItemProvider newAdapter) {
        this.adapter = newAdapter;
        layoutPie();
        invalidate();
    }

    /**
     * Returns the field itself, so a caller that changes it also changes what onMeasure reports.
     */
    public RectF getPieBounds() {
        return this.pieBounds;
    }

    public void setListener(ItemActionListener newListener) {
        this.listener = newListener;
    }

    /**
     * viewBounds and the gravity offset depend on the view size, so the whole layout is rebuilt.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutPie();
    }

    /**
     * Draws each slice's wedge in its fill color and, at mid-ring, its normal icon. The result
     * goes into pieBitmap and is reused by every onDraw until the next layout.
     */
    private void drawSlices(Canvas surface) {
        if (this.sliceCount > 0) {
            // The 180 degree base wedge uses whatever color fillPaint last had before the slice
            // colors are applied.
            surface.drawArc(this.outerBounds, Direction.startAngle(this.side), 180.0f, true, this.fillPaint);
            float sweep = this.sliceAngle;
            int ceil = ((int) Math.ceil((double) sweep)) + 1;
            int i = 0;
            do {
                if (i >= this.sliceCount) {
                    return;
                }
                PieSlice pieSlice = this.slices[i];
                this.fillPaint.setColor(pieSlice.getFillColor());
                surface.drawArc(this.outerBounds, ((float) ((int) Math.floor((double) pieSlice.getStartAngle()))), (float) ceil, true, this.fillPaint);
                double middleAngle = pieSlice.getMiddleAngle() - (this.sliceRadians * 0.5d);
                int iconRadius = this.outerRadius - ((this.outerRadius - this.innerRadius) / 2);
                PointF pointF = new PointF(this.origin.x + ((float) (((double) iconRadius) * Math.cos(middleAngle))), this.origin.y - ((float) (((double) iconRadius) * Math.sin(middleAngle))));
                this.fillPaint.setColor(pieSlice.getTextColor());
                Bitmap icon = pieSlice.getIcon();
                if (icon != null) {
                    surface.drawBitmap(icon, pointF.x - ((float) (icon.getWidth() / 2)), pointF.y - ((float) (icon.getHeight() / 2)), null);
                }
                i++;
            } while (true);
        }
    }

    /**
     * Drawing into buffer confines the CLEAR operations, the wipe and the hole, to the pie's own
     * pixels, and leaves pieBitmap unchanged for the next frame.
     */
    @Override
    protected void onDraw(Canvas surface) {
        surface.clipRect(this.viewBounds);

        Canvas offscreen = new Canvas(buffer);
        // Wiping first removes the previous frame's highlight before pieBitmap is copied back in.
        offscreen.drawRect(0.0f, 0.0f, (float) offscreen.getWidth(), (float) offscreen.getHeight(), this.clearPaint);
        offscreen.drawBitmap(this.pieBitmap, 0.0f, 0.0f, null);
        if (this.selectedSlice != null) {
            drawSelectedSlice(offscreen);
        }
        drawCenterHole(offscreen);
        surface.drawBitmap(buffer, this.bitmapBounds.left, this.bitmapBounds.top, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);
        int mode2 = MeasureSpec.getMode(heightMeasureSpec);
        int size2 = MeasureSpec.getSize(heightMeasureSpec);
        int width = 0;
        int desiredWidth = 0;
        // A mode other than AT_MOST and EXACTLY asks for the padded pie size.
        switch (mode) {
            case MeasureSpec.AT_MOST:
                // With a pie 288 px wide and 8 px padding on each side, AT_MOST 400 gives 304,
                // EXACTLY 400 gives 400, and any other mode gives 304. The height below follows
                // the same rules in the reused size variable.
                desiredWidth = Math.min(getPaddingLeft() + ((int) this.pieBounds.width()) + getPaddingRight(), size);
                width = desiredWidth;
                break;
            case MeasureSpec.EXACTLY:
                width = size;
                desiredWidth = width;
                break;
            default:
                desiredWidth = getPaddingLeft() + ((int) this.pieBounds.width()) + getPaddingRight();
                width = desiredWidth;
                break;
        }
        int desiredHeight = 0;
        switch (mode2) {
            case MeasureSpec.AT_MOST:
                desiredHeight = Math.min(getPaddingTop() + ((int) this.pieBounds.height()) + getPaddingBottom(), size2);
                size = desiredHeight;
                break;
            case MeasureSpec.EXACTLY:
                size = size2;
                break;
            default:
                size = getPaddingTop() + ((int) this.pieBounds.height()) + getPaddingBottom();
                break;
        }
        setMeasuredDimension(width, size);
    }

    /**
     * Always returns true, so the view consumes every gesture and keeps receiving its later
     * events.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Tracks the first finger by id so that later moves still find it when other
                // pointers change the index order.
                this.pointerId = motionEvent.getPointerId(0);
                beginSelection(motionEvent.getX(), motionEvent.getY());
                break;
            case MotionEvent.ACTION_UP:
                this.pointerId = NONE;
                finishSelection(motionEvent.getX(), motionEvent.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves follow only the tracked pointer, located by its current index.
                int findPointerIndex = motionEvent.findPointerIndex(this.pointerId);
                selectAt(motionEvent.getX(findPointerIndex), motionEvent.getY(findPointerIndex));
                break;
            // If the tracked finger lifts, tracking hands over to the other of the first two pointers.
            case MotionEvent.ACTION_POINTER_UP:
                // The lifted pointer's index is packed into the action bits. Lifting any other
                // pointer is ignored.
                int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                if (motionEvent.getPointerId(pointerIndex) != this.pointerId) {
                    return true;
                }
                // Only indices 0 and 1 are considered, so tracking moves to the other of the first
                // two pointers.
                pointerIndex = pointerIndex == 0 ? 1 : 0;
                this.pointerId = motionEvent.getPointerId(pointerIndex);
                selectAt(motionEvent.getX(pointerIndex), motionEvent.getY(pointerIndex));
                break;
        }
        return true;
    }

}
