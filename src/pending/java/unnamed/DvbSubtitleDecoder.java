/*
 * Adapts DvbParser to the simple subtitle decoder. The constructor takes page ids from the
 * initialization data, and decode parses each buffer into a DvbSubtitle.
 */
package unnamed;

import java.util.List;

public final class DvbSubtitleDecoder extends SimpleSubtitleDecoder {
    public final DvbParser parser;

    public DvbSubtitleDecoder(List<byte[]> list) {
        super("DvbDecoder");
        // Only the first entry is read, and it needs at least four bytes; for example, 00 01 00 02
        // gives ids 1 and 2.
        byte[] decodeData = list.get(0);
        // Two big-endian 16-bit page ids from the initialization data.
        this.parser = new DvbParser(((decodeData[0] & 255) << 8) | (decodeData[1] & 255), ((decodeData[2] & 255) << 8) | (decodeData[3] & 255));
    }

    @Override
    public Subtitle decode(byte[] bArr, int i, boolean z) {
        // On reset, every stored region, clut, object and page definition is dropped before
        // parsing.
        if (z) {
            DvbParser.SubtitleService service = this.parser.subtitleService;
            service.regions.clear();
            service.cluts.clear();
            service.objects.clear();
            service.ancillaryCluts.clear();
            service.ancillaryObjects.clear();
            service.displayDefinition = null;
            service.pageComposition = null;
        }
        return new DvbSubtitle(this.parser.decode(bArr, i));
    }
}
