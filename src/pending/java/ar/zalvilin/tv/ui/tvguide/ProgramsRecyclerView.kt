package ar.zalvilin.tv.ui.tvguide

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.support.v4.media.session.MediaSessionCompat
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import ar.zalvilin.tv.R

import unnamed.Colors
import unnamed.Dimensions
import unnamed.ScrollAwareRecyclerView

class ProgramsRecyclerView : ScrollAwareRecyclerView {

    /**
     * Draw divider line at the bottom of the row.
     */
    var drawDivider: Boolean = false
        set(value) {
            // Invalidates only on a real change, so assigning the same value does not redraw.
            if (field != value) {
                field = value
                invalidate()
            }
        }
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dividerSize = Dimensions.pixelSize(this, R.dimen.divider_size)

    @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : super(context, attrs, defStyle) {
        dividerPaint.style = Paint.Style.FILL
        dividerPaint.color = Colors.getColor(context, R.color.divider)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // A strip dividerSize pixels tall along the bottom edge, from paddingStart to the full
        // width.
        if (drawDivider) {
            // Bottom divider.
            canvas.drawRect(
                paddingStart.toFloat(), // Start after this view's start padding.
                height.toFloat() - dividerSize,
                width.toFloat(),
                height.toFloat(),
                dividerPaint
            )
        }
    }

    /**
     * Fire when horizontal scroll changed.
     */
    override fun onScrollChanged(dx: Int, dy: Int) {
        // Only horizontal deltas are accumulated; dy is ignored.
        scrollOffsetX += dx
        updateProgramTextPaddings()
    }

    /**
     * Update start paddings of program text views according to their position in this recycler view.
     */
    private fun updateProgramTextPaddings() {
        for (tvProgram in MediaSessionCompat.`֏`(this)) {
            if (tvProgram !is ProgramTextView) {
                continue
            }

            // Only program views at least partly inside the area between paddingStart and width
            // are adjusted.
            if (tvProgram.right > paddingStart && tvProgram.left < width) {
                val innerPaddings = if (tvProgram.parent is View) {
                    val parent = tvProgram.parent as View
                    // How far the program starts before its parent's start padding, or zero if it
                    // starts inside it. For example, left -30 with parent paddingStart 0 gives 30.
                    maxOf(0, -(tvProgram.left - parent.paddingStart))
                } else {
                    continue
                }
                var paddingStart = tvProgram.horizontalPadding + innerPaddings
                // Example: width 200, horizontalPadding 10, innerPaddings 150 gives paddingStart
                // 160 and a 30-pixel text area. With minTextWidth 50, paddingStart becomes 190,
                // leaving no text area.
                if (tvProgram.width - paddingStart - tvProgram.horizontalPadding < tvProgram.minTextWidth) {
                    paddingStart = tvProgram.width - tvProgram.horizontalPadding
                }

                // Skipped when unchanged. updatingPadding is true only while setPaddingRelative
                // runs.
                if (paddingStart != tvProgram.paddingStart) {
                    tvProgram.updatingPadding = true
                    tvProgram.setPaddingRelative(paddingStart, tvProgram.paddingTop, tvProgram.paddingEnd,
                        tvProgram.paddingBottom)
                    tvProgram.updatingPadding = false
                }
            }
        }
    }

    /**
     * Ignore touch events.
     */
    @SuppressLint("ClickableViewAccessibility") override fun onTouchEvent(e: MotionEvent?): Boolean = false

}
