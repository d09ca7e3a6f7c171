/*
 * Single method that turns a MetadataInputBuffer into ExoPlayer Metadata.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;

public interface Mapper {
    Metadata map(MetadataInputBuffer buffer);
}
