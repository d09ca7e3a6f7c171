package unnamed

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ar.zalvilin.tv.R

/**
 * MainActivity's first screen on devices without a D-pad (untagged, so the guide's calls that look
 * up "tvGuide" leave it alone): the channel groups of the enabled playlists.
 */
class HomeFragment : BaseFragment(R.layout.fragment_tv_guide) {
    private val groupsAdapter = RowsAdapter<ChannelGroup>({ it.groupName }, {})

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.rvGroups)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = groupsAdapter
        }
        ViewModelProvider(this).get(MainViewModel::class.java).channels.observe(viewLifecycleOwner, Observer { groups ->
            groupsAdapter.submit(groups ?: emptyList())
            view.findViewById<TextView>(R.id.tvEmpty)!!.visibility = if (groups.isNullOrEmpty()) View.VISIBLE else View.GONE
        })
    }
}
