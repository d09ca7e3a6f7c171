package ar.zalvilin.tv.ui.channels

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ClipDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import unnamed.Appearance
import unnamed.CompatResources
import unnamed.DateTimeValue
import unnamed.Dimensions
import unnamed.Program
import unnamed.ViewColors
import unnamed.ViewGroups
import unnamed.ViewState
import unnamed.ViewUtils
import unnamed.ZoneValue

/**
 * Horizontal row of program cells placed by start margin in one FrameLayout. Width is proportional
 * to time: 1800 s maps to one dimension's pixel size, shared with TimeLineView.
 */
class ProgramsRowView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {
    private var highlightCurrent = false
    private var programs = emptyList<Program>()
    private var windowStart = 0L
    private var windowEnd = 0L
    /**
     * Created once per row on first use and shared by every cell.
     */
    private val condensedTypeface: Typeface by lazy {
        Typeface.create("sans-serif-condensed", Typeface.NORMAL)
    }

    /**
     * Rebuilds the row for the given programs between [windowStart] and [windowEnd] (epoch
     * seconds). [highlightCurrent] enables the progress clip on the airing program.
     */
    fun setPrograms(
        programs: List<Program>, windowStart: Long, windowEnd: Long, highlightCurrent: Boolean
    ) {
        // Nothing to rebuild when the same schedule is bound again with the same window.
        if (programs.isNotEmpty() && sameSchedule(this.programs, programs) && this.windowStart == windowStart && this.windowEnd == windowEnd && this.highlightCurrent == highlightCurrent) return
        this.programs = programs
        this.windowStart = windowStart
        this.windowEnd = windowEnd
        this.highlightCurrent = highlightCurrent
        removeAllViews()
        if (programs.isEmpty()) {
            val empty = createProgramView(null)
            addView(empty, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            // The clip level needs the view's width and x, so it waits for the first layout if
            // none has happened. The listener removes itself and runs once.
            if (ViewState.isLaidOut(empty) && !empty.isLayoutRequested) updateClipLevel(empty, null, highlightCurrent)
            else empty.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    v.removeOnLayoutChangeListener(this)
                    updateClipLevel(v as TextView, null, highlightCurrent)
                }
            })
            return
        }
        var offset = 0
        // The filler shifts the first real program right by the gap, so every cell starts at its
        // own time offset.
        val laidOut = withLeadingGap(programs)
        for ((index, program) in laidOut.withIndex()) {
            val cell = createProgramView(program)
            val width = widthFor(program)
            // A program wholly outside the window has no cell or divider, and the offset does not
            // advance.
            if (width == 0) continue
            // Cells too narrow for a readable title get no text.
            if (width < ViewUtils.dpToPx(this, 42)) ViewUtils.setText(cell, "")
            addView(cell, width, LayoutParams.MATCH_PARENT)
            (cell.layoutParams as LayoutParams).marginStart = offset
            cell.layoutParams = cell.layoutParams
            if (ViewState.isLaidOut(cell) && !cell.isLayoutRequested) {
                updateClipLevel(cell, program, highlightCurrent)
            } else {
                cell.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        updateClipLevel(v as TextView, program, highlightCurrent)
                    }
                })
            }
            offset += width
            if (index < laidOut.size - 1) {
                val divider = createDivider()
                val dividerWidth = Dimensions.getPixelSize(context, 2131099747)
                addView(divider, dividerWidth, LayoutParams.MATCH_PARENT)
                (divider.layoutParams as LayoutParams).marginStart = offset - dividerWidth
                divider.layoutParams = divider.layoutParams
            }
        }
    }

    /** Same schedule = same program ids in the same order. */
    private fun sameSchedule(a: List<Program>, b: List<Program>): Boolean {
        if (a.size != b.size) return false
        for (i in a.indices) if (a[i].id != b[i].id) return false
        return true
    }

    /**
     * Prepends a filler item (id 0) covering the time from the window start to the first
     * program when that program starts after the window start.
     */
    private fun withLeadingGap(programs: List<Program>): List<Program> {
        if (programs.isEmpty()) return programs
        val first = programs.first()
        if (first.start <= windowStart) return programs
        return ArrayList<Program>(programs.size + 1).apply {
            // Id 0 marks the filler. createProgramView gives it a null tag, so applyTheme leaves
            // its text color alone.
            add(Program(0L, 0L, windowStart, first.start, "", "", "", ""))
            addAll(programs)
        }
    }

    private fun createProgramView(program: Program?): AppCompatTextView {
        // Filler items (id 0) are shown like a missing program.
        val shown = if (program != null && program.id == 0L) null else program
        return AppCompatTextView(context).apply {
            setPaddingRelative(ViewUtils.dpToPx(this, 8), paddingTop, ViewUtils.dpToPx(this, 8), paddingBottom)
            gravity = Gravity.CENTER_VERTICAL
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
            typeface = condensedTypeface
            setTextSize(Appearance.current().programTextSize)
            ViewColors.setTextColorRes(
                this, if (shown != null) 2131034259
                else 2131034191
            )
            ViewUtils.setText(this, shown?.title ?: context.getString(2131755061))
            background = CompatResources.getDrawable(context, 2131165434)
            // applyTheme reads the program back from here. The tag is null for the empty row and
            // for the filler.
            tag = shown
        }
    }

    private fun widthFor(program: Program): Int {
        val beginS = maxOf(program.start, windowStart)
        val endS = minOf(program.stop, windowEnd)
        val durationS = endS - beginS
        // Clipped to the window. For example, if the half-hour size is 300 px, a 45-minute program
        // (2700 s) is 450 px wide. It returns 0 when the clipped duration is zero or negative.
        return if (durationS > 0) Math.round(durationS * Dimensions.getPixelSize(context, 2131100055) / 1800f) else 0
    }

    /**
     * Sets the clip level of the cell background so that the airing program is filled up to the
     * current time; other cells stay unfilled.
     */
    private fun updateClipLevel(view: TextView, program: Program?, divided: Boolean) {
        // ClipDrawable levels run from 0 (nothing drawn) to 10000 (fully drawn).
        val clip = view.background as? ClipDrawable ?: return
        val level = if (divided && (program == null || program.isAiring) && view.width > 0) {
            val elapsed = (DateTimeValue.now().atZone(ZoneValue.systemDefault()).toEpochSecond() - windowStart).toFloat()
            // Pixels from the window start to now, minus the cell's x, as a fraction of the cell's
            // width in 10000ths. With 300 px per half hour, 900 s elapsed gives 150 px. A cell at
            // x = 100 with width 200 gets (150 − 100) × 10000 / 200 = 2500.
            Math.round((elapsed * Dimensions.getPixelSize(context, 2131100055) / 1800f - view.x) * 10000f / view.width)
        } else 0
        clip.level = level
    }

    /** Re-tints the cell backgrounds and updates the text colors of the existing cells. */
    fun applyTheme(darkThemeSelected: Boolean) {
        val tint = Appearance.backgroundTint(context, darkThemeSelected)
        val alpha = Appearance.backgroundAlpha(darkThemeSelected)
        for (child in ViewGroups.children(this)) {
            if (child !is TextView) continue
            // mutate() keeps the tint and alpha from reaching other drawables that share the same
            // constant state.
            child.background?.mutate()?.let {
                it.setTint(tint)
                it.alpha = alpha
            }
            (child.tag as? Program)?.let {
                ViewColors.setTextColorRes(
                    child, if (it.isPast) 2131034191
                    else if (darkThemeSelected) 2131034259
                    else 2131034287
                )
            }
        }
    }

    /** Re-evaluates the clip level of every cell. */
    fun refreshClipLevels(divided: Boolean) {
        // Only programs with a nonzero width have a cell, in the same order as the children.
        val laidOut = withLeadingGap(programs).filter { widthFor(it) > 0 }
        var cellIndex = 0
        for (child in ViewGroups.children(this)) {
            // Dividers are plain views; only the cells are TextViews.
            if (child is TextView) updateClipLevel(child, laidOut.getOrNull(cellIndex++), divided)
        }
    }

    private fun createDivider() = View(context).apply {
        ViewColors.setBackgroundColorRes(this, 2131034192)
    }
}
