/*
 * Suspend-style contract for fetching, creating and updating a backend user. Each method receives
 * a Continuation and returns Object, delivering its result through the continuation. getUser and
 * createUser both resolve to a CreateUserResponse; updateUser resolves to an UpdateResult.
 */
package app.user;

import com.onesignal.common.exceptions.BackendException;

import java.util.List;
import java.util.Map;

import coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

import responses.UpdateResult;

public interface UserBackend {
   /**
    * Looks the user up by a single alias label and value pair; may throw BackendException.
    */
   Object getUser(
      @NotNull String appId, @NotNull String aliasLabel, @NotNull String aliasValue,
      @NotNull Continuation<? super CreateUserResponse> continuation
   ) throws BackendException;

   Object createUser(
      @NotNull String appId,
      @NotNull Map<String, String> identities,
      @NotNull List<SubscriptionObject> subscriptions,
      @NotNull Map<String, String> properties,
      @NotNull Continuation<? super CreateUserResponse> continuation
   ) throws BackendException, JSONException;

   /**
    * Takes both the full properties and a delta, plus a flag that asks for device metadata to be
    * refreshed; may throw BackendException or JSONException.
    */
   Object updateUser(
      @NotNull String appId,
      @NotNull String aliasLabel,
      @NotNull String aliasValue,
      @NotNull PropertiesObject properties,
      boolean refreshDeviceMetadata,
      @NotNull PropertiesDeltas propertiesDelta,
      @NotNull Continuation<? super UpdateResult> continuation
   ) throws BackendException, JSONException;
}
