/*
 * Value encoder whose kind picks a string or boolean encoding routine on JsonDataEncoderBuilder.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.io.IOException;

public final class JsonValueEncoder implements ValueEncoder {
   // 0 encodes strings, any other value encodes booleans
   public final int kind;

   public JsonValueEncoder(int kind) {
      this.kind = kind;
   }

   public final void encode(Object value, Object context) throws IOException {
      // The value is cast by kind, so a String given to a nonzero kind, or any other mismatch,
      // throws ClassCastException.
      switch(this.kind) {
      case 0:
         JsonDataEncoderBuilder.b((String)value, (ValueEncoderContext)context);
         return;
      default:
         JsonDataEncoderBuilder.c((Boolean)value, (ValueEncoderContext)context);
      }
   }
}
