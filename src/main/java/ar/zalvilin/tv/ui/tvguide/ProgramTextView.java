/*
 * A TV guide cell draws its own translucent background, a left-aligned progress fill, a prebuilt
 * StaticLayout of its text and up to two status icons; onDraw never calls the superclass, so the
 * normal TextView drawing is replaced. updateLayout builds textLayout, detects paragraph direction
 * into isRtl and installs a fading gradient shader on the text paint when one line overflows.
 * Size, text, color, size-in-sp and max-line changes all rerun updateLayout. setPressed recolors
 * both paints and swaps icons for pressed variants. updateInsets derives leftInset from the parent
 * and reserves end padding for the icon column.
 */
package ar.zalvilin.tv.ui.tvguide;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import ar.zalvilin.tv.R;
import ar.zalvilin.tv.base.ui.view.ForceLayoutTextView;
import unnamed.AppContextHolder;
import unnamed.AttrResolver;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import unnamed.ProgramLambda;
import unnamed.RoundOutlineProvider;
import unnamed.ThemeState;
import unnamed.ViewUtilsKt;

public final class ProgramTextView extends ForceLayoutTextView {

    /**
     * These dimensions are computed once when the class loads, from the context AppContextHolder
     * returns, and are then fixed for every instance.
     */
    public static final float spacing4 = (float) ViewUtilsKt.dp(AppContextHolder.get(), 4);
    public static final float iconPaddingScaled = AppContextHolder.get().getResources().getDimension(R.dimen.cutout_inset) * 1.5F;
    public static final int startInset = ViewUtilsKt.dp(AppContextHolder.get(), 12);
    public static final int minWidthForText = ViewUtilsKt.dp(AppContextHolder.get(), 16);
    public static final int iconSpacing = ViewUtilsKt.dp(AppContextHolder.get(), 8);
    public static final float fadeLength = (float) ViewUtilsKt.dp(AppContextHolder.get(), 12);
    public static final float iconVerticalPadding = AppContextHolder.get().getResources().getDimension(R.dimen.cutout_inset);
    /**
     * Icons are created on first access without locking. getPressedVariant compares by identity
     * against these shared instances, so only icons taken from here are swapped on press.
     */
    public static final Lazy iconType3;
    public static final Lazy iconType3Pressed;
    public static final Lazy iconType2;
    public static final Lazy iconType2Pressed;
    public static final Lazy iconType1;
    /**
     * Pixel width of the progress fill, measured from the left edge; zero or less draws no fill.
     */
    public int progressWidth;
    public Matrix gradientMatrix;
    public float textSizeSp;
    public Drawable statusIcon;
    /**
     * Built by updateLayout and stays null until the view has a positive width; onDraw skips text
     * while it is null.
     */
    public StaticLayout textLayout;
    /**
     * Edge length in pixels of both square icons. It is also used for the icon fit check in onDraw
     * and the end padding in updateInsets.
     */
    public int statusIconsSize;
    public boolean isRtl;
    public boolean animatePressedState;
    public int textColorId;
    /**
     * How far this view starts before its parent's start padding, set by updateInsets. It shifts
     * the text start so the text stays inside the parent's padded area.
     */
    public int leftInset;
    public Drawable secondStatusIcon;
    /**
     * Last pressed state handled by setPressed, kept apart from the View's own state so paints and
     * icons update only on a real change.
     */
    public boolean isPressed;
    public Function0<Boolean> layoutLockedListener;
    public final Paint backgroundPaint;
    public final Paint progressPaint;
    public final int pressedColor;
    public int maxLineCount;
    /**
     * Text color the current fade shader was built with, so updateLayout can tell when the
     * gradient must be rebuilt.
     */
    public int lastTextColor;
    /**
     * Read from styleable index 0. When true, no rounded clipping is set and the update*Paint
     * methods leave the constructor's paint colors untouched.
     */
    public final boolean flatOutline;

    static {
        ProgramLambda iconType3Initializer = new ProgramLambda(5);
        iconType3 = LazyKt.lazy(LazyThreadSafetyMode.NONE, iconType3Initializer);
        iconType3Pressed = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ProgramLambda(6));
        iconType2 = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ProgramLambda(7));
        iconType2Pressed = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ProgramLambda(8));
        iconType1 = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ProgramLambda(9));
    }

    public ProgramTextView(Context context) {
        // Mask 6 sets bits 2 and 4, so the delegating constructor passes null attrs and a zero
        // defStyleAttr.
        this(context, null, 0, 6, null);
    }

    public ProgramTextView(Context context, AttributeSet attrs) {
        // Mask 4 keeps the given attrs and only defaults defStyleAttr to 0.
        this(context, attrs, 0, 4, null);
    }

    public ProgramTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.layoutLockedListener = (Function0) new ProgramLambda(4);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        Paint background = new Paint(1);
        this.backgroundPaint = background;
        Paint progress = new Paint(1);
        this.progressPaint = progress;
        this.pressedColor = AttrResolver.getColorAttr(this, androidx.appcompat.R.attr.colorAccent);
        this.maxLineCount = 1;
        this.lastTextColor = -1;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ProgramTextView, defStyleAttr, 0);
        this.flatOutline = array.getBoolean(0, false);
        // The TypedArray must be recycled after reading the single boolean.
        array.recycle();
        background.setStyle(Paint.Style.FILL);
        background.setColor(Color.WHITE);
        // Alpha 32 of 255 is about 12.5% white. For non-flat views, updateBackgroundPaint and
        // updateProgressPaint replace these values once they run.
        background.setAlpha(32);
        progress.setStyle(Paint.Style.FILL);
        progress.setColor(Color.WHITE);
        progress.setAlpha(112);
        if (!this.flatOutline) {
            this.setClipToOutline(true);
            this.setOutlineProvider(new RoundOutlineProvider(1));
        }

    }

    public ProgramTextView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask drops attrs and bit 4 drops defStyleAttr; the marker argument is ignored.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    private final int getAvailableWidth() {
        // Example: width 200, startInset 24, leftInset 0 and end padding 24 leave 152 pixels for
        // text.
        return this.getWidth() - (startInset + this.leftInset) - this.getPaddingEnd();
    }

    /**
     * Types 1 to 3 map to unpressed icons; 0 and any other value give no icon.
     */
    public static Drawable getIconForType(int type) {
        int iconType = type;
        if (iconType != 0) {
            if (iconType != 1) {
                if (iconType != 2) {
                    if (iconType == 3) {
                        return (Drawable) iconType3.getValue();
                    }
                    return null;
                }
                return (Drawable) iconType2.getValue();
            }
            return (Drawable) iconType1.getValue();
        }
        return null;
    }

    public final Function0<Boolean> getOnLayoutLockedListener() {
        return this.layoutLockedListener;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The full-size background is painted first so the progress fill, text and icons layer on
        // top of it.
        canvas.drawRect(0.0F, 0.0F, (float) this.getWidth(), (float) this.getHeight(), this.backgroundPaint);
        int progress = this.progressWidth;
        if (progress > 0) {
            canvas.drawRect(0.0F, 0.0F, (float) progress, (float) this.getHeight(), this.progressPaint);
        }

        // Text is skipped entirely when fewer than minWidthForText pixels remain, rather than
        // drawing an ellipsis alone.
        if (this.textLayout != null && this.getAvailableWidth() >= minWidthForText && this.getText().length() != 0) {
            int contentHeight = this.getHeight() - this.getPaddingTop() - this.getPaddingBottom();
            float textX;
            if (this.isRtl) {
                // For right-to-left text the layout's right edge meets the end padding. Otherwise
                // the text starts after startInset plus leftInset.
                textX = (float) this.getWidth() - (float) this.getPaddingEnd() - (float) this.textLayout.getWidth();
            } else {
                textX = (float) startInset + (float) this.leftInset;
            }

            // Centers the layout inside the padded height. Example: height 100, no padding and
            // layout height 40 give y = 30.
            float textY = (float) this.getPaddingTop() + ((float) contentHeight - (float) this.textLayout.getHeight()) / 2.0F;
            // Restoring in finally keeps the translation from leaking into later drawing even if
            // the layout draw throws.
            int saveCount = canvas.save();
            canvas.translate(textX, textY);

            try {
                this.textLayout.draw(canvas);
            } finally {
                canvas.restoreToCount(saveCount);
            }
        }

        // Icons are drawn only if one icon plus iconSpacing on both sides fits the width. They are
        // anchored at the right edge whatever the text direction.
        if (this.statusIcon != null && this.statusIconsSize + iconSpacing * 2 <= this.getWidth()) {
            float iconX = (float) this.getWidth() - (float) iconSpacing - (float) this.statusIconsSize;
            if (this.secondStatusIcon == null) {
                float iconY = ((float) this.getHeight() - (float) this.statusIconsSize) / 2.0F;
                int saveCount = canvas.save();
                canvas.translate(iconX, iconY);

                try {
                    Drawable icon = this.statusIcon;
                    if (icon != null) {
                        icon.draw(canvas);
                    }
                } finally {
                    canvas.restoreToCount(saveCount);
                }

                return;
            }

            // Two icons stacked vertically with equal gaps between and around them
            float gap = ((float) this.getHeight() - iconVerticalPadding * 2.0F - (float) this.statusIconsSize * 2.0F) / 3.0F;
            // Example: height 100, iconVerticalPadding 8 and size 24 give gap (100 − 16 − 48) / 3
            // = 12, so the icons sit at y = 20 and y = 56.
            float firstY = iconVerticalPadding + gap;
            int saveCount = canvas.save();
            canvas.translate(iconX, firstY);

            try {
                Drawable icon = this.statusIcon;
                if (icon != null) {
                    icon.draw(canvas);
                }
            } finally {
                canvas.restoreToCount(saveCount);
            }

            float secondY = (float) this.statusIconsSize + firstY + gap;
            int secondSaveCount = canvas.save();
            canvas.translate(iconX, secondY);

            try {
                Drawable secondIcon = this.secondStatusIcon;
                if (secondIcon != null) {
                    secondIcon.draw(canvas);
                }
            } finally {
                canvas.restoreToCount(secondSaveCount);
            }

            return;
        }

    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Not forced, so the layout is rebuilt only if the width it needs has changed.
        this.updateLayout(false);
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Forced, because the cached layout still holds the old text even when the width is
        // unchanged.
        this.updateLayout(true);
    }

    public final void setAnimatePressedState(boolean animate) {
        this.animatePressedState = animate;
    }

    public final void setMaxLineCount(int count) {
        if (this.maxLineCount != count) {
            this.maxLineCount = count;
            // The TextView's own max lines is kept in step, and the layout is rebuilt because its
            // line limit is fixed at build time.
            this.setMaxLines(count);
            this.updateLayout(true);
            this.invalidate();
        }

    }

    public final void setOnLayoutLockedListener(Function0<Boolean> listener) {
        this.layoutLockedListener = listener;
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        if (this.isPressed != pressed) {
            this.isPressed = pressed;
            this.updateBackgroundPaint();
            this.updateProgressPaint();
            // Swapping happens after isPressed is updated, since getPressedVariant reads it.
            // Bounds are reset because a swapped drawable may carry other bounds.
            this.statusIcon = this.getPressedVariant(this.statusIcon);
            this.secondStatusIcon = this.getPressedVariant(this.secondStatusIcon);
            if (this.statusIcon != null) {
                this.statusIcon.setBounds(0, 0, this.statusIconsSize, this.statusIconsSize);
            }
            if (this.secondStatusIcon != null) {
                this.secondStatusIcon.setBounds(0, 0, this.statusIconsSize, this.statusIconsSize);
            }
            this.invalidate();
        }
        if (this.isPressed) {
            // Non-flat views with animation enabled get a further redraw on every pressed call,
            // even when the state did not change.
            if (!this.flatOutline && this.animatePressedState && pressed) {
                this.invalidate();
                return;
            }
        }

    }

    public final void setProgressWidth(int width) {
        if (this.progressWidth != width) {
            this.progressWidth = width;
            this.invalidate();
        }

    }

    public final void setStatusIconsSize(int size) {
        if (this.statusIconsSize != size) {
            this.statusIconsSize = size;
            Drawable icon = this.statusIcon;
            if (icon != null) {
                icon.setBounds(0, 0, size, size);
                // The second icon's bounds are updated only when a first icon exists; otherwise
                // both keep their old bounds until setPressed resets them.
                if (this.secondStatusIcon != null) {
                    Drawable secondIcon = this.secondStatusIcon;
                    int iconSize = this.statusIconsSize;
                    secondIcon.setBounds(0, 0, iconSize, iconSize);
                }
            }

            this.invalidate();
        }

    }

    public final void setTextColorId(int colorId) {
        if (this.textColorId != colorId) {
            this.textColorId = colorId;
            Context context = this.getContext();
            this.setTextColor(context.getColor(colorId));
            this.updateBackgroundPaint();
            this.updateProgressPaint();
            // Not forced, but the new text color makes updateLayout rebuild the fade shader,
            // because it compares against lastTextColor.
            this.updateLayout(false);
            this.invalidate();
        }

    }

    public final void setTextSizeSp(float size) {
        if (this.textSizeSp != size) {
            this.textSizeSp = size;
            this.setTextSize(size);
            this.updateLayout(true);
            this.invalidate();
        }

    }

    @Override
    public final boolean shouldSkipLayout() {
        // Layout is skipped only once the view already has a size, so the first layout always
        // runs. After that it is skipped for the superclass's one-time flag or when the listener
        // returns true.
        return this.getWidth() > 0 && this.getHeight() > 0 && (this.getIgnoreLayoutOneTime() || (Boolean) this.layoutLockedListener.invoke());
    }

    public final void updateLayout(boolean force) {
        int availableWidth = this.getAvailableWidth();
        int width;
        // A single line is laid out over the whole view width and cut visually by the fade.
        // Multi-line text wraps to the available width and ends with an ellipsis.
        if (this.maxLineCount == 1) {
            width = this.getWidth();
        } else {
            width = availableWidth;
        }

        if (width <= 0) {
            // Before the first size, no layout is built; onDraw copes with the null textLayout.
            return;
        }

        Layout layout = this.textLayout;
        // Rebuilds when no layout exists, its width differs, or the caller forces it, for example
        // after a text change.
        if (layout == null || layout.getWidth() != width || force) {
            StaticLayout.Builder builder = StaticLayout.Builder.obtain(this.getText(), 0, this.getText().length(), this.getPaint(), width);
            boolean rtl = false;
            this.textLayout = builder.setMaxLines(this.maxLineCount).setEllipsize(TextUtils.TruncateAt.END).build();
            // Direction −1 is Layout.DIR_RIGHT_TO_LEFT. On a direction change the shader is
            // cleared because its gradient points the wrong way; the block below builds a new one.
            if (this.textLayout.getParagraphDirection(0) == -1) {
                rtl = true;
            }

            if (this.isRtl != rtl) {
                this.isRtl = rtl;
                this.getPaint().setShader((Shader) null);
            }
        }

        // Fade out the end of a single line that does not fit the available width
        if (this.maxLineCount == 1 && this.textLayout.getLineWidth(0) > (float) availableWidth) {
            int textColor = this.getCurrentTextColor();
            // The gradient is rebuilt only when missing or when the text color changed; otherwise
            // only its translation is updated.
            if (this.getPaint().getShader() == null || this.lastTextColor != textColor) {
                this.lastTextColor = textColor;
                Paint paint = this.getPaint();
                LinearGradient gradient;
                if (this.isRtl) {
                    // Masking with 0xFFFFFF keeps the RGB and sets alpha to zero. CLAMP extends
                    // the end colors, so in RTL the text stays transparent before the fade and
                    // opaque after it.
                    gradient = new LinearGradient(0.0F, 0.0F, fadeLength, 0.0F, 16777215 & textColor, textColor, Shader.TileMode.CLAMP);
                } else {
                    // Opaque at x = 0 to transparent at fadeLength, with everything past the fade
                    // clamped to transparent.
                    gradient = new LinearGradient(0.0F, 0.0F, fadeLength, 0.0F, textColor, 16777215 & textColor, Shader.TileMode.CLAMP);
                }

                paint.setShader((Shader) gradient);
            }

            float offset;
            if (this.isRtl) {
                // Example: width 200 and available width 152 shift the RTL gradient by 48.
                offset = (float) (width - availableWidth);
            } else {
                // Example: available width 152 and fadeLength 24 start the fade at 128, so text is
                // fully transparent from 152 on.
                offset = Math.max(0.0F, (float) availableWidth - fadeLength);
            }

            if (this.gradientMatrix == null) {
                this.gradientMatrix = new Matrix();
            }

            this.gradientMatrix.setTranslate(offset, 0.0F);
            this.getPaint().getShader().setLocalMatrix(this.gradientMatrix);
            // With a shader set, the paint color contributes only its alpha, so opaque black keeps
            // the gradient's alpha intact.
            this.getPaint().setColor(-16777216);
        } else {
            this.getPaint().setShader((Shader) null);
            // The plain text color is restored because the fade path left the paint black.
            this.getPaint().setColor(this.getCurrentTextColor());
        }

    }

    public final void updateProgressPaint() {
        if (!this.flatOutline) {
            int color;
            // Pressed in a dark theme uses black, otherwise white. Alpha is 9 unpressed, 16
            // pressed in a dark theme and 32 pressed in a light theme.
            if (this.isPressed && ThemeState.INSTANCE.isDark()) {
                color = Color.BLACK;
            } else {
                color = Color.WHITE;
            }

            this.progressPaint.setColor(color);
            Paint paint = this.progressPaint;
            int alpha = 9;
            if (this.isPressed) {
                if (ThemeState.INSTANCE.isDark()) {
                    alpha = 16;
                } else {
                    alpha = 32;
                }
            }

            paint.setAlpha(alpha);
        }

    }

    public final void updateInsets(boolean checkParent) {
        boolean changed;
        if (checkParent) {
            ViewParent parent = this.getParent();
            View parentView;
            if (parent instanceof View) {
                parentView = (View) parent;
            } else {
                parentView = null;
            }

            if (parentView == null) {
                return;
            }

            // Example: left 10 and parent start padding 16 give an inset of 6; left 20 gives
            // max(0, −4) = 0.
            int inset = Math.max(0, -(this.getLeft() - parentView.getPaddingStart()));
            if (this.leftInset != inset) {
                this.leftInset = inset;
                changed = true;
            } else {
                changed = false;
            }
        } else {
            changed = false;
        }

        int paddingEnd;
        // Reserves the icon column plus spacing at the end, or just startInset when there is no
        // first icon.
        if (this.statusIcon != null) {
            paddingEnd = this.statusIconsSize + iconSpacing * 2;
        } else {
            paddingEnd = startInset;
        }

        if (paddingEnd != this.getPaddingEnd()) {
            this.setPaddingRelative(
                this.getPaddingStart(),
                this.getPaddingTop(),
                paddingEnd,
                this.getPaddingBottom()
            );
            changed = true;
        }

        // Relayout follows any inset or padding change, since both alter the available width.
        if (changed) {
            this.updateLayout(false);
            this.invalidate();
        }

    }

    public final void updateBackgroundPaint() {
        if (!this.flatOutline) {
            int color;
            if (this.isPressed) {
                // Pressed uses the theme accent with its own alpha. Unpressed is white with alpha
                // 1 for the light text color, else 0, so the fill is nearly or fully invisible.
                color = this.pressedColor;
            } else {
                color = -1;
            }

            Paint paint = this.backgroundPaint;
            paint.setColor(color);
            if (!this.isPressed) {
                paint.setAlpha(this.textColorId == R.color.program_text_light ? 1 : 0);
            }
        }

    }

    /**
     * Pressed variants are used only in a dark theme and are swapped back on release. The type-1
     * icon and drawables not taken from the shared lazies are returned unchanged.
     */
    public final Drawable getPressedVariant(Drawable drawable) {
        if (drawable == null) {
            return null;
        } else {
            if (drawable == (Drawable) iconType3.getValue() && this.isPressed && ThemeState.INSTANCE.isDark()) {
                return (Drawable) iconType3Pressed.getValue();
            } else if (drawable == (Drawable) iconType3Pressed.getValue() && !this.isPressed) {
                return (Drawable) iconType3.getValue();
            } else if (drawable == (Drawable) iconType2.getValue() && this.isPressed && ThemeState.INSTANCE.isDark()) {
                return (Drawable) iconType2Pressed.getValue();
            } else {
                return drawable == (Drawable) iconType2Pressed.getValue() && !this.isPressed ? (Drawable) iconType2.getValue() : drawable;
            }
        }
    }
}
