package ly.iterative.itly

import ly.iterative.itly.android.IItly

class Itly : IItly {

    /**
     * Each call passes a new, argument-free AddEmailAddress instance to track.
     */
    fun addEmailAddress() {
        track(AddEmailAddress())
    }
}
