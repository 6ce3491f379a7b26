/*
 * Builds messages of one protobuf type that has two optional booleans and a repeated items list.
 * Presence is tracked in bitField, which buildPartial copies into the message's own bits.
 * mergeFrom combines set fields, list entries, extensions and unknown fields from another message.
 * Stream input is parsed into a message and merged, and any partial result is kept when parsing
 * fails. build and buildMessage add an initialization check on top of buildPartial.
 */
package codec.messages;

import com.google.protobuf.InvalidProtocolBufferException;

import streams.CodedInputStream;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageBuilder extends GeneratedMessageBase {
    /**
     * Bit 1 marks enabled as set and bit 2 marks active as set. Bit 4 means items is a mutable
     * list this builder owns and may add to.
     */
    public int bitField;
    public boolean enabled;
    public boolean active;
    /**
     * Starts as the shared immutable empty list with bit 4 clear, so it must be copied before any
     * add.
     */
    public List items = Collections.EMPTY_LIST;

    @Override
    public final BuilderType mergeFromInput(CodedInputStream input, ExtensionRegistryLite registry) {
        mergeFromStream(input, registry);
        return this;
    }

    @Override
    public final FieldAccessTable getFieldAccessorTable() {
        FieldAccessTable table = Descriptors.messageFieldAccess;
        table.ensureFieldAccessorsInitialized(MessageImpl.class, MessageBuilder.class);
        return table;
    }

    @Override
    public final MessageBuilderInterface setUnknownFields(UnknownFieldSet unknownFields) {
        this.unknownFields = unknownFields;
        onChanged();
        return this;
    }

    @Override
    public final MessageImpl buildPartial() {
        MessageImpl message = new MessageImpl(this);
        // -1 marks the serialized size as not yet computed.
        message.memoizedSize = -1;
        int bits = this.bitField;
        int from;
        // Only bits 1 and 2 pass to the message; for example, bitField 7 gives message bits 3.
        if ((bits & 1) != 0) {
            message.enabled = enabled;
            from = 1;
        } else {
            from = 0;
        }
        if ((bits & 2) != 0) {
            message.active = active;
            from |= 2;
        }
        if ((bits & 4) != 0) {
            // The list is frozen and handed to the message as is. Clearing bit 4 makes a later
            // merge copy it before adding, so the built message is not changed.
            items = Collections.unmodifiableList(items);
            this.bitField &= ~4;
        }
        message.items = items;
        message.bitFieldBits = from;
        onBuilt();
        return message;
    }

    public final void mergeFrom(MessageImpl other) {
        // The default instance holds nothing to merge, so it is skipped.
        if (other == MessageImpl.DEFAULT_INSTANCE) {
            return;
        }
        if ((other.bitFieldBits & 1) != 0) {
            boolean enabled = other.enabled;
            bitField |= 1;
            this.enabled = enabled;
            onChanged();
        }
        if (other.hasActive()) {
            boolean active = other.active;
            bitField |= 2;
            this.active = active;
            onChanged();
        }
        if (!other.items.isEmpty()) {
            // An empty builder list simply adopts the other message's list and clears bit 4, since
            // that list is not this builder's to change. Otherwise a private ArrayList is made
            // once and the entries are appended; for example, merging 2 items into 3 gives 5 in a
            // new list.
            if (this.items.isEmpty()) {
                this.items = other.items;
                bitField &= ~4;
            } else {
                if ((bitField & 4) == 0) {
                    this.items = new ArrayList<>(this.items);
                    bitField |= 4;
                }
                this.items.addAll(other.items);
            }
            onChanged();
        }
        mergeExtensionFields(other);
        MessageBuilder unknownBuilder = (MessageBuilder) mergeUnknownFieldSet(other.unknownFields);
        onChanged();
    }

    public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite registry) {
        try {
            MessageImpl parsedPartial = null;
            MessageImpl parsed;
            try {
                try {
                    if (false) throw (InvalidProtocolBufferException) null;
                    parsed = (MessageImpl) MessageImpl.PARSER.parsePartialFrom(input, registry);
                } catch (InvalidProtocolBufferException e) {
                    // When parsing fails, the value in e.a, if non-null, is merged first so fields
                    // read before the error stay in the builder. The exception from e.c() is then
                    // thrown on.
                    parsedPartial = (MessageImpl) e.a;
                    throw e.c();
                }
            } catch (Throwable e) {
                if (parsedPartial != null) mergeFrom(parsedPartial);
                throw e;
            }
            mergeFrom(parsed);
        } catch (Throwable e) {
            // rethrow passes checked exceptions out unwrapped, though the method declares none.
            throw rethrow(e);
        }
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return MessageImpl.DEFAULT_INSTANCE;
    }

    @Override
    public final MessageType build() {
        MessageImpl message = buildPartial();
        // build and buildMessage throw when the message is not initialized; buildPartialMessage
        // skips this check.
        if (!message.isInitialized()) {
            throw MessageBuilderBase.newUninitializedMessageException(message);
        }
        return message;
    }

    @Override
    public final Object clone() {
        return (MessageBuilder) cloneBuilder();
    }

    @Override
    public final ContainingType getDescriptorForType() {
        return Descriptors.messageDescriptor;
    }

    @Override
    public final MessageBuilderBase setField(FieldDescriptorBase field, Object value) {
        setFieldValue(field, value);
        return this;
    }

    @Override
    public final Message buildMessage() {
        MessageImpl message = buildPartial();
        if (!message.isInitialized()) {
            throw MessageBuilderBase.newUninitializedMessageException(message);
        }
        return message;
    }

    @Override
    public final MessageBuilderBase mergeFromCodedInput(CodedInputStream input, ExtensionRegistryLite registry) {
        mergeFromStream(input, registry);
        return this;
    }

    @Override
    public final MessageBuilderBase mergeFrom(Message message) {
        // Messages of the same type take the field-by-field merge above; other messages fall back
        // to the superclass merge.
        if (message instanceof MessageImpl) {
            mergeFrom((MessageImpl) message);
            return this;
        }
        super.mergeFrom(message);
        return this;
    }

    @Override
    public final MessageBuilderBase mergeFromOther(Message message) {
        if (message instanceof MessageImpl) {
            mergeFrom((MessageImpl) message);
            return this;
        }
        super.mergeFrom(message);
        return this;
    }

    @Override
    public final MessageBuilderBase mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (MessageBuilder) mergeUnknownFieldSet(unknownFields);
    }

    @Override
    public final MessageBuilderBase setRepeatedField(FieldDescriptorBase field, Object value) {
        setRepeatedFieldValue(field, value);
        return this;
    }

    @Override
    public final MessageBuilderBase setUnknownFieldsProto(UnknownFieldSet unknownFields) {
        this.unknownFields = unknownFields;
        onChanged();
        return this;
    }

    @Override
    public final MessageType buildPartialMessage() {
        return buildPartial();
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
