/*
 * Holds a subscription server reply decoded by Jackson, from the result code down to the user,
 * subscription and purchase records. Code, user, subscription and purchases bind through annotated
 * setters, while other_subscriptions, new_account_was_created, dataset and appcode bind straight
 * to annotated private fields, mapping snake_case JSON names onto camelCase fields. isSuccess
 * turns the code into a yes or no, and toString prints every property for logging.
 */
package com.dalsatix.subscription;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Collection;

import org.jetbrains.annotations.Nullable;

public class SubscriptionServerResponse {
   /**
    * Starts at -1 so a reply without a code field reads as a failure: {} leaves code -1 and
    * isSuccess false, while {"code":1000} makes it true.
    */
   private int code = -1;
   private User user;
   private Subscription subscription;
   @JsonProperty("other_subscriptions")
   private Collection<Subscription> otherSubscriptions;
   private Collection<Subscription> purchases;
   @JsonProperty("new_account_was_created")
   private @Nullable Boolean newAccountWasCreated;

   /**
    * Read only by toString; no getter exposes dataset or appcode.
    */
   @SuppressWarnings("unused")
   @JsonProperty("dataset")
   private String dataset;

   @SuppressWarnings("unused")
   @JsonProperty("appcode")
   private String appcode;

   public final Collection<Subscription> getOtherSubscriptions() {
       return this.otherSubscriptions;
   }

public int getCode() {
       return this.code;
   }

   public @Nullable Boolean getNewAccountWasCreated() {
       return this.newAccountWasCreated;
   }

   public Collection<Subscription> getPurchases() {
       return this.purchases;
   }

   public Subscription getSubscription() {
       return this.subscription;
   }

   public User getUser() {
       return this.user;
   }

   /**
    * Only the exact value 1000 counts as success; any other code gives false.
    */
   public boolean isSuccess() {
       return (this.code == 1000);
   }

   @JsonProperty("code")
   public void setCode(int value) {
       this.code = value;
   }

   @JsonProperty("purchases")
   public void setPurchases(Collection<Subscription> purchases) {
       this.purchases = purchases;
   }

   @JsonProperty("subscription")
   public void setSubscription(Subscription subscription) {
       this.subscription = subscription;
   }

   @JsonProperty("user")
   public void setUser(User user) {
       this.user = user;
   }

   /**
    * Prints one property per line, indenting all but the code by four spaces and writing null for
    * unset values; the user, the subscription and the collections use their own toString.
    */
   public String toString() {
      return "code: " + this.code + "\n" +
              "    user: " + (user != null ? user.toString() : "null") + "\n" +
              "    dataset: " + (dataset != null ? dataset : "null") + "\n" +
              "    appcode: " + (appcode != null ? appcode : "null") + "\n" +
              "    subscription: " + (subscription != null ? subscription.toString() : "null") + "\n" +
              "    other subscriptions: " + (otherSubscriptions != null ? otherSubscriptions.toString() : "null") + "\n" +
              "    purchases: " + (purchases != null ? purchases.toString() : "null");
   }
}
