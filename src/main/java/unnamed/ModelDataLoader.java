/*
 * Lets a loader first say through handles whether it accepts a model, then turn that model and two
 * int arguments into a LoadRequest pairing a source key with a Glide DataFetcher.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;

import java.util.Collections;
import java.util.List;

public interface ModelDataLoader<Model, Data> {

    class LoadRequest<Data> {
        public final List<DigestUpdatable> alternateKeys;
        public final DataFetcher<Data> fetcher;
        public final DigestUpdatable sourceKey;

        public LoadRequest(DigestUpdatable sourceKey, DataFetcher<Data> fetcher) {
            // The alternate key list is always empty here; each value goes through
            // ByteUtils.checkNotNull before being stored in its final field.
            List<DigestUpdatable> emptyList = Collections.emptyList();
            ByteUtils.checkNotNull(sourceKey, "Argument must not be null");
            this.sourceKey = sourceKey;
            ByteUtils.checkNotNull(emptyList, "Argument must not be null");
            this.alternateKeys = emptyList;
            ByteUtils.checkNotNull(fetcher, "Argument must not be null");
            this.fetcher = fetcher;
        }
    }

    boolean handles(Model model);

    LoadRequest<Data> buildLoadData(Model model, int first, int second, Options options);
}
