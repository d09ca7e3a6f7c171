package unnamed;

/**
 * Maps enum ordinals to 1-based case numbers. A constant not listed maps to 0.
 */
public final class EnumSwitchMap {
   /**
    * Sized from values().length, so adding a constant never indexes out of bounds.
    */
   public static final int[] $SwitchMap$unnamed$ChannelGroupType = new int[ChannelGroupType.values().length];
   public static final int[] $SwitchMap$unnamed$ChannelSortMode;

   static {
      $SwitchMap$unnamed$ChannelGroupType[ChannelGroupType.ALL_CHANNELS.ordinal()] = 1;
      $SwitchMap$unnamed$ChannelGroupType[ChannelGroupType.FAVORITES.ordinal()] = 2;
      $SwitchMap$unnamed$ChannelGroupType[ChannelGroupType.GROUP.ordinal()] = 3;
      $SwitchMap$unnamed$ChannelSortMode = new int[ChannelSortMode.values().length];
      $SwitchMap$unnamed$ChannelSortMode[ChannelSortMode.DEFAULT.ordinal()] = 1;
      $SwitchMap$unnamed$ChannelSortMode[ChannelSortMode.BY_PLAYLIST_ORDER.ordinal()] = 2;
      $SwitchMap$unnamed$ChannelSortMode[ChannelSortMode.BY_NAME.ordinal()] = 3;
      $SwitchMap$unnamed$ChannelSortMode[ChannelSortMode.BY_WATCH_TIME.ordinal()] = 4;
      $SwitchMap$unnamed$ChannelSortMode[ChannelSortMode.MANUAL.ordinal()] = 5;
   }
}
