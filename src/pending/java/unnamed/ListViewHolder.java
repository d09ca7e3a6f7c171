/*
 * View holder that keeps a ListView-typed reference to its root view.
 */
package unnamed;

import android.widget.ListView;

public class ListViewHolder extends BaseViewHolder {
    public final ListView listView;

    public ListViewHolder(ListView listView) {
        super(listView);
        this.listView = listView;
    }
}
