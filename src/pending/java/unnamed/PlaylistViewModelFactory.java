package unnamed;

public final class PlaylistViewModelFactory implements u9a2.u620 {
    public final ExternalPlayerOwner owner;

    public PlaylistViewModelFactory(ExternalPlayerOwner externalPlayerOwner) {
        this.owner = externalPlayerOwner;
    }

    @Override
    public <U extends uf42> U ֏(Class<U> modelClass) {
        // Only a non-null modelClass builds a model, and any such class yields a
        // ChannelOptionsViewModel.
        if (modelClass != null) {
            return (U) new ChannelOptionsViewModel(UseExternalPlayerFragment.getArgs(this.owner.this$0).channelId);
        }
        z40.֏("modelClass");
        throw null;
    }
}
