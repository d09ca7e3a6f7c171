package unnamed;

public final class PlaylistTypeSwitchMap {
    /**
     * Maps each PlaylistType ordinal to a case number starting at 1. Unlisted constants stay 0.
     */
    public static final int[] $SwitchMap$unnamed$PlaylistType = new int[PlaylistType.values().length];

    static {
        $SwitchMap$unnamed$PlaylistType[PlaylistType.NONE.ordinal()] = 1;
        $SwitchMap$unnamed$PlaylistType[PlaylistType.AUTO.ordinal()] = 2;
        $SwitchMap$unnamed$PlaylistType[PlaylistType.XTREAM_CODES.ordinal()] = 3;
        $SwitchMap$unnamed$PlaylistType[PlaylistType.FLUSSONIC.ordinal()] = 4;
    }
}
