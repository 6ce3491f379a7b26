/*
 * Declares a property-less event that hands its Event base an empty map.
 */
package ly.iterative.itly

class AddEmailAddress : ly.iterative.itly.Event("Add Email Address", emptyMap(), "b4875fea-cecf-47ae-b856-94363682e353", "1.0.0")
