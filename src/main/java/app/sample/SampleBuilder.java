/*
 * Collects field values for a Sample, either merged from another Sample, parsed from a stream or
 * set through the reflective setters, and then produces the message. It mirrors Sample's fields
 * and presence bits. mergeFromMessage copies only the fields whose bit is set in the source, so a
 * merge overwrites those fields and leaves the rest untouched. buildPartial copies every value
 * into a new Sample and rebuilds its presence bits. build and buildMessage additionally reject a
 * result that fails isInitialized.
 */
package app.sample;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.Serializable;

import input.CodedInput;
import messages.BaseMessage;
import messages.BuilderApi;
import messages.BuilderBase;
import codec.messages.ContainingType;
import messages.ExtensionRegistryLite;
import codec.messages.FieldAccessTable;
import codec.messages.FieldDescriptorBase;
import messages.GeneratedBuilder;
import messages.LiteMessage;
import messages.MessageBuilder;
import messages.UnknownFieldSet;

public final class SampleBuilder extends GeneratedBuilder {

    public int bitField;
    /**
     * Kept as a String or ByteData exactly as found in the source message, so merging never forces
     * UTF-8 decoding.
     */
    public Serializable name = "";
    public float score;
    public double weight;
    public long timestamp;
    public long startTime;
    public long delta;
    public boolean active;

    public SampleBuilder() {
        // Touches the default instance so the message class is initialized.
        Sample defaultInstance = Sample.DEFAULT_INSTANCE;
    }

    public final void mergeFromMessage(Sample sampleMessage) {
        // Merging the shared default instance does nothing.
        if (sampleMessage != Sample.DEFAULT_INSTANCE) {
            if (sampleMessage.hasName()) {
                this.bitField |= 1;
                this.name = sampleMessage.name;
                this.onChanged();
            }
            if (sampleMessage.hasScore()) {
                float score = sampleMessage.score;
                this.bitField |= 2;
                this.score = score;
                this.onChanged();
            }
            if (sampleMessage.hasWeight()) {
                double weight = sampleMessage.weight;
                this.bitField |= 4;
                this.weight = weight;
                this.onChanged();
            }
            if (sampleMessage.hasTimestamp()) {
                long timestamp = sampleMessage.timestamp;
                this.bitField |= 8;
                this.timestamp = timestamp;
                this.onChanged();
            }
            if (sampleMessage.hasStartTime()) {
                long startTime = sampleMessage.startTime;
                this.bitField |= 0x10;
                this.startTime = startTime;
                this.onChanged();
            }
            if (sampleMessage.hasDelta()) {
                long delta = sampleMessage.delta;
                this.bitField |= 0x20;
                this.delta = delta;
                this.onChanged();
            }
            if (sampleMessage.hasActive()) {
                boolean active = sampleMessage.active;
                this.bitField |= 0x40;
                this.active = active;
                this.onChanged();
            }
            // Extensions and unknown fields are merged after the regular fields, and a final
            // onChanged covers them.
            this.mergeExtensionFields(sampleMessage);
            this.mergeUnknownFields(sampleMessage.unknownFields);
            this.onChanged();
        }
    }

    @Override
    public final BuilderApi mergeFrom(CodedInput codedInput, ExtensionRegistryLite extensionRegistry) throws IOException {
        this.mergeFromStream(codedInput, extensionRegistry);
        return this;
    }

    /**
     * Parses a whole Sample from the stream and merges it in. The finally block runs on both
     * paths, so after a parse failure the fields read before the error are merged into this
     * builder before the exception leaves.
     */
    public final void mergeFromStream(CodedInput codedInput, ExtensionRegistryLite extensionRegistry) throws IOException {
        Sample parsePartialFrom = null;
        try {
            parsePartialFrom = (Sample) Sample.PARSER.parsePartialFrom(codedInput, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // Keep whatever was parsed before the failure.
            parsePartialFrom = (Sample) e.a;
            throw e.c();
        } finally {
            if (parsePartialFrom != null) {
                this.mergeFromMessage(parsePartialFrom);
            }
        }
    }

    @Override
    public final BuilderBase setUnknownFieldsInternal(UnknownFieldSet unknownFieldSet) {
        this.unknownFields = unknownFieldSet;
        this.onChanged();
        return this;
    }

    @Override
    public final FieldAccessTable getFieldAccessorTable() {
        FieldAccessTable fieldAccessTable = SampleProto.fieldAccessTable;
        fieldAccessTable.ensureInitialized(Sample.class, SampleBuilder.class);
        return fieldAccessTable;
    }

    @Override
    public final BaseMessage getDefaultInstanceForType() {
        Sample defaultInstance = Sample.DEFAULT_INSTANCE;
        return defaultInstance;
    }

    @Override
    public final MessageBuilder mergeFrom(BaseMessage messageLite) {
        // A Sample is merged field by field; any other message goes to the generic merge in the
        // superclass. mergeFromCopy below behaves the same way.
        if (messageLite instanceof Sample) {
            mergeFromMessage((Sample)messageLite);
        } else {
            super.mergeFrom(messageLite);
        }
        return this;
    }

    @Override
    public final BaseMessage buildMessage() {
        // buildPartial never validates, so this is the only check. The rejected message is passed
        // to the exception.
        Sample buildPartial = this.buildPartial();
        if (!buildPartial.isInitialized()) {
            throw MessageBuilder.newUninitializedException(buildPartial);
        }
        return buildPartial;
    }

    @Override
    public final LiteMessage build() {
        Sample buildPartial = this.buildPartial();
        if (!buildPartial.isInitialized()) {
            throw MessageBuilder.newUninitializedException(buildPartial);
        }
        return buildPartial;
    }

    @Override
    public final Sample buildPartial() {
        Sample sample = new Sample(this);
        // Sample's builder constructor leaves this at 0, which isInitialized would read as a
        // cached false, so it is reset to not computed.
        sample.memoizedIsInitialized = -1;
        // Every value is copied whether it is set or not. Unset ones keep their defaults, and only
        // the presence bits decide what counts.
        sample.name = this.name;
        int bitField = this.bitField;
        int calc = 0;
        // calc rebuilds the presence bits one at a time from the builder's bitField. With 0x45 set
        // (name, weight, active), calc ends up as 0x45, and any bit above 0x40 is dropped.
        boolean b = (bitField & 1) == 1;
        calc |= b ? 1 : 0x0;
        sample.score = this.score;
        if ((bitField & 2) == 2) {
            calc |= 0x02;
        }
        sample.weight = this.weight;
        if ((bitField & 4) == 4) {
            calc |= 0x04;
        }
        sample.timestamp = this.timestamp;
        if ((bitField & 8) == 8) {
            calc |= 0x08;
        }
        sample.startTime = this.startTime;
        if ((bitField & 16) == 16) {
            calc |= 0x10;
        }
        sample.delta = this.delta;
        if ((bitField & 32) == 32) {
            calc |= 0x20;
        }

        if ((bitField & 64) == 64) {
            calc |= 0x40;
        }
        sample.active = this.active;
        sample.bitField = calc;
        this.onBuilt();
        return sample;
    }

    @Override
    public final MessageBuilder mergeFromBuilder(CodedInput codedInput, ExtensionRegistryLite extensionRegistry) throws IOException {
        this.mergeFromStream(codedInput, extensionRegistry);
        return this;
    }

    @Override
    public final MessageBuilder mergeUnknownFieldsBuilder(UnknownFieldSet unknownFieldSet) {
        return (SampleBuilder) this.mergeUnknownFields(unknownFieldSet);
    }

    @Override
    public final MessageBuilder setUnknownFieldSet(UnknownFieldSet unknownFieldSet) {
        // Like setUnknownFieldsInternal, this replaces the unknown fields outright rather than
        // merging them.
        this.unknownFields = unknownFieldSet;
        this.onChanged();
        return this;
    }

    @Override
    public final MessageBuilder setField(FieldDescriptorBase descriptorBase, Object object) {
        this.setFieldInternal(descriptorBase, object);
        return this;
    }

    @Override
    public final MessageBuilder mergeFromCopy(BaseMessage messageLite) {
        if (messageLite instanceof Sample) {
            this.mergeFromMessage((Sample)messageLite);
        } else {
            super.mergeFrom(messageLite);
        }
        return this;
    }

    @Override
    public final MessageBuilder setRepeatedField(FieldDescriptorBase descriptorBase, Object object) {
        this.setRepeatedFieldInternal(descriptorBase, object);
        return this;
    }

    @Override
    public final Object clone() {
        return (SampleBuilder) this.cloneBuilder();
    }

    @Override
    public final ContainingType getDescriptorForType() {
        ContainingType descriptor = SampleProto.descriptor;
        return descriptor;
    }

    @Override
    public final LiteMessage buildPartialForType() {
        Sample partial = this.buildPartial();
        return partial;
    }
}
