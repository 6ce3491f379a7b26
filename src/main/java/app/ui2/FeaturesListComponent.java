/*
 * Declares nothing; HiltFeaturesListFragment casts its generated component to this type.
 */
package app.ui2;

public interface FeaturesListComponent {
    
}
