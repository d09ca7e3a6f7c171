/*
 * Extension helpers for Android views. They convert dp values to pixels using the display density,
 * show or hide text views depending on their text, and inflate layouts. They also load a channel
 * logo through Glide, derive a background alpha from a transparency level, wrap key handlers so
 * the event is always reported as consumed, run a grow-and-shrink scale animation, and give a
 * group of views one shared visibility.
 */
@file:JvmName("ViewUtilsKt")

package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import kotlin.math.roundToInt

/**
 * dp 转像素
 */
fun Context.dp(value: Int): Int {
    // Multiplies by the display density and rounds to the nearest pixel. For example, 10 dp at
    // density 1.5 gives 15 px, and 3 dp at density 1.5 gives 4.5, which rounds to 5.
    return (value * resources.displayMetrics.density).roundToInt()
}

fun Fragment.dp(value: Int): Int {
    // requireActivity throws if the fragment is not attached, so call this only while it has an
    // activity.
    return requireActivity().dp(value)
}

fun View.dp(value: Int): Int {
    return context.dp(value)
}

/**
 * 设置文本，若文本为空，则把当前控件隐藏
 */
fun TextView.setTextOrHide(t: String?, setVisibleWhenHasText: Boolean = true) {
    if (t.isNullOrEmpty()) {    // 当文本为空时，隐藏
        visibility = View.GONE
    } else {                    // 有文本时，设置文本内容，按需显示
        // When this is false the current visibility is left alone, so a view that is already
        // hidden receives the text but stays hidden.
        if (setVisibleWhenHasText) {
            visibility = View.VISIBLE
        }
        text = t
    }
}

fun ViewGroup.inflate(@LayoutRes layoutId: Int, attachToRoot: Boolean = false): View {
    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    return inflater.inflate(layoutId, this, attachToRoot)
}

/**
 * 处理 Glide
 */

fun Fragment.loadLogo(logoData: ChannelLogoData, imageView: ImageView, placeholder: Drawable?, size: Int) {
    GlideApp.with(this)
        .asDrawable()
        .load(ChannelLogoModel(logoData))
        .also { req ->
            if (size != -1) {
                // A size of -1 skips the size option, and the logo loads at its default size.
                req.apply(LogoSizeOptions().withSize(size))
            }
        }
        .transform(TrimTransformation.INSTANCE)
        .placeholder(placeholder)
        .into(imageView)
}

/**
 * 透明度
 */

// 通过背景 Drawable 处理透明度
fun View.applyTransparencyAlpha(transparencyLevel: Int, minTransparencyLevel: Float) {
    // A higher level means lower alpha. For example, min 0.8 and level 50 give 0.8 * 50 / 100 =
    // 0.4, times 255 is 102, so alpha is 255 - 102 = 153. Level 0 keeps the background fully
    // opaque. Nothing happens when the view has no background.
    val inverseAlpha = 255 - ((minTransparencyLevel * transparencyLevel / 100) * 255).roundToInt()
    background?.alpha = inverseAlpha
}

fun Context.resolveColor(@ColorRes colorId: Int): Int = ContextCompat.getColor(this, colorId)

fun Int.withAlpha(alpha: Int): Int = ColorUtils.setAlphaComponent(this, alpha)

// 设置背景，处理透明度
fun View.applyTransparencyAlpha(@ColorRes colorId: Int, transparencyLevel: Int, minTransparencyLevel: Float) {
    val color = context.resolveColor(colorId)
    // Uses the same formula as the background-drawable version, but setBackgroundColor replaces
    // the existing background with a plain color carrying that alpha.
    val inverseAlpha = 255 - ((minTransparencyLevel * transparencyLevel / 100) * 255).roundToInt()
    setBackgroundColor(color.withAlpha(inverseAlpha))
}

/**
 * 对 KeyEvent 返回 true 的统一封装
 */

fun onKeyUp(event: KeyEvent?, allow: Boolean = true, action: () -> Unit): Boolean {
    // A null event counts as a match, so code can call this without an event to run the action
    // directly. True is returned even when the action is skipped, so the event is consumed either
    // way.
    if ((event == null || event.action == KeyEvent.ACTION_UP) && allow) {
        action()
    }
    return true
}

fun onKeyDown(event: KeyEvent?, allow: Boolean = true, action: () -> Unit): Boolean {
    if ((event == null || event.action == KeyEvent.ACTION_DOWN) && allow) {
        action()
    }
    return true
}

/**
 * 缩放动画
 */

fun View.animateScale() {
    // Scales the view up to 1.2 over 150 ms and, once that finishes, back to 1 over another 150
    // ms. withLayer uses a hardware layer while each step runs.
    animate()
        .scaleX(1.2f)
        .scaleY(1.2f)
        .withLayer()
        .setDuration(150)
        .withEndAction {
            animate()
                .scaleX(1f)
                .scaleY(1f)
                .withLayer()
                .setDuration(150)
        }
}

fun setViewsVisible(views: Array<out View>, allVisible: Boolean, lastVisibilityGone: Boolean) {
    // allVisible wins over lastVisibilityGone. When allVisible is false, the flag chooses between
    // GONE, which frees the layout space, and INVISIBLE, which keeps it.
    val visibility = when {
        allVisible -> View.VISIBLE
        lastVisibilityGone -> View.GONE
        else -> View.INVISIBLE
    }
    for (view in views) {
        view.visibility = visibility
    }
}
