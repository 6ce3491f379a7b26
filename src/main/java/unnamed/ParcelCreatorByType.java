/*
 * Implements one Parcelable.Creator for twenty types, chosen by an integer kind given at
 * construction. createFromParcel and newArray switch on the same case numbers, so kind 0 reads and
 * allocates ActivityResult, kind 12 MPPointF, and every kind outside 0 to 18 falls to MediaResult.
 * Kinds 13 to 17 are planning or cropping lines, which are rebuilt from the parcel and then
 * injected through the main activity subcomponent before being returned. The parcel must hold data
 * in the layout written for the chosen type.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ActivityResult;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableByte;
import androidx.databinding.ObservableChar;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ObservableParcelable;
import androidx.databinding.ObservableShort;
import androidx.versionedparcelable.ParcelImpl;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.MPPointF;
import com.dalsatix.MapApplication;
import com.dalsatix.mapviews.behaviors.AreaPlanningLine;
import com.dalsatix.mapviews.behaviors.PlanningLineSegment;
import com.dalsatix.mapviews.behaviors.RoutePlanningLine;
import com.dalsatix.mapviews.behaviors.RoutePlanningLineSegment;
import com.dalsatix.mapviews.overlays.TrackCroppingLine;

import zendesk.belvedere.MediaIntent;
import zendesk.belvedere.MediaResult;

public final class ParcelCreatorByType implements Parcelable.Creator {

    /**
     * Picks the target type for both methods. It is fixed for the creator's lifetime, so one
     * instance serves exactly one type.
     */
    public final int kind;

    public ParcelCreatorByType(int kind) {
        this.kind = kind;
    }

    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                return ActivityResult.CREATOR.createFromParcel(parcel);
            case 1:
                // The boolean travels as an int, and only 1 reads as true, so 0 or any other value
                // such as 2 gives false.
                return new ObservableBoolean(parcel.readInt() == 1);
            case 2:
                return new ObservableByte(parcel.readByte());
            case 3:
                // The char is read as a full int and narrowed by the cast, so an int of 65601
                // becomes char 65 ('A').
                return new ObservableChar((char) parcel.readInt());
            case 4:
                return new ObservableDouble(parcel.readDouble());
            case 5:
                return new ObservableFloat(parcel.readFloat());
            case 6:
                return new ObservableInt(parcel.readInt());
            case 7:
                return new ObservableLong(parcel.readLong());
            case 8:
                // This class's own class loader resolves the class of the nested Parcelable.
                return new ObservableParcelable(parcel.readParcelable(ParcelCreatorByType.class.getClassLoader()));
            case 9:
                // The narrowing cast keeps only the low 16 bits, so an int of 70000 becomes short
                // 4464.
                return new ObservableShort((short) parcel.readInt());
            case 10:
                return ParcelImpl.CREATOR.createFromParcel(parcel);
            case 11:
                return new Entry(parcel);
            case 12:
                // The point starts at zero, and my_readFromParcel then overwrites it in place from
                // the parcel.
                MPPointF point = new MPPointF(0.0f, 0.0f);
                point.my_readFromParcel(parcel);
                return point;
            case 13:
                // Each of kinds 13 to 17 is injected through MapApplication's main activity
                // subcomponent right after construction. Unparceling these kinds therefore needs
                // that subcomponent to be obtainable at that moment.
                AreaPlanningLine line = new AreaPlanningLine(parcel);
                MapApplication.mainActivitySubcomponent().inject(line);
                return line;
            case 14:
                PlanningLineSegment segment = new PlanningLineSegment(parcel);
                MapApplication.mainActivitySubcomponent().inject(segment);
                return segment;
            case 15:
                RoutePlanningLine routePlanningLine = new RoutePlanningLine(parcel);
                MapApplication.mainActivitySubcomponent().inject(routePlanningLine);
                return routePlanningLine;
            case 16:
                RoutePlanningLineSegment routePlanningLineSegment = new RoutePlanningLineSegment(parcel);
                MapApplication.mainActivitySubcomponent().inject(routePlanningLineSegment);
                return routePlanningLineSegment;
            case 17:
                TrackCroppingLine trackCroppingLine = new TrackCroppingLine(parcel);
                MapApplication.mainActivitySubcomponent().inject(trackCroppingLine);
                return trackCroppingLine;
            case 18:
                return new MediaIntent(parcel);
            // Every kind other than 0 to 18, including negative ones, ends up here.
            default:
                return new MediaResult(parcel);
        }
    }

    /**
     * Allocates a typed array of null elements of the requested size. It uses the same
     * kind-to-type numbering as createFromParcel, so a new case must be added to both switches.
     */
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new ActivityResult[size];
            case 1:
                return new ObservableBoolean[size];
            case 2:
                return new ObservableByte[size];
            case 3:
                return new ObservableChar[size];
            case 4:
                return new ObservableDouble[size];
            case 5:
                return new ObservableFloat[size];
            case 6:
                return new ObservableInt[size];
            case 7:
                return new ObservableLong[size];
            case 8:
                return new ObservableParcelable[size];
            case 9:
                return new ObservableShort[size];
            case 10:
                return new ParcelImpl[size];
            case 11:
                return new Entry[size];
            case 12:
                return new MPPointF[size];
            case 13:
                return new AreaPlanningLine[size];
            case 14:
                return new PlanningLineSegment[size];
            case 15:
                return new RoutePlanningLine[size];
            case 16:
                return new RoutePlanningLineSegment[size];
            case 17:
                return new TrackCroppingLine[size];
            case 18:
                return new MediaIntent[size];
            default:
                return new MediaResult[size];
        }
    }
}
