package codec.messages;

import com.google.protobuf.InvalidProtocolBufferException;

import hp.CodedInput;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for FlagMessage. The bits in bitField mean one of two things. For name, label, header,
 * detail and comment (0x1, 0x2, 0x200, 0x400, 0x800) a bit records that the field was set. For the
 * seven list fields (0x4 through 0x100) a bit records that the builder owns a private mutable copy
 * of that list.
 */
public final class RecordBuilder extends GeneratedBaseBuilder {

  public int bitField;
  public HeaderMessage header;
  public DetailMessage detail;
  public Serializable name = "";
  public Serializable label = "";
  public StringListView tags = StringList.EMPTY;
  public ListView2 keys;
  /**
   * keys and values start out as the same shared empty list, so neither may be written to until
   * its ownership bit is set and it has been copied.
   */
  public ListView2 values = keys = LazyList.EMPTY;
  public List items;
  public List refs;
  public List extras;
  public List ranges;
  public Serializable comment;

  public RecordBuilder() {
    super(null);
    items = Collections.emptyList();
    refs = Collections.emptyList();
    extras = Collections.emptyList();
    ranges = Collections.emptyList();
    comment = "";
  }

  @Override
  public final LiteBuilder mergeLiteFrom(CodedInput cis, ExtensionLookup extensionRegistry) {
    mergeFromStream(cis, extensionRegistry);
    return this;
  }

  @Override
  public final FieldAccessTable internalGetFieldAccessTable() {
    FieldAccessTable table = DescriptorHolder.recordTable;
    table.ensureFieldAccessorsInitialized(FlagMessage.class, RecordBuilder.class);
    return table;
  }

  @Override
  public final GeneratedBaseBuilder setUnknownFields(UnknownFields unknownFields) {
    this.unknownFields = unknownFields;
    onChanged();
    return this;
  }

  @Override
  public final FlagMessage buildPartial() {
    // Lists are handed to the result as they are, not copied, so the builder and the built message
    // share them from here on.
    FlagMessage result = new FlagMessage(this);
    result.memoizedIsInitialized = -1;
    // Snapshot of the builder bits. Only the presence bits are read from it, because the list bits
    // in bitField are cleared below while building.
    int from_bitField = bitField;
    int to_bitField;
    if ((from_bitField & 0x00000001) != 0) {
      to_bitField = 0x00000001;
    } else {
      to_bitField = 0;
    }
    // name is copied even when unset. Only the presence bit depends on 0x1.
    result.name = name;
    if ((from_bitField & 0x00000002) != 0) {
      to_bitField |= 0x00000002;
    }
    result.label = label;
    // Freeze the owned list and clear its ownership bit, so that a later merge copies before
    // appending instead of changing the list the result now holds. The same is done for each list
    // below.
    if ((bitField & 0x00000004) != 0) {
      tags = tags.getUnmodifiableView();
      bitField = (bitField & ~0x00000004);
    }
    result.tags = tags;
    if ((bitField & 0x00000008) != 0) {
      ((ListMutability) keys).isMutable = false;
      bitField = (bitField & ~0x00000008);
    }
    result.keys = keys;
    if ((bitField & 0x00000010) != 0) {
      ((ListMutability) values).isMutable = false;
      bitField = (bitField & ~0x00000010);
    }
    result.values = values;
    if ((bitField & 0x00000020) != 0) {
      items = Collections.unmodifiableList(items);
      bitField = (bitField & ~0x00000020);
    }
    result.items = items;
    if ((bitField & 0x00000040) != 0) {
      refs = Collections.unmodifiableList(refs);
      bitField = (bitField & ~0x00000040);
    }
    result.refs = refs;
    if ((bitField & 0x00000080) != 0) {
      extras = Collections.unmodifiableList(extras);
      bitField = (bitField & ~0x00000080);
    }
    result.extras = extras;
    if ((bitField & 0x00000100) != 0) {
      ranges = Collections.unmodifiableList(ranges);
      bitField = (bitField & ~0x00000100);
    }
    result.ranges = ranges;
    // Lists carry no presence bits in the message, so the message bits are packed tighter. Builder
    // bit 0x200 (header) becomes 0x4, 0x400 (detail) becomes 0x8 and 0x800 (comment) becomes 0x10.
    if ((from_bitField & 0x00000200) != 0) {
      result.header = header;
      to_bitField |= 0x00000004;
    }
    if ((from_bitField & 0x00000400) != 0) {
      result.detail = detail;
      to_bitField |= 0x00000008;
    }
    if ((from_bitField & 0x00000800) != 0) {
      to_bitField |= 0x00000010;
    }
    // comment is copied even when unset. Only its presence bit depends on 0x800.
    result.comment = comment;
    result.bitField = to_bitField;
    onBuilt();
    return result;
  }

  /**
   * Set scalars in other overwrite ours, lists are appended, and header and detail are merged
   * field by field. Merging the default instance changes nothing.
   */
  public final void mergeFromRecord(FlagMessage other) {
    if (other == FlagMessage.DEFAULT_INSTANCE) {
      return;
    }
    if ((other.bitField & 0x00000001) != 0) {
      bitField |= 0x00000001;
      name = other.name;
      onChanged();
    }
    if (other.hasLabel()) {
      bitField |= 0x00000002;
      label = other.label;
      onChanged();
    }
    if (!other.tags.isEmpty()) {
      // When ours is empty, adopt the other list without copying and mark it as not owned, so that
      // the first append makes a copy.
      if (tags.isEmpty()) {
        tags = other.tags;
        bitField = (bitField & ~0x00000004);
      } else {
        // The current list may be shared with another message, so it is copied before the first
        // append.
        if ((bitField & 0x00000004) == 0) {
          tags = new StringList(tags);
          bitField |= 0x00000004;
        }
        tags.addAll(other.tags);
      }
      onChanged();
    }
    if (!other.keys.isEmpty()) {
      if (keys.isEmpty()) {
        keys = other.keys;
        bitField = (bitField & ~0x00000008);
      } else {
        if ((bitField & 0x00000008) == 0) {
          keys = ListHelper.mutableCopy(keys);
          bitField |= 0x00000008;
        }
        ((LazyList) keys).addAll(other.keys);
      }
      onChanged();
    }
    if (!other.values.isEmpty()) {
      if (values.isEmpty()) {
        values = other.values;
        bitField = (bitField & ~0x00000010);
      } else {
        if ((bitField & 0x00000010) == 0) {
          values = ListHelper.mutableCopy(values);
          bitField |= 0x00000010;
        }
        ((LazyList) values).addAll(other.values);
      }
      onChanged();
    }
    if (!other.items.isEmpty()) {
      if (items.isEmpty()) {
        items = other.items;
        bitField = (bitField & ~0x00000020);
      } else {
        if ((bitField & 0x00000020) == 0) {
          items = new ArrayList<>(items);
          bitField |= 0x00000020;
        }
        items.addAll(other.items);
      }
      onChanged();
    }
    if (!other.refs.isEmpty()) {
      if (refs.isEmpty()) {
        refs = other.refs;
        bitField = (bitField & ~0x00000040);
      } else {
        if ((bitField & 0x00000040) == 0) {
          refs = new ArrayList<>(refs);
          bitField |= 0x00000040;
        }
        refs.addAll(other.refs);
      }
      onChanged();
    }
    if (!other.extras.isEmpty()) {
      if (extras.isEmpty()) {
        extras = other.extras;
        bitField = (bitField & ~0x00000080);
      } else {
        if ((bitField & 0x00000080) == 0) {
          extras = new ArrayList<>(extras);
          bitField |= 0x00000080;
        }
        extras.addAll(other.extras);
      }
      onChanged();
    }
    if (!other.ranges.isEmpty()) {
      if (ranges.isEmpty()) {
        ranges = other.ranges;
        bitField = (bitField & ~0x00000100);
      } else {
        if ((bitField & 0x00000100) == 0) {
          ranges = new ArrayList<>(ranges);
          bitField |= 0x00000100;
        }
        ranges.addAll(other.ranges);
      }
      onChanged();
    }
    if (other.hasHeader()) {
      HeaderMessage value = other.getHeader();
      // Merge field by field only when we already hold a set, non-default header. Otherwise take
      // the other header as it is.
      if ((bitField & 0x00000200) != 0
          && header != null
          && header != HeaderMessage.DEFAULT_INSTANCE) {
        HeaderBuilder builder = HeaderMessage.DEFAULT_INSTANCE.toBuilder();
        builder.mergeFrom(header);
        builder.mergeFrom(value);
        header = builder.buildHeader();
      } else {
        header = value;
      }
      onChanged();
      bitField |= 0x00000200;
    }
    if (other.hasDetail()) {
      DetailMessage value = other.getDetail();
      if ((bitField & 0x00000400) != 0
          && detail != null
          && detail != DetailMessage.DEFAULT_INSTANCE) {
        DetailBuilder builder = DetailMessage.DEFAULT_INSTANCE.toBuilder();
        builder.mergeFrom(detail);
        builder.mergeFrom(value);
        detail = builder.buildDetail();
      } else {
        detail = value;
      }
      onChanged();
      bitField |= 0x00000400;
    }
    if (other.hasComment()) {
      bitField |= 0x00000800;
      comment = other.comment;
      onChanged();
    }
    mergeUnknownFields(other.unknownFields);
    onChanged();
  }

  /**
   * If parsing fails, any message recovered in the catch below is still merged before the
   * exception propagates, so the fields read up to that point are kept.
   */
  public final void mergeFromStream(CodedInput cis, ExtensionLookup extensionRegistry) {
    try {
      FlagMessage parsedMessage = null;
      FlagMessage result;
      try {
        try {
          // lets the checked exception be caught when the parser does not declare it
          if (false) {
            throw (InvalidProtocolBufferException) null;
          }
          result = (FlagMessage) FlagMessage.PARSER.parsePartialFrom(cis, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (FlagMessage) e.a;
          throw e.c();
        }
      } catch (Throwable e) {
        if (parsedMessage != null) {
          mergeFromRecord(parsedMessage);
        }
        throw e;
      }
      mergeFromRecord(result);
    } catch (Throwable thrown) {
      // The method declares no checked exceptions, so sneakyThrow rethrows the original exception
      // unchanged, without wrapping it.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final FullMessage getDefaultInstanceForType() {
    return FlagMessage.DEFAULT_INSTANCE;
  }

  /**
   * Unlike buildPartial, this throws when the result reports it is not initialized.
   */
  @Override
  public final LiteMessage build() {
    FlagMessage result = buildPartial();
    if (!result.isInitialized()) {
      throw AbstractBuilder.newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final Object clone() {
    return (RecordBuilder) cloneBuilder();
  }

  @Override
  public final ContainingType getDescriptorForType() {
    return DescriptorHolder.recordDescriptor;
  }

  @Override
  public final AbstractBuilder setField(FieldDescriptorBase field, Object value) {
    setFieldValue(field, value);
    return this;
  }

  @Override
  public final FullMessage buildMessage() {
    FlagMessage result = buildPartial();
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
    if (other instanceof FlagMessage) {
      mergeFromRecord((FlagMessage) other);
      return this;
    }
    super.mergeFrom(other);
    return this;
  }

  @Override
  public final AbstractBuilder mergeFromMessage(FullMessage other) {
    if (other instanceof FlagMessage) {
      mergeFromRecord((FlagMessage) other);
      return this;
    }
    super.mergeFrom(other);
    return this;
  }

  @Override
  public final AbstractBuilder mergeAllUnknownFields(UnknownFields unknownFields) {
    return (RecordBuilder) mergeUnknownFields(unknownFields);
  }

  @Override
  public final AbstractBuilder addRepeatedField(FieldDescriptorBase field, Object value) {
    addRepeatedFieldValue(field, value);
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
