/*
 * Callback contract that receives the ActivityType a user picked.
 */
package activity;

public interface SelectionListener {
   void onSelected(ActivityType item);
}
