/*
 * A vertical card-style menu that shows a header and a RecyclerView list of titled items, and
 * reports a tapped item to onItemClickedListener by its id. setItems installs the adapter on its
 * first call and afterwards only swaps in the visible items. onSizeChanged rebuilds the rounded
 * clip path that dispatchDraw applies to all children. The child accessors and findWrappedFocus
 * let a caller move D-pad focus from one end of the list to the other.
 */
package ar.zalvilin.tv.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ar.zalvilin.tv.R
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_floating_menu.*
import kotlinx.android.synthetic.main.view_floating_menu.view.*
import unnamed.dp
import unnamed.inflate

class FloatingMenu @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Items with isVisible false are dropped in setItems and never reach the adapter.
     */
    data class Item(val id: Int, val title: String, val isVisible: Boolean = true)

    private val clipPath = Path()
    /**
     * Receives Item.id, not the adapter position.
     */
    var onItemClickedListener: ((itemId: Int) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_floating_menu, this, true)
        orientation = VERTICAL
        elevation = dp(8).toFloat()
        setBackgroundResource(R.drawable.card_background)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Reset first so each resize replaces the outline instead of adding a second rectangle;
        // corners use a 2dp radius on both axes.
        clipPath.reset()
        clipPath.addRoundRect(
            RectF(0f, 0f, w.toFloat(), h.toFloat()), dp(2).toFloat(), dp(2).toFloat(), Path.Direction.CW
        )
    }

    // Clips the children to the rounded outline built in onSizeChanged.
    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    var menuButton: View? = null

    fun setItems(items: List<Item>) {
        // Reuses the adapter already on rvItems; only the first call creates it and attaches the
        // layout manager with no item animator.
        val adapter = rvItems.adapter as? ItemAdapter ?: ItemAdapter().also { adapter ->
            rvItems.apply {
                this.adapter = adapter
                layoutManager = LinearLayoutManager(context, VERTICAL, false)
                itemAnimator = null
            }
        }
        adapter.apply {
            // With three items where the second is hidden, positions 0 and 1 map to the first and
            // third items.
            this.items = items.filter { it.isVisible }
            notifyDataSetChanged()
        }
    }

    inner class ItemAdapter() : RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {
        init {
            // getItemId returns Item.id, so visible items are expected to carry distinct ids.
            setHasStableIds(true)
        }

        var items: List<Item> = emptyList();

        inner class ItemViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
            LayoutContainer {
            init {
                itemView.setOnClickListener {
                    val position = adapterPosition
                    // A click landing after a data change but before the next layout has no
                    // position and is ignored.
                    if (position != RecyclerView.NO_POSITION) {
                        onItemClickedListener?.invoke(
                            items[position].id
                        )
                    }
                }
            }
        }

        override fun getItemCount(): Int = items.count()
        override fun getItemId(position: Int): Long {
            return items[position].id.toLong()
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            with(items[position]) {
                holder.tvTitle.text = title
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
            ItemViewHolder(parent.inflate(R.layout.item_floating_menu))


    }


    fun setHeader(header: String) {
        tvHeader.text = header
    }

    /**
     * Returns the first attached child, which is not item 0 once the list has scrolled.
     */
    val firstItemView: View? get() = rvItems.let { it.children.firstOrNull() }

    /**
     * Counts visible items only; 0 before setItems has run.
     */
    val itemCount: Int get() = rvItems.let { it.adapter?.itemCount ?: 0 }


    fun getChildPosition(itemView: View): Int {
        return rvItems.getChildAdapterPosition(itemView)
    }

    /**
     * Only attached children are searched, so first and last mean among the rows currently laid
     * out.
     */
    private val firstEnabledItemView: View? get() = rvItems.children.firstOrNull { it.isEnabled }

    private val lastEnabledItemView: View? get() = rvItems.children.lastOrNull { it.isEnabled }

    // Wraps focus between the first and last enabled items (33 = up, 130 = down).
    fun findWrappedFocus(view: View, direction: Int): View? {
        // Null when the view is not at an edge, so the normal focus search applies; any other
        // direction returns the view itself.
        return when (direction) {
            View.FOCUS_UP -> if (view == firstEnabledItemView) lastEnabledItemView else null
            View.FOCUS_DOWN -> if (view == lastEnabledItemView) firstEnabledItemView else null
            else -> view
        }
    }
}
