/*
 * Empty UserDataKey; without an equals override, instances compare by identity.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;

public final class UserDataKeyImpl implements CallableDescriptor.UserDataKey {
}
