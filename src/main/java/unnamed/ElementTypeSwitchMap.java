/*
 * Gives each ElementType constant a fixed case number, indexed by its ordinal: ADDRESS 1, POI 2,
 * LAND 3, TRAIL 4, KNOWN_ROUTE 5. A switch can then branch on these stable numbers instead of on
 * the ordinals, and any slot not filled keeps 0.
 */
package unnamed;

import com.dalsatix.elements.ElementType;

public abstract class ElementTypeSwitchMap {
	  public static final int[] $SwitchMap$com$dalsatix$elements$ElementType = new int[
	                                                                                  ElementType.values().length
	                                                                                  ];

	  static {
	    // Each constant has its own try, so a constant missing at run time leaves only its own
	    // slot 0 and the rest are still filled.
	    try {
	      $SwitchMap$com$dalsatix$elements$ElementType[ElementType.ADDRESS
	          .ordinal()] = 1;
	    } catch (final NoSuchFieldError e) {
	    }
	    try {
	      $SwitchMap$com$dalsatix$elements$ElementType[ElementType.POI
	          .ordinal()] = 2;
	    } catch (final NoSuchFieldError e) {
	    }
	    try {
	      $SwitchMap$com$dalsatix$elements$ElementType[ElementType.LAND
	          .ordinal()] = 3;
	    } catch (final NoSuchFieldError e) {
	    }
	    try {
	      $SwitchMap$com$dalsatix$elements$ElementType[ElementType.TRAIL
	          .ordinal()] = 4;
	    } catch (final NoSuchFieldError e) {
	    }
	    try {
	      $SwitchMap$com$dalsatix$elements$ElementType[ElementType.KNOWN_ROUTE
	          .ordinal()] = 5;
	    } catch (final NoSuchFieldError e) {
	    }
	  }
	}
