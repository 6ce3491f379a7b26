/*
 * A DiscoverFilter that exposes a ContactSupportViewModel through getProperty.
 */
package app.kotlin;

public interface ImportStatusAction extends DiscoverFilter {
    ContactSupportViewModel getProperty();
}
