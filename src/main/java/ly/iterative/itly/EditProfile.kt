/*
 * Builds an "Edit Profile" Event that carries an empty property map.
 */
package ly.iterative.itly

class EditProfile :
    Event("Edit Profile", mapOf(), "e139e937-5f8f-4082-bf59-d79cb6cdf344", "1.0.2") {}
