/*
 * Holds one record of seven optional scalar fields, plus extensions and unknown fields, and turns
 * it back into protocol-buffer wire bytes. Each field's presence is one bit in bitField, from 1
 * for name up to 64 for active. hasX, equals, hashCode, getSerializedSize and writeTo all test
 * those bits rather than comparing values with defaults. Instances are filled by SampleParser or
 * by SampleBuilder.buildPartial. Size, hash code and initialization state are cached on first use,
 * so the caches assume fields no longer change after that. getSerializedSize and writeTo must
 * cover the same fields with the same encodings, or the size will not match the bytes written.
 */
package app.sample;

import com.google.protobuf.CodedOutputStream$OutOfSpaceException;

import java.io.Serializable;
import java.util.logging.Logger;

import common.LogStrings;
import extension.ExtensionFieldWriter;
import messages.BaseMessage;
import messages.BuilderApi;
import messages.ByteData;
import messages.CodedWriter;
import messages.ExtendableMessageBase;
import codec.messages.FieldAccessTable;
import messages.GeneratedBuilder;
import messages.HashUtil;
import codec.messages.ListHelper;
import messages.MessageBuilder;
import messages.UnknownFieldSet;

public final class Sample extends ExtendableMessageBase {
    private static final long serialVersionUID = 0L;
    /**
     * Shared empty instance with no presence bits set; toBuilder, newBuilderForType and newBuilder
     * all start from it.
     */
    public static final Sample DEFAULT_INSTANCE = new Sample();
    public static final SampleParser PARSER = new SampleParser();
    public int bitField;
    /**
     * Holds either a String or the raw ByteData stored by the parser. getName decodes the bytes on
     * demand and swaps in the String once they prove valid UTF-8. It is volatile so that another
     * thread reading the field after the swap sees the finished String.
     */
    public volatile Serializable name;
    public float score;
    public double weight;
    public long timestamp;
    public long startTime;
    public long delta;
    public boolean active;
    /**
     * Caches the isInitialized answer: -1 means not yet computed, 0 means false and 1 means true.
     */
    public byte memoizedIsInitialized;

    public Sample() {
        this.memoizedIsInitialized = -1;
        this.name = "";

        this.score = 0.0f;

        this.weight = 0.0d;

        this.timestamp = 0L;
        this.startTime = 0L;
        this.delta = 0L;

        this.active = false;
    }

    /**
     * Decodes lazily. A ByteData value is decoded on every call until it is found to be valid
     * UTF-8; after that the decoded String replaces it, and later calls return at once through the
     * instanceof check. Invalid bytes still yield a decoded string, but it is never cached.
     */
    public final String getName() {
        Serializable name = this.name;
        if (name instanceof String) {
            return (String)name;
        }
        ByteData text = (ByteData)name;
        String data = text.decodeUtf8();
        if (!text.isValidUtf8()) {
            return data;
        }
        this.name = data;
        return data;

    }

    /**
     * Each has method tests one presence bit: 1 name, 2 score, 4 weight, 8 timestamp, 16
     * startTime, 32 delta, 64 active. These are the same values the parser and the builder set.
     */
    public final boolean hasActive() {
        int v = 64;
        return (this.bitField & v) == v;

    }

    public final boolean hasWeight() {
        int v = 4;
        return (this.bitField & v) == v;

    }

    public final boolean hasScore() {
        int v = 2;
        return (this.bitField & v) == v;

    }

    public final boolean hasTimestamp() {
        int v = 8;
        return (this.bitField & v) == v;

    }

    public final boolean hasDelta() {
        int v = 32;
        return (this.bitField & v) == v;

    }


    @Override
    public final FieldAccessTable internalGetFieldAccessorTable() {
        FieldAccessTable fieldAccessTable = SampleProto.fieldAccessTable;
        // Binds the shared table to Sample and SampleBuilder before handing it out;
        // SampleBuilder.getFieldAccessorTable makes the same call.
        fieldAccessTable.ensureInitialized(Sample.class, SampleBuilder.class);
        return fieldAccessTable;
    }

    public final boolean hasName() {
        int v = 1;
        return (this.bitField & v) == v;

    }

    public final boolean hasStartTime() {
        int v = 16;
        return (this.bitField & v) == v;

    }

    @Override
    public final SampleBuilder toBuilder() {
        SampleBuilder builder;
        // The default instance has nothing to copy, so it gets a fresh builder without a merge;
        // mergeFromMessage would skip it anyway.
        if (this == Sample.DEFAULT_INSTANCE) {
            builder = new SampleBuilder();
        } else {
            builder = new SampleBuilder();
            builder.mergeFromMessage(this);
        }

        return builder;

    }

    @Override
    public final boolean isInitialized() {
        byte memoized = this.memoizedIsInitialized;
        if (memoized == 1) {
            return true;
        }
        if (memoized == 0) {
            return false;
        }
        // No field of Sample itself is checked, so the answer depends only on the extensions, and
        // the first result is kept in memoizedIsInitialized.
        if (!this.extensionsAreInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;

    }

    @Override
    public final BaseMessage getDefaultInstanceForType() {
        return Sample.DEFAULT_INSTANCE;

    }

    @Override
    public final BuilderApi newBuilderForType() {
        return Sample.DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final MessageBuilder newBuilder() {
        return Sample.DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final int getSerializedSize() {
        // A memoizedSize of -1 means not yet computed; the total is stored back at the end.
        int bsize = this.memoizedSize;
        if (bsize != -1) {
            return bsize;
        }
        // Only present fields count. Score and weight are fixed width, so each adds its tag plus 4
        // or 8 bytes whatever its value. Timestamp and startTime are varints, so their cost grows
        // with magnitude.
        bsize = (this.bitField & 1) == 1 ? ListHelper.computeStringSize(1, this.name) : 0;
        if ((this.bitField & 2) == 2) {
            bsize += CodedWriter.tagSize(2) + 4;
        }
        if ((this.bitField & 4) == 4) {
            bsize += CodedWriter.tagSize(3) + 8;
        }

        if ((this.bitField & 8) == 8) {
            bsize += CodedWriter.tagSize(4) + CodedWriter.varintSize(this.timestamp);
        }
        if ((this.bitField & 16) == 16) {
            bsize += CodedWriter.tagSize(5) + CodedWriter.varintSize(this.startTime);
        }
        long delta = this.delta;
        if ((this.bitField & 32) == 32) {
            // Delta is sized after the ZigZag mapping, giving the same value writeTo emits: -1
            // maps to 1, 1 to 2 and -2 to 3. Small negative numbers therefore stay short instead
            // of taking the ten bytes a negative varint needs.
            bsize += CodedWriter.tagSize(6) + CodedWriter.varintSize(delta >> 63 ^ delta << 1);
        }
        if ((this.bitField & 64) == 64) {
            bsize += CodedWriter.boolSize(7);
        }
        // Extensions and unknown fields are added last, the same order writeTo emits them.
        bsize = extensions.getSerializedSize() + bsize;
        this.memoizedSize = unknownFields.getSerializedSize() + bsize;
        return this.memoizedSize;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof Sample)) {
            // Any other type falls back to the superclass comparison.
            return super.equals(object);
        }
        Sample sample = (Sample)object;
        // A field's value is compared only when it is set here, and the presence bits must match
        // first. Once equals turns false, every later check keeps it false.
        boolean equals = this.hasName() == sample.hasName();
        if (this.hasName() && (!equals || !this.getName().equals(sample.getName()))) {
            equals = false;
        }
        equals = equals && this.hasScore() == sample.hasScore();
        if (this.hasScore()) {
            float f = this.score;
            float x = sample.score;
            // Floats and doubles compare by bit pattern, so a NaN equals a NaN with identical
            // bits, while 0.0 and -0.0 differ.
            if (!(equals && Float.floatToIntBits(f) == Float.floatToIntBits(x))) {
                equals = false;
            }
        }

        equals = equals && this.hasWeight() == sample.hasWeight();
        if (this.hasWeight()) {
            double f = this.weight;
            double x = sample.weight;
            if (!(equals && Double.doubleToLongBits(f) == Double.doubleToLongBits(x))) {
                equals = false;
            }
        }

        equals = equals && this.hasTimestamp() == sample.hasTimestamp();
        if (this.hasTimestamp() && !(equals && this.timestamp == sample.timestamp)) {
            equals = false;
        }

        equals = equals && this.hasStartTime() == sample.hasStartTime();
        if (this.hasStartTime() && !(equals && this.startTime == sample.startTime)) {
            equals = false;
        }

        equals = equals && this.hasDelta() == sample.hasDelta();
        if (this.hasDelta() && !(equals && this.delta == sample.delta)) {
            equals = false;
        }

        equals = equals && this.hasActive() == sample.hasActive();
        if (this.hasActive() && !(equals && this.active == sample.active)) {
            equals = false;
        }
        if (!(equals && this.unknownFields.equals(sample.unknownFields))) {
            equals = false;
        }
        if (!(equals && this.extensions.getAllFields().equals(sample.extensions.getAllFields()))) {
            return false;
        }
        return equals;

    }

    @Override
    public final int hashCode() {
        // Zero marks a hash not yet computed, so a real hash of zero is recomputed on every call.
        int bhash = this.memoizedHashCode;
        if (bhash != 0) {
            return bhash;
        }
        bhash = SampleProto.descriptor.hashCode() + 779;
        // Each present field is folded in with its field number passed to hashCombine, and absent
        // fields add nothing. This matches equals, which ignores the values of unset fields.
        if (this.hasName()) {
            bhash = (LogStrings.hashCombine(bhash, 37, 1, 53) + this.getName().hashCode());
        }
        if (this.hasScore()) {
            // floatToIntBits is used here and in equals, so instances that are equal by bit
            // pattern also hash alike.
            bhash = (LogStrings.hashCombine(bhash, 37, 2, 53) + Float.floatToIntBits(this.score));
        }
        if (this.hasWeight()) {
            long weight = Double.doubleToLongBits(this.weight);
            bhash = LogStrings.hashCombine(bhash, 37, 3, 53);
            bhash += HashUtil.hashLong(weight);
        }
        if (this.hasTimestamp()) {
            bhash = (LogStrings.hashCombine(bhash, 37, 4, 53) + HashUtil.hashLong(this.timestamp));
        }
        if (this.hasStartTime()) {
            bhash = (LogStrings.hashCombine(bhash, 37, 5, 53) + HashUtil.hashLong(this.startTime));
        }
        if (this.hasDelta()) {
            bhash = (LogStrings.hashCombine(bhash, 37, 6, 53) + HashUtil.hashLong(this.delta));
        }
        if (this.hasActive()) {
            bhash = (LogStrings.hashCombine(bhash, 37, 7, 53) + HashUtil.hashBoolean(this.active));
        }
        bhash = BaseMessage.hashWithExtensions(bhash, this.extensions.getAllFields()) * 29;
        bhash += this.unknownFields.fields.hashCode();
        this.memoizedHashCode = bhash;
        return bhash;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public final void writeTo(CodedWriter codedWriter) throws CodedOutputStream$OutOfSpaceException {
        // The presence flags are read up front. Fields are then written in field-number order 1 to
        // 7, followed by extensions and unknown fields.
        boolean flag = (this.bitField & 1) == 1 ? true : false;
        boolean flag2 = (this.bitField & 2) == 2;
        boolean flag3 = (this.bitField & 4) == 4 ? true : false;
        boolean flag4 = (this.bitField & 8) == 8;
        boolean flag5 = (this.bitField & 16) == 16;
        boolean flag6 = (this.bitField & 32) == 32;
        boolean flag7 = (this.bitField & 64) == 64;

        ExtensionFieldWriter extensionWriter = new ExtensionFieldWriter(this);
        if (flag) {
            ListHelper.writeString(codedWriter, 1, this.name);
        }

        if (flag2) {
            float score = this.score;
            codedWriter.getClass();
            int scoreBits = Float.floatToRawIntBits(score);
            // Score is written as tag (2, 5) plus four bytes of its raw bit pattern, and weight as
            // tag (3, 1) plus eight. These are exactly the sizes getSerializedSize counted.
            codedWriter.writeTag(2, 5);
            codedWriter.writeFixed32NoTag(scoreBits);
        }
        if (flag3) {
            double weight = this.weight;
            codedWriter.getClass();
            long weightBits = Double.doubleToRawLongBits(weight);
            codedWriter.writeTag(3, 1);
            codedWriter.writeFixed64NoTag(weightBits);
        }
        if (flag4) {
            codedWriter.writeVarint64(4, this.timestamp);
        }
        if (flag5) {
            codedWriter.writeVarint64(5, this.startTime);
        }

        if (flag6) {
            long y = this.delta;
            Logger logger = CodedWriter.logger;
            // ZigZag-encode the signed value
            codedWriter.writeVarint64(6, y << 1 ^ y >> 63);
        }
        if (flag7) {
            codedWriter.writeBool(7, this.active);
        }
        // Extensions go out after all regular fields and before the unknown fields.
        extensionWriter.writeUntil(536870912, codedWriter);
        this.unknownFields.writeTo(codedWriter);
    }

    /**
     * Used by SampleBuilder.buildPartial, which fills every field after this call.
     * memoizedIsInitialized starts at 0 here rather than -1, which is why buildPartial resets it.
     */
    public Sample(GeneratedBuilder builder) {
        super(builder);
    }
}
