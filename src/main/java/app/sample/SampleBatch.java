/*
 * Wraps a list of SampleItem messages as repeated field 3, together with extensions and unknown
 * fields, and writes it in protocol-buffer wire format. Initialization state, size and hash are
 * each computed once and cached, as in Sample, so the list must not change after they are first
 * read. isInitialized walks every item, so a single uninitialized item makes the whole batch
 * uninitialized.
 */
package app.sample;

import com.google.protobuf.CodedOutputStream$OutOfSpaceException;

import java.util.Collections;
import java.util.List;

import common.LogStrings;
import extension.ExtensionFieldWriter;
import messages.BaseMessage;
import messages.BuilderApi;
import messages.CodedWriter;
import messages.ExtendableMessageBase;
import codec.messages.FieldAccessTable;
import messages.GeneratedBuilder;
import messages.LiteMessage;
import messages.MessageBuilder;
import messages.UnknownFieldSet;

public final class SampleBatch extends ExtendableMessageBase {

    private static final long serialVersionUID = 0L;
    public static final SampleBatch DEFAULT_INSTANCE = new SampleBatch();
    public static final SampleBatchParser PARSER = new SampleBatchParser();
    /**
     * Untyped list of SampleItem messages. It defaults to the shared immutable empty list, so an
     * empty batch allocates nothing.
     */
    public List items;

    public byte memoizedIsInitialized;

    public SampleBatch() {
        this.memoizedIsInitialized = -1;
        this.items = Collections.EMPTY_LIST;
    }

    @Override
    public final FieldAccessTable internalGetFieldAccessorTable() {
        FieldAccessTable fieldAccessTable = SampleProto.batchFieldAccessTable;
        fieldAccessTable.ensureInitialized(SampleBatch.class, SampleBatchBuilder.class);
        return fieldAccessTable;
    }

    @Override
    public final SampleBatchBuilder toBuilder() {
        SampleBatchBuilder builder;
        if (this == SampleBatch.DEFAULT_INSTANCE) {
            builder = new SampleBatchBuilder();
        } else {
            builder = new SampleBatchBuilder();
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
        // Items are checked in list order, and the scan stops at the first uninitialized one. An
        // empty list passes straight on to the extension check.
        int i = 0;
        while (i < items.size()) {
            if (!((SampleItem) this.items.get(i)).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            ++i;
        }

        if (!this.extensionsAreInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;

    }

    @Override
    public final BaseMessage getDefaultInstanceForType() {
        return SampleBatch.DEFAULT_INSTANCE;

    }

    @Override
    public final BuilderApi newBuilderForType() {
        return SampleBatch.DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final MessageBuilder newBuilder() {
        return SampleBatch.DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;

        // Each item is sized as a message under field number 3, the same number writeTo uses, and
        // an empty list contributes nothing.
        for (int i = 0; i < this.items.size(); ++i) {
            size += CodedWriter.messageSize(3, (LiteMessage) this.items.get(i));
        }

        size = this.extensionsSerializedSize() + size;
        this.memoizedSize = this.unknownFields.getSerializedSize() + size;
        return this.memoizedSize;
    }

    @Override
    public final boolean equals(Object o2) {
        if (o2 == this) {
            return true;
        }
        if (!(o2 instanceof SampleBatch)) {
            return super.equals(o2);
        }
        SampleBatch batch = (SampleBatch) o2;
        // The lists compare element by element, so the same items in a different order are not
        // equal.
        boolean equals = this.items.equals(batch.items);
        if (!(equals && this.unknownFields.equals(batch.unknownFields))) {
            equals = false;
        }
        if (!(equals && this.extensions.getAllFields().equals(batch.extensions.getAllFields()))) {
            return false;
        }
        return equals;

    }

    @Override
    public final int hashCode() {
        int bhash = this.memoizedHashCode;
        if (bhash != 0) {
            return bhash;
        }
        bhash = SampleProto.batchDescriptor.hashCode() + 779;
        // The items contribute only when the list is non-empty, keyed by field number 3 as in the
        // wire format.
        if (this.items.size() > 0) {
            bhash = LogStrings.hashCombine(bhash, 37, 3, 53) + this.items.hashCode();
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
        ExtensionFieldWriter extensionWriter = new ExtensionFieldWriter(this);
        // Items are written in list order, each as field 3, then the extensions, then the unknown
        // fields.
        int i = 0;
        while (i < this.items.size()) {
            codedWriter.writeMessage(3, (LiteMessage) this.items.get(i));
            ++i;
        }

        extensionWriter.writeUntil(8192, codedWriter);
        this.unknownFields.writeTo(codedWriter);
    }

    public SampleBatch(GeneratedBuilder builder) {
        super(builder);
    }
}
