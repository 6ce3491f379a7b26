/*
 * Decodes one Sample from a protocol-buffer stream, filling fields directly on a fresh Sample. It
 * reads tags until tag 0 ends the input or parseUnknownField reports that it should stop. Each
 * known tag sets its field's presence bit, and a repeated tag overwrites the earlier value, so the
 * last occurrence wins. On failure the partly filled Sample travels with the thrown exception,
 * where SampleBuilder.mergeFromStream picks it up.
 */
package app.sample;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.a_2;
import com.google.protobuf.b_2;

import java.io.IOException;

import input.CodedInput;
import messages.ByteData;
import messages.ExtensionRegistryLite;
import messages.MessageParser;
import messages.UnknownFieldSet;

public final class SampleParser extends MessageParser {
    @Override
    public final Object parsePartialFrom(CodedInput codedInput, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        Sample sample = new Sample();
        // A null registry is rejected before any input is read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        b_2 newBuilder = UnknownFieldSet.newBuilder();
        boolean done = false;
        try {
            while (!done) {
                try {
                    int x = codedInput.readTag();
                    if (x != 0) {
                        // A tag is the field number times 8 plus the wire type. So 10 is field 1
                        // length-delimited, 21 is field 2 with wire type 5 and 25 is field 3 with
                        // wire type 1, as Sample.writeTo writes them. Tags 32 to 56 are fields 4
                        // to 7 as varints.
                        if (x == 10) {
                            ByteData y = codedInput.readBytes();
                            sample.bitField |= 0x01;
                            // The name keeps its raw bytes; getName decodes them on first use.
                            sample.name = y;
                        } else if (x == 21) {
                            sample.bitField |= 0x02;
                            sample.score = Float.intBitsToFloat(((a_2) codedInput).p());
                        } else if (x == 25) {
                            sample.bitField |= 0x04;
                            sample.weight = Double.longBitsToDouble(((a_2) codedInput).q());
                        } else if (x == 32) {
                            sample.bitField |= 0x08;
                            sample.timestamp = ((a_2) codedInput).r();
                        } else if (x == 40) {
                            sample.bitField |= 0x10;
                            sample.startTime = ((a_2) codedInput).r();
                        } else if (x == 48) {
                            // The stored value is ZigZag-decoded: z = 3 gives -1 ^ 1 = -2, and z =
                            // 2 gives 0 ^ 1 = 1.
                            sample.bitField |= 0x20;
                            long z = ((a_2) codedInput).r();
                            // ZigZag-decode the signed value
                            sample.delta = -(z & 1) ^ (z >>> 1);
                        } else if (x == 56) {
                            sample.bitField |= 0x40;
                            sample.active = codedInput.readBool();
                        } else if (!sample.parseUnknownField(codedInput, newBuilder, extensionRegistry, x)) {
                            done = true;
                        }
                    } else {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Both failure paths attach the partly filled sample to the exception, so a
                    // caller can keep what was read. Plain I/O errors are wrapped first.
                    e.a = sample;
                    throw e;
                } catch (IOException e) {
                    InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e);
                    invalidProtocolBufferException.a = sample;
                    throw invalidProtocolBufferException;
                }
            }
        } finally {
            // This runs on success and failure alike, so even a partial sample carries its unknown
            // fields and immutable extensions.
            sample.unknownFields = newBuilder.m();
            sample.makeExtensionsImmutable();
        }
        return sample;
    }
}
