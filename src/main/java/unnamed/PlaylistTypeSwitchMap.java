package unnamed;

public final class PlaylistTypeSwitchMap {
    /**
     * Maps each CatchupType ordinal to a case number starting at 1. Unlisted constants stay 0.
     */
    public static final int[] $SwitchMap$unnamed$CatchupType = new int[CatchupType.values().length];

    static {
        $SwitchMap$unnamed$CatchupType[CatchupType.NONE.ordinal()] = 1;
        $SwitchMap$unnamed$CatchupType[CatchupType.AUTO.ordinal()] = 2;
        $SwitchMap$unnamed$CatchupType[CatchupType.XTREAM_CODES.ordinal()] = 3;
        $SwitchMap$unnamed$CatchupType[CatchupType.FLUSSONIC.ordinal()] = 4;
    }
}
