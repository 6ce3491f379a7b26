/*
 * Dialog click handler that deletes a fixed list of items from a TimelineSavedList, whichever
 * button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.dalsatix.activities.savedLists.TimelineSavedList;

import java.util.List;

public final class DeleteItemsClickListener implements DialogInterface.OnClickListener
{
    public final TimelineSavedList timelineList;

    public final List items;

    public final int deleteFlag;


    public DeleteItemsClickListener( TimelineSavedList Arg_TimelineSavedList, List ArgList_Items, int Arg_Flag )
    {
        deleteFlag    = Arg_Flag;
        timelineList  = Arg_TimelineSavedList;
        items         = ArgList_Items;
    }


    @Override // DialogInterface.OnClickListener
    public void onClick( DialogInterface Arg_DialogInterface, int Arg_WhichButton )
    {
        // Flag 0 calls deleteItems with true, and every other flag value calls it with false; the
        // clicked button index is never read.
        switch ( deleteFlag )
        {
            case 0:
                timelineList.deleteItems( items, true );
                break;
            default:
                timelineList.deleteItems( items, false );
                break;
        }
    }
}
