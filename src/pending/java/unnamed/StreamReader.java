package unnamed;

import java.io.IOException;

/**
 * Contract for a reader that exposes a seek map, seeks by time in microseconds and reads from an
 * extractor input.
 */
public interface StreamReader {

    /**
     * Returns the seek map.
     */
    SeekMapData getSeekMap();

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
    long read(ExtractorInputSource input) throws IOException, InterruptedException;

}
