package codec.messages;

import com.google.protobuf.InvalidProtocolBufferException;

import hp.CodedInput;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for FlagOptions. Bit 0x1 marks flag as set. Bit 0x2 marks that entries is a private
 * mutable copy.
 */
public final class FlagBuilder
    extends AbstractFlagBuilder {

  public int bitField;
  public boolean flag;
  public List entries = Collections.emptyList();

  @Override
  public final LiteBuilder mergeLiteFrom(CodedInput cis, ExtensionLookup extensionRegistry) {
    mergeFromStream(cis, extensionRegistry);
    return this;
  }

  @Override
  public final FieldAccessTable internalGetFieldAccessTable() {
    FieldAccessTable table = DescriptorHolder.flagTable;
    table.ensureFieldAccessorsInitialized(FlagOptions.class, FlagBuilder.class);
    return table;
  }

  @Override
  public final GeneratedBaseBuilder setUnknownFields(UnknownFields unknownFields) {
    this.unknownFields = unknownFields;
    onChanged();
    return this;
  }

  @Override
  public final FlagOptions buildPartial() {
    FlagOptions result = new FlagOptions(this);
    result.memoizedIsInitialized = -1;
    int from_bitField = bitField;
    int to_bitField = 0;
    // flag is copied only when set, so an unset flag leaves the result's default value. Only this
    // bit reaches the result's bitField.
    if ((from_bitField & 0x00000001) != 0) {
      result.flag = flag;
      to_bitField |= 0x00000001;
    }
    // Freeze entries and give up ownership, because the result now shares the list. A later merge
    // copies it before appending.
    if (((bitField & 0x00000002) != 0)) {
      entries = Collections.unmodifiableList(entries);
      bitField = (bitField & ~0x00000002);
    }
    result.entries = entries;
    result.bitField = to_bitField;
    onBuilt();
    return result;
  }

  /**
   * Other's flag overwrites ours only when set. Entries are appended. Merging the default instance
   * changes nothing.
   */
  public final void mergeFromFlag(FlagOptions other) {
    if (other == FlagOptions.DEFAULT_INSTANCE) {
      return;
    }
    if ((other.bitField & 0x00000001) != 0) {
      boolean otherFlag = other.flag;
      bitField |= 0x00000001;
      flag = otherFlag;
      onChanged();
    }
    if (!other.entries.isEmpty()) {
      // Adopt the other list without copying when ours is empty. The first append then copies it.
      if (entries.isEmpty()) {
        entries = other.entries;
        bitField = (bitField & ~0x00000002);
      } else {
        if ((bitField & 0x00000002) == 0) {
          entries = new ArrayList<>(entries);
          bitField |= 0x00000002;
        }
        entries.addAll(other.entries);
      }
      onChanged();
    }
    // Base-class state is merged after this message's own fields and before the unknown fields.
    mergeFromBase(other);
    // Merge the unknown fields.
    mergeUnknownFields(other.unknownFields);
    onChanged();
  }

  /**
   * On a parse failure, any message recovered in the catch is merged before the exception is
   * rethrown.
   */
  public final void mergeFromStream(CodedInput cis, ExtensionLookup extensionRegistry) {
    try {
      FlagOptions parsedMessage = null;
      FlagOptions result;
      try {
        try {
          // lets the checked exception be caught when the parser does not declare it
          if (false) {
            throw (InvalidProtocolBufferException) null;
          }
          result = (FlagOptions) FlagOptions.PARSER.parsePartialFrom(cis, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (FlagOptions) e.a;
          throw e.c();
        }
      } catch (Throwable e) {
        if (parsedMessage != null) {
          mergeFromFlag(parsedMessage);
        }
        throw e;
      }
      mergeFromFlag(result);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final FullMessage getDefaultInstanceForType() {
    return FlagOptions.DEFAULT_INSTANCE;
  }

  @Override
  public final LiteMessage build() {
    FlagOptions result = buildPartial();
    if (!result.isInitialized()) {
      throw AbstractBuilder.newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final Object clone() {
    return (FlagBuilder) cloneBuilder();
  }

  @Override
  public final ContainingType getDescriptorForType() {
    return DescriptorHolder.flagDescriptor;
  }

  @Override
  public final AbstractBuilder setField(FieldDescriptorBase field, Object value) {
    // Goes through the extension-aware setter, so field may also be an extension.
    setFieldOrExtension(field, value);
    return this;
  }

  @Override
  public final FullMessage buildMessage() {
    FlagOptions result = buildPartial();
    if (!result.isInitialized()) {
      throw AbstractBuilder.newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final AbstractBuilder mergeFrom(CodedInput cis, ExtensionLookup extensionRegistry) {
    mergeFromStream(cis, extensionRegistry);
    return this;
  }

  @Override
  public final AbstractBuilder mergeFrom(FullMessage other) {
    if (other instanceof FlagOptions) {
      mergeFromFlag((FlagOptions) other);
      return this;
    }
    super.mergeFrom(other);
    return this;
  }

  @Override
  public final AbstractBuilder mergeFromMessage(FullMessage other) {
    if (other instanceof FlagOptions) {
      mergeFromFlag((FlagOptions) other);
      return this;
    }
    super.mergeFrom(other);
    return this;
  }

  @Override
  public final AbstractBuilder mergeAllUnknownFields(UnknownFields unknownFields) {
    return (FlagBuilder) mergeUnknownFields(unknownFields);
  }

  @Override
  public final AbstractBuilder addRepeatedField(FieldDescriptorBase field, Object value) {
    addRepeatedFieldOrExtension(field, value);
    return this;
  }

  @Override
  public final AbstractBuilder setUnknownFieldsTyped(UnknownFields unknownFields) {
    this.unknownFields = unknownFields;
    onChanged();
    return this;
  }

  @Override
  public final LiteMessage buildPartialLite() {
    return buildPartial();
  }

  // rethrows checked exceptions without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
