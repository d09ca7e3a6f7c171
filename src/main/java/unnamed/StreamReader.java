package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.SeekMap;

import java.io.IOException;

/**
 * Contract for a reader that exposes a seek map, seeks by time in microseconds and reads from an
 * extractor input.
 */
public interface StreamReader {

    /**
     * Returns the seek map.
     */
    SeekMap getSeekMap();

    /**
     * @param timeUs The seek time in microseconds.
     */
    void seek(long timeUs);

    /**
     * Reads from the extractor input.
     *
     * @throws IOException If reading from the input fails.
     * @throws InterruptedException If interrupted while reading from the input.
     */
    long read(ExtractorInput input) throws IOException, InterruptedException;

}
