/*
 * Untyped ArrayList subclass that adds no members or behavior.
 */
package com.dalsatix.mapviews.behaviors;

import java.util.ArrayList;

public final class SegmentList extends ArrayList {

}
