/*
 * A single comparator whose type code, fixed at construction, selects one of five comparisons.
 * Code 0 compares flatbuffer table keys, code 1 compares one of four int fields of SortableItem
 * chosen by a SortKey ordinal, and codes 2, 3 and any other value order three kinds of
 * commons-math point-value pairs by their value. subject is used only by code 0. ordering is cast
 * to a ByteBuffer, a SortKey or the matching GoalType depending on the code, so a mismatched
 * pairing fails with a ClassCastException at the first comparison.
 */
package unnamed;

import androidx.emoji2.text.flatbuffer.Table;

import java.nio.ByteBuffer;
import java.util.Comparator;

import org.apache.commons.math3.optim.nonlinear.scalar.GoalType;
import org.apache.commons.math3.optim.univariate.UnivariatePointValuePair;
import org.apache.commons.math3.optimization.PointValuePair;

public final class OrderingComparator implements Comparator{
    public final int type;
    public final Object subject;
    public final Comparable ordering;

    public OrderingComparator(Object subject, Comparable ordering, int type){
        this.type=type;
        this.subject=subject;
        this.ordering=ordering;
    }

    @Override
    public final int compare(Object first,Object second){
        int difference=0;
        // Null entries sort last.
        int result=-1;
        switch(this.type){
            case 0:
                // The two keys are unboxed from Integer and passed with the buffer held in
                // ordering to the table's keysCompare.
                return ((Table)subject).keysCompare((Integer)(first), (Integer)second,(ByteBuffer)ordering);
            case 1: {
                SortableItem item=(SortableItem)first;
                SortableItem other=(SortableItem)second;
                // An ordinal above 3 leaves difference at 0, so every item compares equal under
                // such a key.
                switch(((SortKey)this.ordering).ordinal()){
                    default:
                        break;
                    case 0:
                        // The result is the raw int difference, so 7 and 3 give 4. Values more
                        // than Integer.MAX_VALUE apart wrap around and flip the sign.
                        difference=item.firstSortValue-other.firstSortValue;
                        break;
                    case 1:
                        difference=item.secondSortValue-other.secondSortValue;
                        break;
                    case 2:
                        difference=item.thirdSortValue-other.thirdSortValue;
                        break;
                    case 3:
                        difference=item.fourthSortValue-other.fourthSortValue;
                }

                return difference;
            }
            case 2: {
                UnivariatePointValuePair pair=(UnivariatePointValuePair)first;
                UnivariatePointValuePair otherPair=(UnivariatePointValuePair)second;
                // A null first argument against a non-null second gives 1; the reverse keeps the
                // initial -1; two nulls give 0.
                if(pair==null){
                    if(otherPair==null){
                        result=0;
                    }else{
                        result=1;
                    }
                }else if(otherPair!=null){
                    double value=pair.getValue();
                    double otherValue=otherPair.getValue();
                    // MINIMIZE puts the smaller value first. Any other goal swaps the arguments so
                    // the larger value comes first. For example, values 2.0 and 5.0 give -1 under
                    // MINIMIZE and 1 otherwise.
                    if((GoalType)this.ordering==GoalType.MINIMIZE){
                        result=Double.compare(value,otherValue);
                    }else{
                        result=Double.compare(otherValue,value);
                    }
                }

                return result;
            }
            case 3: {
                PointValuePair pair=(PointValuePair)first;
                PointValuePair otherPair=(PointValuePair)second;
                if(pair==null){
                    if(otherPair==null){
                        result=0;
                    }else{
                        result=1;
                    }
                }else if(otherPair!=null){
                    // getValue returns a boxed Double here, which is unboxed before the
                    // comparison.
                    double value=(Double)pair.getValue();
                    double otherValue=(Double)otherPair.getValue();
                    if((org.apache.commons.math3.optimization.GoalType)this.ordering==org.apache.commons.math3.optimization.GoalType.MINIMIZE){
                        result=Double.compare(value,otherValue);
                    }else{
                        result=Double.compare(otherValue,value);
                    }
                }

                return result;
            }
            // Any type code other than 0 to 3 ends up here and uses the older
            // optimization.univariate pair and GoalType.
            default: {
                org.apache.commons.math3.optimization.univariate.UnivariatePointValuePair pair=(org.apache.commons.math3.optimization.univariate.UnivariatePointValuePair)first;
                org.apache.commons.math3.optimization.univariate.UnivariatePointValuePair otherPair=(org.apache.commons.math3.optimization.univariate.UnivariatePointValuePair)second;
                if(pair==null){
                    if(otherPair==null){
                        result=0;
                    }else{
                        result=1;
                    }
                }else if(otherPair!=null){
                    double value=pair.getValue();
                    double otherValue=otherPair.getValue();
                    if((org.apache.commons.math3.optimization.GoalType)this.ordering==org.apache.commons.math3.optimization.GoalType.MINIMIZE){
                        result=Double.compare(value,otherValue);
                    }else{
                        result=Double.compare(otherValue,value);
                    }
                }

                return result;
            }
        }
    }
}
