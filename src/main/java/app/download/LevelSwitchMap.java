/*
 * Maps DownloadLevel ordinals to switch labels: LOW gets 1, and every other level keeps the
 * default 0.
 */
package app.download;

public abstract class LevelSwitchMap {

  public static final int[] $SwitchMap$app$download$DownloadLevel;

  static {
    int[] map = new int[DownloadLevel.values().length];
    try {
      map[DownloadLevel.LOW.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$app$download$DownloadLevel = map;
  }
}
