/*
 * Object encoder that casts its second argument to ObjectEncoderContext and forwards each encode
 * call to JsonDataEncoderBuilder.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

public final class JsonObjectEncoder implements ObjectEncoder {
    public final void encode(Object obj, Object obj2) {
        JsonDataEncoderBuilder.a(obj, (ObjectEncoderContext) obj2);
    }
}
