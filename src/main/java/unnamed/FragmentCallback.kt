/*
 * Drives a list from AssignTvgChannelsViewModel's live data: each emission toggles the loading and
 * error views, replaces the adapter's data, redraws every row and scrolls to the suggested row.
 * Row clicks, Unassign and Full scan go back to the view model, which answers through the same
 * live data. The view model is scoped to the fragment, so its data outlive a recreated view.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The manual channel mapping panel (AssignTvgChannelsViewModel): the guide channels of the
 * channel's playlist sources, the bound one selected. A click binds the channel to a row,
 * "Unassign" blocks the bound guide id and drops the binding, and "Full scan" (ChannelClickHandler)
 * reloads the sources whole. The channel id comes in the arguments under ARG_CHANNEL_ID.
 */
class FragmentCallback : BaseFragment(R.layout.fragment_assign_tvg_channels) {

    /**
     * Built on first use, which is in onViewCreated, with ViewModelFactory7.
     */
    private val viewModel: AssignTvgChannelsViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory7()).get(AssignTvgChannelsViewModel::class.java)
    }

    private val adapter = TvgChannelsAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<RecyclerView>(R.id.vgvItems)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        view.findViewById<View>(R.id.btnFullScan).setOnClickListener { ChannelClickHandler(this).invoke(it) }
        view.findViewById<View>(R.id.btnUnassign).setOnClickListener {
            // An index outside the list, such as -1, makes getOrNull return null, so the click
            // does nothing.
            val data = viewModel.assignTvgChannelsLiveData.value
            data?.tvgChannels?.getOrNull(data.selectedIndex)?.let { viewModel.unlinkTvgChannel(it) }
        }
        viewModel.assignTvgChannelsLiveData.observe(viewLifecycleOwner, Observer { data ->
            view.findViewById<View>(R.id.pbLoading).visibility =
                if (data.status == AssignTvgChannelsViewModel.LoadStatus.LOADING) View.VISIBLE else View.GONE
            view.findViewById<View>(R.id.tvError).visibility =
                if (data.status == AssignTvgChannelsViewModel.LoadStatus.FAILURE) View.VISIBLE else View.GONE
            // The whole data object is swapped, so the list is redrawn as a whole rather than by
            // changed rows.
            adapter.data = data
            adapter.notifyDataSetChanged()
            // A suggested index outside the list, for example -1 or one past an emptied list,
            // leaves the scroll position unchanged.
            if (data.suggestedIndex in data.tvgChannels.indices) list.scrollToPosition(data.suggestedIndex)
        })
        // requireArguments throws when the fragment has no arguments, and getLong gives 0 when
        // ARG_CHANNEL_ID is missing.
        viewModel.onChannelSelected(requireArguments().getLong(ARG_CHANNEL_ID), false, false)
    }

    /** Loads the guide channels again from freshly downloaded sources (the full scan). */
    fun refresh() = viewModel.refresh()

    inner class TvgChannelsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var data: AssignTvgChannelsViewModel.AssignTvgChannelsData? = null

        // Shows no rows until the first emission arrives.
        override fun getItemCount() = data?.tvgChannels?.size ?: 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_tvg_channel, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val data = data ?: return
            val tvgChannel = data.tvgChannels[position]
            holder.itemView.findViewById<TextView>(R.id.tvTvgChannel).text =
                tvgChannel.displayNames.firstOrNull() ?: tvgChannel.id
            holder.itemView.findViewById<TextView>(R.id.tvTvgSourceName).text = tvgChannel.tvgSourceName
            holder.itemView.isSelected = position == data.selectedIndex
            // adapterPosition is read at click time, so it is the row's current position, or -1 if
            // the row has since been removed.
            holder.itemView.setOnClickListener { viewModel.assignTvgChannel(tvgChannel, holder.adapterPosition) }
        }
    }

    companion object {
        const val ARG_CHANNEL_ID = "channelId"

        /**
         * Lets code outside the class reach the private view model.
         */
        @JvmStatic
        fun getViewModel(fragment: FragmentCallback): AssignTvgChannelsViewModel = fragment.viewModel
    }
}
