/*
 * A program cell's text view that paints fills beneath its text. When highlighted, it paints a
 * background (a rectangle, or a path with rounded bottom corners). Otherwise, if enabled, it
 * paints a thin strip along its right side. A translucent progress fill then runs from the left
 * edge to progressWidth. setTitle measures the title and, through scheduleAlign, alignText pads
 * the start and end so the text sits in the part of the view that lies inside its parent's width.
 * Padding changes made while aligning raise updatingPadding so that requestLayout stays local.
 */
package ar.zalvilin.tv.ui.channels;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.AlignOnLayoutListener;
import unnamed.ColorResources;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DimenResources;
import unnamed.Intrinsics;
import unnamed.Styleables;
import unnamed.TextColors;
import unnamed.ViewExtensions;
import unnamed.ViewLayoutState;

public final class ProgramTextView
        extends AppCompatTextView {

    public final Paint backgroundPaint;
    public final int edgeWidth;

    /**
     * Base padding on each side, 12dp in pixels, added to any overflow padding alignText computes.
     */
    public final int paddingPx;
    /**
     * Progress fill alpha (0 to 255) when not highlighted; highlighted cells use 28 instead.
     */
    public int normalAlpha;
    public final Paint progressPaint;
    public final Paint edgePaint;
    public String title;
    /**
     * Stays null until a rounded view first gets a nonzero size, and drawBackground and
     * drawProgress draw nothing with it while null.
     */
    public Path roundedPath;
    public final boolean showEdge;
    public final boolean rounded;

    /**
     * True only around the setPaddingRelative call in alignText, where requestLayout reads it.
     */
    public boolean updatingPadding;

    public int textColorId;

    public int maxLineCount;

    /**
     * Title width in whole pixels as last measured by setTitle; clearText resets it to 0.
     */
    public int textWidth;
    public float textSizeSp;
    public boolean highlighted;
    /**
     * Right edge of the progress fill in pixels; nothing is drawn unless it is above 0.
     */
    public float progressWidth;

    public ProgramTextView(Context context) {
        this(context, null, 0, 6, null);
    }

    public ProgramTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public ProgramTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
        backgroundPaint = new Paint(1);
        progressPaint = new Paint(1);
        edgePaint = new Paint(1);
        Context context2 = getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        edgeWidth = DimenResources.getPixelSize(context2, 2131099746);
        paddingPx = ViewExtensions.dpToPx(this, 12);
        title = "";
        maxLineCount = 1;
        normalAlpha = 12;
        // Attribute indexes: 0 is showEdge (default true), 1 is normalAlpha (default 12), 2 is
        // rounded (default false).
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, Styleables.ProgramTextView, i, 0);
        showEdge = obtainStyledAttributes.getBoolean(0, true);
        rounded = obtainStyledAttributes.getBoolean(2, false);
        normalAlpha = obtainStyledAttributes.getInteger(1, 12);
        obtainStyledAttributes.recycle();
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(ColorResources.getColor(context, 2131034285));
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setColor(-1);
        // Must come after setColor, since setColor also sets alpha and -1 is opaque white.
        progressPaint.setAlpha(normalAlpha);
        edgePaint.setStyle(Paint.Style.FILL);
        edgePaint.setColor(ColorResources.getColor(context, 2131034191));
    }

    public /* synthetic */ ProgramTextView(Context context, AttributeSet attributeSet, int i,
                                           int i2, DefaultConstructorMarker marker) {
        // Mask bit 2 replaces attributeSet with null and bit 4 replaces the style with 0, so the
        // one-argument constructor's mask 6 yields (context, null, 0).
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public static final void alignView(ProgramTextView view) {
        view.alignText();
    }

    public final void drawEdge(Canvas canvas) {
        // Full-height strip edgeWidth pixels wide against the right side.
        canvas.drawRect(((float) getWidth()) - ((float) edgeWidth), 0.0f, (float) getWidth(), (float) getHeight(), edgePaint);
    }

    public final void drawBackground(Canvas canvas) {
        if (rounded) {
            Path path = roundedPath;
            if (path != null) {
                canvas.drawPath(path, backgroundPaint);
                return;
            }
            return;
        }
        canvas.drawRect(0.0f, 0.0f, (float) getWidth(), (float) getHeight(), backgroundPaint);
    }

    public final void drawProgress(Canvas canvas) {
        if (rounded) {
            canvas.save();
            // Clipping to progressWidth fills only the left part of the rounded shape, keeping its
            // bottom corners; restore removes the clip before the text is drawn.
            canvas.clipRect(0.0f, 0.0f, (float) progressWidth, (float) getHeight());
            Path path = roundedPath;
            if (path != null) {
                canvas.drawPath(path, progressPaint);
            }
            canvas.restore();
            return;
        }
        canvas.drawRect(0.0f, 0.0f, (float) progressWidth, (float) getHeight(), progressPaint);
    }

    // Rectangle with square top corners and rounded bottom corners
    public final void updateRoundedPath() {
        // Skipped at zero size; onSizeChanged calls it again once a size exists.
        if (rounded && getWidth() != 0 && getHeight() != 0) {
            float width = (float) getWidth();
            float height = (float) getHeight();
            float f = ViewExtensions.dpToPx(this, 2);
            if (roundedPath == null) {
                roundedPath = new Path();
            }
            Path path = roundedPath;
            if (path != null) {
                path.reset();
                // For width 100, height 40 and f of 4px: right to (100,0), down to (100,36), curve
                // to (96,40), left to (4,40), curve to (0,36), then close up to (0,0).
                path.moveTo(0.0f, 0.0f);
                path.rLineTo(width, 0.0f);
                path.rLineTo(0.0f, height - f);
                float f2 = -f;
                path.rQuadTo(0.0f, f, f2, f);
                path.rLineTo((-width) + 2 * f, 0.0f);
                path.rQuadTo(f2, 0.0f, f2, f2);
                path.close();
            }
        }
    }

    public final void clearText() {
        setText("");
        title = "";
        textWidth = 0;
    }

    public final void scheduleAlign() {
        // Aligns at once only when the current layout is final; otherwise alignment waits for the
        // next layout change through AlignOnLayoutListener.
        if (isLaidOut() && !isLayoutRequested()) {
            alignText();
        } else if (ViewLayoutState.isLaidOut(this) && !isLayoutRequested()) {
            alignView(this);
        } else {
            addOnLayoutChangeListener(new AlignOnLayoutListener(this));
        }
    }

    // Pads the text so that the title stays inside the visible part of the parent
    public final void alignText() {
        // An empty title leaves padding untouched.
        if ((title.length() == 0 ? 1 : 0) != 0) return;
        ViewParent parent2 = getParent();
        if (!(parent2 instanceof View)) {
            parent2 = null;
        }
        View view = (View) parent2;
        if (view != null) {
            // How far this view's right edge runs past the parent's width, in the parent's
            // coordinates; max below is how far its left edge sits before the parent's left.
            int right = getRight() - (view.getRight() - view.getLeft());
            int max = Math.max(0, -getLeft());
            int max2 = Math.max(0, right);
            // Space the text needs with base padding on both sides, never more than the view's
            // width.
            int min = Math.min(getWidth(), textWidth + (paddingPx * 2));
            // Width 300 with left at -250 gives max 250; with textWidth 80 and paddingPx 24, min
            // is 128, and 300 - 250 < 128, so max becomes 172 and the text keeps its needed room
            // at the right end.
            if (max > 0 && getWidth() - max < min) {
                max = Math.max(0, getWidth() - min);
            }
            if (max2 > 0 && getWidth() - max2 < min) {
                max2 = Math.max(0, getWidth() - min);
            }
            // Padding is set only when it changes, so repeated calls cause no further layouts; top
            // and bottom padding become 0.
            if (max + paddingPx != getPaddingStart() || max2 + paddingPx != getPaddingEnd()) {
                updatingPadding = true;
                int i = paddingPx;
                setPaddingRelative(max + i, 0, max2 + i, 0);
                updatingPadding = false;
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        // The highlight background replaces the edge strip; progress is drawn over either, and
        // super.onDraw paints the text last, on top.
        if (highlighted) {
            drawBackground(canvas);
        } else if (showEdge) {
            drawEdge(canvas);
        }
        if (progressWidth > 0) {
            drawProgress(canvas);
        }
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        updateRoundedPath();
    }

    // Padding changes made while aligning only mark this view for layout
    @Override
    public void requestLayout() {
        if (updatingPadding) {
            // forceLayout flags this view for the next layout pass without asking its parents to
            // lay out again.
            forceLayout();
        } else {
            super.requestLayout();
        }
    }

    public final void setHighlighted(boolean z) {
        if (highlighted != z) {
            highlighted = z;
            // Progress alpha is swapped here rather than in onDraw, so the paint already matches
            // the state when the view redraws.
            progressPaint.setAlpha(highlighted ? 28 : normalAlpha);
            invalidate();
        }
    }

    public final void setMaxLineCount(int i) {
        if (maxLineCount != i) {
            maxLineCount = i;
            setMaxLines(maxLineCount);
        }
    }

    public final void setProgressWidth(float f) {
        if (progressWidth != f) {
            progressWidth = f;
            invalidate();
        }
    }

    public final void setTextColorId(int i) {
        if (textColorId != i) {
            textColorId = i;
            TextColors.setFromResource(this, textColorId);
        }
    }

    public final void setTextSizeSp(float f) {
        if (textSizeSp != f) {
            textSizeSp = f;
            setTextSize(textSizeSp);
        }
    }

    public final void setTitle(String str) {
        Intrinsics.checkParameterIsNotNull(str, "title");
        if (!Intrinsics.areEqual((Object) title, (Object) str)) {
            title = str;
            ViewExtensions.setTextCompat((AppCompatTextView) this, (CharSequence) str);
            // Width is measured with the current text paint and rounded; alignment is rescheduled
            // only when that rounded width changes.
            int round = Math.round(getPaint().measureText(str));
            if (textWidth != round) {
                textWidth = round;
                scheduleAlign();
            }
        }
    }
}
