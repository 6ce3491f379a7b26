package app.sections;

import android.view.ViewGroup;

/**
 * Basic interface to provide data to controllers for list components
 */
public interface ListDataSource {
  String getTitle();
  public int getItemCount();

  public ListItem getItem(int index);
  public SectionViewHolder createViewHolder(ViewGroup parent);
}
