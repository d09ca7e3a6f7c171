package unnamed;

public final class FileTypeSwitchMap {
  /**
   * Indexed by TvGuideFileFormat ordinal. Types not listed keep 0 and fall to the default switch
   * branch.
   */
  public static final int[] $SwitchMap$unnamed$FileType = new int[TvGuideFileFormat.values().length];

  static {
    $SwitchMap$unnamed$FileType[TvGuideFileFormat.XML.ordinal()] = 1;
    $SwitchMap$unnamed$FileType[TvGuideFileFormat.ZIP.ordinal()] = 2;
    $SwitchMap$unnamed$FileType[TvGuideFileFormat.GZ.ordinal()] = 3;
  }
}
