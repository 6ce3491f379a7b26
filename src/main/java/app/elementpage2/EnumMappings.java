/*
 * Builds static lookup tables that turn an enum constant's ordinal into a small case number for
 * switch statements. Each table is sized by its enum's value count and indexed by ordinal, so
 * entry 12 of the action table holds case 1 for the action whose ordinal is 12. An entry that is
 * never set stays 0, which matches no case number, so any unlisted constant falls to a switch's
 * default branch. The tables are filled once in the static initializer and never written again.
 */
package app.elementpage2;

import actions.ActionResult;
import actions.ElementAction;

import elements.ElementType;

/**
 * Lookup tables that map enum ordinals to switch case numbers.
 */
public abstract class EnumMappings {
  /**
   * Indexed by ElementAction ordinal; a value of 0 means no case is mapped for that constant.
   */
  public static final int[] $SwitchMap$actions$ElementAction;
  /**
   * Indexed by ActionResult ordinal; the seven listed ordinals map to cases 1 through 7.
   */
  public static final int[] $SwitchMap$actions$ActionResult;

  static {
    // The literal indexes must be below the enum's value count: the action table needs at least 16
    // constants, or the store throws ArrayIndexOutOfBoundsException, which these catches do not
    // handle, and class initialization fails.
    int[] actionMap = new int[ElementAction.values().length];
    try {
      actionMap[12] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      actionMap[13] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      actionMap[11] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      actionMap[15] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      actionMap[8] = 5;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$actions$ElementAction = actionMap;
    // The result table writes ordinals 0 through 6, so ActionResult must have at least 7
    // constants.
    int[] resultMap = new int[ActionResult.values().length];
    try {
      resultMap[5] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      resultMap[0] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      resultMap[3] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      resultMap[1] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      resultMap[4] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      resultMap[6] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      resultMap[2] = 7;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$actions$ActionResult = resultMap;
    int[] typeMap = new int[ElementType.values().length];
    try {
      typeMap[0] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      typeMap[4] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      typeMap[1] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      typeMap[2] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      typeMap[3] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      typeMap[6] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      typeMap[5] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      typeMap[7] = 8;
    } catch (NoSuchFieldError e) {}
    try {
      typeMap[8] = 9;
    } catch (NoSuchFieldError e) {}
    try {
      typeMap[9] = 10;
    } catch (NoSuchFieldError e) {}
    try {
      typeMap[10] = 11;
    } catch (NoSuchFieldError e) {}
    try {
      typeMap[11] = 12;
    } catch (NoSuchFieldError e) {}
    try {
      typeMap[17] = 13;
    } catch (NoSuchFieldError e) {}
    try {
      typeMap[18] = 14;
    } catch (NoSuchFieldError e) {}
    try {
      typeMap[12] = 15;
    } catch (NoSuchFieldError e) {}
    try {
      typeMap[13] = 16;
    } catch (NoSuchFieldError e) {}
    try {
      typeMap[19] = 17;
    } catch (NoSuchFieldError e) {}
  }
}
