/*
 * Performs one of several Coil image tasks chosen by the integer kind passed with the target,
 * casting the target to the type that kind expects. Kind 0 reports an activity as fully drawn and
 * returns null, 1 builds a memory cache, 3 returns the loader's disk cache, and any other kind
 * wraps an OkHttp call factory as a network client. Kind 2 decodes an image in two BitmapFactory
 * passes: first bounds only, then the full decode using the sampling, scaling and config chosen in
 * between.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable

import androidx.activity.ComponentActivity

import coil3.ImageLoader
import coil3.asImage
import coil3.decode.BitmapFactoryDecoder
import coil3.decode.DecodeResult
import coil3.decode.DecodeUtils
import coil3.decode.ExifUtils
import coil3.decode.isRotated
import coil3.decode.isSwapped
import coil3.memory.MemoryCache
import coil3.network.okhttp.asNetworkClient
import coil3.request.allowRgb565
import coil3.request.bitmapConfig
import coil3.request.colorSpace
import coil3.request.maxBitmapSize
import coil3.request.premultipliedAlpha
import coil3.size.Precision
import coil3.util.toSoftware

import okhttp3.Call

import okio.buffer

import kotlin.math.roundToInt

class CoilTaskSupplier(private val target: Any, private val kind: Int) : () -> Any? {
	@Suppress("DEPRECATION")
	override fun invoke(): Any? {
		when (kind) {
			0 -> {
				(target as ComponentActivity).reportFullyDrawn()
			}
			1 -> {
				return with(target as ImageLoader.Builder) { MemoryCache.Builder().maxSizePercent(a).build() }
			}
			2 -> {
				val decoder = target as BitmapFactoryDecoder
				val bitmapOptions = BitmapFactory.Options()

				// After each BitmapFactory step, the wrapper's captured exception is checked and
				// rethrown if one was recorded.
				val errorSource = ErrorCapturingSource(decoder.a.source())
				val source = errorSource.buffer()

				// Decode the image bounds.
				bitmapOptions.inJustDecodeBounds = true

				// Peeking leaves the buffered bytes unconsumed, so the exif read and the final
				// decode still start at the beginning of the image.
				BitmapFactory.decodeStream(source.peek().inputStream(), null, bitmapOptions)
				(errorSource.exception as Exception?)?.let { throw it }
				bitmapOptions.inJustDecodeBounds = false // Decode the exif data.
				val exifData = ExifUtils.getExifData(bitmapOptions.outMimeType, source, decoder.d)
				(errorSource.exception as Exception?)?.let { throw it }

				// Read `inMutable`.
				bitmapOptions.inMutable = false

				val requestOptions = decoder.b

				// Read `colorSpace` if set.
				if (requestOptions.colorSpace != null)

					bitmapOptions.inPreferredColorSpace = requestOptions.colorSpace

				// Read `premultipliedAlpha`.
				bitmapOptions.inPremultiplied = requestOptions.premultipliedAlpha

				// Set the config.
				var config = requestOptions.bitmapConfig

				// Flipped or rotated images are transformed after decoding, so a hardware config
				// is replaced by a software one.
				if (exifData.isFlipped || exifData.isRotated) config = config.toSoftware()

				// JPEG has no alpha channel, so when allowed, ARGB_8888 drops to RGB_565 to halve
				// the memory per pixel.
				if (requestOptions.allowRgb565 &&
					config == Bitmap.Config.ARGB_8888 && bitmapOptions.outMimeType == "image/jpeg") config = Bitmap.Config.RGB_565

				// A source stored as RGBA_F16 keeps that config unless a hardware bitmap was
				// requested.
				if (bitmapOptions.outConfig == Bitmap.Config.RGBA_F16 &&
					config != Bitmap.Config.HARDWARE
				) bitmapOptions.inPreferredConfig = Bitmap.Config.RGBA_F16
				else bitmapOptions.inPreferredConfig = config

				// Calculate the image's sample size.
				if (bitmapOptions.outWidth > 0 && bitmapOptions.outHeight > 0)
				{
					// When exif marks the dimensions as swapped, width and height are exchanged so
					// the target size matches the displayed orientation.
					val rawWidth = if (exifData.isSwapped) bitmapOptions.outHeight else bitmapOptions.outWidth
					val rawHeight = if (exifData.isSwapped) bitmapOptions.outWidth else bitmapOptions.outHeight
					val dstSize = DecodeUtils.computeDstSize(rawWidth, rawHeight, requestOptions.size, requestOptions.scale, requestOptions.maxBitmapSize)
					val dstWidth = dstSize.first
					val dstHeight = dstSize.second

					bitmapOptions.inSampleSize = DecodeUtils.calculateInSampleSize(rawWidth, rawHeight, dstWidth, dstHeight, requestOptions.scale)

					// Calculate the image's density scale.
					val density = bitmapOptions.inSampleSize.toDouble()
					// The multiplier is the scaling still needed after sampling, measured against
					// the subsampled size.
					var multiplier = DecodeUtils.computeSizeMultiplier(rawWidth/density, rawHeight/density, dstWidth, dstHeight, requestOptions.scale)

					if (requestOptions.precision == Precision.INEXACT) multiplier = multiplier.coerceAtMost(1.0)

					bitmapOptions.inScaled = multiplier != 1.0

					// Calculate the image's target density.
					if (bitmapOptions.inScaled)
					{
						if (multiplier > 1.0)
						{
							// BitmapFactory scales by inTargetDensity divided by inDensity, and
							// large values keep rounding error small. For a multiplier of 2.0,
							// inDensity is 1073741824 against 2147483647, a ratio of about 2; for
							// 0.5 the pair is reversed.
							bitmapOptions.inDensity = (Int.MAX_VALUE/multiplier).roundToInt()
							bitmapOptions.inTargetDensity = Int.MAX_VALUE
						}
						else
						{
							bitmapOptions.inDensity = Int.MAX_VALUE
							bitmapOptions.inTargetDensity = (Int.MAX_VALUE*multiplier).roundToInt()
						}
					}
				}
				else
				{
					// Without known bounds, no sampling or scaling is applied.
					bitmapOptions.inSampleSize = 1
					bitmapOptions.inScaled = false
				}

				// Decode the image and dispose of the source.
				val bitmap = source.use { BitmapFactory.decodeStream(it.inputStream(), null, bitmapOptions) }

				(errorSource.exception as Exception?)?.let { throw it }
				// A null bitmap with no captured read error means the data could not be decoded,
				// and error raises an IllegalStateException.
				if (bitmap == null)
				{
					error("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
				}

				// Fix the image's density scale.
				bitmap.density = requestOptions.context.resources.displayMetrics.densityDpi

				// Apply any exif transformations.
				val output = ExifUtils.reverseTransformations(bitmap, exifData)
				val resources = requestOptions.context.resources
				// The result is flagged as sampled when the sample size exceeds 1 or density
				// scaling was applied.
				return DecodeResult(BitmapDrawable(resources, output).asImage(), bitmapOptions.inSampleSize > 1 || bitmapOptions.inScaled)
			}
			3 -> return (target as ImageLoader).diskCache
			else -> return (target as Call.Factory).asNetworkClient()
		}
		return null
	}
}
