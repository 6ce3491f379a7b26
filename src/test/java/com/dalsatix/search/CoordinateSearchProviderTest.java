/*
 * Feeds query strings to a CoordinateSearchProvider and checks the resulting points, titles, type
 * and id. The provider is built around a CoordinateDetector created by its generated factory and
 * wired by its members injector. Decimal, degree-minute-second, out-of-range and free-text queries
 * use a null converter. UTM and MGRS queries go through a stub converter that records the text it
 * receives and returns fixed latitude–longitude pairs.
 */
package com.dalsatix.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalsatix.activities.search.models.SearchOptionsModel;
import com.dalsatix.search.models.SearchResult;
import com.mapbox.geojson.Point;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Coordinate search parsing. The provider is put together as the component does (id 71);
 * its native converter (GeotransJni) has no library on this host.
 */
@RunWith(RobolectricTestRunner.class)
public class CoordinateSearchProviderTest {

    private static List<SearchResult> search(CoordinateSearchProvider provider, String query) {
        // Each search builds a new options model that carries only the query.
        return provider.getSearchResults(new SearchOptionsModel.Builder().setQuery(query).build());
    }

    private static CoordinateSearchProvider provider(CoordinateConverter converter) {
        CoordinateDetector detector = CoordinateDetector_Factory.newInstance();
        // The converter is set through the generated injector, as dependency injection would set
        // it; null is enough for formats that need no conversion.
        CoordinateDetector_MembersInjector.injectCoordinateConverter(detector, converter);
        return new CoordinateSearchProvider(detector);
    }

    private static void assertPoint(double lng, double lat, SearchResult result) {
        // Arguments are longitude then latitude, matching the point's order rather than the
        // latitude-first order of the queries.
        assertEquals(lng, result.getLocation().longitude(), 1e-9);
        assertEquals(lat, result.getLocation().latitude(), 1e-9);
    }

    @Test
    public void decimalDegreesAreLatitudeFirstWithHemispheresAndLabel() {
        CoordinateSearchProvider provider = provider(null);

        // The query has a leading space, hemisphere letters and a parenthesised label. W makes
        // 105.25 negative, N leaves 40.5 positive, and the label becomes the title.
        List<SearchResult> results = search(provider, " 40.5 N, 105.25 W (Camp)");
        assertEquals(1, results.size());
        SearchResult result = results.get(0);
        assertPoint(-105.25, 40.5, result);
        assertEquals("Camp", result.getTitle());
        assertEquals(SearchResult.SearchResultType.Coordinate, result.getResultType());
        assertTrue(result.getId().startsWith("coordinate"));

        // A hemisphere letter does not flip a value that already has its sign; with no label the title is the text.
        result = search(provider, "-33.9 S, 151.2 E").get(0);
        // -33.9 stays negative under S, and 151.2 stays positive under E.
        assertPoint(151.2, -33.9, result);
        assertEquals("-33.9 S, 151.2 E", result.getTitle());
    }

    @Test
    public void degreesMinutesSecondsAddUpUnderTheDegreesSign() {
        CoordinateSearchProvider provider = provider(null);

        // 30' is 0.5° and 36" is 0.01°, so 40°30'36" gives 40.51. 15'0" gives 105.25, which W
        // makes negative.
        assertPoint(-105.25, 40.51, search(provider, "40\u00b030'36\"N 105\u00b015'0\"W").get(0));
        // With no symbols, two numbers per part are read as degrees and minutes, and the minutes
        // take the sign of the degrees: -40 30 gives -40.5 and 20 15 gives 20.25.
        assertPoint(20.25, -40.5, search(provider, "-40 30, 20 15").get(0));
    }

    @Test
    public void degreesMinutesSecondsTakeTypographicQuotesOnBothParts() {
        CoordinateSearchProvider provider = provider(null);

        // U+2019 and U+201D, the right single and double quotation marks, replace the ASCII
        // apostrophe and quote and give the same 40.51, -105.25.
        assertPoint(-105.25, 40.51, search(provider, "40\u00b030\u201936\u201dN 105\u00b015\u20190\u201dW").get(0));
    }

    @Test
    public void degreesMinutesSecondsUnderZeroDegreesKeepTheMinutes() {
        CoordinateSearchProvider provider = provider(null);

        // Zero degrees carries no sign, so only the hemisphere letters decide the sign: N keeps
        // 30' at 0.5 and W makes 15' into -0.25.
        assertPoint(-0.25, 0.5, search(provider, "0\u00b030'0\"N 0\u00b015'0\"W").get(0));
    }

    @Test
    public void outOfRangeOrUnreadableTextGivesNoResult() {
        CoordinateSearchProvider provider = provider(null);

        // 95.5 is past the ±90 latitude range and 185.5 is past the ±180 longitude range. Plain
        // words and an empty query also give an empty list.
        assertTrue(search(provider, "95.5, 10.5").isEmpty());
        assertTrue(search(provider, "40.5, 185.5").isEmpty());
        assertTrue(search(provider, "bear lake").isEmpty());
        assertTrue(search(provider, "").isEmpty());
    }

    @Test
    public void utmAndMgrsGoToTheConverterNormalisedAndComeBackLatitudeFirst() {
        List<String> asked = new ArrayList<>();
        CoordinateSearchProvider provider = provider(new CoordinateConverter() {
            @Override public String convertGeodeticToMgrs(double[] latLon) { return null; }
            @Override public String convertGeodeticToUtm(double[] latLon) { return null; }
            @Override public double[] convertMgrsToGeodetic(String mgrs) {
                asked.add(mgrs);
                // The converter answers latitude first; the point is expected back longitude
                // first.
                return new double[]{39.75, -104.5};
            }
            @Override public double[] convertUtmToGeodetic(String utm) {
                asked.add(utm);
                return new double[]{40.0, -105.5};
            }
        });

        SearchResult utm = search(provider, "13 S 454324E 4428726N (Trailhead)").get(0);
        // The space between zone and band is removed and the E and N suffixes are dropped before
        // the converter sees the UTM text.
        assertEquals("13S 454324 4428726", asked.get(0));
        assertPoint(-105.5, 40.0, utm);
        assertEquals("Trailhead", utm.getTitle());

        SearchResult mgrs = search(provider, "13S DE 54324 28726").get(0);
        // Every space is removed from the MGRS text.
        assertEquals("13SDE5432428726", asked.get(1));
        assertPoint(-104.5, 39.75, mgrs);
    }
}
