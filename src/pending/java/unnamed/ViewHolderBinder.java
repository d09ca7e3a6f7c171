/*
 * Binds a view holder by casting it to ActionViewHolder.Holder and passing it to the presenter's
 * callback together with the presenter itself.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolderBinder implements ViewHolderCallback {

    public final ActionsPresenter presenter;

    public ViewHolderBinder(ActionViewHolder actionViewHolder, ActionsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void bind(RecyclerView.ViewHolder viewHolder) {
        // Any other holder type throws ClassCastException.
        ActionViewHolder.Holder holder = (ActionViewHolder.Holder) viewHolder;
        ActionsPresenter presenter = this.presenter;
        presenter.callback.onBind(presenter, holder);
    }
}
