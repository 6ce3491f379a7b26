package pom

/**
 * Made empty by ComponentFactory kind 25; nothing reads a member of it.
 */
class SubscriptionModel
