/*
 * Click handler that posts its stored ActivityType to the adapter's selected-activity LiveData;
 * variant 0 and every other variant do exactly the same thing.
 */
package activity;

import android.view.View;

import com.dalsatix.activities.activitiesmenu.ActivitiesMenuAdapter;
import com.dalsatix.activities.activitiesmenu.ActivityType;

public final class PostValueClickListener implements View.OnClickListener {
   public final int variant;
   public final ActivitiesMenuAdapter adapter;
   public final ActivityType item;

   public PostValueClickListener(ActivitiesMenuAdapter adapter, ActivityType item, int variant) {
      this.variant = variant;
      this.adapter = adapter;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      switch (variant) {
         case 0:
            {
               // postValue hands the value to the main thread later; if several posts arrive
               // before it runs, observers see only the last one.
               adapter.getSelectedActivityLiveData().postValue(this.item);
               return;
            }
         default:
            {
               adapter.getSelectedActivityLiveData().postValue(this.item);
               return;
            }
      }
   }
}
