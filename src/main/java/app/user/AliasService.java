/*
 * Suspend-style contract for adding and removing a user alias. Each method takes a Continuation
 * and returns Object, in keeping with the Kotlin convention for a result or a suspension marker.
 */
package app.user;

import java.util.Map;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface AliasService {

   /**
    * Resolves through the continuation to a map of strings.
    */
   Object setAlias(
      @NotNull String appId,
      @NotNull String aliasLabel,
      @NotNull String aliasValue,
      @NotNull Map<String, String> identities,
      @NotNull Continuation<? super Map<String, String>> continuation
   );

   Object deleteAlias(

      @NotNull String appId,

      @NotNull String onesignalId,

      @NotNull String aliasLabelToRemove,

      @NotNull String jwtToken,

      @NotNull Continuation<? super Unit> continuation
   );
}
