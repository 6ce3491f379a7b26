/*
 * Turns one input value into another, with the branch chosen by an integer kind fixed at
 * construction, so a single class serves as many different stream mapping functions. The kinds
 * cover map source names, website and metadata models built from maps, java.time conversions,
 * Duration unit counts, geometry and feature casts, URI encoding, waypoint child-row streams and a
 * photo file. Each branch casts the input to the type it expects, so pairing a kind with the wrong
 * input throws ClassCastException. MapSourceToggleListener uses kind 0 to list the selected
 * sources.
 */
package mapsource.slider;

import android.net.Uri;
import android.os.Parcelable;

import com.mapbox.geojson.Point;
import com.dalsatix.elements.models.ElementMetadataModel;
import com.dalsatix.elements.models.ElementWebsiteModel;
import com.dalsatix.locations.Waypoint;
import com.dalsatix.maps.MapSource;
import com.dalsatix.mapviews.behaviors.PlanningLineSegment;
import com.dalsatix.mapviews.behaviors.RoutePlanningLine;

import com.dalsatix.locations.Photo;

import java.time.Duration;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZonedDateTime;
import java.time.temporal.TemporalAccessor;
import java.util.Map;
import java.util.function.Function;

import com.dalsatix.mapbox.dataproviders.ToggleableGeometryDataProvider;

import com.dalsatix.mapbox.interaction.SegmentedLineFeature;
import com.dalsatix.mapbox.interaction.SegmentedLinePointFeature;

import com.dalsatix.search.repositories.SearchRepository;


public final class MapSourceMapper implements Function {

    /**
     * Selects the branch in apply. Any value without its own case, such as 4 or 13, falls to
     * default, which behaves exactly like kind 24.
     */
    public final int kind;

    public MapSourceMapper(int kind) {
        this.kind = kind;
    }

    @Override // java.util.function.Function
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0:
                return ((MapSource) input).getVersionedName();
            case 1:
                // Kind 1 expects an entry whose key is a String and whose value is a Map holding
                // "link" and "text" strings.
                Map.Entry entry = (Map.Entry) input;
                try {
                    String tag = (String) entry.getKey();
                    Map map = (Map) entry.getValue();
                    String link = (String) map.get("link");
                    String text = (String) map.get("text");
                    // The entry key becomes the tag. The result is null when the link or text is
                    // missing, or when parsing throws, so callers must filter out nulls.
                    return (link == null || text == null) ? null : new ElementWebsiteModel(tag, Uri.parse(link), text);
                } catch (Exception e) {
                    SearchRepository.logger.error("Failed to parse website from OSM region model.", e);
                    return null;
                }
            case 2:
                return new ElementMetadataModel((Map) input);
            case 3:
					// The from methods throw DateTimeException when the accessor lacks the needed
					// fields; for example, a LocalDateTime has no zone or offset, so kinds 3, 6
					// and 9 all reject it.
					return ZonedDateTime.from((TemporalAccessor) input);
				case 6:
					return Instant.from((TemporalAccessor) input);
				case 9:
					return OffsetDateTime.from((TemporalAccessor) input);
				case 12:
					// The Duration kinds truncate toward zero: for 90 seconds, kind 15 gives 90,
					// kind 16 gives 1 and kind 17 gives 0. toNanos and toMillis throw
					// ArithmeticException when the count does not fit in a long.
					return ((Duration) input).toNanos();
				case 14:
					return ((Duration) input).toMillis();
				case 15:
					return ((Duration) input).getSeconds();
				case 16:
					return ((Duration) input).toMinutes();
				case 17:
					return ((Duration) input).toHours();
				case 19:
					return ((Duration) input).toDays();
				case 20:
					return ((ToggleableGeometryDataProvider) input).getPreferenceEnabledKey();
				case 21:
					Point point = (Point) input;
					Parcelable.Creator<PlanningLineSegment> creator = PlanningLineSegment.CREATOR;
					// Builds a fresh two-coordinate Point from the longitude and latitude alone,
					// so any altitude in the input is not carried over.
					return Point.fromLngLat(point.longitude(), point.latitude());
				case 22:
					Object feature = (SegmentedLineFeature) input;
					Parcelable.Creator<RoutePlanningLine> creator2 = RoutePlanningLine.CREATOR;
					// This is only a cast, and it throws unless the feature is a SegmentedLinePointFeature.
					// ValidityPredicate kind 3 tests exactly this.
					return (SegmentedLinePointFeature) feature;
				case 23:
					// Percent-encodes reserved characters; for example, a space becomes "%20".
					return Uri.encode((String) input);
				case 24:
					// Returns a Stream rather than a list, which suits use inside flatMap.
					return ((Waypoint) input).getChildRows().stream();
        case 25:
          // Asks the photo for its file, passing the "_large.jpg" argument.
          return ((Photo) input).getPhotoFile("_large.jpg");
				default:
					return ((Waypoint) input).getChildRows().stream();
			}
		}
	}
