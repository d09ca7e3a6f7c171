/*
 * Tables that map enum ordinals to fixed case numbers, so switches over DisplayMode and
 * FragmentHelper.PanelType can branch on small integers. Each array is sized to its enum's value
 * count, and constants that are never assigned keep 0.
 */
package unnamed;

public final class SwitchMaps {
   public static final int[] $SwitchMap$unnamed$ScaleMode = new int[DisplayMode.values().length];
   public static final int[] $SwitchMap$unnamed$FragmentHelper$PanelType;

   static {
      // For example, DisplayMode.FULL maps to 2 whatever its ordinal is, so reordering the enum's
      // constants leaves switch outcomes unchanged.
      $SwitchMap$unnamed$ScaleMode[DisplayMode.NORMAL.ordinal()] = 1;
      $SwitchMap$unnamed$ScaleMode[DisplayMode.FULL.ordinal()] = 2;
      $SwitchMap$unnamed$ScaleMode[DisplayMode.ZOOM.ordinal()] = 3;
      // This array is created inside the static block, unlike the first one, which is created
      // where it is declared.
      $SwitchMap$unnamed$FragmentHelper$PanelType = new int[FragmentHelper.PanelType.values().length];
      $SwitchMap$unnamed$FragmentHelper$PanelType[FragmentHelper.PanelType.INFO.ordinal()] = 1;
      $SwitchMap$unnamed$FragmentHelper$PanelType[FragmentHelper.PanelType.PLAYER_CONTROL.ordinal()] = 2;
      $SwitchMap$unnamed$FragmentHelper$PanelType[FragmentHelper.PanelType.TV_GUIDE_ACTION.ordinal()] = 3;
      $SwitchMap$unnamed$FragmentHelper$PanelType[FragmentHelper.PanelType.RECENT_CHANNELS.ordinal()] = 4;
      $SwitchMap$unnamed$FragmentHelper$PanelType[FragmentHelper.PanelType.ACTIONS.ordinal()] = 5;
   }
}
