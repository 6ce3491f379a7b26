/*
 * One-method callback receiving a Photo; PhotoController.load takes one as an argument.
 */
package app.photo;

import app.data.Photo;

public interface PhotoResultCallback {
   void onResult(Photo photo);
}
