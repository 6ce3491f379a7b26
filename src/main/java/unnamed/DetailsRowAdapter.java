/*
 * Supplies the rows of a details list whose views and state live on the AbstractBaseDetails it
 * wraps. Position 0 is the header, the details' notesPosition is the notes row, and any other
 * position is the thumbnail row. The notes and thumbnail row views are inflated once, stored back
 * on the details object and returned again on later calls, so cachedView is ignored. The second
 * details reference is used only to name the owning class in the error log.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dalsatix.R;
import com.dalsatix.activities.details.AbstractBaseDetails;
import com.dalsatix.activities.details.DetailsItemClickListener;
import com.dalsatix.subviews.ExpandableHeightGridView;
import com.dalsatix.uiUtil.UIUtils;

public final class DetailsRowAdapter extends BaseAdapter {

    public static final int HEADER_ROW = 0;

    public final AbstractBaseDetails details;

    public final AbstractBaseDetails owner;

    public DetailsRowAdapter( final AbstractBaseDetails bottomsheetDetails, final AbstractBaseDetails constructorParently )
    {
        details = bottomsheetDetails;
        owner = constructorParently;
    }

    @Override
    public final int getCount()
    {
        // The header always counts; with thumbnails and notes both shown the result is 1 + 1 + 1 =
        // 3, and with notes alone it is 2.
        int rows = 1;

        if ( details.shouldShowThumbnailRow() )
        {
            rows = rows + 1;
        }

        if ( details.shouldShowNotes() )
        {
            rows = rows + 1;
        }

        return rows;
    }

    @Override
    public final Object getItem( final int position )
    {
        // Rows carry no data items; getView reads everything from details.
        return null;
    }

    @Override
    public final long getItemId( final int position )
    {
        return position;
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public final View getView( final int position, final View cachedView, final ViewGroup parent )
    {
        View displayRowView;

        // With no map item, every position gets an empty placeholder View and the owning class
        // name is logged.
        if ( details.mapItem == null )
        {
            AbstractBaseDetails.LOGGER.error( "details object is null in " + owner.getClass().getCanonicalName() );
            displayRowView = new View( details.getActivity() );
        }
        else if ( position == HEADER_ROW )
        {
            displayRowView = details.setHeaderRow( parent );
        }
        else if ( position == details.notesPosition )
        {
            // The notes layout is inflated only on first use and kept in contentGroup; later calls
            // only refresh the text and color.
            if( details.contentGroup == null )
            {
                details.contentGroup = (ViewGroup) details.layoutInflater.inflate( R.layout.details_notes, parent, false );
                details.notesField = (TextView) details.contentGroup.findViewById( R.id.notes_field );
            }
            String notesReturn = details.getNotes();
            int     notesColor = UIUtils.getThemedColor( android.R.attr.textColorTertiary );

            // Null or empty notes show the placeholder in the tertiary color, while real notes
            // switch to the primary text color.
            if ( notesReturn == null || notesReturn.length() == 0 )
            {
                details.notesField.setText( R.string.notes_placeholder );
            }
            else
            {
                notesColor = UIUtils.getThemedColor( android.R.attr.textColorPrimary );
                details.notesField.setText( notesReturn );
            }
            details.notesField.setTextColor( notesColor );

            displayRowView = details.contentGroup;
        }
        else
        {
            // First use inflates the thumbnail row, connects the grid to the shared thumbnail
            // adapter and a click listener, and expands the grid to its full height.
            if ( details.footerContainer == null )
            {
                details.footerContainer = (ViewGroup) details.layoutInflater.inflate( R.layout.details_thumbnail_row, parent, false );

                details.thumbnailGrid = (ExpandableHeightGridView) details.footerContainer.findViewById( R.id.thumbnail_container );
                details.thumbnailGrid.setAdapter( details.thumbnailAdapter );
                details.thumbnailGrid.setOnItemClickListener( new DetailsItemClickListener( this, 1 ) );
                details.thumbnailGrid.setExpanded( true );

                // The camera button is created only if it should show at this first inflation, and
                // its clicks go to a DispatchingClickListener with code 6.
                if ( details.shouldShowCameraButton() )
                {
                    details.headerView = LayoutInflater.from( details.getActivity() ).inflate( R.layout.details_camera_button, parent, false );
                    details.editButton = (ImageButton) details.headerView.findViewById( R.id.camera_button );

                    if( details.editButton != null )
                    {
                        details.editButton.setOnClickListener( new DispatchingClickListener( this, 6 ) );
                    }
                }
            }

            // Visibility is checked again on every call, so an existing button hides once
            // shouldShowCameraButton returns false.
            if( details.editButton != null )
            {
                if( details.shouldShowCameraButton() )
                {
                    details.editButton.setVisibility( View.VISIBLE );
                }
                else
                {
                    details.editButton.setVisibility( View.GONE );
                }
            }
            // Returns the cached row directly instead of going through displayRowView.
            return details.footerContainer;
        }
        return displayRowView;
    }
}
