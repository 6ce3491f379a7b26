/*
 * Provides one shared set of Kotlin built-in declarations for reflection, and it accepts every
 * platform-dependent declaration through the All filter. INSTANCE is built during class
 * initialization with its own lock-based storage manager. Its built-ins module is created before
 * the instance is assigned, so any code that reads INSTANCE gets one whose module already exists.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.builtins.jvm.FallbackBuiltIns$Companion;
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

public final class FallbackBuiltIns extends KotlinBuiltIns {
    public FallbackBuiltIns(StorageManager storageManager) {
        super(storageManager);
    }

    @Override
    public final PlatformDependentDeclarationFilter getPlatformDependentDeclarationFilter() {
        return PlatformDependentDeclarationFilter.All.INSTANCE;
    }

    public static final FallbackBuiltIns$Companion companion = new FallbackBuiltIns$Companion(null);
    public static final FallbackBuiltIns INSTANCE;

    static {
        FallbackBuiltIns builtIns = new FallbackBuiltIns(new LockBasedStorageManager("FallbackBuiltIns"));
        builtIns.createBuiltInsModule(true);
        INSTANCE = builtIns;
    }
}
