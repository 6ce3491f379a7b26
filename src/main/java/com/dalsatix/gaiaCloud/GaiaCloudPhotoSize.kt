/*
 * Pairs each photo size option with the size string it carries.
 */
package com.dalsatix.gaiaCloud

enum class GaiaCloudPhotoSize(val sizeString: String) {
    FULL("full"), SCALED("1000"), THUMBNAIL("100"), WEB("375")
}
