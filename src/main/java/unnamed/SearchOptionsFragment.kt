package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.app.SearchSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.ObjectAdapter
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.Presenter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import ar.zalvilin.tv.R
import ar.zalvilin.tv.ui.MainActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * SearchOptionsActivity's screen: leanback's search (its bar is the app's CustomSearchBar, through
 * the lb_search_fragment layout) over the channels whose name holds the typed text. A found
 * channel goes back to MainActivity, which opens it as the guide does.
 */
class SearchOptionsFragment : SearchSupportFragment(), SearchSupportFragment.SearchResultProvider {
    private val rowsAdapter = ArrayObjectAdapter(ListRowPresenter())

    fun getViewModel(): SearchViewModel = ViewModelProvider(this).get(SearchViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSearchResultProvider(this)
        setOnItemViewClickedListener(OnItemViewClickedListener { _, item, _, _ -> open(item as ChannelForIndex) })
        getViewModel().results.observe(this, Observer { channels -> showResults(channels ?: emptyList()) })
    }

    override fun getResultsAdapter(): ObjectAdapter = rowsAdapter

    override fun onQueryTextChange(newQuery: String?): Boolean {
        getViewModel().search(newQuery ?: "")
        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        getViewModel().search(query ?: "")
        return true
    }

    private fun showResults(channels: List<ChannelForIndex>) {
        rowsAdapter.clear()
        if (channels.isNotEmpty()) {
            val row = ArrayObjectAdapter(ChannelPresenter())
            row.addAll(0, channels)
            rowsAdapter.add(ListRow(HeaderItem(getString(R.string.search_channels)), row))
        }
    }

    /** Hands the channel to MainActivity (onNewIntent), which plays it in its playlist's all channels list. */
    private fun open(channel: ChannelForIndex) {
        startActivity(Intent(requireContext(), MainActivity::class.java)
            .putExtra(EXTRA_CHANNEL_ID, channel.id)
            .putExtra(EXTRA_PLAYLIST_ID, channel.playlistId)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        requireActivity().finish()
    }

    /** The channels found for the last text; a blank text finds none. */
    class SearchViewModel : ViewModel() {
        val results = MutableLiveData<List<ChannelForIndex>>()
        private var job: Job? = null

        fun search(text: String) {
            job?.cancel()
            if (text.isBlank()) {
                results.value = emptyList()
                return
            }
            job = viewModelScope.launch { results.value = ChannelRepository.searchChannels(text) }
        }
    }

    companion object {
        /** The found channel and its playlist, in the intent that brings MainActivity back. */
        const val EXTRA_CHANNEL_ID = "ar.zalvilin.tv.search.channelId"
        const val EXTRA_PLAYLIST_ID = "ar.zalvilin.tv.search.playlistId"
    }

    /** A found channel: its name (li_group_simple). */
    private class ChannelPresenter : Presenter() {
        override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.li_group_simple, parent, false)
            view.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            return ViewHolder(view)
        }

        override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
            viewHolder.view.findViewById<TextView>(R.id.tvTitle)!!.text = (item as ChannelForIndex).getDisplayName()
        }

        override fun onUnbindViewHolder(viewHolder: ViewHolder) {}
    }
}
