package ar.zalvilin.tv.ui.tvguide

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Region
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.widget.ImageView

@SuppressLint("AppCompatCustomView")
class TvGuideMenuBackgroundView : ImageView {

    var clipOffset = 0
    var clipHeight = 0

    @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : super(context, attrs, defStyle) {
        setImageDrawable(ColorDrawable(0x66000000))
        // A clickable view consumes touches instead of passing them on.
        isClickable = true
    }

    /**
     * With a positive clipOffset, the band from clipOffset to clipOffset + clipHeight is left
     * unpainted. save and restore keep this clip from affecting later drawing.
     */
    override fun onDraw(canvas: Canvas) {
        if (clipOffset > 0) {
            canvas.save()
            canvas.clipRect(
                0.0f,
                clipOffset.toFloat(),
                width.toFloat(),
                clipOffset.toFloat() + clipHeight,
                Region.Op.DIFFERENCE
            )
            super.onDraw(canvas)
            canvas.restore()
        } else {
            super.onDraw(canvas)
        }
    }

}
