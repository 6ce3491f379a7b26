/*
 * Success result of a user fetch, carrying the parsed user model.
 */
package app.user3

import com.dalsatix.repositories.UserModel

data class FetchSuccess(val userModel: UserModel): FetchResult() {
    override fun toString(): String = "Success(userModel=$userModel)"
}
