package unnamed;

public final class FileTypeSwitchMap {
  /**
   * Indexed by FileType ordinal. Types not listed keep 0 and fall to the default switch branch.
   */
  public static final int[] $SwitchMap$unnamed$FileType = new int[FileType.values().length];

  static {
    $SwitchMap$unnamed$FileType[FileType.XML.ordinal()] = 1;
    $SwitchMap$unnamed$FileType[FileType.ZIP.ordinal()] = 2;
    $SwitchMap$unnamed$FileType[FileType.GZ.ordinal()] = 3;
  }
}
