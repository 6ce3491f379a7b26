package codec.messages;

/**
 * Describes a field group. fullName is worked out once, from file, containing type and name, when
 * the descriptor is built. getName reads descriptor on every call.
 */
public final class FieldGroupDescriptor extends FieldBase {
  public FieldDescriptorBase[] nestedFields;
  public final MessageDescriptor descriptor;
  public final String fullName;
  public final FileDescriptorInfo file;
  public final int index;
  public final ContainingType type;
  public int cachedIndex;

  public FieldGroupDescriptor(
      MessageDescriptor descriptor,
      FileDescriptorInfo file,
      ContainingType type, int index) {
    this.descriptor = descriptor;
    fullName = DescriptorSupport.fullName(file, type, descriptor.getName());
    this.file = file;
    this.index = index;
    this.type = type;
    cachedIndex = 0;
  }

  @Override
  public final FileDescriptorInfo getFile() {
    return file;
  }

  @Override
  public final String getFullName() {
    return fullName;
  }

  @Override
  public final String getName() {
    return descriptor.getName();
  }

  @Override
  public final FullMessage getDescriptor() {
    return descriptor;
  }
}
