package unnamed;

import com.dalsatix.search.CoordinateConverter;

import javax.inject.Inject;

/**
 * Holds the UTM and MGRS coordinate converter for the UTM and MGRS forms, which reach it through
 * coordinateConverter (UTMMGRSCoordinateConverter_MembersInjector sets it).
 */
public final class MgrsConverter {
    @Inject
    public CoordinateConverter coordinateConverter;

    @Inject
    public MgrsConverter() {
    }
}
