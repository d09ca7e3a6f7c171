package ar.zalvilin.tv.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.core.view.setPadding

import ar.zalvilin.tv.R

import unnamed.Action
import unnamed.ButtonViews
import unnamed.dp as dpToPx
import unnamed.interpolator
import unnamed.isSelectKey
import unnamed.setFocusTargetViews

/**
 * Circular button with an icon, a focus ring and an optional label.
 */
class CircleButton @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Whether the label stays partly visible while the button is not focused. */
    var showLabelAlways: Boolean = false
        set(value) {
            field = value

            // Applies the new setting to the label at once, without animation.
            updateLabelAlpha(hasFocus(), false)
        }

    /** Resource id of the icon last set through [setIconResId]. */
    private var iconResId: Int = NONE

    /** Called on select key up when [keyClickable] is set. */
    var onEnterUpListener: Action? = null

    /** Called on select key down when [keyClickable] is set. */
    var onEnterDownListener: Action? = null

    /** Skips the focus animation once. */
    var disableAnimationOneTime: Boolean = false

    /** Views that form this button. */
    private val views: ButtonViews

    /** How much padding to add by default around the icon. */
    private val defaultIconPadding: Int

    /** What color should the icon of the button take when we are focused on it */
    private val iconTint: Int

    /** Whether select key presses go to the enter listeners instead of the default handling */
    private val keyClickable: Boolean

    init {
        LayoutInflater.from(context).inflate(R.layout.merge_circle_button, this)

        // These children come from the merged layout. If any is missing, construction fails at
        // once.
        val iconView = findViewById<View>(R.id.button_icon) as AppCompatImageView?
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.button_icon))
        val labelView = findViewById<View>(R.id.button_label) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.button_label))
        val ringView = findViewById<View>(R.id.button_ring)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.button_ring))

        views = ButtonViews(this, iconView, labelView, ringView)

        defaultIconPadding = dpToPx(8)

        val a = context.obtainStyledAttributes(attrs, R.styleable.CircleButton, defStyleAttr, 0)

        // Size 0 keeps the layout's own dimensions. Size 1 shrinks ring and icon to 36 dp and puts
        // the label 38 dp down, 2 dp below the ring.
        when (a.getInt(R.styleable.CircleButton_cb_size, 0)) {
            1 -> {
                (views.ring.layoutParams as LayoutParams).apply {
                    width = dpToPx(36)
                    height = dpToPx(36)
                    views.ring.layoutParams = this
                }

                (views.icon.layoutParams as LayoutParams).apply {
                    width = dpToPx(36)
                    height = dpToPx(36)
                    views.icon.layoutParams = this
                }

                views.icon.setPadding(dpToPx(6))

                (views.label.layoutParams as LayoutParams).apply {
                    topMargin = dpToPx(38)
                    views.label.layoutParams = this
                }
            }
        }

        val iconRes = a.getResourceId(R.styleable.CircleButton_icon, 0)
        if (iconRes != 0) {
            // A resource that fails to load leaves the icon empty instead of failing inflation.
            val icon = try {
                AppCompatResources.getDrawable(context, iconRes)
            } catch (t: Exception) {
                null
            }
            views.icon.setImageDrawable(icon)
        }

        // Optionally hide the label
        val hideLabel = a.getBoolean(R.styleable.CircleButton_labelHide, false)

        views.label.isVisible = !hideLabel

        if (!hideLabel) {
            views.label.text = a.getString(R.styleable.CircleButton_label)

            // Maximum label width
            views.label.maxWidth = a.getDimensionPixelSize(R.styleable.CircleButton_labelMaxSize, dpToPx(68))

            // Number of label lines, two by default
            views.label.setLines(a.getInteger(R.styleable.CircleButton_labelLines, 2))
        }

        // Show the unfocused label always with partial visibility
        showLabelAlways = a.getBoolean(R.styleable.CircleButton_labelPartialOnBlur, false)

        // Let select keys go to the enter listeners
        keyClickable = a.getBoolean(R.styleable.CircleButton_keyClickable, false)

        // Tint applied to the icon while focused
        iconTint = a.getColor(R.styleable.CircleButton_iconTint,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) Color.BLACK else Color.WHITE)

        views.icon.setPadding(a.getDimensionPixelSize(R.styleable.CircleButton_iconPadding,
                if (a.getInt(R.styleable.CircleButton_cb_size, 0) == 1) dpToPx(6) else defaultIconPadding))

        // Recycle only after every attribute has been read.
        a.recycle()

        // Must be focusable to get focus rings and select key events.
        isFocusable = true
        isFocusableInTouchMode = true

        setFocusTargetViews(listOf(views.ring, views.icon))

        // Force initial focus UX
        updateFocus(false, false)
    }

    /**
     * Loads the icon from a drawable resource, optionally tinting it and starting it when it is
     * an animated vector drawable.
     */
    fun setIconResId(@DrawableRes value: Int, tint: Int? = null, animate: Boolean = false) {
        // A repeated id returns here, so a new tint or animate flag passed with the same id is not
        // applied. setIcon does not reset iconResId.
        if (iconResId == value) return
        iconResId = value

        val icon = try {
            AppCompatResources.getDrawable(context, value)
        } catch (t: Exception) {
            null
        }

        if (icon != null) {
            // This tint only lasts while iconTint is transparent. Otherwise updateIconTint
            // replaces it on focus and clears it on blur.
            if (tint != null) icon.setTint(tint)
        }

        views.icon.setImageDrawable(icon)

        updateIconTint(hasFocus())

        if (animate) {
            (icon as? AnimatedVectorDrawable)?.start()
        }
    }

    /**
     * Only real focus changes animate.
     */
    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        updateFocus(gainFocus, true)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        var handled = false

        when {
            // The select key is consumed only when enabled and keyClickable. Otherwise the
            // FrameLayout default handling runs.
            keyCode.isSelectKey && isEnabled -> if (keyClickable) {
                onEnterDownListener?.run()
                handled = true
            }
        }

        return handled || super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        var handled = false

        when {
            keyCode.isSelectKey && isEnabled -> if (keyClickable) {
                onEnterUpListener?.run()
                handled = true
            }
        }

        return handled || super.onKeyUp(keyCode, event)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // A disabled button cannot take focus. Its visuals are refreshed without animation.
        isFocusable = enabled
        isFocusableInTouchMode = enabled

        updateFocus(hasFocus(), false)
    }

    fun setIcon(drawable: Drawable?) {
        views.icon.setImageDrawable(drawable)
        updateIconTint(hasFocus())
    }

    fun setIcon(@DrawableRes resId: Int) {
        views.icon.setImageResource(resId)
        // A new drawable has no tint yet, so the tint for the current focus state is applied
        // again.
        updateIconTint(hasFocus())
    }

    fun setIconPadding(padding: Int) {
        // A negative padding means the 8 dp default.
        val p = if (padding < 0) defaultIconPadding else padding
        views.icon.setPadding(p, p, p, p)
    }

    fun setLabel(@StringRes id: Int) {
        views.label.setText(id)
    }

    fun setLabel(value: String) {
        views.label.text = value
    }

    /** Updates the ring, the label and the icon for the focus state. */
    fun updateFocus(focused: Boolean, animate: Boolean) {
        // The one-time flag is used up by any updateFocus call, including the unanimated one from
        // setEnabled.
        val animateNow = animate && !disableAnimationOneTime
        disableAnimationOneTime = false // reset

        val ringAlpha = when {
            focused -> 1f
            else -> 0f
        }

        // When not focused, the ring shrinks to 60% while it fades out fully.
        val ringScale = when {
            focused -> 1f
            else -> 0.6f
        }

        if (animateNow) {
            views.ring.animate().alpha(ringAlpha)
                    .scaleX(ringScale)
                    .scaleY(ringScale)
                    .setInterpolator(interpolator())
                    .setDuration(150)
                    .withLayer()
        } else {
            views.ring.alpha = ringAlpha
            views.ring.scaleX = ringScale
            views.ring.scaleY = ringScale

        }

        updateLabelAlpha(focused, animateNow)

        // Tint when focused, untint when not
        if (animateNow) {
            // 75 ms is half of the 150 ms ring animation, so the tint flips midway.
            postDelayed({ updateIconTint(focused) }, 75) // halfway through the ring animation
        } else {
            updateIconTint(focused)
        }
    }

    /** Tints the icon drawable and sets its alpha for the focus state. */
    fun updateIconTint(focused: Boolean) {
        // Mutate first so tint and alpha changes stay on this drawable and do not spread to others
        // sharing its constant state.
        val icon = views.icon.drawable?.mutate()

        // A transparent iconTint turns tinting off, and the drawable keeps its own colours.
        if (iconTint != Color.TRANSPARENT) {
            if (focused) {
                icon?.setTint(iconTint)
            } else {
                icon?.setTintList(null)
            }
        }

        // 255 is full, 153 is 60% and 76 is about 30%. An untinted enabled icon stays full even
        // when not focused.
        icon?.alpha = when {
            focused -> 255
            isEnabled -> if (iconTint == Color.TRANSPARENT) 255 else 153
            else -> 76
        }
    }

    /** Actually fade in/out any label based on focused state and other factors. */
    fun updateLabelAlpha(focused: Boolean, animate: Boolean) {
        // A hidden label keeps its alpha untouched.
        if (!views.label.isVisible) return

        val alpha = when {
            focused -> 1f
            // The unfocused label shows at 0.5 when enabled and 0.2 when disabled.
            showLabelAlways -> if (isEnabled) 0.5f else 0.2f
            else -> 0f
        }

        if (animate) {
            views.label.animate()
                    .alpha(alpha)
                    .setInterpolator(interpolator())
                    .setDuration(150)
                    .withLayer()
        } else {
            views.label.alpha = alpha
        }
    }

    companion object {
        const val NONE = 0
    }
}
