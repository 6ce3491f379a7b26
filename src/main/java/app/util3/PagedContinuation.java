/*
 * Holds list, index, count and callback fields next to label and result. invokeSuspend stores the
 * resume value in result, sets the sign bit of label and passes itself as the last argument to
 * w3_2.z.
 */
package app.util3;

import com.google.android.gms.internal.measurement.w3_2;

import java.util.List;

import kn.d_2;

import kotlin.jvm.functions.Function1;

import mn.c_2;

import network.ResponseCallback;

public final class PagedContinuation extends c_2 {
   public Function1 onComplete;
   public int label;
   public List items;
   public Object result;
   public int index;
   public Function1 onPage;
   public ResponseCallback callback;
   public int count;

   public PagedContinuation(d_2 continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return w3_2.z(0, null, null, null, this);
   }
}
