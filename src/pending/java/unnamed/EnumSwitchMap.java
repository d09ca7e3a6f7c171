/*
 * Lookup tables that turn enum ordinals into small case numbers for switch statements over
 * ChannelListType and ChannelSortOrder. Both tables are filled once, when the class is
 * initialized.
 */
package unnamed;

public final class EnumSwitchMap {
   /**
    * Sized by values().length so every ordinal has a slot; a constant not assigned below stays 0
    * and matches no case.
    */
   public static final int[] $SwitchMap$unnamed$ChannelGroupType = new int[ChannelListType.values().length];
   public static final int[] $SwitchMap$unnamed$ChannelSortMode;

   static {
      $SwitchMap$unnamed$ChannelGroupType[ChannelListType.ALL_CHANNELS.ordinal()] = 1;
      $SwitchMap$unnamed$ChannelGroupType[ChannelListType.FAVORITES.ordinal()] = 2;
      $SwitchMap$unnamed$ChannelGroupType[ChannelListType.GROUP.ordinal()] = 3;
      // Sized the same way, with five ChannelSortOrder constants mapped to cases 1 to 5.
      $SwitchMap$unnamed$ChannelSortMode = new int[ChannelSortOrder.values().length];
      $SwitchMap$unnamed$ChannelSortMode[ChannelSortOrder.DEFAULT.ordinal()] = 1;
      $SwitchMap$unnamed$ChannelSortMode[ChannelSortOrder.BY_PLAYLIST_ORDER.ordinal()] = 2;
      $SwitchMap$unnamed$ChannelSortMode[ChannelSortOrder.BY_NAME.ordinal()] = 3;
      $SwitchMap$unnamed$ChannelSortMode[ChannelSortOrder.BY_WATCH_TIME.ordinal()] = 4;
      $SwitchMap$unnamed$ChannelSortMode[ChannelSortOrder.MANUAL.ordinal()] = 5;
   }
}
